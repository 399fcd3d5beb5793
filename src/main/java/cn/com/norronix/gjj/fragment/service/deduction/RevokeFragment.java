/*
 * Shows the screen for cancelling an entrusted deduction agreement. On attach it takes the host
 * DeductionSigningFragment as presenter. It then fills the account, borrower-name and ID-number
 * rows from the current user and presenter.entity.signing. Tapping the ID card row picks images
 * through AlbumDataBinder, uploads them through UploadDataBinder and stores the upload result in
 * that row's tag. Submit sends the reason text and that tag to presenter.get().revoke and reports
 * the response in a dialog that cannot be cancelled. onCreateView reads presenter.entity, so a
 * host of another type leaves presenter null and throws NullPointerException there.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.DeductionSigningFragment;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.overt.AlbumDataBinder;
import cn.com.norronix.gjj.presenter.data.service.UploadDataBinder;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/***
 * <p>委托扣款解约</p>
 */
public class RevokeFragment extends BaseFragment<AbstractViewDelegate, AbstractDataBinder> {

    @BindView(R.id.grzhRtv)
    PureRowTextView grzhRtv;
    @BindView(R.id.hkrxmRtv)
    PureRowTextView hkrxmRtv;
    @BindView(R.id.hkrzjhRtv)
    PureRowTextView hkrzjhRtv;
    @BindView(R.id.idcardRtv)
    PureRowTextView idcardRtv;
    @BindView(R.id.reasonEt)
    TextView reasonEt;

    /**
     * Host screen that supplies entity, id, get().revoke and onBackPressed; it stays null when the
     * host fragment is not a DeductionSigningFragment.
     */
    DeductionSigningFragment presenter;
    AlbumDataBinder albumDataBinder;
    UploadDataBinder uploadDataBinder;

    @Override
    protected void onAttachContext(Context context) {
        // getFragment is called once to check the type and again to cast; if the check fails, the
        // field is left unassigned.
        if (SimpleActivity.getFragment(context) instanceof DeductionSigningFragment) {
            this.presenter = (DeductionSigningFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_deduction_revoke, container, false);
        ButterKnife.bind(this, root);
        // Both binders are created here rather than when the fields are declared, so they exist
        // before any row click can reach onIdcardClick.
        albumDataBinder = new AlbumDataBinder(this);
        uploadDataBinder = new UploadDataBinder(this);


        grzhRtv.setText(User.get().getInfo().grzh);
        hkrxmRtv.setText(presenter.entity.signing.jkrxm);
        // The row shows the signing's getEncrypJkrzjh value, not a raw field.
        hkrzjhRtv.setText(presenter.entity.signing.getEncrypJkrzjh());
        return root;
    }

    @OnClick(R.id.idcardRtv)
    void onIdcardClick(TextView view) {
        // Two nested callbacks: a successful pick passes r.body on to the upload, and a failed
        // pick or failed upload shows its msg with showTips level 3.
        albumDataBinder.multipleChoice(r -> {
            if (r.isSuccess()) {
                uploadDataBinder.uploadPictures(1, "4014001", "本人身份证（正反面）", r.body, result -> {
                    if (result.isSuccess()) {
                        // For example, two uploaded images give the text 已上传(2张); a later upload
                        // overwrites both the text and the tag.
                        view.setText("已上传(" + result.body.size() + "张)");
                        // The tag is the only place the upload result is kept; onSubmitClick reads
                        // it back as the picture list.
                        view.setTag(result.body);
                    } else {
                        showTips(3, result.msg);
                    }
                });
            } else {
                showTips(3, r.msg);
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String reason = reasonEt.getText().toString();
        // With no upload the tag is null, so revoke still runs and gets an empty list; pictures
        // are optional.
        List pictureIds = idcardRtv.getTag() == null ? new ArrayList<>() : (List) idcardRtv.getTag();
        // Only an empty reason blocks submit, because isEmpty checks for length 0, so a reason of
        // only spaces still passes.
        if (TextUtils.isEmpty(reason)) {
            showTips(4, "请填写解除原因");
        } else {
            presenter.get().revoke(presenter.entity.stateid, reason, pictureIds, response -> {
                // The message is response.msg when it is non-empty; otherwise it is built from the
                // success flag, for example 冲还贷解约失败.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage(TextUtils.isEmpty(response.msg) ? "冲还贷解约" + (response.isSuccess() ? "成功" : "失败") : response.msg)
                        .setPositiveButton(R.string.i_know, (dialog, which) -> {
                            dialog.dismiss();
                            // Only a successful cancel leaves the screen; after a failure the user
                            // stays and can submit again.
                            if (response.isSuccess()) {
                                presenter.onBackPressed();
                            }
                        });
                if (response.isSuccess()) {
                    // A builder holds a single positive button, so on success this call replaces
                    // the i_know button and its back action; after a failure the i_know button
                    // remains.
                    builder.setPositiveButton("前往材料打印", (dialog, which) -> {
                        dialog.dismiss();
                        // Opens the print route with the host's id and the fixed type "6" and
                        // title.
                        ARouter.getInstance().build(RouterUtil.getUri("/service/print/file"))
                                .withString("id", presenter.id)
                                .withString("type", "6")
                                .withString("title", "委托扣划解约协议")
                                .navigation(getContext());
                    });
                }
                builder.create()
                        .show();
            });
        }
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        // Both class getters return null; this fragment creates its own binders in onCreateView
        // instead.
        return null;
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        return null;
    }
}
