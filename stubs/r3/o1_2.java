// Stand-in for a measurement SDK read task (shrunk name r3.o1_2); no value here, so the holder stays empty.
package r3;

public class o1_2 implements Runnable {
    public o1_2(z1_2 store, p0_2 holder) {
    }

    @Override
    public void run() {
    }
}
