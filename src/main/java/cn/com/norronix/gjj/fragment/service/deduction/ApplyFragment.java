/*
 * Form for applying for a deduction signing on the host DeductionSigningFragment's loan entity. It
 * shows the loan contract number and the user's account, and lets the user pick a relation and an
 * order value from lazily built pickers. Picking a relation loads the required materials into the
 * upload list. Submit checks both picks and every mandatory material, collects all uploaded files
 * and calls apply on the host's get(), then shows the result in a dialog. The three data binders
 * are built from the host when the context attaches and are destroyed in onDestroy.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.DeductionSigningFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.SigningData;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.gjj.multitype.service.MultiFileDescViewBinder;
import cn.com.norronix.gjj.presenter.data.overt.AlbumDataBinder;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.gjj.presenter.data.service.UploadDataBinder;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ApplyFragment extends BaseFragment<AbstractViewDelegate, AbstractDataBinder> {

    @BindView(R.id.dkbhRtv)
    PureRowTextView dkbhRtv;
    @BindView(R.id.grzhRtv)
    PureRowTextView grzhRtv;
    @BindView(R.id.gxRtv)
    PureRowTextView gxRtv;
    @BindView(R.id.sxRtv)
    PureRowTextView sxRtv;
    @BindView(R.id.clRv)
    RecyclerView recyclerView;
    DeductionSigningFragment presenter;
    /**
     * Each picker is built on its first click and reused afterwards.
     */
    OptionsPickerView gxicker, sxPickerr;
    FileDataBinder fileDataBinder;
    AlbumDataBinder albumDataBinder;
    UploadDataBinder uploadDataBinder;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Kept so that onSubmitClick can read the uploaded files, which are held per material field in
     * viewBinder.data.
     */
    MultiFileDescViewBinder viewBinder;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof DeductionSigningFragment) {
            presenter = (DeductionSigningFragment) SimpleActivity.getFragment(context);
            // The binders exist only when the host matched, which is why onDestroy checks each for
            // null.
            fileDataBinder = new FileDataBinder(presenter);
            albumDataBinder = new AlbumDataBinder(presenter);
            uploadDataBinder = new UploadDataBinder(presenter);
        }
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_deduction_apply, container, false);
        ButterKnife.bind(this, v);
        adapter.register(Category.class,new SearchTitleViewBinder());
        adapter.register(PureRow.class, new PureRowViewBinder());
        adapter.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The host's entity must already be set when the view is created, because it is
        // dereferenced here without a check.
        LoanInfo entity = presenter.entity;
        dkbhRtv.setText(entity.jkhtbh);
        grzhRtv.setText(User.get().getInfo().grzh);
        return v;
    }

    @OnClick(R.id.gxRtv)
    void onGxClick(TextView tv) {
        if (gxicker == null) {
            // A picked relation code of "1" is sent as "1", and any other code as "2"; the reply
            // replaces the material list through onUploadFilesResult.
            gxicker = PickerUtils.buildPicker(tv, BaseValue.LoanHolder.LOAN_GX, v -> {
                final ApplyFragment fragment=this;
                fragment.presenter.get().loadUploadMaterials(fragment.presenter.entity,"1".equals(v.code)?"1":"2",response->{
                    fragment.onUploadFilesResult(response);
                });
            });
        }
        gxicker.show();
    }

    @OnClick(R.id.sxRtv)
    void onSxClick(TextView tv) {
        if (sxPickerr == null) {
            // Options are 1 to 10 minus the seq values already in the signing list. For example,
            // existing seq values 2 and 5 leave 1, 3, 4, 6, 7, 8, 9 and 10.
            List<BaseValue> l = new ArrayList<BaseValue>();
            for (int i = 1; i <= 10; i++) {
                boolean has = false;
                if (presenter.entity.signing.list != null) {
                    for (SigningData.Glr glr : presenter.entity.signing.list) {
                        if (i == ValidateUtils.getNumber(glr.seq, 0)) {
                            has = true;
                            break;
                        }
                    }
                }
                if (!has) {
                    l.add(new BaseValue(String.valueOf(i), String.valueOf(i)));
                }
            }
            // The option list is fixed when the picker is first built, so later changes to the
            // signing list are not reflected in it.
            sxPickerr = PickerUtils.buildPicker(tv, l);
        }
        sxPickerr.show();
    }


    void onUploadFilesResult(EPResponse<Items> response) {
        // A null body counts as failure: the message is shown and the order pick is cleared, both
        // its text and its tag, so it must be chosen again. A non-null empty body leaves the
        // current list untouched.
        if (response.body == null) {
            ToastUtils.showLong(response.msg);
            sxRtv.setText("");
            sxRtv.setTag("");
        } else if (!response.body.isEmpty()) {
            // An existing Items list is refilled in place; any other list type is replaced with
            // the response body.
            if(adapter.getItems() instanceof Items){
                adapter.getItems().clear();
                ((Items) adapter.getItems()).addAll(response.body);
            } else {
                adapter.setItems(response.body);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // The picked values are read from the view tags, not the displayed text; submit assumes
        // the pickers stored Strings there.
        String gx = (String) gxRtv.getTag();
        String sx = (String) sxRtv.getTag();

        // Checks run in order: relation, then deduction order, then mandatory materials. The first
        // one that fails shows a toast and stops the submit.
        if (ObjectUtils.isEmpty(gx)) {
            ToastUtils.showLong("请选择与借款人关系");
        } else if (ObjectUtils.isEmpty(sx)) {
            ToastUtils.showLong("请选择扣款顺序");
        } else {
            for (ExtractFileDesc desc : presenter.entity.materials) {
                // A mandatory material counts as missing when its field has no entry in
                // viewBinder.data or an empty list.
                if (desc.isMust && (viewBinder.data.get(desc.field) == null || viewBinder.data.get(desc.field).isEmpty())) {
                    ToastUtils.showLong("请上传必传的材料");
                    return;
                }
            }
            // Files from every field, optional ones included, are flattened into one list for the
            // request.
            List<UploadFile> files = new ArrayList<UploadFile>();
            Set<Map.Entry<String, List<UploadFile>>> entries = viewBinder.data.entrySet();
            for (Map.Entry<String, List<UploadFile>> entry : entries) {
               files.addAll(entry.getValue());
            }

            final ApplyFragment fragment = this;
            presenter.get().apply(presenter.entity.stateid, gx, sx, files, epResponse -> {
                // The dialog is not cancelable, so the user must press the button. The server
                // message is shown when it is non-empty; otherwise a fixed text is used with a
                // success or failure suffix.
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage(!TextUtils.isEmpty(epResponse.msg) ? epResponse.msg : "冲还贷签约" + (epResponse.isSuccess() ? "成功" : "失败"))
                        .setPositiveButton(R.string.i_know, (dialog, which) -> {
                            dialog.dismiss();
                            // Only a successful signing leaves the page through the host's
                            // onBackPressed; after a failure the form stays for another try.
                            if (epResponse.isSuccess()) {
                                fragment.presenter.onBackPressed();
                            }
                        }).create();
                alertDialog.show();

            });
        }
    }


    @Override
    public void onDestroy() {
        // The binders are released before super.onDestroy.
        if (uploadDataBinder != null) {
            uploadDataBinder.destroy();
        }
        if (albumDataBinder != null) {
            albumDataBinder.destroy();
        }
        if (fileDataBinder != null) {
            fileDataBinder.destroy();
        }
        super.onDestroy();
    }
}
