/*
 * Binder interface that delivers the initialization status list; InitializationCallbackStub turns
 * transaction 1 into onInitialized.
 */
package ads.proxy;

import android.os.IInterface;

import java.util.List;

public interface IInitializationCallback extends IInterface {
    void onInitialized(List list);
}
