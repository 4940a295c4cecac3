// Stand-in for the I/O library's Sink (shrunk name q7.w_2): a stream of bytes to write.
package q7;

import java.io.Closeable;
import java.io.IOException;

public interface w_2 extends Closeable {
    void write(byte[] buf, int off, int len) throws IOException;
}
