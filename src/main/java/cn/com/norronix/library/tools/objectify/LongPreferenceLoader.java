/*
 * Reads and writes one long under the loader's key in the shared preferences file; save applies
 * the edit without waiting for the disk write.
 */
package cn.com.norronix.library.tools.objectify;

public class LongPreferenceLoader extends PreferenceLoader {

    public LongPreferenceLoader(String key) {
        super(key);
    }

    public long load(long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public void save(Long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
