// Stand-in for the I/O library's Sink (shrunk name q7.w_2): a stream of bytes to write.
package q7;

import java.io.Closeable;

public interface w_2 extends Closeable {
}
