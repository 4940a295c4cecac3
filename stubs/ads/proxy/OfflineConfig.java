// Stand-in for the ads SDK's offline configuration handed over as a binder interface.
package ads.proxy;

import android.os.IInterface;

public interface OfflineConfig extends IInterface {
}
