/*
 * Lists the user's business loans inside a status container and, when one is tapped, returns it to
 * the calling screen. initWidget registers the row binder, sets up the list, asks the presenter to
 * load, and wires the retry button to that same load. Each response goes to handleResult, which
 * picks the empty, content, no-network or error state.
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
import cn.com.norronix.gjj.fragment.service.MyBusinessLoanFragment;
import cn.com.norronix.gjj.model.BusinessLoan;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.multitype.service.BusinessLoanViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MultipleStatusView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyBusinessLoanViewDelegate extends AbstractViewDelegate<MyBusinessLoanFragment> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public MyBusinessLoanViewDelegate(MyBusinessLoanFragment fragment) {
        super(fragment);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // The tapped loan's id and dkbh go back as the "id" and "value" extras. RESULT_OK is set
        // on the host activity before onBackPressed, so the result is in place when the screen
        // closes.
        adapter.register(BusinessLoan.class, new BusinessLoanViewBinder(value -> {
            Intent intent = new Intent();
            intent.putExtra("id", value.id);
            intent.putExtra("value", value.dkbh);
            getContext().setResult(Activity.RESULT_OK, intent);
            presenter.onBackPressed();
        }));


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converted from dp once per decoration and reused for every row. Left, right and
            // bottom get the same gap; top gets none.
            int padding = SizeUtils.dp2px(10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding;
            }
        });
        // No loading state is shown first, so the status view keeps its current state until
        // handleResult runs.
        presenter.load(this::handleResult);
        multipleStatusView.setOnRetryClickListener(v -> {
            presenter.load(this::handleResult);
        });

    }

    /**
     * A success with a null or empty body shows the empty state and leaves the adapter untouched.
     * Otherwise the body replaces all adapter items. Failures split on isNetError; any other
     * failure shows the response's msg.
     */
    private void handleResult(EPResponse<List<BusinessLoan>> lists) {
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
