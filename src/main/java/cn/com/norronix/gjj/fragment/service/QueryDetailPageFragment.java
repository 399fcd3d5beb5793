/*
 * One page of a paged query-detail list, meant to be hosted by a fragment that implements
 * OnQueryDetailListener and supplies the date range, whether the prompt shows, and the actual
 * loading. newFragment stores a viewPage index in the arguments; onCreateView reads it, binds the
 * views, and wires up the adapter, load-more and retry. lazyData then requests page 1. Each load
 * goes to the listener with viewPage and page, and onLoadData switches the status view between
 * loading, content, empty, no-network and error and hands the rows to the recycler view.
 */
package cn.com.norronix.gjj.fragment.service;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.gjj.multitype.service.QueryDetailViewBinder;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.activity.SimpleActivity;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class QueryDetailPageFragment extends ToolbarFragment {

    /**
     * Contract the host fragment has to implement. It is looked up on attach, and getQueryDate and
     * showFilter are called on every load.
     */
    public interface OnQueryDetailListener {
        QueryDate getQueryDate();

        boolean showFilter();

        /**
         * viewPage tells which page's data is wanted and page counts from 1; the function receives
         * the response for that request.
         */
        void load(int viewPage, int page, ApiFunction<List<QueryDetail>> function);
    }

    private static final String PARAM_KEY_PAGE = "viewPage";

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(cn.com.norronix.dxalgjj.R.id.promptTv)
    TextView promptTv;
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    boolean firstLoad = true;

    /**
     * Last requested page; it starts at 1, and load-more increments it before asking for the next
     * page.
     */
    int page = 1;
    /**
     * Index read from the arguments and passed back on every listener.load call.
     */
    int viewPage;
    /**
     * Read from a "loadMore" argument that newFragment never sets, so it defaults to true unless
     * arguments are supplied some other way.
     */
    boolean loadMore;

    OnQueryDetailListener listener;

    /**
     * Packs viewPage into a new argument bundle; onCreateView reads these arguments without a null
     * check.
     */
    public static QueryDetailPageFragment newFragment(int viewPage) {
        QueryDetailPageFragment fragment = new QueryDetailPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_PAGE, viewPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onAttachContext(Context context) {
        // listener stays null when the fragment SimpleActivity reports for this context is not an
        // OnQueryDetailListener.
        if (SimpleActivity.getFragment(context) instanceof OnQueryDetailListener)
            listener = ((OnQueryDetailListener) SimpleActivity.getFragment(context));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        viewPage = getArguments().getInt(PARAM_KEY_PAGE);
        loadMore = getArguments().getBoolean("loadMore", true);
        view = inflater.inflate(cn.com.norronix.dxalgjj.R.layout.frag_page_query_detail, container, false);
        ButterKnife.bind(this, view);

        adapter.register(QueryDetail.class, new QueryDetailViewBinder());

        //设置适配器
        int pageSize = loadMore ? 20 : -1;
        moreRv.setAdapter(adapter, pageSize);

        moreRv.setOnLoadMoreListener(() -> {
            // Pre-increment, so after page 1 the request asks for page 2.
            if (loadMore) load(++page);
        });

        // Retry always starts again from page 1, which also brings back the loading state.
        multipleStatusView.setOnRetryClickListener(v -> load(1));


        promptTv.setVisibility(listener.showFilter() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    protected void lazyData() {
        // First request once the page is shown lazily; it always asks for page 1.
        load(1);
        firstLoad = true;
    }

    public void load(int page) {
        // Rebuilds the prompt from the host's current range, start then end around fixed text.
        promptTv.setText(listener.getQueryDate().start + " 至 " + listener.getQueryDate().end + "期间明细");
        promptTv.setVisibility(listener.showFilter() ? View.VISIBLE : View.GONE);

        // Stored before the request, so load-more continues from the page just asked for even if
        // that request fails.
        this.page = page;
        if (listener != null) {
            // Only page 1 switches the status view to loading; later pages go straight to the
            // request.
            if (page == 1) {
                multipleStatusView.showLoading();
            }
            // The status view changes again only when the listener calls back into onLoadData.
            listener.load(viewPage, page, response -> onLoadData(page, response));
        }
    }

    // page is the page that was requested, not the current field value
    private void onLoadData(int page, EPResponse<List<QueryDetail>> response) {
        if (response.isSuccess()) {
            // A null or empty body shows the empty state on page 1, and the return skips the
            // prompt visibility update below. Later pages go to notifyData.
            if (page == 1 && (response.body == null || response.body.isEmpty())) {
                multipleStatusView.showEmpty();
                return;
            } else {
                multipleStatusView.showContent();
                // notifyData gets the requested page together with the rows; a null or empty body
                // on page 2 or later also reaches here.
                moreRv.notifyData(page, response.body);
            }
        } else if (response.isNetError()) {
            // Network failures get their own state; any other failure shows the response message.
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(response.msg);
        }

        promptTv.setVisibility(listener.showFilter() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }
}
