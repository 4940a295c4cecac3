// Stand-in for the billing library's BillingClientStateListener.
package sdk;

import com.android.billingclient.api.c_2;

public interface BillingStateListener {
    void onSetupFinished(c_2 result);

    void onDisconnected();
}
