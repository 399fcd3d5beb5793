/*
 * Displays one feedback record loaded through FeedbackDetailFragment and lets the user rate the
 * reply once. onReslut fills the rows, colours the reply text by whether a reply exists, and
 * decides whether to show the rating controls or the stored rating. onEvaluateClick sends the tag
 * of the checked radio button, and onEvaluateResult then hides the controls and shows the label
 * for the returned rating.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.FeedbackDetailFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.util.ViewHelper;

public class FeedbackDetailViewDelegate extends AbstractViewDelegate<FeedbackDetailFragment> {
    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.numberRtv)
    PureRowTextView numberRtv;
    @BindView(R.id.nameRtv)
    PureRowTextView nameRtv;
    @BindView(R.id.idcardRtv)
    PureRowTextView idcardRtv;
    @BindView(R.id.phoneRtv)
    PureRowTextView phoneRtv;
    @BindView(R.id.typeRtv)
    PureRowTextView typeRtv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.replyTv)
    TextView replyTv;
    @BindView(R.id.fractionTv)
    TextView fractionTv;
    /**
     * Rating labels are indexed from zero, while rating values are treated as starting at one.
     */
    @BindArray(R.array.feedback_fractionArray)
    String[] fractionArray;
    @BindView(R.id.evaluateRg)
    RadioGroup evaluateRg;
    /**
     * The prompt, radio group and submit button are always shown or hidden together as one group.
     */
    @BindViews({R.id.evaluateTv, R.id.evaluateRg, R.id.evaluateBtn})
    View[] fractionViews;

    public FeedbackDetailViewDelegate(FeedbackDetailFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_feedback_detail;
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        //加载数据
        presenter.load(response -> onReslut(response));
        //重试
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(response -> onReslut(response)));
        multipleStatusView.showLoading();
    }

    void onReslut(EPResponse<FeedBack> response) {
        if (response.isSuccess()) {
            if (response.body == null) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                FeedBack detail = response.body;
                numberRtv.setText(detail.messageNo);
                nameRtv.setText(detail.name);
                idcardRtv.setText(ObjectUtils.getEncryptStr(detail.idCardNum, 4, 14));
                phoneRtv.setText(ObjectUtils.getEncryptStr(detail.mobilePhone, 1, 8));
                typeRtv.setText(detail.messageTypeSName);
                contentTv.setText(detail.messageContent);
                // With no reply yet, the text is red and shows a waiting message; otherwise it
                // uses the title colour and shows the reply.
                replyTv.setTextColor(ContextCompat.getColor(getContext(), TextUtils.isEmpty(detail.replyContent) ? cn.com.norronix.api.R.color.colorPrimary_aux_red : cn.com.norronix.api.R.color.title));
                replyTv.setText(TextUtils.isEmpty(detail.replyContent) ? "您的留言还暂未回复，请稍后查询" : detail.replyContent);
                //满意度评价
                ButterKnife.apply(fractionViews, TextUtils.isEmpty(detail.csrValue) && !TextUtils.isEmpty(detail.replyContent) ? ViewHelper.VISIBLE : ViewHelper.GONE);
                // fractionTv shows a stored rating and stays hidden while csrValue is empty.
                fractionTv.setVisibility(TextUtils.isEmpty(detail.csrValue) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(detail.csrValue))
                    fractionTv.setText(ObjectUtils.getArrayIndex(fractionArray, ValidateUtils.getNumber(detail.csrValue, 1) - 1, 0));
            }
        } else {
            if (response.isNetError()) {
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showError(response.msg);
            }
        }
    }

    @OnClick(R.id.evaluateBtn)
    void onEvaluateClick() {
        RadioGroup tGroup = evaluateRg;
        // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById then yields
        // null, and the tap is ignored.
        View checked = tGroup.findViewById(tGroup.getCheckedRadioButtonId());
        if (checked == null) return;
        // Each radio button's tag must hold the rating value as a String, because any other tag
        // type fails this cast.
        String value = (String) checked.getTag();
        presenter.evaluate(value, response -> onEvaluateResult(response));
    }

    void onEvaluateResult(EPResponse<String> response) {
        if (response.isSuccess()) {
            ButterKnife.apply(fractionViews, ViewHelper.GONE);
            fractionTv.setVisibility(View.VISIBLE);
            // The new rating comes from response.body and is mapped to a label the same way as
            // csrValue in onReslut.
            fractionTv.setText(ObjectUtils.getArrayIndex(fractionArray, ValidateUtils.getNumber(response.body, 1) - 1, 0));
            showTips(2, response.msg);
        } else {
            showTips(3, response.msg);
        }
    }
}
