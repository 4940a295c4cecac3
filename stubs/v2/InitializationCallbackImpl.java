// Stand-in for the ads SDK's initialisation listener: on code 1 it marks the SDK ready and notifies the pending listeners.
package v2;

import java.util.ArrayList;
import java.util.List;

import ads.AdsSettingsManager;
import ads.proxy.InitializationCallbackStub;

public final class InitializationCallbackImpl extends InitializationCallbackStub {
    public final AdsSettingsManager manager;

    public InitializationCallbackImpl(AdsSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitialized(List list) {
        // The SDK builds its status from the adapter list; here the list is ignored and the status
        // is empty.
        u2.a_2 status = new u2.a_2();
        List<u2.b_2> listeners;
        synchronized (manager.stateLock) {
            manager.initializing = false;
            manager.initialized = true;
            manager.status = status;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        for (u2.b_2 listener : listeners) {
            listener.a(status);
        }
    }
}
