// Stand-in for the billing library's receiver of the Play Store's purchase broadcasts.
package sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import broadcast.ReceiverHolder;

/**
 * Drops every broadcast; the billing library's receiver passes the purchases to its listener.
 */
public final class PurchasesReceiver extends BroadcastReceiver {
    public final ReceiverHolder parent;
    public boolean registered;

    public PurchasesReceiver(ReceiverHolder parent) {
        this.parent = parent;
    }

    /** No Play Store sends these broadcasts on this host. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
