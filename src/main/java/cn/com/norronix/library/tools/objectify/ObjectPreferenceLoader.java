package cn.com.norronix.library.tools.objectify;

import com.google.gson.Gson;

/**
 * Saves an object as its JSON text and reads it back as the given class.
 */
public class ObjectPreferenceLoader<T> extends PreferenceLoader {
    private static final Gson GSON = new Gson();

    private final Class<T> clazz;

    public ObjectPreferenceLoader(String key, Class<T> clazz) {
        super(key);
        this.clazz = clazz;
    }

    /**
     * @throws NoSuchPreferenceFoundException when nothing is saved under the key
     */
    public T load() throws NoSuchPreferenceFoundException {
        String json = preferences().getString(key, null);
        if (json == null) {
            throw new NoSuchPreferenceFoundException(key);
        }
        return GSON.fromJson(json, clazz);
    }

    public void save(T value) {
        preferences().edit().putString(key, GSON.toJson(value)).apply();
    }
}
