/*
 * String-valued flag. JSON and SharedPreferences look up the bare key, and the Bundle looks up the
 * prefixed key; for key "k" the Bundle key is the prefix followed by "k".
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagDefinition {
    public StringFlag(String key, String defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        return json.optString(key, (String) defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = "com.google.android.gms.ads.flag.".concat(key);
        // containsKey is checked instead of null, so a Bundle entry that is present but null
        // returns null, not the default.
        return bundle.containsKey(flagKey) ? bundle.getString(flagKey) : (String) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return prefs.getString(key, (String) defaultValue);
    }
}
