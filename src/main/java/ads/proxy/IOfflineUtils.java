/*
 * Binder interface for offline utilities, obtained through
 * OfflineUtilsCreatorProxy.createOfflineUtils; each call can fail with RemoteException.
 */
package ads.proxy;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOfflineUtils extends IInterface {
    void close() throws RemoteException;

    void handleIntent(Intent intent) throws RemoteException;

    void onEvent(m3.IObjectWrapper iObjectWrapper, String str, String str2) throws RemoteException;
}
