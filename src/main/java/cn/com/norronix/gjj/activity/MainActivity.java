/*
 * Hosts the main navigation page through its view delegate and data binder. Once created, it asks
 * the server for the current app version and may offer an update dialog.
 */
package cn.com.norronix.gjj.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.norronix.gjj.constants.MainPage;
import cn.com.norronix.gjj.model.AppVersion;
import cn.com.norronix.gjj.presenter.data.MainDataBinder;
import cn.com.norronix.gjj.presenter.view.MainViewDelegate;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.tools.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 主页面：首页、服务、我的
 */
@Route(path = MainPage.PPublic.PATH_MAIN_NAVIGATION)
public class MainActivity extends BaseActivity<MainViewDelegate, MainDataBinder> {

    @Override
    protected Class<MainDataBinder> getDataBinderClass() {
        return MainDataBinder.class;
    }

    @Override
    protected Class<MainViewDelegate> getViewDelegateClass() {
        return MainViewDelegate.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown only when the response succeeded, carries a version, and that
        // version's code is above the installed one. Otherwise nothing happens.
        getDataBinder().loadAppVersion(response -> {
            AppVersion version = response.body;
            // 服务端版本较新时提示更新，低于强制更新版本时必须更新
            if (response.isSuccess() && version != null && version.aVersionCode > AppUtils.getAppVersionCode()) {
                // Example: installed code 5, server aVersionCode 7 and aForceVersionCode 6 give a
                // forced dialog. With aForceVersionCode 5 the dialog is optional, since 5 > 5 is
                // false.
                GjjTool.createVersionUpdateDialog(this, version.aForceVersionCode > AppUtils.getAppVersionCode(), version).show();
            }
        });
    }
}
