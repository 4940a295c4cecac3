// Stand-in for the ads SDK's RewardedAd (shrunk name c3.a_2); no real ads: loads succeed, showing reports its events.
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import ads.RewardListener;
import ads.proxy.ParcelUtils;
import ads.proxy.RemoteProxy;
import ads.proxy.RemoteStub;
import ads.proxy.RewardItem;
import ads.proxy.RewardedAdCallbackImpl;
import q2.e_2;

public final class a_2 {
    public androidx.activity.result.d_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        // Unlike the SDK, nothing is fetched and loading never fails; t always gets a new ad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.t(new a_2()));
    }

    public void b(androidx.activity.result.d_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, impression, reward and dismissed reach the callbacks through RewardedAdCallbackStub's binder. */
    public void c(Activity activity, RewardListener listener) {
        RewardedAdCallbackImpl events = new RewardedAdCallbackImpl(callback, new q2.RewardListener(listener));
        RemoteProxy sender = new RemoteProxy(events, events.getInterfaceDescriptor());
        // No ad screen opens and the activity goes unused; events fire without user action.
        new Handler(Looper.getMainLooper()).post(() -> {
            sender.transactAndRecycle(1, sender.obtainParcel()); // shown
            sender.transactAndRecycle(6, sender.obtainParcel()); // impression
            Parcel reward = sender.obtainParcel();
            ParcelUtils.writeStrongInterface(reward, new Reward());
            sender.transactAndRecycle(3, reward); // reward earned
            sender.transactAndRecycle(2, sender.obtainParcel()); // dismissed
        });
    }

    /** The reward item the shown ad hands over, as a local IRewardItem binder. */
    static final class Reward extends RemoteStub implements RewardItem {
        Reward() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            return false;
        }
    }
}
