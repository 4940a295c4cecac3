// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record SessionTask(AdService service, android.os.Bundle params, int kind) implements Runnable {
    @Override
    public void run() {
    }
}
