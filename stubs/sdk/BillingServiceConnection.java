// Stand-in for the billing library's connection to the Play Store billing service.
package sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

public final class BillingServiceConnection implements ServiceConnection {
    private final a_2 client;
    private final BillingStateListener listener;

    public BillingServiceConnection(a_2 client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** The bound store supports every feature the purchase flow asks for, so setup ends OK. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.store = (BillingService) service;
        client.o = 2;
        // All features report supported here, with no query of the store.
        client.v = client.x = client.y = client.z = client.A = client.B = client.C = client.D = true;
        listener.onSetupFinished(f_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.o = 0;
        listener.onDisconnected();
    }
}
