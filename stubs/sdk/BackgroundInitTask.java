// Stand-in for the ads SDK's task that initialises MobileAds off the calling thread.
package sdk;

import android.content.Context;

import ads.AdsSettingsManager;

public final class BackgroundInitTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;

    public BackgroundInitTask(AdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
