/*
 * Client proxy for a native custom template ad, forwarding getContentView, getTemplateId and
 * isDisplayable as transactions 9, 4 and 10. Each call checks the reply for a remote exception,
 * reads its result, and recycles the reply parcel only after the read.
 */
package ads.proxy;

import android.os.IBinder;
import android.os.Parcel;

import m3.IObjectWrapper;
import m3.IObjectWrapper.ObjectWrapperStub;

public final class NativeCustomTemplateAdProxy extends RemoteProxy implements INativeCustomTemplateAd {
    public NativeCustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final IObjectWrapper getContentView() {
        Parcel transactAndReadException = transactAndReadException(9, obtainParcel());
        IObjectWrapper asInterface = ObjectWrapperStub.asInterface(transactAndReadException.readStrongBinder());
        // Recycling must come after the read, because the reply parcel can be reused once it is
        // recycled.
        transactAndReadException.recycle();
        return asInterface;
    }

    @Override
    public final String getTemplateId() {
        Parcel transactAndReadException = transactAndReadException(4, obtainParcel());
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean isDisplayable(IObjectWrapper context) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeStrongInterface(obtain, context);
        Parcel transactAndReadException = transactAndReadException(10, obtain);
        // The boolean arrives as an int, and any nonzero value means displayable.
        boolean displayable = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return displayable;
    }
}
