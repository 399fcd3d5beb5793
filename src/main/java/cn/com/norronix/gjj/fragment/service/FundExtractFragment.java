/*
 * Hosts the fund extraction form. The delegate calls load and save, which add the routed type to
 * the ExtractFundDataBinder calls, and picker screens report back through onActivityResult using
 * the two request codes. initData must run before load or save so that type is injected. getTitle
 * copes with a missing title on its own.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.ExtractAccount;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.presenter.data.service.ExtractFundDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FundExtractViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;

import java.util.List;

@Route(path = "/service/extract/fund")
public class FundExtractFragment extends ToolbarFragment<FundExtractViewDelegate, ExtractFundDataBinder> {

    @Autowired
    String title;
    /**
     * 取出类型
     */
    @Autowired
    public String type;

    /**
     * The bank picker's result carries "bank" and "lhh" parcelables, read as BaseValue. The picker
     * for REQUEST_CODE_RECEIPT_TQYY returns "id" and "value" strings.
     */
    public static final int REQUEST_CODE_RECEIPT_BANK = 1;
    public static final int REQUEST_CODE_RECEIPT_TQYY = 2;

    @Override
    protected String getTitle() {
        // Falls back to the "title" argument, then to the not-found label string. The result is
        // cached in title, so later calls return it directly.
        if (TextUtils.isEmpty(title)) {
            if (getArguments() != null) {
                title = getArguments().getString("title", getString(R.string.ep_library_label_not_found));
            } else {
                title = getString(R.string.ep_library_label_not_found);
            }
        }
        return title;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected Class<ExtractFundDataBinder> getDataBinderClass() {
        return ExtractFundDataBinder.class;
    }

    @Override
    protected Class<FundExtractViewDelegate> getViewDelegateClass() {
        return FundExtractViewDelegate.class;
    }

    public void load(String cnid,String zzh, ApiFunction<ExtractAccount> function) {
        // type is the routed field, so a null type is passed on as null when initData has not run.
        getDataBinder().load(type,cnid,zzh, function);
    }

    public void save(String cnid, String grcjzh, String jsrxm, String grzjhm, String tqbl, String dh,String yhzh, List<UploadFile> uploadFiles, ApiFunction<JsonElement> function) {
        // The binder takes type first and cnid last, after uploadFiles, in a different order from
        // this method's parameters.
        getDataBinder().save(type, grcjzh, jsrxm, grzjhm, tqbl, dh, yhzh, uploadFiles, cnid, function);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RECEIPT_BANK) {
                getViewDelegate().setBank((BaseValue) data.getParcelableExtra("bank"), (BaseValue) data.getParcelableExtra("lhh"));
            } else if (requestCode == REQUEST_CODE_RECEIPT_TQYY) {
                getViewDelegate().setFactor(data.getStringExtra("id"), data.getStringExtra("value"));
            }
        } else if (requestCode == REQUEST_CODE_RECEIPT_TQYY) {
            if ("-1".equals(getViewDelegate().originType) || "-2".equals(getViewDelegate().originType)) {
                getViewDelegate().setFactor(null, null);
            } else {
                if("30".equals(type)){
                    onBackPressed();
                }
            }
        }
    }
}
