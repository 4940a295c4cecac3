// Stand-in for the ads SDK's mobile ads manager (no ads service: initialising reports the SDK ready to the init listener's binder).
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import adsinternal.AdapterCreator;
import ads.proxy.InitializationCallbackStub;
import ads.proxy.InitializationStatusParcel;
import ads.proxy.RemoteProxy;

public final class AdsManager {
    public InitializationCallbackStub initListener;

    public void setInitListener(InitializationCallbackStub listener) throws RemoteException {
        this.initListener = listener;
    }

    /**
     * The creator here and the settings below are dropped, whereas the SDK's manager hands both to
     * the ads service.
     */
    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
    }

    public void setRequestSettings(RequestConfigParcel config) throws RemoteException {
    }

    public void initialize() {
        RemoteProxy listener = new RemoteProxy(initListener, initListener.getInterfaceDescriptor());
        Parcel data = listener.obtainParcel();
        data.writeTypedList(List.of(new InitializationStatusParcel("com.google.android.gms.ads.MobileAds", true)));
        listener.transactAndRecycle(1, data);
    }
}
