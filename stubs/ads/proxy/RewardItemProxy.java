// Stand-in for the ads SDK's proxy of a reward item living in another process.
package ads.proxy;

import android.os.IBinder;

public final class RewardItemProxy extends RemoteProxy implements RewardItem {
    public RewardItemProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
