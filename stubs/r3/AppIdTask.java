// Stand-in for a measurement service task answering through a ResultHolder.
package r3;

public record AppIdTask(AdService service, ResultHolder result) implements Runnable {
    @Override
    public void run() {
        result.set(service.appId);
    }
}
