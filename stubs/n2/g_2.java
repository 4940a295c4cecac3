// Stand-in for the billing library's buy-intent call with extra params (shrunk name n2.g_2).
package n2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

public final class g_2 implements Callable<Bundle> {
    private final a_2 client;
    private final String productId;

    public g_2(a_2 client, int apiVersion, String productId, String productType, b_2 params, Bundle extras) {
        this.client = client;
        // apiVersion, productType, params and extras are ignored here.
        this.productId = productId;
    }

    /** Asks the bound store for the buy intent. */
    @Override
    public Bundle call() {
        return client.store.buy(productId);
    }
}
