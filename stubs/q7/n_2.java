// Stand-in for the I/O library's entry class (shrunk name q7.n_2): its logger.
package q7;

import java.util.logging.Logger;

public final class n_2 {
    public static final Logger a = Logger.getLogger(n_2.class.getName());
}
