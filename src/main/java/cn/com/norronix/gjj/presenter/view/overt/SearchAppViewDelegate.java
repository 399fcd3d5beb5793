/*
 * Runs a search screen. A keyword from the search field is passed to the presenter's load method,
 * and paged results come back to onItemsResult, which fills a load-more list or switches a status
 * view between empty, content, no-network and error states. Three triggers start a search from
 * page 1: a 500 ms pause in typing, the keyboard search action and the retry button. The load-more
 * listener reuses the current key and page, and page advances only after a successful response.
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
import cn.com.norronix.gjj.fragment.overt.SearchAppFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.gjj.multitype.NewsViewBinder;
import cn.com.norronix.gjj.multitype.TitleViewBinder;
import cn.com.norronix.gjj.multitype.overt.TextMenuViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SearchAppViewDelegate extends AbstractViewDelegate<SearchAppFragment> {
    @BindView(cn.com.norronix.dxalgjj.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    String key;
    int page = 1;

    public SearchAppViewDelegate(SearchAppFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);

        adapter.register(Title.class, new TitleViewBinder());
        // Menu and News rows both navigate through ARouter to the route RouterUtil builds from the
        // item's uri, using this delegate's context.
        adapter.register(Menu.class, new TextMenuViewBinder(menu -> ARouter.getInstance().build(RouterUtil.getUri(menu.uri)).navigation(getContext())));
        adapter.register(News.class, new NewsViewBinder(news -> ARouter.getInstance().build(RouterUtil.getUri(news.uri)).navigation(getContext())));
        moreRv.setAdapter(adapter, 20);
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Two raw pixels of space below every row, not dp.
                outRect.bottom = 2;
            }
        });
        // Requests the next page with the last key; the previous successful result has already
        // advanced page.
        moreRv.setOnLoadMoreListener(() -> presenter.load(key, page, this::onItemsResult));
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(key, page = 1, this::onItemsResult));
        // The screen starts in the empty state with a search-specific layout until a search
        // returns.
        multipleStatusView.showEmpty(cn.com.norronix.dxalgjj.R.layout.multi_status_search_empty);

        // search again once typing has paused for 500 ms
        recycleDisposable("search", RxTextView.textChanges(searchEt).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    // RxTextView.textChanges also emits the field's current text on subscription,
                    // so a load with that starting text follows after the first pause.
                    key = sequence.toString();
                    presenter.load(key, page = 1, this::onItemsResult);
                }));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_search_more;
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @OnEditorAction(R.id.searchEt)
    boolean onSearchClick(int actionId) {
        // Only the keyboard's search action starts a search and returns true to consume the event;
        // other actions return false so the field handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            key = searchEt.getText().toString();
            presenter.load(key, page = 1, this::onItemsResult);
            return true;
        }
        return false;
    }

    void onItemsResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // An empty page 1 shows the empty state and leaves page at 1, while an empty later
            // page still goes to notifyData. Example: page 1 returns 20 items, so content is
            // shown, they go to notifyData as page 1, and page becomes 2 for the next load-more.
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
            moreRv.hideLoadMoreView();
            showTips(3, response.msg);
        }
    }
}
