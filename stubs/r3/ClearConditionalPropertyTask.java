// Stand-in for a measurement service task (no measurement runs here, so running it does nothing).
package r3;

public record ClearConditionalPropertyTask(AdService service, String origin, String name, android.os.Bundle params) implements Runnable {
    @Override
    public void run() {
    }
}
