/*
 * Builds the home screen list and shows the result of loading it. The delegate is itself the
 * ApiFunction passed to the fragment's load, so onResult receives the Items. It either swaps them
 * into a MultiTypeAdapter or switches the status view to its no-network or error state. The
 * adapter maps each item class to a view binder, with Menu items split between two binders by
 * type, and a four-column grid sizes each row to match. Taps on banners, notices and menus
 * navigate through ARouter. Loads start from onResume when the list is empty, from the retry
 * button and from pull-to-refresh.
 */
package cn.com.norronix.gjj.presenter.view;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.HomeFragment;
import cn.com.norronix.gjj.model.Banners;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.Notices;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.gjj.multitype.BannersViewBinder;
import cn.com.norronix.gjj.multitype.FillerViewBinder;
import cn.com.norronix.gjj.multitype.MenuViewBinder;
import cn.com.norronix.gjj.multitype.NoticeViewBinder;
import cn.com.norronix.gjj.multitype.RecommendViewBinder;
import cn.com.norronix.gjj.multitype.TitleViewBinder;
import cn.com.norronix.gjj.util.decoration.MenuItemDecoration;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HomeViewDelegate extends AbstractViewDelegate<HomeFragment> implements ApiFunction<Items> {

    private static final int SPAN_COUNT = 4;
    @BindView(cn.com.norronix.dxalgjj.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(cn.com.norronix.dxalgjj.R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter;

    public HomeViewDelegate(HomeFragment presenter) {
        super(presenter);
        adapter = new MultiTypeAdapter();
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);

        // register
        adapter.register(Banners.class, new BannersViewBinder(menu -> {
            // Banner uris go straight to Uri.parse, while menus go through RouterUtil.getUri. A
            // null banner or an empty uri does nothing.
            if (menu == null || TextUtils.isEmpty(menu.uri)) {
                return;
            }
            ARouter.getInstance().build(Uri.parse(menu.uri)).navigation(getContext());
        }));
        adapter.register(Filler.class, new FillerViewBinder());
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(Notices.class, new NoticeViewBinder(menu -> {
            // A notice without a uri does nothing when tapped.
            if (!TextUtils.isEmpty(menu.uri)) {
                ARouter.getInstance().build(Uri.parse(menu.uri)).navigation(getContext());
            }
        }));
        // menu type 3 uses the common grid cell, others the recommend cell
        adapter.register(Menu.class)
                .to(
                        new MenuViewBinder(this::handleMenu),
                        new RecommendViewBinder(this::handleMenu)
                )
                .withClassLinker((position, item) -> item.type() == 3 ? MenuViewBinder.class : RecommendViewBinder.class);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // The span sizes must agree with the class linker above. A type-3 menu takes 1 of 4
        // columns, so four sit in a row. Any other menu takes 4 / 2 = 2 columns, two per row.
        // Every other item takes the full 4.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object data = adapter.getItems().get(position);
                if (data instanceof Menu) {
                    return ((Menu) data).type() == 3 ? 1 : SPAN_COUNT / 2;
                }
                return SPAN_COUNT;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MenuItemDecoration());
        recyclerView.setAdapter(adapter);

        // Retry and pull-to-refresh both call loadData.
        multipleStatusView.setOnRetryClickListener(v -> loadData());

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(() -> loadData());
    }

    @Override
    public void onResume() {
        // Loads only when the list is empty, so returning to the screen keeps items already shown;
        // fresh data needs a manual refresh.
        if (adapter == null || adapter.getItemCount() == 0) {
            loadData();
        }
    }

    @OnClick(cn.com.norronix.dxalgjj.R.id.searchTv)
    void onSearchClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/public/search")).navigation(getContext());
    }

    public void loadData() {
        // During a pull-to-refresh the swipe spinner is already visible, so the full-screen
        // loading view is skipped.
        if (!refreshLayout.isRefreshing()) {
            multipleStatusView.showLoading();
        }
        this.presenter.load(this);
    }

    /**
     * The menu title goes along as "urlTitle". A menu with an empty uri is ignored.
     */
    void handleMenu(Menu menu) {
        if (!TextUtils.isEmpty(menu.uri)) {
            ARouter.getInstance()
                    .build(RouterUtil.getUri(menu.uri))
                    .withString("urlTitle", menu.title)
                    .navigation(getContext());
        }
    }

    @Override
    public void onResult(EPResponse<Items> response) {
        // The refresh spinner is stopped on every outcome, success or not.
        refreshLayout.setRefreshing(false);

        // Only success replaces the adapter's items. On failure the previous list stays in the
        // adapter while the status view shows the problem.
        if (response.isSuccess()) {
            adapter.setItems(response.body);
            adapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else if (response.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(response.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_home;
    }
}
