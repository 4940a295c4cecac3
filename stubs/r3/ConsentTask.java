// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record ConsentTask(AdService service, Object consent, int kind) implements Runnable {
    @Override
    public void run() {
    }
}
