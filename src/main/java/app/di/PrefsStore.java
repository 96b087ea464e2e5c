package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PrefsStore {

    public final Context context;

    public PrefsStore(final Context context) {
        this.context = context;
    }

    /**
     * The runtime type of defVal picks the getter, so defVal must be non-null and one of Boolean,
     * Collection, String, Float, Long or Integer. Any other type returns null.
     */
    public <T> T getValue(final String key, T defVal) {
        T result = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Object value;
        boolean boolDefault;

        if (defVal instanceof Boolean) {
            boolDefault = ((Boolean) defVal).booleanValue();
            value = prefs.getBoolean(key, boolDefault);
            result = (T) value;
        } else if (defVal instanceof Collection) {
            // For collections defVal is ignored: a missing key yields a new empty HashSet.
            result = (T) prefs.getStringSet(key, new HashSet());
        } else if (defVal instanceof String) {
            value = prefs.getString(key, (String) defVal);
            result = (T) value;
        } else if (defVal instanceof Float) {
            float floatDefault = ((Float) defVal).floatValue();
            value = Float.valueOf(prefs.getFloat(key, floatDefault));
            result = (T) value;
        } else if (defVal instanceof Long) {
            long longDefault = ((Long) defVal).longValue();
            value = prefs.getLong(key, longDefault);
            result = (T) value;
        } else if (defVal instanceof Integer) {
            int intDefault = ((Integer) defVal).intValue();
            value = prefs.getInt(key, intDefault);
            result = (T) value;
        }

        return result;
    }


    /**
     * Same type dispatch as getValue. A null or unsupported value writes nothing.
     */
    public <T> void putValue(final String key, final T prefA) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor edit = pref.edit();
        if (prefA instanceof Boolean) {
            Boolean bValue = (Boolean) prefA;
            edit.putBoolean(key, bValue);
        } else if (prefA instanceof Set) {
            Set<String> sValueSet = (Set)prefA;
            edit.putStringSet(key, sValueSet);
        } else if (prefA instanceof String) {
            String sValue = (String)prefA;
            edit.putString(key, sValue);
        } else if (prefA instanceof Float) {
            Float fValue = (Float)prefA;
            edit.putFloat(key, fValue.floatValue());
        } else if (prefA instanceof Long) {
            long lValue = ((Long)prefA).longValue();
            edit.putLong(key, lValue);
        } else if (prefA instanceof Integer) {
            edit.putInt(key, ((Integer)prefA).intValue());
        }

        // apply() makes the value visible to readers of these preferences at once but writes it to
        // disk asynchronously.
        edit.apply();
    }

}
