// Stand-in for the ads SDK's MobileAds settings manager (one per process).
package ads;

import android.content.Context;

import java.util.ArrayList;

import adconfig.RequestSettings;

public final class AdsSettingsManager {
    private static AdsSettingsManager instance;
    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public final ArrayList<u2.b_2> pendingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public u2.a_2 status;
    public AdsManager adsManager;
    public RequestSettings requestSettings = new RequestSettings(-1, -1, null, new ArrayList<>());

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    /**
     * The context goes unused, since the manager is built locally; the SDK obtains a remote
     * manager through the context.
     */
    public void ensureManager(Context context) {
        if (adsManager == null) {
            adsManager = new AdsManager();
        }
    }

    public u2.a_2 getInitializationStatus() {
        synchronized (stateLock) {
            return status;
        }
    }

    public void startInitialization(Context context) {
        adsManager.initialize();
    }
}
