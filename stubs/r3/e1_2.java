// Stand-in for a measurement SDK task (shrunk name r3.e1_2); plain no-op.
package r3;

import android.os.Bundle;

public class e1_2 implements Runnable {
    public e1_2(z1_2 store, String key, String name, Bundle bundle) {
    }

    @Override
    public void run() {
    }
}
