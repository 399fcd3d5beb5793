/*
 * Starts the app. It installs a default EPConfig, then fills ARouter's route-group, service and
 * interceptor indexes by reflection, and only then initialises ARouter.
 */
package cn.com.norronix.gjj;

import android.app.Application;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.api.EPConfig;
import cn.com.norronix.library.tools.LogUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;

public class GjjApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        EPApi.init(new EPConfig());
        // Runs before ARouter.init, so the Warehouse indexes already hold every loaded module's
        // entries when the router starts.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * 注册路由表、服务和拦截器。没有 Gradle 插件和 dex 扫描时，由此加载编译生成的 ARouter$$Root/Providers/Interceptors。
     */
    private static void registerRoutes() {
        // Each pair names the table part of a class to load and the Warehouse field it loads into.
        // For example, module app with {"Root", "groupsIndex"} loads ARouter$$Root$$app into
        // Warehouse.groupsIndex.
        String[][] tables = {
                {"Root", "groupsIndex"}, {"Providers", "providersIndex"}, {"Interceptors", "interceptorsIndex"}};
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            for (String module : new String[]{"app", "arouterapi"}) {
                for (String[] table : tables) {
                    Class<?> group;
                    try {
                        group = Class.forName("com.alibaba.android.arouter.routes.ARouter$$" + table[0] + "$$" + module);
                    } catch (ClassNotFoundException e) {
                        // A module without that table, such as one with no interceptors, has no
                        // such class and is skipped without error.
                        continue;
                    }
                    Field index = warehouse.getDeclaredField(table[1]);
                    index.setAccessible(true);
                    // The index fields are static, so get(null) returns the shared map, and
                    // loadInto adds this module's entries to it.
                    group.getMethod("loadInto", Map.class).invoke(group.newInstance(), index.get(null));
                }
            }
        } catch (Exception e) {
            // Any other reflection failure stops the remaining loads and is only logged, so
            // startup goes on with whatever tables were already filled.
            LogUtils.e(e.getMessage(), e);
        }
    }
}
