/*
 * Lists the user's house loans in a status container and returns the tapped one to the calling
 * screen. initWidget binds rows, sets up the list, starts the first presenter load and makes retry
 * repeat it. handleResult maps each response to the empty, content, no-network or error state.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.MyHouseLoanFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.HouseLoan;
import cn.com.norronix.gjj.multitype.service.HouseLoanViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MultipleStatusView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyHouseLoanViewDelegate extends AbstractViewDelegate<MyHouseLoanFragment> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public MyHouseLoanViewDelegate(MyHouseLoanFragment fragment) {
        super(fragment);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // The loan's houseid and gfhth become the "id" and "value" extras. The result is set with
        // RESULT_OK before the presenter goes back, so the caller receives it when this screen
        // finishes.
        adapter.register(HouseLoan.class, new HouseLoanViewBinder(value -> {
            Intent intent = new Intent();
            intent.putExtra("id", value.houseid);
            intent.putExtra("value", value.gfhth);
            getContext().setResult(Activity.RESULT_OK, intent);
            presenter.onBackPressed();
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once in pixels for 10dp. Each row gets this gap on its left, right and
            // bottom, which also spaces consecutive rows apart.
            int padding = SizeUtils.dp2px(10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding;
            }
        });

        // Retry reuses the same callback, so a reload replaces the list exactly as the first load
        // did.
        presenter.load(this::handleResult);
        multipleStatusView.setOnRetryClickListener(v -> {
            presenter.load(this::handleResult);
        });

    }

    /**
     * A null body is checked before isEmpty, so both end in the empty state without touching the
     * adapter. A non-empty body is set as the whole item list and the adapter is fully refreshed.
     */
    private void handleResult(EPResponse<List<HouseLoan>> lists) {
        if (lists.isSuccess()) {
            if (lists.body == null || lists.body.isEmpty()) {
                multipleStatusView.showEmpty();
                return;
            }
            adapter.setItems(lists.body);
            adapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else if (lists.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(lists.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_recycler;
    }
}
