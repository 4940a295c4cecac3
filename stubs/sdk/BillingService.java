// Stand-in for the store's billing service, the binder that the billing client binds to: it owns no purchases
// unless a test hands it one, sells its one product only as "user cancelled", and acknowledges owned purchases.
package sdk;

import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

public final class BillingService extends Binder {
    private static final String PRODUCT_ID = "harry_wizard_quiz_premium";
    private final List<Purchase> purchases = new ArrayList<>();

    /** A purchase this device owns; only a test's own call gives one. */
    public synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    public List<d_2> productDetails(String productId, String productType, String packageName) {
        return PRODUCT_ID.equals(productId) ? Collections.singletonList(new d_2(productId, productType, packageName))
                : Collections.emptyList();
    }

    /** The buy request: the user cancels (response code 1). */
    public Bundle buy(String productId) {
        // Always answers user-cancelled here, with no buy intent, where the store's own answer
        // carries a purchase intent.
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 1);
        response.putString("DEBUG_MESSAGE", "User canceled the purchase of " + productId + ".");
        return response;
    }

    public synchronized void acknowledge(String token) throws Exception {
        for (Purchase purchase : purchases) {
            if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
            }
        }
    }
}
