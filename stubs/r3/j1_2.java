// Stand-in for a measurement SDK task (shrunk name r3.j1_2); plain no-op.
package r3;

public class j1_2 implements Runnable {
    public j1_2(z1_2 store, String name) {
    }

    @Override
    public void run() {
    }
}
