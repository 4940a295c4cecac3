// Stand-in for the measurement service's one-shot result slot a binder thread waits on.
package r3;

public final class ResultHolder {
    private String value;
    private boolean done;

    public synchronized void set(String value) {
        this.value = value;
        done = true;
        notifyAll();
    }

    public synchronized String await(long timeoutMs) {
        if (!done) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return value;
    }
}
