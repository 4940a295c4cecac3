// Stand-in for the ads SDK's proxy of IOfflineUtils living in another process.
package ads.proxy;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import m3.IObjectWrapper;

public final class OfflineUtilsProxy extends RemoteProxy implements IOfflineUtils {
    public OfflineUtilsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public void close() {
        transactAndRecycle(1, obtainParcel());
    }

    @Override
    public void handleIntent(Intent intent) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, intent);
        transactAndRecycle(2, data);
    }

    @Override
    public void onEvent(IObjectWrapper context, String name, String value) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, context);
        data.writeString(name);
        data.writeString(value);
        transactAndRecycle(3, data);
    }
}
