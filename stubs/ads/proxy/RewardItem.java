// Stand-in for the ads SDK's reward item binder interface (IRewardItem).
package ads.proxy;

import android.os.IInterface;

public interface RewardItem extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.rewarded.client.IRewardItem";
}
