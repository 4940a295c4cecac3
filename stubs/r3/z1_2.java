// Stand-in for the measurement SDK's store (shrunk name r3.z1_2): runs tasks, holds nothing.
package r3;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class z1_2 {
    public void b(Runnable task) {
        task.run();
    }

    public long e() {
        return 0L;
    }

    public Map j(String key, String filter, boolean flag) {
        return Collections.emptyMap();
    }

    public int d(String name) {
        return 0;
    }

    public List i(String key, String filter) {
        return Collections.emptyList();
    }

    public String h() {
        return null;
    }
}
