/*
 * Holds the app-wide configuration and one shared AppTagStore in static fields. init replaces the
 * configuration with one the caller builds. The store is created once, with the class, and init
 * never replaces it.
 */
package cn.com.norronix.api;

import cn.com.norronix.library.store.AppTagStore;

/**
 * 应用配置与数据存储的入口，在Application中调用init
 */
public class EPApi {

    private static EPConfig config = new EPConfig();

    private static final AppTagStore store = new AppTagStore();

    public static void init(EPConfig epConfig) {
        config = epConfig;
    }

    public static EPConfig getConfig() {
        return config;
    }

    public static AppTagStore getStore() {
        return store;
    }
}
