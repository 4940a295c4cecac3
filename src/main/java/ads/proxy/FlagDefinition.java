/*
 * Base for typed configuration flags, each with a key, a default value and a type code.
 * Constructing any flag, directly or through the factories, adds it to the shared FlagRegistry
 * store, so creation order is registration order. The factories box primitive defaults. Subclasses
 * read the value from JSON, a Bundle or SharedPreferences, and the ones shown fall back to the
 * default when the key is absent.
 */
package ads.proxy;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import v2.FlagRegistry;

public abstract class FlagDefinition {
    public final Object defaultValue;
    public final String key;
    public final int type;

    public FlagDefinition(int type, String key, Object defaultValue) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        // Registration runs for every instance built, including ones made through the factory
        // methods below.
        FlagRegistry.registry.store.flags.add(this);
    }

    public static FlagDefinition createExperimentIdFlag() {
        // The experiment id flag has a null default and is registered twice: in the flag list
        // through the constructor, and in experimentFlags here.
        StringFlag stringFlag = new StringFlag("gads:sdk_core_constants:experiment_id", null);
        FlagRegistry.registry.store.experimentFlags.add(stringFlag);
        return stringFlag;
    }

    public static FlagDefinition floatFlag(String key, float defaultValue) {
        return new FloatFlag(key, Float.valueOf(defaultValue));
    }

    public static FlagDefinition intFlag(String key, int defaultValue) {
        return new IntFlag(key, Integer.valueOf(defaultValue));
    }

    public static FlagDefinition longFlag(String key, long defaultValue) {
        return new LongFlag(key, Long.valueOf(defaultValue));
    }

    /**
     * booleanFlag is the only factory that lets the caller choose the type code.
     */
    public static FlagDefinition booleanFlag(int type, String key, Boolean defaultValue) {
        return new BooleanFlag(type, key, defaultValue);
    }

    public static FlagDefinition stringFlag(String key, String defaultValue) {
        return new StringFlag(key, defaultValue);
    }

    public abstract Object readFromJson(JSONObject json);

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromPreferences(SharedPreferences prefs);
}
