/*
 * Shows a paged repayment plan with a prompt line for the total number of periods. initWidget sets
 * up the load-more list and starts the first load. Load-more and retry both call load, which
 * records the page and asks the presenter. onResult updates the prompt from the presenter's dkqs,
 * then shows rows, the empty state or an error depending on the page.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.RepayPlanFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.RepayPlan;
import cn.com.norronix.gjj.multitype.service.RepayPlanViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RepayPlanViewDelegate extends AbstractViewDelegate<RepayPlanFragment> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(cn.com.norronix.dxalgjj.R.id.promptTv)
    TextView promptTv;

    @BindView(R.id.recyclerView)
    MoreRecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Last page requested. onResult reads this field, not a parameter, to decide whether a
     * response is the first page.
     */
    int page = 1;

    public RepayPlanViewDelegate(RepayPlanFragment fragment) {
        super(fragment);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        adapter.register(RepayPlan.class, new RepayPlanViewBinder());
        recyclerView.setAdapter(adapter,20);
        // Pre-increments page. For example, after page 1 succeeds, scrolling to the end requests
        // page 2.
        recyclerView.setOnLoadMoreListener(() -> {
            load(++page);
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Recomputed on each call. Each row gets 12dp below and at both sides.
                int dp12 = SizeUtils.dp2px(12);
                outRect.bottom = dp12;
                outRect.left = dp12;
                outRect.right = dp12;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Retry resets to page 1, so the list reloads from the start after an error.
        multipleStatusView.setOnRetryClickListener(v -> {
            page = 1;
            load(page);
        });
        // The first request starts as soon as the widgets are built, with page still 1.
        load(page);
    }

    public void load(int page) {
        this.page = page;
        presenter.load(page, this::onResult);
    }


    void onResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // Refreshed on every success, including later pages. It shows dkqs as held by the
            // presenter when the response arrives.
            promptTv.setText("总还款期数：" + presenter.dkqs + "期");
            // Only an empty first page shows the empty state. Empty later pages still go to
            // notifyData.
            if (page == 1 && (response.body == null || response.body.isEmpty())) {
                multipleStatusView.showEmpty();
                return;
            }
            multipleStatusView.showContent();
            recyclerView.notifyData(page, response.body);
        } else {
            // A first-page failure replaces the screen with the error state. A later-page failure
            // keeps the rows, shows a tip, and steps page back. For example, a failed page 3
            // returns page to 2, so the next load-more asks for page 3 again.
            if (page == 1) {
                multipleStatusView.showError(response.msg);
            } else {
                showTips(3, response.msg);
                --page;
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_toolbar_multistatus_promt_more;
    }
}
