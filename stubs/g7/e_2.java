// Stand-in for the HTTP library's utilities (shrunk name g7.e_2): the shared empty response body d.
package g7;

import j7.g_2;
import q7.s_2;

public final class e_2 {
    public static final g_2 d = new g_2(null, 0L, new s_2(new q7.x() {
        @Override public int read(byte[] buf, int off, int len) {
            return -1;
        }

        @Override public void close() {
        }
    }));
}
