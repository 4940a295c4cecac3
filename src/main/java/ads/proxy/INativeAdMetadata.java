/*
 * Remote view of a native ad image's metadata. Every getter can throw RemoteException, and
 * NativeAdImage catches each one and uses a fallback value.
 */
package ads.proxy;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface INativeAdMetadata extends IInterface {
    double getScale() throws RemoteException;

    m3.IObjectWrapper getDrawable() throws RemoteException;

    int getHeight() throws RemoteException;

    Uri getUri() throws RemoteException;

    int getWidth() throws RemoteException;
}
