// Stand-in for the billing library's service calls (kind 0: query purchases, 1: acknowledge).
package sdk;

import java.util.concurrent.Callable;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import app.billing.PurchaseUpdateListener;
import internal.EmptyList;
import support.AcknowledgeCallback;

public final class BillingTask implements Callable<Object> {
    private final a_2 client;
    private final Object listener;
    private final int kind;

    public BillingTask(a_2 client, Object request, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    /** No billing service is bound on this host, so the call answers "service disconnected" on the main thread. */
    @Override
    public Object call() {
        client.q.post(() -> {
            if (kind == 0) {
                ((PurchaseUpdateListener) listener).onPurchasesUpdated(f_2.j, EmptyList.instance);
            } else {
                ((AcknowledgeCallback) listener).onAcknowledged(f_2.j);
            }
        });
        return null;
    }
}
