/*
 * Decodes transaction 1 as a typed list of InitializationStatusParcel, checks that the parcel is
 * fully read, and passes the list to InitializationCallbackImpl.onInitialized. Any other code
 * returns false. The cast means only InitializationCallbackImpl can subclass this stub without
 * failing.
 */
package ads.proxy;

import android.os.Parcel;

import java.util.ArrayList;

import v2.InitializationCallbackImpl;

public abstract class InitializationCallbackStub extends RemoteStub implements IInitializationCallback {
    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        ArrayList statusList = parcel.createTypedArrayList(InitializationStatusParcel.CREATOR);
        ParcelUtils.enforceNoDataAvail(parcel);
        ((InitializationCallbackImpl) this).onInitialized(statusList);
        reply.writeNoException();
        return true;
    }
}
