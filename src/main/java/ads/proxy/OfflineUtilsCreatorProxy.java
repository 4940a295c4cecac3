/*
 * Sends transaction 1 with the wrapped context, the config binder and a fixed integer, then turns
 * the returned binder into an IOfflineUtils. A null binder gives null. A local implementation in
 * the same process is used directly, and any other binder is wrapped in an OfflineUtilsProxy.
 */
package ads.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import m3.IObjectWrapper;

public final class OfflineUtilsCreatorProxy extends RemoteProxy implements IOfflineUtilsCreator {
    public OfflineUtilsCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }

    @Override
    public final IOfflineUtils createOfflineUtils(IObjectWrapper context, OfflineConfig params) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeStrongInterface(obtain, context);
        ParcelUtils.writeStrongInterface(obtain, params);
        // The integer is written third, after both binders, and the remote side reads it in that
        // position.
        obtain.writeInt(230500000);
        Parcel transactAndReadException = transactAndReadException(1, obtain);
        IBinder binder = transactAndReadException.readStrongBinder();
        IOfflineUtils offlineUtils;
        if (binder == null) {
            offlineUtils = null;
        } else {
            // queryLocalInterface finds an implementation in the same process, which avoids
            // wrapping it in a proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            offlineUtils = queryLocalInterface instanceof IOfflineUtils ? (IOfflineUtils) queryLocalInterface : new OfflineUtilsProxy(binder);
        }
        transactAndReadException.recycle();
        return offlineUtils;
    }
}
