// Stand-in for a measurement service task answering through a ResultHolder.
package r3;

public record ClientIdTask(AdService service, ResultHolder result) implements Runnable {
    @Override
    public void run() {
        result.set(null);
    }
}
