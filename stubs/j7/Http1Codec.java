// Stand-in for the HTTP library's HTTP/1.1 exchange codec (implements j7.c_2): writes the request head, reads the
// response head and a Content-Length or read-to-close body.
package j7;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.ProtocolException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import f7.b0_2;
import f7.f0_2;
import i7.e_2;
import q7.w_2;
import q7.x;

public final class Http1Codec implements c_2 {
    private final e_2 connection;

    public Http1Codec(e_2 connection) {
        this.connection = connection;
    }

    @Override public void g(b0_2 request) throws IOException {
        URI url = request.a;
        String target = url.getRawPath().isEmpty() ? "/" : url.getRawPath();
        if (url.getRawQuery() != null) {
            target += "?" + url.getRawQuery();
        }
        StringBuilder head = new StringBuilder(request.b).append(' ').append(target).append(" HTTP/1.1\r\n");
        for (Map.Entry<String, String> h : request.c.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("\r\n");
        connection.out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        connection.out.flush();
    }

    /**
     * The sink carries no bytes and close only flushes, so no request body is sent, unlike a full
     * codec, which writes it.
     */
    @Override public w_2 a(b0_2 request, long contentLength) {
        return new w_2() {
            @Override public void close() throws IOException {
                connection.out.flush();
            }
        };
    }

    @Override public void d() {
        flush();
    }

    @Override public void e() {
        flush();
    }

    private void flush() {
        try {
            connection.out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public f0_2.a_2 f(boolean expectContinue) throws IOException {
        String status = readLine();
        if (!status.startsWith("HTTP/1.") || status.length() < 12) {
            throw new ProtocolException("Unexpected status line: " + status);
        }
        f0_2.a_2 builder = new f0_2.a_2();
        builder.c = Integer.parseInt(status.substring(9, 12));
        // A repeated header name keeps only its last value and a line without a colon is dropped,
        // though HTTP allows repeated header fields.
        for (String line; !(line = readLine()).isEmpty(); ) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                builder.f.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return expectContinue && builder.c == 100 ? null : builder;
    }

    private String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = connection.in.read()) != '\n'; ) {
            if (b == -1) {
                throw new EOFException("connection closed while reading the response head");
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    @Override public long c(f0_2 response) {
        String length = response.f("Content-Length");
        return length == null ? -1L : Long.parseLong(length);
    }

    /** Reads Content-Length bytes, or to the end of the stream when the length is unknown. */
    @Override public x b(f0_2 response) {
        // A chunked body is not decoded here: with no Content-Length it is read raw to the end of
        // the stream, chunk sizes included.
        long length = c(response);
        InputStream in = connection.in;
        return new x() {
            long remaining = length;

            @Override public int read(byte[] buf, int off, int len) throws IOException {
                if (remaining == 0) {
                    return -1;
                }
                int n = in.read(buf, off, remaining < 0 ? len : (int) Math.min(len, remaining));
                if (n == -1 && remaining > 0) {
                    throw new EOFException("body shorter than Content-Length");
                }
                if (n > 0 && remaining > 0) {
                    remaining -= n;
                }
                return n;
            }

            @Override public void close() {
            }
        };
    }

    @Override public void cancel() {
        try {
            connection.socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override public e_2 h() {
        return connection;
    }
}
