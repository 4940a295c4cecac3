// Stand-in for a measurement SDK task (shrunk name r3.d1_2; takes a name or a Bundle); plain no-op.
package r3;

public class d1_2 implements Runnable {
    public d1_2(z1_2 store, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
