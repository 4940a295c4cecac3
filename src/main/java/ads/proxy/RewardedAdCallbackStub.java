/*
 * Routes rewarded-ad callback transactions 1 to 7 to RewardedAdCallbackImpl's listener, or to its
 * rewardListener for code 3. A call is skipped when its target is null, and every recognised code
 * still gets an empty success reply. Code 3 converts an incoming binder into a RewardItem, and
 * code 4 reads and discards an int. Unknown codes return false.
 */
package ads.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import q2.RewardListener;
import v2.AdRequestParcel;

public abstract class RewardedAdCallbackStub extends RemoteStub implements RewardedAdCallback {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // The listener's single-letter methods are called as they are; codes 1, 2, 6 and 7 carry
        // no arguments.
        androidx.activity.result.d_2 callback;
        switch (code) {
            case 1:
                callback = ((RewardedAdCallbackImpl) this).listener;
                if (callback != null) {
                    callback.u();
                }
                break;
            case 2:
                callback = ((RewardedAdCallbackImpl) this).listener;
                if (callback != null) {
                    callback.o();
                }
                break;
            case 3:
                IBinder readStrongBinder = parcel.readStrongBinder();
                RewardItem rewardItem;
                if (readStrongBinder == null) {
                    rewardItem = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    // A local RewardItem in the same process is used as is; a remote binder is
                    // wrapped in RewardItemProxy.
                    rewardItem = queryLocalInterface instanceof RewardItem ? (RewardItem) queryLocalInterface : new RewardItemProxy(readStrongBinder);
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                RewardListener rewardListener = ((RewardedAdCallbackImpl) this).rewardListener;
                if (rewardListener != null) {
                    // rewardItem is null when the binder was null, and it is still wrapped and
                    // delivered.
                    rewardListener.onRewardEarned(new RewardItemTask(rewardItem, 0));
                }
                break;
            case 4:
                // The int is read only to consume it, so enforceNoDataAvail does not find leftover
                // data.
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            case 5:
                AdRequestParcel adRequest = (AdRequestParcel) ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                callback = ((RewardedAdCallbackImpl) this).listener;
                if (callback != null) {
                    // The decoded AdRequestParcel is unwrapped with getRequest before it reaches
                    // the listener.
                    callback.q(adRequest.getRequest());
                }
                break;
            case 6:
                callback = ((RewardedAdCallbackImpl) this).listener;
                if (callback != null) {
                    callback.r();
                }
                break;
            case 7:
                callback = ((RewardedAdCallbackImpl) this).listener;
                if (callback != null) {
                    callback.n();
                }
                break;
            default:
                return false;
        }
        // Shared tail: each recognised code, whether or not a target was present, answers with an
        // empty success reply.
        reply.writeNoException();
        return true;
    }
}
