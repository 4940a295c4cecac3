// Stand-in for the ads SDK's flag declarations; flags are read from the app's shared preferences.
package adsinternal;

import android.content.Context;

import ads.proxy.FlagDefinition;
import v2.FlagRegistry;

public final class AdsFlags {
    /** Off by default: initialisation runs on the calling thread. */
    public static final FlagDefinition backgroundInitFlag = FlagDefinition.booleanFlag(1, "gads:init:background", false);

    public static void initialize(Context context) {
        FlagRegistry.registry.store.prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }
}
