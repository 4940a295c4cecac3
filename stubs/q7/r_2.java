// Stand-in for the I/O library's buffered sink (shrunk name q7.r_2).
package q7;

import java.io.IOException;

public final class r_2 {
    private final w_2 sink;

    public r_2(w_2 sink) {
        this.sink = sink;
    }

    public void close() throws IOException {
        sink.close();
    }
}
