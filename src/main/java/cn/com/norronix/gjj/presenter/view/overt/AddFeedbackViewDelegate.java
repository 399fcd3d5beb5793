/*
 * Drives the add-feedback form. It prefills the identity fields for a logged-in user, loads a
 * two-level type tree for a picker, requests a verification code, validates input, and submits
 * through the presenter, then shows the returned acceptance number in a dialog. The selected type
 * is kept in parent and child, which only the picker callback sets, and onSubmitClick refuses to
 * submit while child is null. The type list arrives asynchronously, so onTypeClick fetches it
 * again if it is still null when the field is tapped.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.AddFeedbackFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Tree;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.AppUtils;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class AddFeedbackViewDelegate extends AbstractViewDelegate<AddFeedbackFragment> {
    @BindView(R.id.typeEt)
    EditText typeEt;
    @BindView(R.id.nameEt)
    InputEditText nameEt;
    @BindView(R.id.idcardEt)
    InputEditText idcardEt;
    @BindView(R.id.phoneEt)
    InputEditText phoneEt;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.verifyCodeEt)
    InputEditText verifyCodeEt;
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;

    /**
     * Top-level types; each element's child list holds the second level shown by the picker.
     */
    private List<Tree> types;
    private OptionsPickerView typePv;
    /**
     * The selected top-level type and its selected sub-type; both stay null until the picker
     * reports a choice.
     */
    private Tree parent, child;

    public AddFeedbackViewDelegate(AddFeedbackFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_feedback_add;
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        User user = User.get();
        if (user.isLoggedIn()) {
            nameEt.setText(user.getRealName());
            nameEt.setListenerKey(false);
            idcardEt.setText(user.idNum);
            idcardEt.setListenerKey(false);
            phoneEt.setText(user.getEncryptMobile());
            phoneEt.setListenerKey(false);
        }
        // Assigns the body without checking isSuccess; if types is still null when the type field
        // is tapped, onTypeClick fetches it again.
        presenter.getTypes(response -> types = response.body);
    }

    @OnClick(R.id.typeEt)
    void onTypeClick() {
        KeyboardUtils.hideSoftInput(getContext());
        if (types == null) {
            showProgress(true);
            presenter.getTypes(response -> {
                if (response.isSuccess()) {
                    types = response.body;
                    // Re-enters onTypeClick now that types is set, so the else branch builds and
                    // shows the picker.
                    onTypeClick();
                } else {
                    showTips(4, response.msg);
                }
            });
        } else {
            // The picker is built once and reused, and its data is set only here, so later changes
            // to types do not reach it.
            if (typePv == null) {
                typePv = PickerUtils.buildDataView(typeEt, (options1, options2, options3, v) -> {
                    // options1 indexes types and options2 indexes that type's child list. Picking
                    // (1, 0), for example, sets parent to types[1] and child to its first
                    // sub-type, and the field shows both names joined by a space.
                    parent = types.get(options1);
                    child = parent.child.get(options2);
                    typeEt.setText(parent.name + " " + child.name);
                });
                // The second-level lists run parallel to types: the list at index i is
                // types[i].child, which is what options2 indexes in the callback above.
                typePv.setPicker(types, new ArrayList<ArrayList<Tree>>() {{
                    for (Tree tree : types) {
                        add(tree.child);
                    }

                }});
            }
            typePv.show();
        }
    }

    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        // The countdown starts before the request is sent, and revert restores the button only on
        // failure.
        getVerifyCodeTv.start();
        // A logged-in user's account mobile is used and the phone field is ignored; for a
        // logged-in user that field was prefilled from getEncryptMobile rather than getMobile.
        presenter.getVerifyCode(User.get().isLoggedIn() ? User.get().getMobile() : phoneEt.getText().toString(), response -> {
            if (!response.isSuccess()) {
                getVerifyCodeTv.revert();
                showTips(3, response.msg);
            } else {
                showTips(2, response.msg);
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String name = nameEt.getText().toString();
        String idcard = idcardEt.getText().toString();
        String content = contentEt.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();
        // The checks run in the order name, ID number, type, content, and stop at the first
        // failure; the phone and verification code are not checked here.
        if (TextUtils.isEmpty(name)) {
            showTips(4, "请输入留言人");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            showTips(4, "请输入身份证");
            return;
        }
        if (child == null) {
            showTips(4, "请选择类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showTips(4, "请输入留言内容");
            return;
        }
        // Uses the same phone choice as getVerifyCodeClick, so the code is requested for, and
        // submitted with, one number.
        presenter.add(name, idcard, User.get().isLoggedIn() ? User.get().getMobile() : phoneEt.getText().toString(), verifyCode, parent, child, content, response -> onAddResult(response));
    }

    private void onAddResult(EPResponse<JsonElement> response) {
        // On success, response.msg carries the acceptance number; the dialog shows it and the
        // positive button copies it.
        if (response.isSuccess()) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提交成功")
                    .setMessage("您的受理号为" + response.msg + "，可用于查询留言详情")
                    .setPositiveButton("复制受理号", (dialog, which) -> {
                        dialog.dismiss();
                        AppUtils.copyText(response.msg);
                        // Back navigation is passed as the tip's callback, so it runs from the tip
                        // rather than straight after copying.
                        showTips(2, "受理号已复制到剪切板", v -> presenter.onBackPressed());
                    })
                    .setNegativeButton("知道了", (dialog, which) -> presenter.onBackPressed())
                    .create()
                    .show();
        } else {
            showTips(3, response.msg);
        }
    }
}
