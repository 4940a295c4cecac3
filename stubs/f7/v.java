// Stand-in for the HTTP library's Interceptor (shrunk name f7.v) and its Chain (v.a_2).
package f7;

import java.io.IOException;

public interface v {
    f0_2 a(a_2 chain) throws IOException;

    interface a_2 {
    }
}
