/*
 * Runs a searchable, paged list of LoanBuilding items for its LoanBuildingFragment presenter. key
 * and page are shared state: typing, the keyboard search action and retry each reset page to 1,
 * while load-more reuses the current page. onItemsResult advances page after each success that is
 * not an empty first page. Typed text is debounced before it triggers a search, and tapping an
 * item opens the detail route with the item as a parcelable extra.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnEditorAction;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.LoanBuildingFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.multitype.overt.LoanBuildingViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public class LoanBuildingViewDelegate extends AbstractViewDelegate<LoanBuildingFragment> {
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * The last search text. It is null until text is first delivered, and load-more reuses it.
     */
    String key;
    /**
     * The next page to request, starting at 1. Each new search resets it inline, and onItemsResult
     * increments it.
     */
    int page = 1;

    public LoanBuildingViewDelegate(LoanBuildingFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        adapter.register(LoanBuilding.class, new LoanBuildingViewBinder(t -> ARouter.getInstance().build(RouterUtil.getUri("/public/loanBuildingDetail"))
                .withParcelable("data", t)
                .navigation(getContext())));
        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 10 dp below every item, converted to pixels for the current screen density.
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        moreRv.setAdapter(adapter, 20);
        // Load-more requests the current page with the current key. It relies on onItemsResult
        // having already advanced page past the last loaded one.
        moreRv.setOnLoadMoreListener(() -> presenter.load(key, page, this::onItemsResult));
        // page = 1 assigns and passes 1 in one step, so retry restarts from the first page.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(key, page = 1, this::onItemsResult));
        multipleStatusView.showLoading();
        // A search fires only after 500 ms without further text changes, so typing abc quickly
        // yields one load for abc. debounce emits on a background scheduler, so results are moved
        // to the main thread before key, page and the load call are touched.
        recycleDisposable("search", RxTextView.textChanges(searchEt)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(csq -> {
                    key = csq.toString();
                    presenter.load(key, page = 1, this::onItemsResult);
                }));
    }

    @OnEditorAction(R.id.searchEt)
    boolean onSearchClick(int imeActionId) {
        // Only the search IME action is consumed. Returning false for any other action leaves it
        // to the default handling.
        if (imeActionId == EditorInfo.IME_ACTION_SEARCH) {
            key = searchEt.getText().toString();
            presenter.load(key, page = 1, this::onItemsResult);
            return true;
        }
        return false;
    }

    void onItemsResult(EPResponse<PageList<LoanBuilding>> response) {
        if (response.isSuccess()) {
            // The empty state applies only to the first page. For example, page 1 with 0 items
            // shows empty and keeps page at 1, while page 3 with 0 items calls notifyData(3, list)
            // and sets page to 4.
            if (page == 1 && (response.body == null || response.body.list == null || response.body.list.isEmpty())) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                moreRv.notifyData(page, response.body.list);
                page++;
            }
        } else if (response.isNetError() && page == 1) {
            multipleStatusView.showNoNetwork();
        } else {
            if (page == 1) {
                multipleStatusView.showError(response.msg);
            } else if (page > 1) {
                moreRv.hideLoadMoreView();
                showTips(4, response.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_search_more;
    }
}
