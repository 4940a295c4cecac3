// Stand-in for the ads SDK's offline utils creator binder interface.
package ads.proxy;

import android.os.IInterface;

import m3.IObjectWrapper;

public interface IOfflineUtilsCreator extends IInterface {
    IOfflineUtils createOfflineUtils(IObjectWrapper context, OfflineConfig params);
}
