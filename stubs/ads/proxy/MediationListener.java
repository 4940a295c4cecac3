// Stand-in for the ads SDK's remote mediation listener.
package ads.proxy;

import android.os.RemoteException;

import v2.AdRequestParcel;

public interface MediationListener {
    void onError(AdRequestParcel error) throws RemoteException;

    void onErrorDetails(int code, String message) throws RemoteException;

    void onErrorCode(int code) throws RemoteException;
}
