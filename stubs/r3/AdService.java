// Stand-in for the measurement service behind AppMeasurementProxy. No measurement runs here: it answers empty.
package r3;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdService {
    public String appId;

    public Bundle handleBundle(Bundle bundle, boolean wantReply) {
        return null;
    }

    public void runTask(Runnable task) {
        task.run();
    }

    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public int getIntValue(String name) {
        return 0;
    }

    public List getConditionalUserProperties(String origin, String prefix) {
        return Collections.emptyList();
    }

    public long getLongValue() {
        return 0L;
    }

    public String getStringValue() {
        return null;
    }
}
