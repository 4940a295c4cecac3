// Stand-in for a measurement SDK task (shrunk name r3.u1_2); plain no-op.
package r3;

import android.os.Bundle;

public class u1_2 implements Runnable {
    public u1_2(z1_2 store, String key, String name, Bundle bundle, boolean flag) {
    }

    @Override
    public void run() {
    }
}
