/*
 * Shows one paged list of news. initWidget registers the row binder, requests page 1 and shows the
 * loading state, while load-more and retry ask the presenter for the page held in page. Every
 * response comes back to onItemsResult, which advances page after each accepted batch and chooses
 * between the content, empty, no-network and error states.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.NewsItemFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.multitype.NewsViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class NewsItemViewDelegate extends AbstractViewDelegate<NewsItemFragment> {
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful batch: once
     * page 1 arrives it becomes 2, so the next load-more asks for page 2.
     */
    int page = 1;

    public NewsItemViewDelegate(NewsItemFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        adapter.register(News.class, new NewsViewBinder(news -> {
            // Tapping a row whose uri is empty does nothing.
            if (!TextUtils.isEmpty(news.uri)) {
                ARouter.getInstance().build(Uri.parse(news.uri)).navigation(getContext());
            }
        }));
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 2;
            }
        });
        moreRv.setAdapter(adapter, 20);
        moreRv.setOnLoadMoreListener(() -> presenter.load(page, NewsItemViewDelegate.this::onItemsResult));
        multipleStatusView.setOnRetryClickListener(v -> {
            // Retry starts again from the first page, so the first-page branches of onItemsResult
            // apply again.
            page = 1;
            presenter.load(page, NewsItemViewDelegate.this::onItemsResult);
        });
        page = 1;
        presenter.load(page, this::onItemsResult);
        multipleStatusView.showLoading();
    }

    void onItemsResult(EPResponse<List<News>> response) {
        if (response.isSuccess()) {
            // Only an empty or null first page shows the empty state. An empty later page still
            // goes through notifyData and advances page.
            if (page == 1 && (response.body == null || response.body.isEmpty())) {
                multipleStatusView.showEmpty();
            } else {
                moreRv.notifyData(page, response.body);
                page++;
                multipleStatusView.showContent();
            }
        } else {
            if (response.isNetError() && page == 1) {
                multipleStatusView.showNoNetwork();
            } else if (page == 1) {
                multipleStatusView.showError(response.msg);
            } else if (page > 1) {
                // A failure on a later page keeps the rows already shown; it only ends the
                // load-more indicator and shows a tip with the message.
                moreRv.hideLoadMoreView();
                showTips(3, response.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_multistatus_more;
    }
}
