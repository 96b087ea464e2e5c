/*
 * Reads and writes typed values in the context's default SharedPreferences, choosing the getter or
 * putter from the runtime type of the default or the value. Both methods test Boolean first, then
 * a collection, String, Float, Long and Integer, so a value must be read back with the same boxed
 * type it was stored with; an Integer default will not read a stored Long.
 */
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
     * Returns null when defVal is null or of any other type, such as Double, because no branch
     * matches.
     */
    public <T> T getValue(final String key, T defVal) {
        T result = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (defVal instanceof Boolean) {
            result = (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defVal));
        } else if (defVal instanceof Collection) {
            // A Collection default is not passed on: a missing key yields a new empty set rather
            // than defVal.
            result = (T) prefs.getStringSet(key, new HashSet());
        } else if (defVal instanceof String) {
            result = (T) prefs.getString(key, (String) defVal);
        } else if (defVal instanceof Float) {
            result = (T) Float.valueOf(prefs.getFloat(key, (Float) defVal));
        } else if (defVal instanceof Long) {
            result = (T) Long.valueOf(prefs.getLong(key, (Long) defVal));
        } else if (defVal instanceof Integer) {
            result = (T) Integer.valueOf(prefs.getInt(key, (Integer) defVal));
        }

        return result;
    }


    /**
     * A null value or one of an unlisted type writes nothing, though apply still runs on the empty
     * editor.
     */
    public <T> void putValue(final String key, final T value) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so the set's elements are assumed to be strings.
            edit.putStringSet(key, (Set<String>) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        }

        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // reporting no result.
        edit.apply();
    }

}
