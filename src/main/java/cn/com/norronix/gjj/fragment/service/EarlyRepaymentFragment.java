/*
 * Drives the early repayment screen. The view delegate calls into these methods, which pass the
 * routed ids and fields of the loaded loan to EarlyRepaymentDataBinder or VerifyCodeDataBinder,
 * and results come back through callbacks. initData must run first: it injects id and dkzt,
 * creates the verify-code binder and subscribes to BizNo events on RxBus. calcEarlyRepay and
 * submit read getLoanInfo(), so they depend on the delegate's mLoanInfo already being set.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PredictEarlyRepay;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.presenter.data.overt.VerifyCodeDataBinder;
import cn.com.norronix.gjj.presenter.data.service.EarlyRepaymentDataBinder;
import cn.com.norronix.gjj.presenter.view.service.EarlyRepaymentViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.suport.rx.RxBus;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 提前还款
 */
@Route(path = "/service/repayment/early")
public class EarlyRepaymentFragment extends ToolbarFragment<EarlyRepaymentViewDelegate, EarlyRepaymentDataBinder>{

    @Autowired
    String id;
    @Autowired
    String dkzt;

    /**
     * Created in initData and destroyed in onDestroy, and null until initData runs, which is why
     * onDestroy checks it first.
     */
    VerifyCodeDataBinder verifyCodeDataBinder;

    @Override
    protected Class<EarlyRepaymentDataBinder> getDataBinderClass() {
        return EarlyRepaymentDataBinder.class;
    }

    @Override
    protected Class<EarlyRepaymentViewDelegate> getViewDelegateClass() {
        return EarlyRepaymentViewDelegate.class;
    }

    public LoanInfo getLoanInfo() {
        return getViewDelegate().mLoanInfo;
    }

    @Override
    protected String getTitle() {
        return "提前还款";
    }

    @Override
    public void initData() {
        // Fills id and dkzt from the arguments, and load passes them on, so this must happen
        // before any load call.
        ARouter.getInstance().inject(this);
        verifyCodeDataBinder = new VerifyCodeDataBinder(this);
        // Each BizNo posted on the bus makes the delegate call onSubmit(false) on the main thread.
        // The subscription is handed to recycleDisposable under the key "bizNo".
        recycleDisposable("bizNo", RxBus.singleton()
                .toObservable(BizNo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getViewDelegate().onSubmit(false)));
    }

    public void load(ApiFunction<LoanInfo> function) {
        getDataBinder().load(id,dkzt,function);
    }

    public void calcEarlyRepay(String cedkhth,String tqhkse,String hkyt, ApiFunction<PredictEarlyRepay> function){
        // stateid comes from the delegate's loan, so a null mLoanInfo here throws
        // NullPointerException.
        getDataBinder().calcEarlyRepay(getLoanInfo().stateid,cedkhth,tqhkse,hkyt,function);
    }

    public void getVerifyCode(String task_mobile,ApiFunction<JsonElement> function){
        verifyCodeDataBinder.getVerifyCode(task_mobile,function);
    }

    public void generateFaceUrl() {
        verifyCodeDataBinder.generateFaceUrl(response -> {
            if (response.isSuccess()) {
                // On success the response body is passed as the "url" string to the "/public/web"
                // route, resolved through RouterUtil.getUri.
                ARouter.getInstance().build(RouterUtil.getUri("/public/web")).withString("url", response.body).navigation(getContext());
            } else {
                this.showTips(3, response.msg);
            }
        });
    }

    public void submit(String accno,String jbr,String tbr,String ywhtbh,String tqhkse, List<UploadFile> uploadFiles) {
        // stateid and hkzh come from the loaded loan and the rest from the caller. On success a
        // tip is shown whose action calls onBackPressed; on failure the server message is shown.
        getDataBinder().submit(getLoanInfo().stateid, jbr, getLoanInfo().hkzh, accno, tbr, ywhtbh, tqhkse, uploadFiles, response -> {
            if (response.isSuccess()) {
                showTips(2, response.msg, v -> onBackPressed());
            }else {
                showTips(3, response.msg);
            }
        });
    }

    public void remove(){
        getViewDelegate().remove();
    }

    @Override
    public void onDestroy() {
        // Covers the case where onDestroy runs without initData ever having created the binder.
        if(null != verifyCodeDataBinder){
            verifyCodeDataBinder.destroy();
        }
        super.onDestroy();
    }
}
