// Stand-in for the billing library's plain buy-intent call (shrunk name n2.h_2).
package n2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.a_2;

public final class h_2 implements Callable<Bundle> {
    public h_2(a_2 client, String productId, String productType) {
    }

    /** No billing service is bound on this host, so the call fails. */
    @Override
    public Bundle call() {
        throw new IllegalStateException("No billing service is bound");
    }
}
