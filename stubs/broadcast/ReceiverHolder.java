// Stand-in for the billing library's broadcast manager: the context and the purchases receiver it registers.
package broadcast;

import android.content.Context;

import sdk.PurchasesReceiver;

public final class ReceiverHolder {
    public final Context context;
    public final PurchasesReceiver receiver;

    public ReceiverHolder(Context context) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this);
    }
}
