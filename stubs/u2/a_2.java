// Stand-in for the ads SDK's InitializationStatus (shrunk name u2.a_2): the adapters' statuses.
package u2;

import java.util.List;

public final class a_2 {
    public final List statuses;

    public a_2(List statuses) {
        this.statuses = statuses;
    }
}
