/*
 * Checks ARouter navigations that pass through interceptors. A route continues when the current
 * user is logged in or when its path is under /public or /base. Otherwise the login route is
 * opened from the current activity and the original navigation is interrupted.
 */
package cn.com.norronix.gjj.interceptor;

import android.content.Context;

import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

@Interceptor(name = "登录权限拦截器", priority = 1)
public class LoginedInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        User user = User.get();
        // && binds tighter than ||, so this reads as (user non-null and logged in) or the path is
        // public. A null user still passes for /public and /base paths.
        if (user != null && user.isLoggedIn() || isNotLoginedModule(postcard)) {
            callback.onContinue(postcard);
        } else {
            ARouter.getInstance()
                    .build(RouterUtil.getUri("/public/login"))
                    .greenChannel()
                    .navigation(ActivitiesManager.getInstance().currentActivity());

            // The original target is never opened; only the login screen is shown.
            callback.onInterrupt(null);
        }
    }

    @Override
    public void init(Context context) {

    }

    public static boolean isNotLoginedModule(Postcard postcard) {
        String path = RouterUtil.extractPath(postcard);
        // This is a prefix match on the extracted path: "/public/login" passes without login,
        // while "/user/profile" requires it.
        return path.startsWith("/public") || path.startsWith("/base");
    }
}
