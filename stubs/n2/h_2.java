// Stand-in for the billing library's plain buy-intent call (shrunk name n2.h_2).
package n2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.a_2;

public final class h_2 implements Callable<Bundle> {
    private final a_2 client;
    private final String productId;

    public h_2(a_2 client, String productId, String productType) {
        this.client = client;
        // productType is ignored here.
        this.productId = productId;
    }

    /** Asks the bound store for the buy intent. */
    @Override
    public Bundle call() {
        return client.store.buy(productId);
    }
}
