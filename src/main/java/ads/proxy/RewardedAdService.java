/*
 * Binder interface for a rewarded ad. loadAd takes request info and a load callback, setCallback
 * registers the RewardedAdCallback that RewardedAdCallbackStub serves, and showAd takes a wrapped
 * object.
 */
package ads.proxy;

import android.os.IInterface;
import android.os.RemoteException;

import m3.IObjectWrapper;
import v2.AdRequestInfo;

public interface RewardedAdService extends IInterface {
    void loadAd(AdRequestInfo adRequestInfo, RewardedLoadCallback rewardedLoadCallback) throws RemoteException;

    void setCallback(RewardedAdCallback rewardedAdCallback) throws RemoteException;

    void showAd(IObjectWrapper iObjectWrapper) throws RemoteException;
}
