/*
 * Drives the screen for changing a loan's repayment account. It loads a LoanInfo through the
 * fragment, fills read-only rows from it, lists upload materials in a RecyclerView, and sends the
 * new account name, account number, reason and uploaded files back through the fragment's save.
 * initWidget starts the load, and handleRepayAccount stores the result in loanInfo; submit later
 * reads the repayment day, the required materials and stateid from it. Files the user adds are
 * held in viewBinder.data, keyed by material field, and are flattened into one list on submit.
 * destroyWidget releases the three data binders before the base class tears down.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.ChangeRepayAccountFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.gjj.multitype.service.MultiFileDescViewBinder;
import cn.com.norronix.gjj.presenter.data.overt.AlbumDataBinder;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.gjj.presenter.data.service.UploadDataBinder;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.MultipleStatusView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChangeRepayAccountViewDelegate extends AbstractViewDelegate<ChangeRepayAccountFragment> {

    @BindView(cn.com.norronix.api.R.id.multipleStatusView) MultipleStatusView multipleStatusView;
    @BindView(R.id.htbhRtv) TextView htbhRtv;
    @BindView(R.id.zjhmRtv) TextView zjhmRtv;
    @BindView(R.id.jkrxmRtv) TextView jkrxmRtv;
    @BindView(R.id.dkzhRtv) TextView dkzhRtv;
    @BindView(R.id.dkjeRtv) TextView dkjeRtv;
    @BindView(R.id.wtyhRtv) TextView wtyhRtv;
    @BindView(R.id.khyhmcRtv) TextView khyhmcRtv;
    @BindView(R.id.hkyhhmRtv) TextView hkyhhmRtv;
    @BindView(R.id.hkyhzhRtv) TextView hkyhzhRtv;
    @BindView(R.id.ydhkrRtv) TextView ydhkrRtv;
    @BindView(R.id.xhkyhzhEt) TextView xhkyhzhEt;
    @BindView(R.id.hkzhmcEt) TextView hkzhmcEt;
    @BindView(R.id.reasonLl) View reasonLl;
    @BindView(R.id.reasonEt) TextView reasonEt;
    @BindView(cn.com.norronix.api.R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Holds the two input fields, promptTv and submitBtn, in that order. handleRepayAccount hides
     * all four together when the loaded loan already has a record, which leaves the page
     * read-only.
     */
    @BindViews({R.id.xhkyhzhEt, R.id.hkzhmcEt, R.id.promptTv, R.id.submitBtn}) View[] views;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    MultiFileDescViewBinder viewBinder;
    AlbumDataBinder albumDataBinder;
    UploadDataBinder uploadDataBinder;
    FileDataBinder fileDataBinder;

    public ChangeRepayAccountViewDelegate(ChangeRepayAccountFragment presenter) {
        super(presenter);
        albumDataBinder = new AlbumDataBinder(presenter);
        uploadDataBinder = new UploadDataBinder(presenter);
        fileDataBinder = new FileDataBinder(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);

        adapter.register(Category.class, new SearchTitleViewBinder());
        adapter.register(PureRow.class, new PureRowViewBinder());
        // The binder is kept in viewBinder as well as registered, because submit reads the user's
        // uploaded files from its data map. It is given fileDataBinder, which destroyWidget later
        // destroys.
        adapter.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // The account name field starts as the logged-in user's real name, so submit rejects it
        // only if the user clears it.
        hkzhmcEt.setText(User.get().getRealName());

        // The first load and each retry pass the same handler, so a retry repaints the page
        // exactly as a first load would.
        presenter.load(this::handleRepayAccount);
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(this::handleRepayAccount));
        multipleStatusView.showLoading();
    }

    OptionsPickerView reasonOpv;

    @OnClick(R.id.reasonRtv)
    void onReasonClick(TextView tv) {
        // The picker is built on the first tap and reused afterwards; its callback decides how the
        // reason is entered.
        if (reasonOpv == null) {
            reasonOpv = PickerUtils.buildPicker(tv, BaseValue.LoanHolder.ACCOUNT_CHANGE_REASON, s -> {
                // A choice with an empty code opens reasonLl and clears reasonEt so the user can
                // type a reason. Any other choice hides the box and writes the picked text into
                // reasonEt, so submit reads the reason from reasonEt in both cases.
                reasonLl.setVisibility(TextUtils.isEmpty(s.code) ? View.VISIBLE : View.GONE);
                reasonEt.setText(TextUtils.isEmpty(s.code) ? "" : s.getPickerViewText());
            });
        }
        // When the row carries a tag, that value is looked up in ACCOUNT_CHANGE_REASON to
        // preselect the previous choice.
        if (tv.getTag() != null) {
            reasonOpv.setSelectOptions(BaseValue.getIndex(BaseValue.LoanHolder.ACCOUNT_CHANGE_REASON, (String) tv.getTag()));
        }
        reasonOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        submit(false);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops: repayment
     * day, account name, account number, then required materials. This needs loanInfo from a
     * successful handleRepayAccount.
     */
    private void submit(boolean preview) {
        String xhkyhzh = this.xhkyhzhEt.getText().toString();
        String hkzhmc = this.hkzhmcEt.getText().toString();
        String reason = this.reasonEt.getText().toString();

        //当天为约定还款日，不能办理该业务
        String today = TimeUtils.getNowString(new SimpleDateFormat("dd"));
        // Today's day of month, such as "05", and ydhkr are compared as numbers. The two calls
        // pass different second arguments, -1 and 0, so if those are used when parsing fails, two
        // unreadable values cannot count as a match.
        if (ValidateUtils.getNumber(today, -1) == ValidateUtils.getNumber(loanInfo.ydhkr, 0)) {
            showTips(4, "今天为约定还款日不能办理该业务");
            return;
        }

        if (TextUtils.isEmpty(hkzhmc)) {
            showTips(4, "请输入新还款账户名称");
            return;
        }
        if (TextUtils.isEmpty(xhkyhzh)) {
            showTips(4, "请输入新还款银行账户");
            return;
        }
        // Required materials come from loanInfo.materials even when the list shows tempItems. A
        // null list means nothing is required.
        for (ExtractFileDesc fileDesc : loanInfo.materials != null ? loanInfo.materials : new ArrayList<ExtractFileDesc>()) {
            if (fileDesc.isMust == true) {
                // A required field fails when viewBinder.data has no entry for it or holds an
                // empty list.
                if (viewBinder.data.get(fileDesc.field) == null || viewBinder.data.get(fileDesc.field).isEmpty()) {
                    ToastUtils.showLong("请上传必传的材料");
                    return;
                }
            }
        }
        //获取材料
        List<UploadFile> fileList = new ArrayList<>();
        // Every field's list in viewBinder.data is appended in the map's iteration order,
        // including lists for fields that are not required.
        Iterator iterator = viewBinder.data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<UploadFile>> entry = (Map.Entry<String, List<UploadFile>>) iterator.next();
            fileList.addAll(entry.getValue());
        }
        // The result dialog cannot be closed by back or outside taps, so the user must press the
        // button. An empty msg falls back to the generic "submitted" text.
        presenter.save(loanInfo.stateid, xhkyhzh, hkzhmc, reason, fileList, "", response -> {
            new AlertDialog.Builder(getContext()).setCancelable(false)
                    .setTitle("温馨提示")
                    .setMessage(TextUtils.isEmpty(response.msg) ? "申请已提交，请关注后续消息" : response.msg)
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                        dialog.dismiss();
                        // Only a successful response leaves the page. On failure the dialog closes
                        // and the form stays filled for another try.
                        if (response.isSuccess()) {
                            presenter.onBackPressed();
                        }
                    }).create().show();
        });
    }

    LoanInfo loanInfo;

    /**
     * Success with no body shows the empty state and leaves loanInfo unchanged. Network errors and
     * other failures each show their own state.
     */
    void handleRepayAccount(EPResponse<LoanInfo> resp) {
        if (resp.isSuccess()) {
            if (resp.body == null) {
                multipleStatusView.showEmpty();
            } else {
                loanInfo = resp.body;
                // tempItems take priority over materials. If both are null or empty, the adapter
                // is never given items.
                if (resp.body.tempItems == null || resp.body.tempItems.isEmpty()) {
                    if (resp.body.materials != null && !resp.body.materials.isEmpty()) {
                        adapter.setItems(resp.body.materials);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.setItems(resp.body.tempItems);
                    adapter.notifyDataSetChanged();
                }

                htbhRtv.setText(loanInfo.jkhtbh);
                // The ID number is shown after passing through ObjectUtils.getEncryptStr with 4
                // and 14, not as loaded.
                zjhmRtv.setText(ObjectUtils.getEncryptStr(loanInfo.jkrzjh, 4, 14));
                jkrxmRtv.setText(loanInfo.jkrxm);
                dkzhRtv.setText(loanInfo.dkzh);
                dkjeRtv.setText(loanInfo.htdkje + "元");
                wtyhRtv.setText(loanInfo.swtyhmc);
                khyhmcRtv.setText(loanInfo.hkyhmc);
                // hkyhhmRtv shows jkrxm, the same value that jkrxmRtv shows.
                hkyhhmRtv.setText(loanInfo.jkrxm);
                hkyhzhRtv.setText(loanInfo.hkzh);
                ydhkrRtv.setText(loanInfo.ydhkr + "日");
                multipleStatusView.showContent();
                // A non-null record hides the input fields, the prompt and the submit button, so
                // only the loaded details remain.
                if (resp.body.record != null) {
                    ButterKnife.apply(views, (view, index) -> view.setVisibility(View.GONE));
                }
            }
        } else if (resp.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(resp.msg);
        }
    }

    @Override
    public void destroyWidget() {
        // Each of the three binders is destroyed before the base teardown runs.
        if (uploadDataBinder != null) {
            uploadDataBinder.destroy();
        }

        if (albumDataBinder != null) {
            albumDataBinder.destroy();
        }

        if (fileDataBinder != null) {
            fileDataBinder.destroy();
        }
        super.destroyWidget();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_change_repay_account;
    }

}
