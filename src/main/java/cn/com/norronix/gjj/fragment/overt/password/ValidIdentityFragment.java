/*
 * Identity step of password reset, offering two paths to SetPasswordFragment through the hosting
 * ResetPasswordFragment. The face path asks the server for a face-verification URL, opens it in
 * the in-app web page, and waits for a BizNo event on RxBus. The code path sends a verification
 * code and then submits the form. Either path fills the host's shared map with type, key and the
 * identity fields before moving on, and both rely on onAttachContext having set presenter.
 */
package cn.com.norronix.gjj.fragment.overt.password;

import android.content.Context;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.overt.ResetPasswordFragment;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.presenter.view.overt.password.ValidIdentityViewDelegate;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.RxBus;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 密码重置-身份认证
 */
public class ValidIdentityFragment extends BaseFragment<ValidIdentityViewDelegate, AbstractDataBinder> {

    public ValidIdentityFragment() {
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return AbstractDataBinder.class;
    }

    @Override
    protected Class<ValidIdentityViewDelegate> getViewDelegateClass() {
        return ValidIdentityViewDelegate.class;
    }

    ResetPasswordFragment presenter;

    @Override
    protected void onAttachContext(Context context) {
        // The host is looked up through the activity; presenter stays null if a different fragment
        // is hosted there.
        if (SimpleActivity.getFragment(context) instanceof ResetPasswordFragment) {
            this.presenter = (ResetPasswordFragment) SimpleActivity.getFragment(context);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The subscription is handed to recycleDisposable under the key "bizNo". Observing on the
        // main thread lets the handler read the view inputs and switch pages.
        recycleDisposable("bizNo", RxBus.singleton().toObservable(BizNo.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bizNo -> {
            //人脸识别回调成功
            presenter.map.put("type", "1");
            // Type "1" marks the face path, and the BizNo value becomes the key that the next step
            // submits with the new password.
            presenter.map.put("key", bizNo.value);
            presenter.map.put("idCard", getViewDelegate().getIdCard());
            presenter.map.put("name", getViewDelegate().getName());
            presenter.map.put("phone", getViewDelegate().getPhone());
            presenter.goPage(SetPasswordFragment.class);
        }));
    }

    public void getVerifyCode(String idCard, String name, String phone, ApiFunction<JsonElement> function) {
        presenter.get().getVerifyCode(presenter.type, idCard, name, phone, function);
    }

    public void generateFaceUrl(String idCard, String name, String phone) {
        presenter.get().generateFaceUrl(presenter.type, idCard, name, phone, response -> {
            if (response.isSuccess()) {
                // The response body is used as the URL of the web page that is opened.
                ARouter.getInstance().build(RouterUtil.getUri("/public/web")).withString("url", response.body).navigation(getActivity());
            } else {
                showTips(3, response.msg);
            }
        });
    }

    public void verifyForm(String idCard, String name, String phone, String verifyCode) {
        presenter.get().verifyForm(presenter.type, idCard, name, phone, verifyCode, response -> {
            if (response.isSuccess()) {
                // Type "2" marks the code path; the entered verification code itself becomes the
                // key sent with the new password.
                presenter.map.put("type", "2");
                presenter.map.put("key", verifyCode);
                presenter.map.put("idCard", idCard);
                presenter.map.put("name", name);
                presenter.map.put("phone", phone);
                presenter.goPage(SetPasswordFragment.class);
            } else {
                showTips(3, response.msg);
            }
        });
    }
}
