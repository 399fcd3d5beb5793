/*
 * Shows the news menus in a two-column grid. initWidget registers the Menu binder, sets up the
 * grid and asks the fragment to load once. The result arrives through onResult, which replaces the
 * adapter's whole item list. A tap on a menu routes to its uri if it has one.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.NewsFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.multitype.RecommendViewBinder;
import cn.com.norronix.gjj.util.decoration.MenuItemDecoration;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsViewDelegate extends AbstractViewDelegate<NewsFragment> {
    private static final int SPAN_COUNT = 2;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public NewsViewDelegate(NewsFragment rootView) {
        super(rootView);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_recycler;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        adapter.register(Menu.class, new RecommendViewBinder(menu -> handleMenu(menu)));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // menus take one column, every other item spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter's current list at layout time, so it follows each
                // list set by onResult; e.g. three menus fill one row of two and then half of a
                // second row.
                return adapter.getItems().get(position) instanceof Menu ? 1:2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MenuItemDecoration());
        recyclerView.setAdapter(adapter);
        // Loading starts only here, so the list is fetched once per view setup, not on every
        // resume.
        presenter.load(this::onResult);
    }

    private void handleMenu(Menu menu) {
        // TextUtils.isEmpty covers both a null and an empty uri, so such a menu simply ignores the
        // tap.
        if (!TextUtils.isEmpty(menu.uri)) {
            ARouter.getInstance().build(RouterUtil.getUri(menu.uri)).navigation(getContext());
        }
    }

    public void onResult(EPResponse<Items> result) {
        // The response body replaces the list as is, and notifyDataSetChanged rebinds every row,
        // since no per-item changes are tracked.
        adapter.setItems(result.body);
        adapter.notifyDataSetChanged();
    }
}
