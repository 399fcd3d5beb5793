/*
 * Shows the material printing screen. When opened with both id and type, it loads that file at
 * once and hands the result to the delegate's preview. Later selections come back through
 * onActivityResult under REQUEST_CODE_LOAN, and load lets the delegate fetch by type with an empty
 * id.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.service.FilePrintDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FilePrintViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.tools.ValidateUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/service/print/file")
public class FilePrintFragment extends ToolbarFragment<FilePrintViewDelegate, FilePrintDataBinder> {

    /**
     * Request code checked in onActivityResult, and the returned Intent must carry the chosen "id"
     * extra.
     */
    public static final int REQUEST_CODE_LOAN = 1;

    @Autowired
    String id;
    @Autowired
    String type;
    @Autowired
    String title;

    @Override
    protected String getTitle() {
        return "材料打印";
    }

    @Override
    protected Class<FilePrintDataBinder> getDataBinderClass() {
        return FilePrintDataBinder.class;
    }

    @Override
    protected Class<FilePrintViewDelegate> getViewDelegateClass() {
        return FilePrintViewDelegate.class;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // If either routed value is empty, nothing is loaded here and the delegate drives the
        // screen.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type))
            return;
        // type is parsed by ValidateUtils.getNumber with 3 as its second argument. A null or empty
        // title falls back to the fixed screen title for the preview.
        getDataBinder().load(ValidateUtils.getNumber(type, 3), id, response -> {
            if (response.isSuccess()) {
                getViewDelegate().toFilePreview(TextUtils.isEmpty(title) ? "材料打印" : title, response.body);
            } else {
                showTips(3, response.msg);
            }
        });
    }

    public void load(int typex, ApiFunction<String> function) {
        // Passes an empty id, unlike the loads in initData and onActivityResult.
        getDataBinder().load(typex, "", function);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, so data is read only after a successful result.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_CODE_LOAN) {
            // Reloads using the delegate's currentType and title, so both must already be set when
            // the result arrives.
            getDataBinder().load(getViewDelegate().currentType, data.getStringExtra("id"), response -> {
                if (response.isSuccess()) {
                    getViewDelegate().toFilePreview(getViewDelegate().title, response.body);
                } else {
                    showTips(3, response.msg);
                }
            });
        }
    }
}
