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

    /** This stand-in has no billing interface to speak to a bound service, so setup ends as unavailable. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.o = 0;
        listener.onSetupFinished(f_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.o = 0;
        listener.onDisconnected();
    }
}
