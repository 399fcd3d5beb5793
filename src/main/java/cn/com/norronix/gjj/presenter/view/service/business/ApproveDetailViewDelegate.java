/*
 * Runs the approval form: a picker sets the conclusion on typeRtv, free text goes in contentEt,
 * and the submit button sends both through the owning fragment. The picker is built on the first
 * tap and reused after that. Submission is checked in order (conclusion, then opinion) and stops
 * at the first empty value. On success, a tip is shown and dismissing it closes the fragment. On
 * failure, the response message is shown instead.
 */
package cn.com.norronix.gjj.presenter.view.service.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.business.ExtractApproveFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class ApproveDetailViewDelegate extends AbstractViewDelegate<ExtractApproveFragment> {

    @BindView(R.id.typeRtv)
    TextView typeRtv;
    @BindView(R.id.contentEt)
    TextView contentEt;

    private OptionsPickerView typeOpv;

    public ApproveDetailViewDelegate(ExtractApproveFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
    }

    @OnClick(R.id.typeRtv)
    void onTypeClick(final TextView rtv) {
        // Built lazily so the picker exists only once the user first taps the row; later taps
        // reuse the same instance.
        if (typeOpv == null) {
            typeOpv = PickerUtils.buildPicker(rtv, BaseValue.ProfileHolder.PASS);
        }
        typeOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // The conclusion comes from the view's tag, not its text. If nothing has set the tag it is
        // null, which TextUtils.isEmpty treats as empty.
        String pass = (String) typeRtv.getTag();
        String remark = contentEt.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showTips(4, "请选择审批结论");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            showTips(4, "请输入审批意见");
            return;
        }
        // The fragment does the request and calls back here with the response.
        presenter.get().submit(pass, remark, response -> {
            if (response.isSuccess()) {
                // The fragment closes only when the success tip is dismissed, not as soon as the
                // response arrives.
                showTips(2, response.msg, view -> presenter.get().close());

            } else {
                showTips(3, response.msg);
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_business_approve;
    }
}
