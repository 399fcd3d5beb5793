/*
 * Handles settling a loan early. The user picks a repayment date, the hosting
 * EarlyRepaymentFragment calculates the settlement for that date, and the returned rows and
 * required materials are listed. The user then submits the date, amounts, SMS code and uploaded
 * files. Control runs from a date text change through calcEarlyRepay to handleResult, which stores
 * the outcome in entity. onSubmit depends on entity and on viewBinder.data, which holds the files
 * chosen for each material field. onAttachContext must find the host before onCreateView, because
 * the file binder and every server call go through presenter.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class SettleFragment extends VerifySubmitPresenter {
    @BindView(cn.com.norronix.api.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Renders three item types, registered in onCreateView: PureRow, Category and ExtractFileDesc.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    @BindView(R.id.phoneEt)
    TextView phoneTv;
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;
    @BindView(R.id.verifyCodeEt)
    InputEditText verifyCodeEt;
    /**
     * Built lazily on the first failed calculation with that response's message, then reused for
     * later failures.
     */
    AlertDialog errorDialog;
    /**
     * Created on the first tap of the date row and reused afterwards.
     */
    TimePickerView timePv;
    EarlyRepaymentFragment presenter;
    FileDataBinder fileDataBinder;
    MultiFileDescViewBinder viewBinder;
    @BindView(R.id.hkrqRtv)
    TextView hkrqRtv;

    /**
     * Null until a calculation succeeds and reset to null on failure; onSubmit refuses to send
     * while it is null.
     */
    PredictEarlyRepay entity;
    /**
     * Read from the "type" argument, with "817" as the default; it is passed unchanged to
     * calcEarlyRepay and submit.
     */
    String type;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof EarlyRepaymentFragment) {
            presenter = (EarlyRepaymentFragment) SimpleActivity.getFragment(context);
            // The file binder exists only when the host fragment was found, which is why onDestroy
            // null-checks it.
            fileDataBinder = new FileDataBinder(presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_early_repayment_settle, container, false);
        ButterKnife.bind(this, view);
        // Shows getEncryptMobile(), while getVerifyCodeClick sends getMobile() to the server.
        phoneTv.setText(User.get().getEncryptMobile());
        // getArguments() must not be null here, or this line throws.
        type = getArguments().getString("type", "817");
        adapter.register(PureRow.class, new PureRowViewBinder());
        adapter.register(Category.class, new SearchTitleViewBinder());
        // A reference to viewBinder is kept because onSubmit reads the uploaded files from its
        // data map.
        adapter.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list scrolls together with its enclosing scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);

        // The default date is tomorrow; Calendar.add rolls over month and year ends, so adding a
        // day to the last day of a month gives the first day of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        // The text watcher is already attached by bind, so this setText already triggers
        // onHkrqChanged and a first calculation.
        hkrqRtv.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        // The Date is stored as the tag so a later tap can reopen the picker on it.
        hkrqRtv.setTag(date);
        return view;
    }

    @Override
    protected void lazyData() {
        // Recalculates using whatever date text is currently shown.
        onHkrqChanged(hkrqRtv.getText());
    }

    @OnTextChanged(R.id.hkrqRtv)
    void onHkrqChanged(CharSequence value) {
        // Empty text is ignored; otherwise the date string and presenter.getLoanInfo().dkye go to
        // calcEarlyRepay, and the reply arrives in handleResult.
        if (!ObjectUtils.isEmpty(value)) {
            presenter.calcEarlyRepay(type, value.toString(), presenter.getLoanInfo().dkye, this::handleResult);
        }
    }

    @OnClick(R.id.hkrqRtv)
    void onHkrqClick(TextView view) {
        // On the first tap the picker starts at tomorrow; on later taps it is reset to the Date in
        // the view's tag, if there is one.
        if (timePv == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            timePv = PickerUtils.buildTimeView(view, "yyyy-MM-dd", calendar);
        } else if (view.getTag() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) view.getTag());
            timePv.setDate(calendar);
        }
        timePv.show();
    }

    void handleResult(EPResponse<PredictEarlyRepay> response) {
        if (response.isSuccess()) {
            entity = response.body;
            // The returned items replace the whole list rather than being appended to it.
            adapter.setItems(response.body.items);
            adapter.notifyDataSetChanged();
        } else {
            entity = null;
            if (errorDialog == null) {
                errorDialog = new AlertDialog.Builder(getContext())
                        .setMessage(response.msg)
                        .setCancelable(false)
                        .setPositiveButton(R.string.i_know, (dialog, which) -> {
                            // Pressing the button empties the list and calls presenter.remove();
                            // the dialog cannot be dismissed any other way, because it is not
                            // cancelable.
                            adapter.getItems().clear();
                            adapter.notifyDataSetChanged();
                            presenter.remove();
                        }).create();
            }
            errorDialog.show();
        }
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        onSubmit(true);
    }

    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        // The code is requested for getMobile(), and the reply is shown through showTips.
        presenter.getVerifyCode(User.get().getMobile(), response -> {
            if (!response.isSuccess()) {
                // On failure the countdown started below is reverted, so the user can ask again.
                getVerifyCodeTv.revert();
                showTips(3, response.msg);
            } else {
                showTips(2, response.msg);
            }
        });
        // The countdown starts as soon as the request is sent, without waiting for the reply.
        getVerifyCodeTv.start();
    }

    @OnClick(R.id.facePageTv)
    void onVerifyFaceClick() {
        presenter.generateFaceUrl();
    }

    @Override
    public void onSubmit(boolean verify) {
        String hkrq = hkrqRtv.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(hkrq)) {
            showTips(4, "请选择还款日期");
        } else if (entity == null) {
            showTips(4, "请录入还款数据");
        } else if (verify && !ValidateUtils.isValidateString(verifyCode, 4, 6)) {
            showTips(4, R.string.prompt_fail_input_verify_code);
        } else {
            // Each mandatory material needs a non-null, non-empty file list in viewBinder.data
            // under its field; one missing list stops the submission.
            for (ExtractFileDesc fileDesc : entity.materials) {
                if (fileDesc.isMust && (viewBinder.data.get(fileDesc.field) == null || viewBinder.data.get(fileDesc.field).isEmpty())) {
                    ToastUtils.showLong("请上传必传的材料");
                    return;
                }
            }
            List<UploadFile> files = new ArrayList<>();
            // Files from every field, mandatory or not, are flattened into one list.
            for (Map.Entry<String, List<UploadFile>> entry : viewBinder.data.entrySet()) {
                files.addAll(entry.getValue());
            }
            // The amounts bfhkbx and bfhklx come from the last successful calculation, not from
            // the screen.
            presenter.submit(type, verifyCode, hkrq, entity.bfhkbx, entity.bfhklx, files);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no host was found, because then fileDataBinder was never created.
        if (fileDataBinder != null) {
            fileDataBinder.destroy();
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
