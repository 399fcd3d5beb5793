/*
 * Wraps the EPApi store, keying each stored object by its class's full name so that each class
 * holds one instance.
 */
package cn.com.norronix.gjj.constants;

import cn.com.norronix.api.EPApi;

public class StoreConstants {

    public static final String TAG_USER = "user";
    public static final String TAG_BIZ_NO = "biz_no";

    public static <U> U getObj(Class<U> clazz) {
        return EPApi.getStore().getObject(clazz, clazz.getName());
    }

    public static void saveObj(Object object) {
        // The key is the runtime class, so a subclass instance won't be found by
        // getObj(Parent.class).
        EPApi.getStore().set(true, object.getClass().getName(), object);
    }

    public static void clearRam(Class clazz) {
        EPApi.getStore().clearRam(clazz.getName());
    }

    public static void delObj(Class clazz) {
        EPApi.getStore().set(true, clazz.getName(), (Object) null);
    }

}
