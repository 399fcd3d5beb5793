package cn.com.norronix.library.tools.objectify;

public class StringPreferenceLoader extends PreferenceLoader {

    public StringPreferenceLoader(String key) {
        super(key);
    }

    /**
     * The saved text, null when none is saved.
     */
    public String load() {
        return preferences().getString(key, null);
    }

    public void save(String value) {
        preferences().edit().putString(key, value).apply();
    }
}
