/*
 * Loads one list of items through any ILoadPresenter and shows it in a plain vertical RecyclerView
 * inside a status container. initWidget registers MultiRowViewBinder for LinkedHashMap items and
 * sets a layout manager, spacing and adapter. It then starts the load with onResult as callback.
 * Each result either shows a whole-screen state or replaces the adapter's items wholesale.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.multitype.service.MultiRowViewBinder;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MultipleStatusView;

import java.util.LinkedHashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MultiRowViewDelegate extends AbstractViewDelegate<ILoadPresenter<Items>> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public MultiRowViewDelegate(ILoadPresenter<Items> itemsILoadPresenter) {
        super(itemsILoadPresenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        // Rows are registered under the class LinkedHashMap, so the loaded Items are expected to
        // hold LinkedHashMap entries for MultiRowViewBinder to draw.
        adapter.register(LinkedHashMap.class, new MultiRowViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under every item, the last one included.
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.load(this::onResult);
    }

    public void onResult(EPResponse<Items> epResponse) {
        if (epResponse.isSuccess()) {
            if (epResponse.body == null || epResponse.body.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                // setItems swaps in the new list and notifyDataSetChanged redraws all rows; each
                // result replaces the list rather than appending to it.
                adapter.setItems(epResponse.body);
                adapter.notifyDataSetChanged();
            }
        } else if (epResponse.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(epResponse.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_recycler;
    }
}
