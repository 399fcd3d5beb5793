/*
 * Reads and writes one boolean under the loader's key in the shared preferences file; save applies
 * the edit without waiting for the disk write.
 */
package cn.com.norronix.library.tools.objectify;

public class BooleanPreferenceLoader extends PreferenceLoader {

    public BooleanPreferenceLoader(String key) {
        super(key);
    }

    public boolean load(boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void save(Boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
