/*
 * Hosts the feedback form. AddFeedbackViewDelegate draws the form and calls back into this
 * fragment, which forwards each request unchanged to AddFeedbackDataBinder. There are three
 * requests: load the feedback type tree, ask for a verification code for a contact, and submit the
 * message. Each answers asynchronously through an ApiFunction callback. Because add takes the
 * chosen type and sub-type nodes plus the verification code, the form must gather those before it
 * submits.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.Tree;
import cn.com.norronix.gjj.presenter.data.overt.AddFeedbackDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.AddFeedbackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;

import java.util.List;

@Route(path = "/public/addFeedback")
public class AddFeedbackFragment extends ToolbarFragment<AddFeedbackViewDelegate, AddFeedbackDataBinder> {
    @Override
    protected String getTitle() {
        return getString(R.string.txt_me_feedback);
    }

    @Override
    protected Class<AddFeedbackDataBinder> getDataBinderClass() {
        return AddFeedbackDataBinder.class;
    }

    @Override
    protected Class<AddFeedbackViewDelegate> getViewDelegateClass() {
        return AddFeedbackViewDelegate.class;
    }

    /**
     * type and subType are passed as whole Tree nodes, not ids; result receives the raw JSON
     * reply.
     */
    public void add(String title,
                    String content,
                    String name,
                    String contact,
                    Tree type,
                    Tree subType,
                    String verifyCode,
                    ApiFunction<JsonElement> result) {
        getDataBinder().add(title, content, name, contact, type, subType, verifyCode, result);
    }

    public void getTypes(ApiFunction<List<Tree>> types){
        getDataBinder().loadTypes(types);
    }

    public void getVerifyCode(String contact,ApiFunction<JsonElement> result){
        getDataBinder().getVerifyCode(contact,result);
    }
}
