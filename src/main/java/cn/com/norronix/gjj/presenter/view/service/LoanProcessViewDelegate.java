/*
 * Shows the progress of a loan application as a mixed list for a LoanProcessFragment. The
 * presenter delivers a MultiTypeAdapter Items list back to this delegate, which implements
 * ApiFunction. onResult either shows that list or switches multipleStatusView to an empty,
 * no-network or error state.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.LoanProcessFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.OrderProgress;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.multitype.FillerViewBinder;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.service.OrderProgressViewBinder;
import cn.com.norronix.gjj.util.decoration.OrderProgressItemDecoration;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class LoanProcessViewDelegate extends AbstractViewDelegate<LoanProcessFragment>
        implements ApiFunction<Items> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public LoanProcessViewDelegate(LoanProcessFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // The retry listener and the loading state are set before the first load. The loading view
        // is therefore on screen while the request runs, and a failed request can be retried.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(LoanProcessViewDelegate.this));
        multipleStatusView.showLoading();
        // Items may hold Filler, PureRow and OrderProgress objects. Each class the presenter puts
        // in the list needs a binder registered here, or the adapter cannot bind that row.
        adapter.register(Filler.class, new FillerViewBinder());
        adapter.register(PureRow.class, new PureRowViewBinder());
        adapter.register(OrderProgress.class, new OrderProgressViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new OrderProgressItemDecoration(getContext()));
        presenter.load(this);
    }

    @Override
    public void onResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // An empty Items list counts as no data, the same as a null body, and leaves any
            // earlier rows in the adapter.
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
        // The shared library layout supplies the toolbar, the status view and the recycler view,
        // whose ids the two bound fields above expect.
        return R.layout.ep_library_ui_toolbar_multistatus_recycler;
    }
}
