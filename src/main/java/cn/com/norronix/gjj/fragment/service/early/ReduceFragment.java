/*
 * Screen for a second kind of early repayment request, built the same way as CurtailFragment but
 * with its own layout and debounce key. A date defaulting to one day after now and a typed amount
 * are sent to the host EarlyRepaymentFragment's calcEarlyRepay, whose PredictEarlyRepay fills the
 * list and names the required materials. entity holds the last good result and is cleared on empty
 * input or a failed calculation. onSubmit checks the inputs, the code and the required uploads,
 * then sends the calculated amounts and all uploaded files through presenter.submit.
 */
package cn.com.norronix.gjj.fragment.service.early;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.EarlyRepaymentFragment;
import cn.com.norronix.gjj.interf.VerifySubmitPresenter;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.PredictEarlyRepay;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.gjj.multitype.service.MultiFileDescViewBinder;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReduceFragment extends VerifySubmitPresenter {
    /**
     * Host fragment that does every call; null if SimpleActivity's fragment is not an
     * EarlyRepaymentFragment.
     */
    EarlyRepaymentFragment presenter;
    /**
     * Defaults to "817" when the arguments lack "type"; passed unchanged to calcEarlyRepay and
     * submit.
     */
    String type;
    @BindView(R.id.hkrqRtv)
    TextView hkrqRtv;
    @BindView(R.id.bfhkjeEt)
    TextView bfhkjeEt;
    @BindView(cn.com.norronix.api.R.id.recyclerView)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Its data map of uploaded files per material field is read by onSubmit.
     */
    MultiFileDescViewBinder viewBinder;
    /**
     * Last successful calculation; null blocks submission.
     */
    PredictEarlyRepay entity;
    @BindView(R.id.phoneEt)
    TextView phoneTv;
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;
    @BindView(R.id.verifyCodeEt)
    InputEditText verifyCodeEt;
    /**
     * Created on the first date click and reused after that.
     */
    TimePickerView timePv;
    FileDataBinder fileDataBinder;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof EarlyRepaymentFragment) {
            presenter = (EarlyRepaymentFragment) SimpleActivity.getFragment(context);
            fileDataBinder = new FileDataBinder(presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_early_repayment_reduce, container, false);
        ButterKnife.bind(this, rootView);
        phoneTv.setText(User.get().getEncryptMobile());
        // getArguments() must not be null here.
        type = getArguments().getString("type", "817");
        adapter.register(PureRow.class, new PureRowViewBinder());
        adapter.register(Category.class, new SearchTitleViewBinder());
        // MultiFileDescViewBinder receives fileDataBinder, which stays null when onAttachContext
        // found no EarlyRepaymentFragment.
        adapter.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        Calendar calendar = Calendar.getInstance();
        // Tomorrow's date is shown and also kept as a Date in the tag for the picker. This setText
        // already fires onHkrqChanged, and with no amount yet calcResult just nulls entity.
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        hkrqRtv.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        hkrqRtv.setTag(date);

        // With the 1000 ms debounce, only the value left after a second without typing is
        // calculated. observeOn returns to the main thread before views are read. The subscription
        // is registered under "calcReduce".
        recycleDisposable("calcReduce", RxTextView.textChanges(bfhkjeEt)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> calcResult()));
        return rootView;
    }

    @OnTextChanged(R.id.hkrqRtv)
    void onHkrqChanged(CharSequence charSequence) {
        // Any non-empty date text, whether picked or set in code, starts a new calculation.
        if (!ObjectUtils.isEmpty(charSequence)) {
            calcResult();
        }
    }

    @OnClick(R.id.hkrqRtv)
    void onHkrqClick(TextView v) {
        // The first click builds the picker at one day after now; later clicks restore it to the
        // tag's Date when the tag is set.
        if (timePv == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            timePv = PickerUtils.buildTimeView(v, "yyyy-MM-dd", calendar);
        } else if (v.getTag() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) v.getTag());
            timePv.setDate(calendar);
        }
        timePv.show();
    }

    private void calcResult() {
        String hkrq = hkrqRtv.getText().toString();
        String bfhkje = bfhkjeEt.getText().toString();
        // An empty date or amount drops the previous result instead of keeping a stale one.
        if (TextUtils.isEmpty(hkrq) || TextUtils.isEmpty(bfhkje)) {
            entity = null;
            return;
        }
        presenter.calcEarlyRepay(type, hkrq, bfhkje, this::handleResult);
    }

    AlertDialog errorDialog;

    void handleResult(EPResponse<PredictEarlyRepay> resp) {
        // On success, entity and the list both take the new body. On failure, entity is cleared
        // and the message is shown.
        if (resp.isSuccess()) {
            entity = resp.body;
            adapter.setItems(resp.body.items);
            adapter.notifyDataSetChanged();
        } else {
            entity = null;
            // A single dialog is reused; repeat failures only replace its text.
            if (errorDialog == null) {
                errorDialog = new AlertDialog.Builder(getContext())
                        .setMessage(resp.msg)
                        .setPositiveButton(R.string.i_know, (dia, i) -> {
                            // The emptied amount passes through the debounced stream and nulls
                            // entity again after a second. The list is cleared and
                            // presenter.remove() is called.
                            bfhkjeEt.setText("");
                            adapter.getItems().clear();
                            adapter.notifyDataSetChanged();
                            presenter.remove();
                        }).create();
            } else {
                errorDialog.setMessage(resp.msg);
            }
            errorDialog.show();
        }
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // The submit button always requires the typed code.
        onSubmit(true);
    }


    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        // The plain mobile is sent, not the encrypted text shown. The countdown starts before the
        // reply, and a failure reverts it.
        presenter.getVerifyCode(User.get().getMobile(), response -> {
            if (response.isSuccess()) {
                showTips(2, response.msg);
            } else {
                getVerifyCodeTv.revert();
                showTips(3, response.msg);
            }
        });
        getVerifyCodeTv.start();
    }

    @OnClick(R.id.facePageTv)
    void onVerifyFaceClick() {
        presenter.generateFaceUrl();
    }

    @Override
    public void onSubmit(boolean isVerifyFace) {
        String applyTime = hkrqRtv.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();

        if (TextUtils.isEmpty(applyTime)) {
            showTips(4, "请选择还款日期");
            return;
        }
        if (entity == null || TextUtils.isEmpty(bfhkjeEt.getText())) {
            showTips(4, "请填入还款金额");
            return;
        }
        if (isVerifyFace) {
            // The code is checked by ValidateUtils.isValidateString with bounds 4 and 6.
            if (!ValidateUtils.isValidateString(verifyCode, 4, 6)) {
                showTips(4, R.string.prompt_fail_input_verify_code);
                return;
            }
        }

        // Each isMust material needs a non-empty file list under its field, or submission stops
        // with a toast.
        for (ExtractFileDesc descSrc : entity.materials) {
            if (descSrc.isMust) {
                if (viewBinder.data.get(descSrc.field) == null || viewBinder.data.get(descSrc.field).isEmpty()) {
                    ToastUtils.showLong("请上传必传的材料");
                    return;
                }
            }
        }

        // All fields' files are merged, optional ones too, in map order.
        List<UploadFile> files = new ArrayList<>();
        for (Map.Entry<String, List<UploadFile>> map : viewBinder.data.entrySet()) {
            files.addAll(map.getValue());
        }
        // Amounts sent are entity's bfhkbx and bfhklx from the last calculation, not the typed
        // text.
        presenter.submit(type, verifyCode, applyTime, entity.bfhkbx, entity.bfhklx, files);
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a FileDataBinder created in onAttachContext is destroyed.
        if (fileDataBinder != null) {
            fileDataBinder.destroy();
        }
    }
}
