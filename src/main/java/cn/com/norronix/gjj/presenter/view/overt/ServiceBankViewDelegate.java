/*
 * Shows a paged list of service bank entries. initWidget requests page 1 from the presenter at
 * once, and onItemsResult takes each page, appending it to a load-more list or switching a status
 * view between loading, empty, content, no-network and error. The load-more listener, the retry
 * button and the result handler share the page field; retry resets it to 1, and only a success
 * advances it.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.ServiceBankFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ServiceBank;
import cn.com.norronix.gjj.multitype.overt.ServiceBankViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServiceBankViewDelegate extends AbstractViewDelegate<ServiceBankFragment> {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    int page = 1;

    public ServiceBankViewDelegate(ServiceBankFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);

        // Whatever value the row binder's callback hands over is shown through showTips.
        adapter.register(ServiceBank.class, new ServiceBankViewBinder(s -> showTips(4, s)));
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10 dp of space below every row, converted to pixels.
                outRect.bottom = SizeUtils.dp2px(10.0F);
            }
        });
        moreRv.setAdapter(adapter, 20);
        moreRv.setOnLoadMoreListener(() -> presenter.load(page, this::onItemsResult));

        // The assignment inside the call resets page before the request, so retry reloads from the
        // first page.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(page = 1, this::onItemsResult));
        presenter.load(page = 1, this::onItemsResult);
        // onItemsResult later replaces this loading state with content, empty, no-network or
        // error.
        multipleStatusView.showLoading();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_more;
    }

    void onItemsResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // Only an empty first page counts as no results. Example: page 1 with items shows
            // content, goes to notifyData as page 1 and moves page to 2 for load-more.
            if (page == 1 && (response.body == null || response.body.isEmpty()))
                multipleStatusView.showEmpty();
            else {
                multipleStatusView.showContent();
                moreRv.notifyData(page, response.body);
                page++;
            }
        } else if (response.isNetError() && page == 1)
            multipleStatusView.showNoNetwork();
        else if (page == 1)
            multipleStatusView.showError(response.msg);
        else if (page > 1) {
            // On a failed later page the footer is hidden and page is kept, so load-more retries
            // the same page.
            moreRv.hideLoadMoreView();
            showTips(3, response.msg);
        }
    }
}
