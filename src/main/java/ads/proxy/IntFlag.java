/*
 * Reads one int ad flag from JSON, a Bundle or SharedPreferences, with defaultValue as the
 * fallback for a missing key in each.
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Int flag created with type 1. It registers itself through the FlagDefinition constructor.
 */
public final class IntFlag extends FlagDefinition {
    public IntFlag(String key, Integer defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optInt coerces numbers and numeric strings, so 3.9 gives 3 and "7" gives 7. Anything
        // else gives the default.
        return json.optInt(key, (Integer) defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = "com.google.android.gms.ads.flag.".concat(key);
        // Without the containsKey check, getInt would return 0 for a missing key instead of
        // defaultValue.
        return bundle.containsKey(flagKey) ? Integer.valueOf(bundle.getInt(flagKey)) : (Integer) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
    }
}
