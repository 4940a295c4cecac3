// Stand-in for the billing library's timeout of a purchases query: reports the timeout with no purchases.
package sdk;

import com.android.billingclient.api.f_2;

import app.billing.PurchaseUpdateListener;
import internal.EmptyList;

public final class PurchasesQueryTimeout implements Runnable {
    private final PurchaseUpdateListener listener;

    public PurchasesQueryTimeout(PurchaseUpdateListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(f_2.k, EmptyList.instance);
    }
}
