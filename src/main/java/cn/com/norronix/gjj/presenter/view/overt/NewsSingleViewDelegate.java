/*
 * Runs a searchable, paged news list. The search text becomes key and resets page to 1 before the
 * presenter is asked for results; it is taken either after 500 ms without typing or from the
 * keyboard's search action. Load-more reuses the current key and page, and retry resets only page.
 * Every response goes to onItemsResult, which advances page and picks the status view's state, and
 * setTitle lets the caller set the toolbar title.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnEditorAction;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.NewsSingleFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.multitype.NewsViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public class NewsSingleViewDelegate extends AbstractViewDelegate<NewsSingleFragment> {
    @BindView(cn.com.norronix.dxalgjj.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    int page = 1;
    /**
     * Current search text shared by every load path; it stays null until the text stream or the
     * search action sets it.
     */
    String key;

    public NewsSingleViewDelegate(NewsSingleFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        adapter.register(News.class, new NewsViewBinder(news -> {
            ARouter.getInstance().build(RouterUtil.getUri(news.uri)).navigation(getContext());
        }));
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 2;
            }
        });
        moreRv.setAdapter(adapter, 20);
        moreRv.setOnLoadMoreListener(() -> presenter.load(key, page, NewsSingleViewDelegate.this::onItemsResult));
        multipleStatusView.setOnRetryClickListener(v -> {
            page = 1;
            presenter.load(key, page, NewsSingleViewDelegate.this::onItemsResult);
        });
        // RxBinding's textChanges emits the current text on subscribe, so after the 500 ms
        // debounce this also performs the first load. debounce emits on a background scheduler, so
        // values are moved back to the main thread before they touch views or page. The
        // subscription is handed to recycleDisposable under the name "search".
        recycleDisposable("search", RxTextView.textChanges(searchEt)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence sequence) throws Exception {
                        key = sequence.toString();
                        page = 1;
                        presenter.load(key, page, NewsSingleViewDelegate.this::onItemsResult);
                    }
                }));
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @OnEditorAction(R.id.searchEt)
    boolean onSearchClick(int actionId) {
        // Returning true consumes only the search action; other editor actions fall through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            key = searchEt.getText().toString();
            page = 1;
            presenter.load(key, page, NewsSingleViewDelegate.this::onItemsResult);
            return true;
        }
        return false;
    }

    void onItemsResult(EPResponse<List<News>> result) {
        if (result.isSuccess()) {
            // Only an empty or null first page shows the empty state. A later empty page still
            // reaches notifyData and advances page.
            if (page == 1 && (result.body == null || result.body.isEmpty())) {
                multipleStatusView.showEmpty();
            } else {
                // The content view is shown before the rows are handed over. For example, a first
                // page calls notifyData(1, body) and then sets page to 2.
                multipleStatusView.showContent();
                moreRv.notifyData(page, result.body);
                page++;
            }
        } else {
            if (result.isNetError() && page == 1) {
                multipleStatusView.showNoNetwork();
            } else if (page == 1) {
                multipleStatusView.showError(result.msg);
            } else if (page > 1) {
                // A failure on a later page keeps the existing rows; it only stops the load-more
                // indicator and shows a tip.
                moreRv.hideLoadMoreView();
                showTips(3, result.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_search_more;
    }
}
