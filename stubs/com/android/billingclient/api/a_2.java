// Stand-in for the billing library's BillingClientImpl (shrunk name a_2).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import broadcast.ReceiverHolder;
import internal.BillingLog;
import sdk.BillingService;
import sdk.BillingServiceConnection;
import sdk.PurchasesListener;

public final class a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int o;
    public final String p = "6.0.0";
    public final Handler q = new Handler(Looper.getMainLooper());
    public final ReceiverHolder r;
    public final Context s;
    public BillingServiceConnection u;
    /** The bound store's billing service, set on connect. */
    public BillingService store;
    /** Feature flags; the connected store's billing service sets them. */
    public boolean v, x, y, z, A, B, C, D, E, F, G;
    private final PurchasesListener listener;
    private ExecutorService executor;

    public a_2(boolean enablePendingPurchases, Context context, PurchasesListener listener) {
        this.s = context;
        this.E = enablePendingPurchases;
        this.listener = listener;
        this.r = new ReceiverHolder(s);
    }

    /** isReady: connected to the billing service. */
    public boolean A() {
        return o == 2 && u != null;
    }

    public Handler B() {
        return q;
    }

    /** Hands a purchase-flow result to the app's purchases listener. */
    public void C(c_2 result) {
        listener.onPurchasesUpdated(result, null);
    }

    /** The result of a call that could not be started. */
    public c_2 D() {
        return o == 0 || o == 3 ? f_2.j : f_2.k;
    }

    /** Runs task off the main thread; onTimeout runs on handler if it has not finished in time. */
    public Future F(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            BillingLog.warning("BillingClient", "Async task throws exception " + e);
            return null;
        }
    }

    /** The store's details of the product, while connected. */
    public List<d_2> queryProductDetails(String productId, String productType) {
        // Unlike the billing library, whose product query is asynchronous and reports to a
        // listener, this returns the list directly, and when not connected it is empty with no
        // error result.
        return A() ? store.productDetails(productId, productType, s.getPackageName()) : Collections.emptyList();
    }
}
