/*
 * Keeps app-wide values in an in-memory map keyed by string, with preference loaders for storage.
 * Getters check the map first; on a miss they load from preferences and cache the result. Setters
 * can persist the value before updating the map. Values that ObjectUtils treats as empty are
 * dropped from the map instead of stored, so the next read goes back to preferences.
 */
package cn.com.norronix.library.store;

import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.objectify.BooleanPreferenceLoader;
import cn.com.norronix.library.tools.objectify.LongPreferenceLoader;
import cn.com.norronix.library.tools.objectify.NoSuchPreferenceFoundException;
import cn.com.norronix.library.tools.objectify.ObjectPreferenceLoader;
import cn.com.norronix.library.tools.objectify.StringPreferenceLoader;

import java.util.HashMap;
import java.util.Map;

public class AppTagStore {

    private Map<String, Object> map = new HashMap<>();

    public long getLong(String key, long defaultValue) {
        // The cast throws ClassCastException if a different type is cached under this key, for
        // example a String stored through set(..., String).
        Long value = (Long) map.get(key);
        if (value == null) {
            // On a cache miss, whatever the loader returns for this default is cached, unless
            // ObjectUtils treats it as empty.
            value = new LongPreferenceLoader(key).load(defaultValue);
            setMapValue(key, value);
        }
        return value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = (Boolean) map.get(key);
        if (value == null) {
            value = new BooleanPreferenceLoader(key).load(defaultValue);
            setMapValue(key, value);
        }
        return value;
    }

    @Deprecated
    public <U> U getObject(Class<U> clazz, String key) {
        // When nothing is stored or loading fails, this falls back to a new instance from the
        // no-argument constructor. That result is not put in the map, so each miss builds a new
        // object. If that constructor also fails, the method returns null.
        Object value = map.get(key);
        if (value == null) {
            ObjectPreferenceLoader loader = new ObjectPreferenceLoader(key, clazz);
            try {
                value = loader.load();
                if (value == null) {
                    value = clazz.newInstance();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                try {
                    value = clazz.newInstance();
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return clazz.cast(value);
    }

    public <U> U get(Class<U> clazz, String key) {
        Object value = map.get(key);
        if (ObjectUtils.isEmpty(value)) {
            // isAssignableFrom selects the loader by the requested type. Object.class and
            // CharSequence.class also take this String branch, because String is assignable to
            // both.
            if (clazz.isAssignableFrom(String.class)) {
                value = new StringPreferenceLoader(key).load();
            } else if (clazz.isAssignableFrom(Boolean.class)) {
                value = new BooleanPreferenceLoader(key).load(false);
            } else if (clazz.isAssignableFrom(Long.class) || clazz.isAssignableFrom(Integer.class)) {
                // Integer requests read through the Long loader with a default of 0L; the check
                // below narrows the result.
                value = new LongPreferenceLoader(key).load(0L);
            } else {
                ObjectPreferenceLoader loader = new ObjectPreferenceLoader(key, clazz);
                try {
                    value = loader.load();
                } catch (NoSuchPreferenceFoundException e) {
                    LogUtils.e(e.getMessage());
                }
            }
            setMapValue(key, value);
        }
        // Narrows the value for Integer requests: a stored 5L becomes 5. Values outside the int
        // range wrap, because intValue keeps only the low 32 bits.
        if (value instanceof Long && clazz == Integer.class) {
            value = ((Long) value).intValue();
        }
        return clazz.cast(value);
    }

    public void set(boolean preference, String key, Object value) {
        if (preference) {
            // A null value removes the preference through the String loader. Other values are
            // saved by ObjectPreferenceLoader using their runtime class.
            if (value == null) {
                new StringPreferenceLoader(key).remove();
            } else {
                new ObjectPreferenceLoader(key, value.getClass()).save(value);
            }
        }
        setMapValue(key, value);
    }

    public void set(boolean preference, String key, Boolean value) {
        if (preference) {
            BooleanPreferenceLoader loader = new BooleanPreferenceLoader(key);
            // A value that ObjectUtils treats as empty removes the stored preference instead of
            // saving it.
            if (!ObjectUtils.isEmpty(value)) {
                loader.save(value);
            } else {
                loader.remove();
            }
        }
        setMapValue(key, value);
    }

    public void set(boolean preference, String key, Long value) {
        if (preference) {
            LongPreferenceLoader loader = new LongPreferenceLoader(key);
            if (!ObjectUtils.isEmpty(value)) {
                loader.save(value);
            } else {
                loader.remove();
            }
        }
        setMapValue(key, value);
    }

    /**
     * Widens the value to Long so Integer values share the Long storage and cache;
     * get(Integer.class, ...) narrows them back.
     */
    public void set(boolean preference, String key, Integer value) {
        set(preference, key, value == null ? (Long) null : Long.valueOf(value.longValue()));
    }

    public void set(boolean preference, String key, String value) {
        if (preference) {
            StringPreferenceLoader loader = new StringPreferenceLoader(key);
            if (!ObjectUtils.isEmpty(value)) {
                loader.save(value);
            } else {
                loader.remove();
            }
        }
        setMapValue(key, value);
    }

    /**
     * Removes only the cached copy; the next read of this key reloads it from preferences.
     */
    public void clearRam(String key) {
        map.remove(key);
    }

    private void setMapValue(String key, Object value) {
        if (ObjectUtils.isEmpty(value)) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }
}
