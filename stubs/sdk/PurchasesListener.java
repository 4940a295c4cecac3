// Stand-in for the billing library's PurchasesUpdatedListener.
package sdk;

import java.util.List;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

public interface PurchasesListener {
    void onPurchasesUpdated(c_2 result, List<? extends Purchase> list);
}
