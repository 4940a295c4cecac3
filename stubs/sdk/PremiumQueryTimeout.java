// Stand-in for the billing library's timeout of the owned-purchases query: answers with no purchases.
package sdk;

import app.billing.PremiumCallback;

public final class PremiumQueryTimeout implements Runnable {
    private final PremiumCallback callback;

    public PremiumQueryTimeout(PremiumCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.updatePremiumState(null);
    }
}
