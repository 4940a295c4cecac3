// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record SetUserPropertyTask(AdService service, String origin, String name, Object value) implements Runnable {
    @Override
    public void run() {
    }
}
