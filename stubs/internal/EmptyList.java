// Stand-in for the billing library's shared empty immutable list.
package internal;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List instance = Collections.emptyList();
}
