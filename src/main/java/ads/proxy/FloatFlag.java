/*
 * Float-valued flag. JSON and SharedPreferences look up the bare key, while the Bundle lookup adds
 * a fixed prefix; for key "k" the Bundle key is the prefix followed by "k".
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition {
    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optDouble widens the float default to double, and the result is narrowed back to float.
        return (float) json.optDouble(key, ((Float) defaultValue).floatValue());
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(flagKey) ? Float.valueOf(bundle.getFloat(flagKey)) : (Float) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
    }
}
