// Stand-in for the HTTP library's RealCall (shrunk name i7.d_2): runs one request over a fresh socket.
package i7;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import f7.b0_2;
import f7.f0_2;
import j7.Http1Codec;

public final class d_2 {
    private final b0_2 request;
    private Socket socket;

    public d_2(b0_2 request) {
        this.request = request;
    }

    /** Connects and runs the exchange through j7.b_2; the socket closes once the body is read. */
    public f0_2 a() throws IOException {
        URI url = request.a;
        // No TLS or connection pooling, unlike the library: a plain socket per call, port 80 when
        // the URL names none, whatever the scheme.
        int port = url.getPort() == -1 ? 80 : url.getPort();
        request.c.put("Host", url.getHost() + ":" + port);
        request.c.put("Connection", "close");
        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(url.getHost(), port), 10_000);
            socket.setSoTimeout(10_000);
            c_2 exchange = new c_2(this, new Http1Codec(new e_2(socket)));
            return new j7.b_2(false).a(new j7.f_2(exchange, request));
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }

    /** A message of the exchange is done; after the response the socket is closed. */
    public void d(c_2 exchange, boolean requestDone, boolean responseDone, IOException e) {
        if (responseDone) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
