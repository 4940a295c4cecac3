// Stand-in for the HTTP library's RealConnection (shrunk name i7.e_2): one plain socket, no TLS, no pooling.
package i7;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class e_2 {
    public final Socket socket;
    public final InputStream in;
    public final OutputStream out;
    public final Object f = null; // TLS handshake: none

    public e_2(Socket socket) throws IOException {
        this.socket = socket;
        this.in = new BufferedInputStream(socket.getInputStream());
        this.out = new BufferedOutputStream(socket.getOutputStream());
    }

    /** Multiplexed (HTTP/2)? Never here. */
    public boolean g() {
        // Fixed false here; a real connection reports true when it speaks HTTP/2.
        return false;
    }

    public void i() {
    }
}
