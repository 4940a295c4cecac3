// Stand-in for the Play services dynamic IObjectWrapper binder interface and its stub.
package m3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "m3.IObjectWrapper";

    abstract class ObjectWrapperStub extends Binder implements IObjectWrapper {
        public ObjectWrapperStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Only wrappers from this process exist here; they are found as the binder's local interface. */
        public static IObjectWrapper asInterface(IBinder binder) {
            // Only local binders; a remote binder gives null here, not a proxy.
            return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
