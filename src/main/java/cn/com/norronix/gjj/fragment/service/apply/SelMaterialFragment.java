/*
 * Runs the last step of a loan application: it lists the materials to upload, collects files for
 * each one, checks the required ones, and submits the application. `onAttachContext` finds the
 * host `LoanApplyFragment` through `SimpleActivity` and builds a `FileDataBinder` on it.
 * `onCreateView` takes the host's shared `entity`, registers a `MultiFileDescViewBinder` for
 * `ExtractFileDesc` rows, and asks the host to load the material list into `onResult`.
 * `onSubmitClick` reads the files gathered in the view binder's `data` map, stores them on
 * `entity`, and calls the host's `save`. On success it closes the host and opens the result page.
 */
package cn.com.norronix.gjj.fragment.service.apply;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.multitype.service.MultiFileDescViewBinder;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelMaterialFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only in `onAttachContext`, and `onCreateView` dereferences it, so this fragment must be
     * shown inside a `LoanApplyFragment` host.
     */
    LoanApplyFragment presenter;

    /**
     * The same object the host holds, so `setMaterials` and `completeCalculation` change the
     * host's copy.
     */
    LoanApply entity;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    FileDataBinder fileDataBinder;

    MultiFileDescViewBinder viewBinder;

    /**
     * Stays null until a successful load; while it is null or empty, submit does nothing.
     */
    List<ExtractFileDesc> materials;

    /**
     * Built on the first failed save and reused for later failures.
     */
    AlertDialog errorDialog;

    public SelMaterialFragment() {

    }

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
            fileDataBinder = new FileDataBinder(presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(cn.com.norronix.dxalgjj.R.layout.frag_loan_apply_sel_material, container, false);
        unbinder = ButterKnife.bind(this, view);

        entity = presenter.entity;

        // The binder is kept in a field because `onSubmitClick` reads the files it collects from
        // its `data` map, keyed by each material's `field`.
        adapter.register(ExtractFileDesc.class, viewBinder = new MultiFileDescViewBinder(fileDataBinder));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // The load finishes asynchronously and reports to `onResult`; until then the list is
        // empty.
        presenter.loadUploadMaterials(this::onResult);

        return view;
    }

    /**
     * A failed load leaves the adapter's current items and `materials` unchanged and shows a tip
     * with the response message.
     */
    void onResult(EPResponse<List<ExtractFileDesc>> response) {
        if (response.isSuccess()) {
            adapter.setItems(materials = response.body);
            adapter.notifyDataSetChanged();
        } else {
            showTips(4, response.msg);
        }
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @OnClick(cn.com.norronix.dxalgjj.R.id.submitBtn)
    void onSubmitClick() {
        // This also covers taps that arrive before the list has loaded.
        if (materials == null || materials.isEmpty()) return;

        for (ExtractFileDesc desc : materials) {
            // A required material passes only when its key maps to a non-empty list. For example,
            // if a required item has field "x" and `data` has no "x" or an empty list under it, a
            // toast asks the user to upload the required materials and nothing is saved.
            if (desc.isMust && (viewBinder.data.get(desc.field) == null || viewBinder.data.get(desc.field).isEmpty())) {
                ToastUtils.showLong("请上传必传的材料");
                return;
            }
        }

        // This local list shadows the field. It flattens every file of every material, optional
        // ones included, in map iteration order: two files under A and one under B give three
        // entries.
        List<UploadFile> materials = new ArrayList<>();
        for (Map.Entry<String, List<UploadFile>> entry : viewBinder.data.entrySet()) {
            materials.addAll(entry.getValue());
        }

        entity.setMaterials(materials);
        // Materials are attached first so that both they and the calculation's results are on the
        // entity before `save` sends it.
        entity.completeCalculation();//完成最后计算

        presenter.save(response -> {
            if (response.isSuccess()) {
                // This runs only after a successful save; a failed save keeps the stored
                // `LoanApply`.
                StoreConstants.delObj(LoanApply.class);//清理缓存

                // The result page gets the server message as its title, or the default
                // "application successful" when the message is empty.
                showTips(2, response.msg, o -> {
                    presenter.close();//关闭当前页面

                    //跳转到申请结果页
                    ARouter.getInstance().build(RouterUtil.getUri("/public/handleResult"))
                            .withString("title", !TextUtils.isEmpty(response.msg) ? response.msg : "申请成功")
                            .navigation(presenter.context());
                });
            } else {
                // Not cancelable, so only the button dismisses it.
                if (errorDialog == null) {
                    errorDialog = new AlertDialog.Builder(getBaseActivity())
                            .setCancelable(false)
                            .setTitle("温馨提示")
                            .setPositiveButton(cn.com.norronix.dxalgjj.R.string.i_know, (dialog, which) -> dialog.dismiss())
                            .create();
                }

                // The message is set on every failure because the dialog is reused; an empty
                // message falls back to "loan application submission failed".
                errorDialog.setMessage(!TextUtils.isEmpty(response.msg) ? response.msg : "贷款申请提交失败");
                errorDialog.show();
            }
        });
    }
}
