// Stand-in for the billing library's owned-purchases query.
package sdk;

import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import app.billing.PremiumCallback;

public final class InAppQueryTask implements Callable<Object> {
    private final a_2 client;
    private final PremiumCallback callback;

    public InAppQueryTask(a_2 client, String productType, PremiumCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    /** Asks the bound store for the owned purchases and answers on the main thread. */
    @Override
    public Object call() {
        // Returns every purchase whatever productType was given; the billing library queries only
        // that product type.
        List<Purchase> purchases = client.store.purchases();
        client.q.post(() -> callback.updatePremiumState(purchases));
        return null;
    }
}
