/*
 * Reads one long ad flag from JSON, a Bundle or SharedPreferences, with defaultValue as each
 * source's fallback.
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Long flag created with type 1. It registers itself through the FlagDefinition constructor.
 */
public final class LongFlag extends FlagDefinition {
    public LongFlag(String key, Long defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optLong coerces numeric strings and truncates fractions, so "12.8" gives 12.
        return json.optLong(key, (Long) defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = "com.google.android.gms.ads.flag.".concat(key);
        // Without containsKey, getLong would return 0L for a missing key rather than defaultValue.
        return bundle.containsKey(flagKey) ? Long.valueOf(bundle.getLong(flagKey)) : (Long) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Long.valueOf(prefs.getLong(key, (Long) defaultValue));
    }
}
