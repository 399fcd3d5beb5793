/*
 * Shows a list of HalfwayBusiness items loaded through the HalfwayBusinessFragment presenter and
 * lets the user withdraw one. initWidget registers the item binder, whose callback opens a
 * confirmation dialog. Confirming either reports failure locally, or asks the presenter to
 * withdraw by ywlsh and reloads the list on success. Every load, whether initial, retry or after a
 * withdrawal, reports back through onResult, which chooses the empty, content, no-network or error
 * state of multipleStatusView.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.HalfwayBusinessFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.HalfwayBusiness;
import cn.com.norronix.gjj.multitype.service.HalfwayBusinessViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MultipleStatusView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HalfwayBusinessViewDelegate extends AbstractViewDelegate<HalfwayBusinessFragment> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;


    public HalfwayBusinessViewDelegate(HalfwayBusinessFragment presenter) {
        super(presenter);
    }

    /**
     * Holds the last confirmation dialog so that a new item click can dismiss it before building
     * another. In this class it is only ever replaced, never set back to null.
     */
    AlertDialog withdrawDialog;

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        adapter.register(HalfwayBusiness.class, new HalfwayBusinessViewBinder(business -> {
            // Dismissing first keeps at most one confirmation dialog open, even if another item
            // click arrives while one is showing.
            if (withdrawDialog != null) {
                withdrawDialog.dismiss();
            }
            withdrawDialog = new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setMessage("确认撤回该业务吗？\n" +
                            "（只有业务状态为待审核、退回，且业务类型为部分提取、销户、贷款类时才可撤回业务）")
                    .setPositiveButton(cn.com.norronix.dxalgjj.R.string.sure, (di, i) -> {
                        di.dismiss();
                        // The dialog text lists the status and type conditions for a withdrawal,
                        // but allowDel on the item decides them. An item it refuses never reaches
                        // the presenter.
                        if (!business.allowDel()) {
                            showTips(3, "操作失败");
                        } else {
                            presenter.withdraw(business.ywlsh, response -> {
                                if (response.isSuccess()) {
                                    // The success tip carries a callback that reloads the list, so
                                    // the withdrawn item leaves the screen only after that reload
                                    // answers.
                                    showTips(2, response.msg, v -> presenter.load(this::onResult));
                                } else {
                                    showTips(3, response.msg);
                                }
                            });
                        }
                    }).setNegativeButton("取消", (di, i) -> di.dismiss())
                    .create();
            withdrawDialog.show();
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converted once per decoration and reused for every item: 10 dp on the left, right
            // and bottom, with the top offset left unchanged.
            int padding = SizeUtils.dp2px(10);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                rect.left = padding;
                rect.right = padding;
                rect.bottom = padding;
            }
        });
        recyclerView.setAdapter(adapter);
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(this::onResult));
        presenter.load(this::onResult);
    }

    /**
     * A successful response with a null or empty body switches to the empty state without clearing
     * the adapter, so the previous items remain in the adapter behind that view.
     */
    public void onResult(EPResponse<List<HalfwayBusiness>> response) {
        if (response.isSuccess()) {
            if (response.body == null || response.body.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                adapter.setItems(response.body);
                adapter.notifyDataSetChanged();
            }
        } else if (response.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(response.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_recycler;
    }
}
