/*
 * Shows and edits the signed-in user's profile as the view half of a pair with ProfileFragment.
 * initWidget first fills the rows from the locally held User, then asks the presenter to load a
 * fresh copy and redraws from it, or shows the error and leaves the screen. Coded fields keep a
 * display label as text and a raw value as the view's tag. The picker click handlers preselect
 * from those tags, and onSaveClick reads tags and texts back, checks the required ones and hands
 * them to presenter.save. isChange records whether a picker has been opened since the last save
 * attempt.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.user.ProfileFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.model.UserInfo;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.glide.GlideApp;
import cn.com.norronix.tools.glide.transform.GlideCircleTransform;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ProfileViewDelegate extends AbstractViewDelegate<ProfileFragment> {
    /**
     * Side length of the square avatar drawable, scaled from 140 by SizeUtils once when the class
     * is initialized; handleAvatar passes it to setBounds.
     */
    public static final int HEAD_WIDTH_AND_HEIGHT = SizeUtils.getPercentWidthSize(140f);

    @BindView(R.id.avatarTv)
    TextView avatarTv;
    @BindView(R.id.nameCtv)
    PureRowTextView nameCtv;
    @BindView(R.id.idCardCtv)
    PureRowTextView idCardCtv;
    @BindView(R.id.sexCtv)
    PureRowTextView sexCtv;
    @BindView(R.id.maritalCtv)
    PureRowTextView maritalCtv;
    @BindView(R.id.poxmCtv)
    TextView poxmCtv;
    @BindView(R.id.pozjlxCtv)
    PureRowTextView pozjlxCtv;
    @BindView(R.id.pozjhmCtv)
    TextView pozjhmCtv;
    @BindView(R.id.jobCtv)
    PureRowTextView jobCtv;
    @BindView(R.id.jobLevelCtv)
    PureRowTextView jobLevelCtv;
    @BindView(R.id.jobTitleCtv)
    PureRowTextView jobTitleCtv;
    @BindView(R.id.educationCtv)
    PureRowTextView educationCtv;
    @BindView(R.id.houseAddressCtv)
    TextView houseAddressCtv;
    @BindView(R.id.houseIncomeCtv)
    TextView houseIncomeCtv;
    @BindView(R.id.yzbmCtv)
    TextView yzbmCtv;
    @BindView(R.id.telephoneCtv)
    TextView telephoneCtv;

    /**
     * Each picker is built lazily on the first click of its row and reused afterwards, so it is
     * created at most once per delegate.
     */
    OptionsPickerView maritalOpv, jobOpv, jobLevelOpv, jobTitleOpv, educationOpv, pozjlxOpv;

    /**
     * Set by every picker click handler and cleared at the start of onSaveClick. It is public, so
     * code outside this class can read or reset it.
     */
    public boolean isChange;

    /**
     * Profile details of the user last drawn by initUserView. The click handlers use it to turn a
     * row's tag into a picker index, so they depend on initWidget having run first.
     */
    UserInfo info;

    public ProfileViewDelegate(ProfileFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // Drawing the cached user first keeps the rows filled while the load runs. A successful
        // load redraws every row, overwriting any picker choices made in the meantime.
        initUserView(User.get());
        presenter.load(o -> {
            // On failure the tip's callback calls onBackPressed, so the screen closes after the
            // message instead of staying on the cached data.
            if (o.isSuccess()) initUserView((User) o.body);
            else showTips(3, o.msg, o1 -> presenter.onBackPressed());
        });
    }

    private void initUserView(User o) {
        // Assigned before the rows are filled because this method and the click handlers read it.
        info = o.getInfo();

        handleAvatar(o.getAvatar());
        nameCtv.setText(o.getRealName());
        idCardCtv.setText(o.getEncryptIdCard());

        sexCtv.setText(info.getSex());
        maritalCtv.setText(info.getMarital());
        // The text holds the label from getMarital() while the tag holds the raw hyzk value;
        // onSaveClick sends the tag, not the text. The other coded rows below use the same
        // pairing.
        maritalCtv.setTag(info.hyzk);

        poxmCtv.setText(info.poxm);
        pozjlxCtv.setText(info.getPoCardType());
        pozjlxCtv.setTag(info.pozjlx);
        pozjhmCtv.setText(info.pozjhm);

        jobCtv.setText(info.getJob());
        jobCtv.setTag(info.zhiye);

        jobLevelCtv.setText(info.getJobLevel());
        jobLevelCtv.setTag(info.zhiwu);

        jobTitleCtv.setText(info.getJobTitle());
        jobTitleCtv.setTag(info.zhicheng);

        educationCtv.setText(info.getEducation());
        educationCtv.setTag(info.xueli);

        telephoneCtv.setText(info.gddhhm);
        houseAddressCtv.setText(info.jtzz);
        houseIncomeCtv.setText(info.jtysr);
        yzbmCtv.setText(info.yzbm);
    }

    @OnClick(R.id.avatarTv)
    void onAvatarClick() {
        presenter.pickAvatar();
    }

    @OnClick(R.id.maritalCtv)
    void onMaritalClick(TextView v) {
        // Flagged before the picker opens, so just opening it counts as a change even if nothing
        // new is chosen.
        isChange = true;
        if (maritalOpv == null)
            maritalOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.MARITAL);
        // The preselected index comes from whatever the tag holds now, not from the original info
        // value. The cast throws if a non-String tag was set.
        maritalOpv.setSelectOptions(info.getIndexOfMarital((String) v.getTag()));
        maritalOpv.show();
    }

    @OnClick(R.id.pozjlxCtv)
    void onPozjlxClick(PureRowTextView v) {
        isChange = true;
        if (pozjlxOpv == null)
            pozjlxOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.CARDTYPE);
        // Same pattern as the marital row, using the CARDTYPE list and getIndexOfPoCardType.
        pozjlxOpv.setSelectOptions(info.getIndexOfPoCardType((String) v.getTag()));
        pozjlxOpv.show();
    }

    @OnClick(R.id.jobCtv)
    void onJobClick(TextView v) {
        isChange = true;
        if (jobOpv == null)
            jobOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.JOB);
        jobOpv.setSelectOptions(info.getIndexOfJob((String) v.getTag()));
        jobOpv.show();
    }

    @OnClick(R.id.jobLevelCtv)
    void onJobLevelClick(TextView v) {
        isChange = true;
        if (jobLevelOpv == null)
            jobLevelOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.JOB_LEVEL);
        jobLevelOpv.setSelectOptions(info.getIndexOfJobLevel((String) v.getTag()));
        jobLevelOpv.show();
    }

    @OnClick(R.id.jobTitleCtv)
    void onJobTitleClick(TextView v) {
        isChange = true;
        if (jobTitleOpv == null)
            jobTitleOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.JOB_TITLE);
        jobTitleOpv.setSelectOptions(info.getIndexOfJobTitle((String) v.getTag()));
        jobTitleOpv.show();
    }

    @OnClick(R.id.educationCtv)
    void onEducationClick(TextView v) {
        isChange = true;
        if (educationOpv == null)
            educationOpv = PickerUtils.buildPicker(v, BaseValue.ProfileHolder.EDUCATION);
        educationOpv.setSelectOptions(info.getIndexOfEducation((String) v.getTag()));
        educationOpv.show();
    }

    public void onSaveClick() {
        // Cleared before validation, so isChange is false after this call even when a check below
        // returns early.
        isChange = false;
        // Coded values come from tags and may be null. TextUtils.isEmpty treats null and an empty
        // string alike, so either one fails its check below.
        String maritalCode = (String) maritalCtv.getTag();
        String poxm = poxmCtv.getText().toString();
        String pozjlx = (String) pozjlxCtv.getTag();
        String pozhjhm = pozjhmCtv.getText().toString();
        String jobCode = (String) jobCtv.getTag();
        String jobLevelCode = (String) jobLevelCtv.getTag();
        String jobTitleCode = (String) jobTitleCtv.getTag();
        String educationCode = (String) educationCtv.getTag();
        String telephone = telephoneCtv.getText().toString();
        String houseAddress = houseAddressCtv.getText().toString();
        String houseIncome = houseIncomeCtv.getText().toString();
        String yzbm = yzbmCtv.getText().toString();

        // The checks run in screen order and stop at the first gap, so only one message shows at a
        // time. poxm, pozjlx and pozjhm are never checked and may be sent empty or null.
        if (TextUtils.isEmpty(maritalCode)) {
            showTips(4, "请选择婚姻状况");
            return;
        }

        if (TextUtils.isEmpty(jobCode)) {
            showTips(4, "请选择职业");
            return;
        }

        if (TextUtils.isEmpty(jobLevelCode)) {
            showTips(4, "请选择职务");
            return;
        }

        if (TextUtils.isEmpty(jobTitleCode)) {
            showTips(4, "请选择职称");
            return;
        }

        if (TextUtils.isEmpty(educationCode)) {
            showTips(4, "请选择学历");
            return;
        }

        if (TextUtils.isEmpty(telephone)) {
            showTips(4, "请输入固定电话");
            return;
        }


        if (TextUtils.isEmpty(houseAddress)) {
            showTips(4, "请输入家庭地址");
            return;
        }

        if (TextUtils.isEmpty(houseIncome)) {
            showTips(4, "请输入家庭收入");
            return;
        }

        if (TextUtils.isEmpty(yzbm)) {
            showTips(4, "请输入邮政编码");
            return;
        }

        // Reached only when all nine checked fields are non-empty. The callback only shows the
        // returned message and does not reload the rows.
        presenter.save(maritalCode, poxm, pozjlx, pozhjhm, jobCode, jobLevelCode, jobTitleCode, educationCode,
                telephone, houseAddress, houseIncome, yzbm, o -> {
                    if (o.isSuccess()) {
                        showTips(2, o.msg);
                    } else {
                        showTips(3, o.msg);
                    }
                });

    }

    /**
     * Loads path into a circle-cropped drawable placed to the right of avatarTv's text, falling
     * back to ic_default_avatar when the load fails.
     */
    public void handleAvatar(String path) {
        GlideApp.with(getContext())
                .load(path)
                .error(R.drawable.ic_default_avatar)
                .fitCenter()
                .transform(new GlideCircleTransform())
                .into(new CustomViewTarget<TextView, Drawable>(avatarTv) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Routing the failure through onResourceReady gives the error drawable the
                        // same bounds and placement. A null errorDrawable is dropped by the check
                        // there.
                        onResourceReady(errorDrawable, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Guards the failure and clear paths, which can pass null despite the
                        // @NonNull parameter. In that case the previous drawable stays on the
                        // view.
                        if (resource == null) return;
                        // setCompoundDrawables draws using the drawable's own bounds, so the size
                        // must be set here. Equal width and height give the circle crop a square
                        // box.
                        resource.setBounds(0, 0, HEAD_WIDTH_AND_HEIGHT, HEAD_WIDTH_AND_HEIGHT);
                        avatarTv.setCompoundDrawables(null, null, resource, null);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // No placeholder is configured in this request, so a null placeholder
                        // leaves the current drawable in place rather than blanking the avatar.
                        onResourceReady(placeholder, null);
                    }
                });
    }

    @Override
    public int getRootLayoutId() {
        // Layout inflated for this delegate. It must contain every id bound in
        // ProfileViewDelegate_ViewBinding, or binding throws.
        return R.layout.frag_user_profile;
    }
}
