/*
 * Implements v.a as the step that sends a b0_2 request over the exchange taken from the f_2 chain
 * and builds the f0_2 response. It writes the request through exchange.d.g. When d3_2.q accepts
 * request.b and request.d is set, it either writes request.d through a buffered r_2 sink or, for
 * Expect: 100-continue, first reads an early response builder and skips the body if one arrives.
 * It then calls exchange.d.d, reads the response builder, wraps the response source in a g_2 body
 * and applies HTTP status checks. Each IOException in these stages goes to exchange.e before being
 * rethrown.
 */
package j7;

import f7.b0_2;
import f7.f0_2;
import f7.v;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

import ads.proxy.d3_2;

import q7.r_2;
import q7.s_2;
import q7.w_2;
import q7.x;

public final class b_2 implements v {
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }

    @Override
    public final f0_2 a(v.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        i7.c_2 exchange = realChain.c;
        // The chain must carry an exchange; without one the call fails with IllegalStateException
        // before anything is sent.
        if (exchange == null) {
            throw new IllegalStateException();
        }
        b0_2 request = realChain.e;
        // Taken before anything is written and stored as k on the response; l is taken after the
        // response builder is read.
        long sentRequestMillis = System.currentTimeMillis();
        try {
            Objects.requireNonNull(exchange.b);
            exchange.d.g(request);
            Objects.requireNonNull(exchange.b);
        } catch (IOException e) {
            Objects.requireNonNull(exchange.b);
            exchange.e(e);
            throw e;
        }
        boolean permitsBody = d3_2.q(request.b);
        f0_2.a_2 responseBuilder = null;
        int expectContinue;
        if (permitsBody && request.d != null) {
            if ("100-continue".equalsIgnoreCase(request.b("Expect"))) {
                try {
                    exchange.d.e();
                } catch (IOException e) {
                    Objects.requireNonNull(exchange.b);
                    exchange.e(e);
                    throw e;
                }
                Objects.requireNonNull(exchange.b);
                // Under Expect: 100-continue the peer answers before the body is sent, and a
                // non-null builder here means the body below is never written.
                responseBuilder = exchange.d(true);
                expectContinue = 1;
            } else {
                responseBuilder = null;
                expectContinue = 0;
            }
            if (responseBuilder == null) {
                Objects.requireNonNull(request.d);
                w_2 sink = exchange.c(request);
                r_2 bufferedSink = new r_2(sink);
                request.d.c(bufferedSink);
                bufferedSink.close();
            } else {
                exchange.a.d(exchange, true, false, null);
                if (!exchange.b().g()) {
                    exchange.d.h().i();
                }
            }
        } else {
            exchange.a.d(exchange, true, false, null);
            expectContinue = 0;
        }
        try {
            exchange.d.d();
        } catch (IOException e) {
            Objects.requireNonNull(exchange.b);
            exchange.e(e);
            throw e;
        }
        if (expectContinue == 0) {
            Objects.requireNonNull(exchange.b);
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.d(false);
        }
        responseBuilder.a = request;
        responseBuilder.e = exchange.b().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        f0_2 response = responseBuilder.a();
        int code = response.p;
        // A 100 Continue status is interim, so one more response builder is read and its result
        // replaces the response.
        if (code == 100) {
            f0_2.a_2 continueBuilder = exchange.d(false);
            continueBuilder.a = request;
            continueBuilder.e = exchange.b().f;
            continueBuilder.k = sentRequestMillis;
            continueBuilder.l = System.currentTimeMillis();
            response = continueBuilder.a();
            code = response.p;
        }
        Objects.requireNonNull(exchange.b);
        f0_2.a_2 builder;
        // with the flag set, a 101 response gets the shared empty body instead of the stream
        if (this.a && code == 101) {
            builder = new f0_2.a_2(response);
            builder.g = g7.e_2.d;
        } else {
            builder = new f0_2.a_2(response);
            g_2 body;
            try {
                Objects.requireNonNull(exchange.b);
                String contentType = response.f("Content-Type");
                long contentLength = exchange.d.c(response);
                x source = exchange.d.b(response);
                i7.c_2.b_2 bodySource = exchange.new b_2(source, contentLength);
                s_2 bufferedSource = new s_2(bodySource);
                body = new g_2(contentType, contentLength, bufferedSource);
            } catch (IOException e) {
                Objects.requireNonNull(exchange.b);
                exchange.e(e);
                throw e;
            }
            builder.g = body;
        }
        f0_2 result = builder.a();
        // A case-insensitive close value from either Connection lookup leads to
        // exchange.d.h().i().
        if ("close".equalsIgnoreCase(result.n.b("Connection")) || "close".equalsIgnoreCase(result.f("Connection"))) {
            exchange.d.h().i();
        }
        // 204 and 205 responses carry no content, so a positive result.t.b() is rejected; a 204
        // with 12 gives the ProtocolException "HTTP 204 had non-zero Content-Length: 12".
        if ((code == 204 || code == 205) && result.t.b() > 0L) {
            String message = "HTTP " + code + " had non-zero Content-Length: " + result.t.b();
            throw new ProtocolException(message);
        }
        return result;
    }
}
