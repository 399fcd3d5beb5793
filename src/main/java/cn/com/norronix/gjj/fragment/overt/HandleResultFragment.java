/*
 * Shows a result page after a submission. Its title comes from the "title" argument, or a default
 * when that is empty. Both the submit button and back navigation go through onBackPressed. When
 * the "loginOut" argument is true, the user is logged out and a tip is shown, and the tip's
 * callback performs the real back navigation.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/handleResult")
public class HandleResultFragment extends ToolbarFragment<AbstractViewDelegate, AbstractDataBinder> {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_handle_result, container, false);
        String title = getArguments().getString("title");
        loginOut = getArguments().getBoolean("loginOut",false);
        bindToolbarView(view, TextUtils.isEmpty(title) ? "提交成功" : title);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Read from the arguments in onCreateView, defaulting to false; it decides which back path
     * onBackPressed takes.
     */
    boolean loginOut;
    @OnClick(R.id.submitBtn)
    public void onSubmitClick() {
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to report the back press as handled now, which defers the parent's back
        // action until the tip's callback runs.
        if(loginOut){
            User.get().loginOut(getActivity());
            showTips(2, "您当前账户已销户，谢谢您的使用", v -> HandleResultFragment.super.onBackPressed());
            return true;
        }else {
            // Without the flag, back behaves exactly as in ToolbarFragment.
            return super.onBackPressed();
        }
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }
}
