package cn.com.norronix.gjj.activity;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.presenter.data.AppEntryDataBinder;
import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.suport.rx.RxBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 人脸识别完成后回到应用的入口(returnPage): 校验返回的biz_no，通过后在RxBus上发出BizNo
 */
@Route(path = "/public/appEntry")
public class AppEntryActivity extends BaseActivity<AbstractViewDelegate, AppEntryDataBinder> {

    @Override
    protected Class<AppEntryDataBinder> getDataBinderClass() {
        return AppEntryDataBinder.class;
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        return null;
    }

    @Override
    public void initData() {
        // Opened from outside by the uri itself, or inside the app by ARouter, which keeps the uri
        Uri uri = getIntent().getData();
        if (uri == null && getIntent().getStringExtra(ARouter.RAW_URI) != null) {
            uri = Uri.parse(getIntent().getStringExtra(ARouter.RAW_URI));
        }
        String value = uri == null ? null : uri.getQueryParameter(StoreConstants.TAG_BIZ_NO);
        // Kept when the face url was made, with the ID number and name it was made for
        BizNo started = EPApi.getStore().getObject(BizNo.class, StoreConstants.TAG_BIZ_NO);
        if (TextUtils.isEmpty(value) && started != null) {
            value = started.value;
        }
        if (started == null || TextUtils.isEmpty(value)) {
            showTips(3, "人脸识别信息已失效，请重新认证", v -> finish());
            return;
        }
        getDataBinder().verifyBizNo(value, started.idNum, started.name, response -> {
            // On a failed check the body stays empty and msg holds the failure reason
            Object passed = response.body;
            if (response.isSuccess() && passed != null && !TextUtils.isEmpty(passed.toString())) {
                RxBus.singleton().post(new BizNo(passed.toString(), started.idNum, started.name));
                finish();
            } else {
                showTips(3, TextUtils.isEmpty(response.msg) ? "人脸识别未通过" : response.msg, v -> finish());
            }
        });
    }
}
