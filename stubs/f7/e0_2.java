// Stand-in for the HTTP library's RequestBody (shrunk name f7.e0_2).
package f7;

import java.io.IOException;

public interface e0_2 {
    void c(q7.r_2 sink) throws IOException;
}
