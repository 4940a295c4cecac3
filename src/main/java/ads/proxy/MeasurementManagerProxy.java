/*
 * Client-side proxy that sends registerEventListener as transaction 2. It writes the wrapped
 * context first and then the listener binder, and the remote side must read them in that same
 * order.
 */
package ads.proxy;

import android.os.IBinder;
import android.os.Parcel;

import m3.IObjectWrapper;

public final class MeasurementManagerProxy extends RemoteProxy implements IMeasurementManagerInterface {
    public MeasurementManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void registerEventListener(IObjectWrapper context, IMeasurementManager iMeasurementManager) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeStrongInterface(obtain, context);
        ParcelUtils.writeStrongInterface(obtain, iMeasurementManager);
        // Uses transactAndRecycle because no result is read back.
        transactAndRecycle(2, obtain);
    }
}
