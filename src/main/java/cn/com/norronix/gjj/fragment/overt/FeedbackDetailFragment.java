/*
 * Shows one feedback message and lets the user rate it. initData reads the message code from the
 * fragment arguments, and both load and evaluate reuse that stored code when calling
 * FeedbackDetailDataBinder. Open this screen with a "code" argument; without one the field stays
 * null and is passed on as null.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.gjj.presenter.data.overt.FeedbackDetailDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.FeedbackDetailViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/feedbackDetail")
public class FeedbackDetailFragment extends ToolbarFragment<FeedbackDetailViewDelegate, FeedbackDetailDataBinder> {
    /**
     * Set once in initData and shared by load and evaluate, so the view delegate never has to
     * supply the code itself.
     */
    String code;

    @Override
    protected Class<FeedbackDetailDataBinder> getDataBinderClass() {
        return FeedbackDetailDataBinder.class;
    }

    @Override
    protected Class<FeedbackDetailViewDelegate> getViewDelegateClass() {
        return FeedbackDetailViewDelegate.class;
    }

    @Override
    public void initData() {
        code = getArguments().getString("code");
    }

    public void load(ApiFunction<FeedBack> result) {
        getDataBinder().load(code, result);
    }

    public void evaluate(String score, ApiFunction<String> result) {
        getDataBinder().evaluate(code, score, result);
    }

    @Override
    protected String getTitle() {
        return "留言详细";
    }
}
