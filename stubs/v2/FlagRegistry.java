// Stand-in for the ads SDK's flag registry: every FlagDefinition registers here; the store reads flags.
package v2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import ads.proxy.FlagDefinition;

public final class FlagRegistry {
    public static final FlagRegistry registry = new FlagRegistry();
    public final Store store = new Store();

    public static final class Store {
        public final List<FlagDefinition> flags = new ArrayList<>();
        public final List<FlagDefinition> experimentFlags = new ArrayList<>();
        /** Set by adsinternal.AdsFlags.initialize; until then every flag reads as its default. */
        public SharedPreferences prefs;

        public Object read(FlagDefinition flag) {
            return prefs == null ? flag.defaultValue : flag.readFromPreferences(prefs);
        }
    }
}
