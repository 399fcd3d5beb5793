package cn.com.norronix.library.tools.objectify;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.norronix.library.tools.EpUtils;

/**
 * Common part of the preference loaders: all of them read and write one preferences file under
 * the raw key, so any loader can remove what another one saved.
 */
abstract class PreferenceLoader {
    static final String FILE_NAME = "app_tag_store";

    final String key;

    PreferenceLoader(String key) {
        this.key = key;
    }

    SharedPreferences preferences() {
        return EpUtils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void remove() {
        preferences().edit().remove(key).apply();
    }
}
