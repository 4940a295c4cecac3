// Stand-in for the billing library's timeout of an acknowledge call: reports the timeout.
package sdk;

import com.android.billingclient.api.f_2;

import support.AcknowledgeCallback;

public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeCallback callback;

    public AcknowledgeTimeout(AcknowledgeCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAcknowledged(f_2.k);
    }
}
