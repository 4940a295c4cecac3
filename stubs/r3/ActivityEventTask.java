// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record ActivityEventTask(AdService service, android.app.Activity activity, String screenName, String screenClass) implements Runnable {
    @Override
    public void run() {
    }
}
