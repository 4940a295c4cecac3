// Stand-in for the billing library's service calls (kind 0: query purchases, 1: acknowledge).
package sdk;

import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import app.billing.PurchaseUpdateListener;
import support.AcknowledgeCallback;

public final class BillingTask implements Callable<Object> {
    private final a_2 client;
    private final Object request;
    private final Object listener;
    private final int kind;

    public BillingTask(a_2 client, Object request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    /** Asks the bound store, then answers OK on the main thread. */
    @Override
    public Object call() throws Exception {
        // Always posts OK; an exception from the store leaves call() with nothing posted, where
        // the real client reports an error result.
        if (kind == 0) {
            List<Purchase> purchases = client.store.purchases();
            client.q.post(() -> ((PurchaseUpdateListener) listener).onPurchasesUpdated(f_2.i, purchases));
        } else {
            client.store.acknowledge(((AcknowledgeParams) request).purchaseToken);
            client.q.post(() -> ((AcknowledgeCallback) listener).onAcknowledged(f_2.i));
        }
        return null;
    }
}
