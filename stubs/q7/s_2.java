// Stand-in for the I/O library's buffered source (shrunk name q7.s_2).
package q7;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class s_2 {
    private final x source;

    public s_2(x source) {
        this.source = source;
    }

    /** Reads to the end, then closes the source. */
    public byte[] readAll() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = source.read(buf, 0, buf.length)) != -1; ) {
                out.write(buf, 0, n);
            }
        } finally {
            source.close();
        }
        return out.toByteArray();
    }
}
