// Stand-in for the billing library's owned-purchases query.
package sdk;

import java.util.concurrent.Callable;

import com.android.billingclient.api.a_2;

import app.billing.PremiumCallback;

public final class InAppQueryTask implements Callable<Object> {
    private final a_2 client;
    private final PremiumCallback callback;

    public InAppQueryTask(a_2 client, String productType, PremiumCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    /** No billing service is bound on this host, so the query answers with no purchases on the main thread. */
    @Override
    public Object call() {
        client.q.post(() -> callback.updatePremiumState(null));
        return null;
    }
}
