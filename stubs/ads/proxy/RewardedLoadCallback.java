// Stand-in for the ads SDK's rewarded-ad load callback binder interface.
package ads.proxy;

import android.os.IInterface;

public interface RewardedLoadCallback extends IInterface {
}
