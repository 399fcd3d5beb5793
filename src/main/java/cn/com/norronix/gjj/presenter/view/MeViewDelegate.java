/*
 * Drives the "me" page: it scales the header at start and swaps between a logged-in view (name,
 * mobile text, avatar, logout button) and a logged-out view (login button, default avatar). Each
 * row click is sent to a route path through ARouter. showUser and notUser toggle the same three
 * views in opposite ways. After User.get().loginOut, the logout dialog calls notUser, so the page
 * switches back without a reload.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.MeFragment;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.glide.GlideApp;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class MeViewDelegate extends AbstractViewDelegate<MeFragment> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.loginOutTv)
    TextView loginOutTv;
    @BindView(R.id.infoCtv)
    PureRowTextView infoCtv;
    @BindView(cn.com.norronix.api.R.id.topPanel)
    View topPanel;

    public MeViewDelegate(MeFragment rootView) {
        super(rootView);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_me;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // Panel height and avatar width and height all come from SizeUtils.getPercentWidthSize, so
        // they scale together; the avatar gets the same value (240) for both sides and stays
        // square.
        topPanel.getLayoutParams().height = SizeUtils.getPercentWidthSize(680);
        headIv.getLayoutParams().width = SizeUtils.getPercentWidthSize(240);
        headIv.getLayoutParams().height = SizeUtils.getPercentWidthSize(240);
    }

    public void showUser(User user) {
        // Hides the login prompt and shows the name and logout button; notUser reverses these
        // three visibilities.
        loginTv.setVisibility(View.GONE);
        nameTv.setVisibility(View.VISIBLE);
        loginOutTv.setVisibility(View.VISIBLE);
        // The user must be non-null, because its real name, getEncryptMobile value, avatar and
        // info are all read here.
        nameTv.setText(user.getRealName());
        infoCtv.setPureText(user.getEncryptMobile());
        // "2" marks a female user; everyone else gets the male default header
        GlideApp
                .with(getContext())
                .load(user.getAvatar())
                .header(!"2".equals(user.getInfo().xingbie))
                .into(headIv);
    }

    public void notUser() {
        loginTv.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.GONE);
        loginOutTv.setVisibility(View.GONE);
        // Loads the bundled default avatar through Glide rather than setting it directly, so it
        // replaces any avatar request Glide still has pending for headIv.
        GlideApp
                .with(getContext())
                .load(R.drawable.ic_default_avatar)
                .fitCenter()
                .into(headIv);
        nameTv.setText(getContext().getText(R.string.txt_me_not_logined));
        infoCtv.setPureText("'");
    }

    /**
     * Each click handler from here on builds a route from a path via RouterUtil.getUri and
     * navigates with the delegate's context; only the logout handler does other work.
     */
    @OnClick(R.id.loginTv)
    void onLoginClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/public/login")).navigation(getContext());
    }

    @OnClick(R.id.loginOutTv)
    void onLoginOutClick() {
        // Asks for confirmation first; only the positive button logs out.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.txt_dialog_tips)
                .setMessage(R.string.txt_are_you_sure_quit)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    // Clears the login through User, then redraws the page in the logged-out
                    // state; cancel just closes the dialog and changes nothing.
                    User.get().loginOut(getContext());
                    notUser();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @OnClick(R.id.infoCtv)
    void onProfileClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/user/profile")).navigation(getContext());
    }

    @OnClick(R.id.passwordCtv)
    void onPasswordClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/user/update/login/password")).navigation(getContext());
    }

    @OnClick(R.id.gjjCtv)
    void onAccountClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/service/query/account")).navigation(getContext());
    }

    @OnClick(R.id.feedbackCtv)
    void onFeedback() {
        ARouter.getInstance().build(RouterUtil.getUri("/public/feedback")).navigation(getContext());
    }

    @OnClick(R.id.aboutUsCtv)
    void onAboutUsClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/public/aboutUs")).navigation(getContext());
    }
}
