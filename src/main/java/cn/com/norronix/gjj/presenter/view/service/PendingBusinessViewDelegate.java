/*
 * Shows a paged list of pending business items, each opening an approval route keyed by its ywlsh.
 * Paging state lives in page: load-more bumps it and requests the next page, while onResume
 * restarts from page 1. Every request goes through load, whose callback maps the result to the
 * status view or hands the rows to MoreRecyclerView together with their page number.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.PendingBusinessFragment;
import cn.com.norronix.gjj.model.PendingBusiness;
import cn.com.norronix.gjj.multitype.service.PendingBusinessViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.MultiTypeAdapter;

public class PendingBusinessViewDelegate extends AbstractViewDelegate<PendingBusinessFragment> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Last page requested. load sets it, and the load-more listener pre-increments it, so after
     * requesting page 3 it holds 3.
     */
    int page = 1;

    boolean firstLoad = true;


    public PendingBusinessViewDelegate(PendingBusinessFragment fragment) {
        super(fragment);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        adapter.register(PendingBusiness.class, new PendingBusinessViewBinder(value -> {
            // Navigation uses the host context, and the item's ywlsh is the only value passed to
            // the approval screen.
            ARouter.getInstance().build(RouterUtil.getUri("/service/business/approve")).withString("ywlsh", value.ywlsh).navigation(getContext());
        }));
        moreRv.setAdapter(adapter, 20);
        // ++page advances the field before the call. For example, with page at 2, this requests
        // page 3.
        moreRv.setOnLoadMoreListener(() -> load(++page));
        // Unlike the loan lists, the gap here goes above each row rather than below.
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            int padding = SizeUtils.dp2px(10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = padding;
                outRect.right = padding;
                outRect.top = padding;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so returning from the approval screen shows a
        // fresh list behind a loading state.
        load(1);
        firstLoad = true;

    }

    /**
     * Only page 1 shows the loading state, so appending later pages keeps the current rows
     * visible.
     */
    public void load(int page) {
        this.page = page;
        if (page == 1) {
            multipleStatusView.showLoading();
        }
        // The callback uses the page parameter, not the field, so each response is matched to the
        // page it asked for.
        presenter.load(page, result -> {
            if (result.isSuccess()) {
                // A null or empty body shows the empty state on page 1; later pages go to notifyData.
                if (page == 1 && (result.body == null || result.body.isEmpty())) {
                    multipleStatusView.showEmpty();
                    return;
                }
                multipleStatusView.showContent();
                moreRv.notifyData(page, result.body);
            } else if (result.isNetError()) {
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showError(result.msg);
            }

        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_more;
    }
}
