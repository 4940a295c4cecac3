// Stand-in for the ads SDK's rewarded-ad event callback binder interface.
package ads.proxy;

import android.os.IInterface;

public interface RewardedAdCallback extends IInterface {
}
