// Stand-in for the I/O library's Source (shrunk name q7.x): a stream of bytes to read.
package q7;

import java.io.Closeable;
import java.io.IOException;

public interface x extends Closeable {
    /** Reads up to len bytes into buf; -1 at the end. */
    int read(byte[] buf, int off, int len) throws IOException;
}
