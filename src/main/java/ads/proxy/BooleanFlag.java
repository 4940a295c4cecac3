/*
 * Reads one boolean ad flag from JSON, a Bundle or SharedPreferences. Each source falls back to
 * defaultValue when the key is absent, so defaultValue must be non-null to unbox.
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Boolean flag. Unlike its siblings it is created with the type passed to booleanFlag.
 */
public final class BooleanFlag extends FlagDefinition {
    public BooleanFlag(int type, String key, Boolean defaultValue) {
        super(type, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optBoolean also falls back when the value exists but is neither a boolean nor a
        // "true"/"false" string.
        return json.optBoolean(key, (Boolean) defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys carry a fixed prefix before the flag key. containsKey is checked first
        // because getBoolean alone returns false, not the default, for a missing key.
        String flagKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(flagKey) ? Boolean.valueOf(bundle.getBoolean(flagKey)) : (Boolean) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
    }
}
