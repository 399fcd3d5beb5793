/*
 * Drives a fund-withdrawal form. It shows the user's identity and asks the presenter for the
 * withdrawable amount of the chosen reason. It lets the user pick a reason, a related house or
 * loan, a receiving bank and upload materials, then validates everything and sends it through
 * presenter.save. Clicks and the values handed in through setFactor and setBank lead to
 * presenter.load, whose answer lands in handleKtqje and fills extractAccount, which submit later
 * reads. The type string is shared with the presenter: originType keeps the value seen at startup,
 * while presenter.type is overwritten by each picked reason, and a positive numeric type makes the
 * form load at once without a reason picker.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.FundExtractFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractAccount;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.multitype.service.MultiFileDescViewBinder;
import cn.com.norronix.gjj.presenter.data.overt.VerifyCodeDataBinder;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.suport.rx.RxBus;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.LeftTextLayout;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.library.widget.VerifyCodeView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class FundExtractViewDelegate extends AbstractViewDelegate<FundExtractFragment> {
    /**
     * Every view in this group is hidden together in initWidget when the type is not positive, and
     * shown together once an amount arrives in handleKtqje.
     */
    @BindViews({R.id.accountTv, R.id.factorCtv, R.id.applyLl, R.id.bankNameTv, R.id.khhzhTv, R.id.bankAccountLl, R.id.phoneEt, R.id.verifyCodeEt, R.id.getVerifyCodeTv, R.id.submitBtn, R.id.allowExtractTv})
    View[] operateViews;

    @BindView(R.id.allowExtractTv)
    PureRowTextView allowExtractTv;
    @BindView(R.id.accountTv)
    PureRowTextView accountTv;
    @BindView(R.id.tqlxTv)
    PureRowTextView tqlxTv;
    @BindView(R.id.idcardTv)
    PureRowTextView idcardTv;
    @BindView(R.id.nameTv)
    PureRowTextView nameTv;
    @BindView(R.id.tqyyCtv)
    PureRowTextView tqyyCtv;
    @BindView(R.id.applyLl)
    LeftTextLayout applyLl;
    @BindView(R.id.factorCtv)
    PureRowTextView factorCtv;

    @BindView(R.id.bankNameTv)
    PureRowTextView bankNameTv;

    @BindView(R.id.khhzhTv)
    PureRowTextView khhzhTv;

    @BindView(R.id.bankAccountLl)
    LeftTextLayout bankAccountLl;
    @BindView(R.id.bankAccountEt)
    EditText bankAccountEt;

    @BindView(R.id.phoneEt)
    InputEditText phoneEt;
    @BindView(R.id.verifyCodeEt)
    InputEditText verifyCodeEt;
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;

    @BindView(R.id.materialRv)
    RecyclerView materialRv;
    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.applyEt)
    EditText applyEt;

    VerifyCodeDataBinder verifyCodeDataBinder;
    FileDataBinder fileDataBinder;

    OptionsPickerView tqyyOpv;
    /**
     * Set on each reason click from whether the reason view already carries a tag; the picker
     * callback reads it to choose between reloading the amount and opening the factor chooser.
     */
    private boolean needLoad;
    /**
     * Copy of presenter.type taken in initWidget; it stays fixed while presenter.type follows the
     * picked reason, so branches that depend on how the form was opened test this field.
     */
    public String originType;
    /**
     * Result of the last load whose withdrawable amount was not zero; submit reads its limit and
     * its required materials from here.
     */
    ExtractAccount extractAccount;

    MultiTypeAdapter materialApt = new MultiTypeAdapter();
    /**
     * Kept so submit can read its data map, which groups uploaded files under each material field
     * name.
     */
    MultiFileDescViewBinder viewBinder;

    public FundExtractViewDelegate(FundExtractFragment presenter) {
        super(presenter);
        verifyCodeDataBinder = new VerifyCodeDataBinder(presenter);
        fileDataBinder = new FileDataBinder(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        originType = presenter.type;
        // Parses the type with 0 as fallback, so a missing or non-numeric type is treated like the
        // negative codes: no fixed reason.
        int number = ValidateUtils.getNumber(presenter.type, 0);

        // The amount input row is hidden for types "61" and "50", whose amount is prefilled with
        // the full withdrawable sum in handleKtqje.
        applyLl.setVisibility(!"61".equals(originType) && !"50".equals(originType) ? View.VISIBLE : View.GONE);
        ButterKnife.apply(operateViews, (view, index) -> {
            view.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        });

        User user = User.get();

        nameTv.setText(user.getRealName());
        idcardTv.setText(user.getEncryptIdCard());
        phoneEt.setText(user.getEncryptMobile());

        materialApt.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));
        materialRv.setAdapter(materialApt);
        materialRv.setLayoutManager(new LinearLayoutManager(getContext()));
        materialRv.setNestedScrollingEnabled(false);

        // A fixed reason needs no picker, so the amount is loaded right away with an empty factor;
        // other types wait until a reason and factor are chosen.
        if (number > 0) {
            tqyyCtv.setVisibility(View.GONE);
            presenter.load("", "", this::handleKtqje);
            multipleStatusView.showLoading();
        }
        multipleStatusView.setOnRetryClickListener(view -> {
            presenter.load("", "", result -> handleKtqje(result));
        });

        // A BizNo posted on the bus submits again without checking the verification code; the code
        // typed so far is still passed to save as it is. The subscription is handed to
        // recycleDisposable under the key "bizNo".
        recycleDisposable("bizNo", RxBus.singleton().toObservable(BizNo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizNo -> {
                    submit(false);
                }));
    }

    @OnClick({R.id.tqyyCtv})
    void onTqyyClick(TextView tqyyCtv) {
        // The picker and its callback are built only on the first click, so this flag is kept in
        // a field and read again on every click.
        needLoad = !TextUtils.isEmpty((String) tqyyCtv.getTag());
        if (tqyyOpv == null) {
            // Only the three negative entry types map to a list; for any other originType, values
            // stays null when the picker is built.
            List<BaseValue> values = null;
            switch (originType) {
                case "-1"://购房合同号
                    values = BaseValue.LoanHolder.EXTRACT_BUY_SELF;
                    break;
                case "-2"://公积金还款
                    values = BaseValue.LoanHolder.EXTRACT_REPAY_FUND;
                    break;
                case "-3"://商业贷款还款
                    values = BaseValue.LoanHolder.EXTRACT_REPAY_BUSINESS;
                    break;
            }
            tqyyOpv = PickerUtils.buildPicker(tqyyCtv, values, baseValue -> {
                // Read before presenter.type is replaced, so it tells whether a positive reason
                // was already picked, not whether the new one is positive.
                boolean hasType = ValidateUtils.getNumber(presenter.type, 0) > 0;
                presenter.type = baseValue.code;
                // For the "-2" form a new reason makes the chosen loan stale, so the factor is
                // cleared before reloading or opening the chooser.
                if ("-2".equals(originType)) {
                    factorCtv.setText("");
                    factorCtv.setTag(null);
                }
                // Example: on a "-3" form the first pick finds presenter.type still "-3", so
                // hasType is false and the factor chooser opens; a later pick after reason "23",
                // with a tagged reason view, reloads the amount with the existing factor.
                if (hasType && needLoad) {
                    presenter.load((String) factorCtv.getTag(), factorCtv.getText().toString(), result -> handleKtqje(result));
                } else {
                    onFactorClick();
                }
            });
        }
        tqyyOpv.show();
    }

    @OnClick(R.id.factorCtv)
    void onFactorClick() {
        // Branch order matters: a "-1" form always goes to the house list whatever reason is
        // picked; otherwise the reason "20" or "23" decides, and a "-3" form with another reason
        // falls back to the business loan list without a "current" value. All routes use request
        // code 2, the bank chooser uses 1.
        if ("-1".equals(originType)) {
            ARouter.getInstance()
                    .build(RouterUtil.getUri("/service/loan/myHouse"))
                    .withString("title", "选择房屋")
                    .withString("current", "-1")
                    .navigation(getContext(), 2);
        } else if ("20".equals(presenter.type)) {
            ARouter.getInstance()
                    .build(RouterUtil.getUri("/service/loanHistory"))
                    .withString("title", "选择公积金贷款")
                    .withString("current", "-1")
                    .navigation(getContext(), 2);
        } else if ("23".equals(presenter.type)) {
            ARouter.getInstance()
                    .build(RouterUtil.getUri("/service/loan/myBusiness"))
                    .withString("title", "选择商业贷款")
                    .withString("current", "-1")
                    .navigation(getContext(), 2);
        } else if ("-3".equals(originType)) {
            ARouter.getInstance()
                    .build(RouterUtil.getUri("/service/loan/myBusiness"))
                    .withString("title", "选择商业贷款")
                    .navigation(getContext(), 2);
        }
    }

    @OnClick(R.id.bankNameTv)
    void onBankClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/service/receipt/bank"))
                .withBoolean("needLhh", true)
                .navigation(getContext(), 1);
    }

    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        // The code is sent to the full mobile number from User, while the phone field only shows
        // the masked one.
        verifyCodeDataBinder.getVerifyCode(User.get().getMobile(), response -> {
            if (response.isSuccess()) {
                showTips(2, response.msg);
            } else {
                getVerifyCodeTv.revert();
                showTips(3, response.msg);
            }
        });
        // The countdown starts as soon as the request is sent, not on success; a failed response
        // reverts it.
        getVerifyCodeTv.start();
    }


    @OnClick(R.id.verifyFaceBtn)
    void onVerifyFaceClick() {
        verifyCodeDataBinder
                .generateFaceUrl(response -> {
                    if (response.isSuccess()) {
                        // The response body is taken as the page URL and opened through the web
                        // route.
                        ARouter.getInstance()
                                .build(RouterUtil.getUri("/public/web"))
                                .withString("url", (String) response.body)
                                .navigation(getContext());
                    } else {
                        showTips(3, response.msg);
                    }
                });
    }

    public void setFactor(String enumid, String text) {
        // A choice is accepted only with both id and text; otherwise it is treated as coming back
        // empty.
        if (!TextUtils.isEmpty(enumid) && !TextUtils.isEmpty(text)) {
            factorCtv.setText(text);
            factorCtv.setTag(enumid);
            if ("-1".equals(originType)) {
                factorCtv.setPureText("购房合同号");
            } else if ("20".equals(presenter.type)) {
                factorCtv.setPureText("公积金贷款编号");
                factorCtv.setTag(text);
            } else if ("23".equals(presenter.type)) {
                factorCtv.setPureText("商业贷款");
            } else if ("-3".equals(originType)) {
                factorCtv.setPureText("商业贷款编号");
            }
            // Reloads the amount for the current reason with the new factor; the result lands in
            // handleKtqje.
            presenter.load((String) factorCtv.getTag(), text, this::handleKtqje);
        } else {
            // If no factor was ever set, the reason is cleared too, so a reason does not stay
            // selected without its factor.
            if(TextUtils.isEmpty((String) factorCtv.getTag())){
                tqyyCtv.setText("");
                tqyyCtv.setTag(null);
            }
        }
    }

    public void setBank(BaseValue bank, BaseValue subbank) {
        if (bank != null) {
            // The sub-branch is stored inside the bank object, which is then kept whole in the
            // bank view's tag for submit to read.
            bank.child = subbank;
            bankNameTv.setText(bank.name);
            bankNameTv.setTag(bank);

            if (subbank != null) {
                khhzhTv.setText(subbank.name);
                khhzhTv.setTag(subbank.code);
            } else {
                // With no sub-branch the tag becomes an empty string, so an earlier sub-branch
                // code is not sent.
                khhzhTv.setTag("");
            }
            khhzhTv.setVisibility(subbank != null ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        submit(true);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: reason, bank, account
     * number, verification code (only when withCode), amount limit, then required materials.
     */
    private void submit(boolean withCode) {
        BaseValue bank = (BaseValue) bankNameTv.getTag();
        String bankAccount = bankAccountEt.getText().toString();
        String vcode = verifyCodeEt.getText().toString();
        String money = applyEt.getText().toString();
        int number = ValidateUtils.getNumber(originType, 0);
        // Only forms opened with a positive type require a positive current reason here.
        if (number > 0 && ValidateUtils.getNumber(presenter.type, 0) <= 0) {
            showTips(4, "请选择提取原因");
        } else if (bank == null) {
            showTips(4, "请选择收款银行");
        } else if (!ValidateUtils.isValidateString(bankAccount, 2, 30)) {
            showTips(4, "请输入正确的银行卡号");
        } else if (withCode && !ValidateUtils.isValidateString(vcode, 4, 6)) {
            showTips(4, R.string.prompt_fail_input_verify_code);
        } else if (ValidateUtils.getDouble(money, 0D) > ValidateUtils.getDouble(extractAccount.ktqbxhj, 0D)) {
            showTips(4, "提取金额不能大于可提取金额");
        } else {
            if (extractAccount.materials != null) {
                for (ExtractFileDesc desc : extractAccount.materials) {
                    // A required material passes only when its field has at least one uploaded
                    // file in the binder's map.
                    if (desc.isMust && (viewBinder.data.get(desc.field) == null || viewBinder.data.get(desc.field).isEmpty())) {
                        ToastUtils.showLong("请上传必传的材料");
                        return;
                    }
                }
            }

            // Files of every field are flattened into one list in the map's iteration order.
            List<UploadFile> files = new ArrayList<>();
            // 取出所有上传的资料文件
            for (Map.Entry<String, List<UploadFile>> fs : viewBinder.data.entrySet()) {
                files.addAll(fs.getValue());
            }

            presenter.save(vcode, (String) factorCtv.getTag(), factorCtv.getText().toString(), money, bank.enumid, (String) khhzhTv.getTag(), bankAccount, files, response -> {
                if (response.isSuccess()) {

                    // On success the tip's action leaves this screen and then opens the result
                    // page.
                    showTips(2, response.msg, view -> {
                        presenter.onBackPressed();
                        ARouter.getInstance()
                                .build(RouterUtil.getUri("/public/handleResult"))
                                .navigation(presenter.context());
                    });
                } else {
                    showTips(3, response.msg);
                }
            });
        }
    }

    void handleKtqje(EPResponse<ExtractAccount> response) {
        if (response.isSuccess()) {
            // A missing or non-numeric amount also parses to 0 and hits this early return, which
            // leaves extractAccount and the visible form unchanged.
            double ktqbxhj = ValidateUtils.getDouble(response.body.ktqbxhj, 0D);
            if (ktqbxhj == 0D) {
                multipleStatusView.showError("可提金额为0，暂时无法提取");
                return;
            }
            this.extractAccount = response.body;
            // The amount of a picked reason has come, so the form that waited for it is shown.
            ButterKnife.apply(operateViews, (view, index) -> view.setVisibility(View.VISIBLE));
            accountTv.setText(response.body.account.grzhye + "元");
            allowExtractTv.setText(response.body.ktqbxhj + "元");

            // Types "61" and "50" take the whole withdrawable amount: the extra row is shown and
            // the amount field is filled with the full sum; other reasons start from an empty
            // amount.
            boolean needRepayExtract = "61".equals(presenter.type) || "50".equals(presenter.type);
            if (needRepayExtract) {
                tqlxTv.setText(response.body.tqlx + "元");
                applyEt.setText(response.body.ktqbxhj);
            } else {
                applyEt.setText("");
            }
            // A null or empty list leaves the previous materials in the adapter.
            if (response.body.materials != null && !response.body.materials.isEmpty()) {
                materialApt.setItems(response.body.materials);
                materialApt.notifyDataSetChanged();
            }
            multipleStatusView.showContent();

            tqlxTv.setVisibility(needRepayExtract ? View.VISIBLE : View.GONE);

            // With a fixed reason, the reason and factor rows stay hidden.
            if (ValidateUtils.getNumber(originType, 0) > 0) {
                tqyyCtv.setVisibility(View.GONE);
                factorCtv.setVisibility(View.GONE);
            }
            applyLl.setVisibility("61".equals(originType) || "50".equals(originType) ? View.GONE : View.VISIBLE);
        } else if (response.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            // Fallback is -1 here, so a missing type takes the dialog path. On pick-your-reason
            // forms the dialog is followed by resetting both reason and factor to empty tags, so
            // the next reason pick opens the factor chooser instead of reloading.
            if (ValidateUtils.getNumber(originType, -1) > 0) {
                multipleStatusView.showError(response.msg);
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.txt_dialog_tips)
                        .setMessage(response.msg)
                        .setPositiveButton(R.string.sure, (dialog, which) -> dialog.dismiss())
                        .create().show();
                tqyyCtv.setText("");
                tqyyCtv.setTag("");
                factorCtv.setText("");
                factorCtv.setTag("");
            }
        }
    }

    @Override
    public void destroyWidget() {
        // Both binders are destroyed before the base class tears down.
        if (verifyCodeDataBinder != null)
            verifyCodeDataBinder.destroy();
        if (fileDataBinder != null)
            fileDataBinder.destroy();
        super.destroyWidget();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_extract_fund;
    }
}
