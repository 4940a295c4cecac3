// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record UserIdTask(AdService service, String userId) implements Runnable {
    @Override
    public void run() {
    }
}
