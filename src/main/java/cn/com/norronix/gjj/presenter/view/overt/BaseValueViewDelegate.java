/*
 * Shows a list of BaseValue items from any ILoadPresenter in a RecyclerView inside a
 * MultipleStatusView, switching between content, empty, no-network and error states according to
 * the load result. initWidget registers the item binder, attaches the adapter and starts the first
 * load, and the retry button repeats the same load. Item taps are forwarded to an optional
 * listener set by setOnItemClickListener. That listener can be set before or after initWidget,
 * because the lambda reads the field at tap time.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.v4.util.Consumer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.multitype.overt.BaseValueViewBinder;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BaseValueViewDelegate extends AbstractViewDelegate<ILoadPresenter<List<BaseValue>>> {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One adapter per delegate; handleResult replaces its items wholesale.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    Consumer<BaseValue> itemClickListener;

    public BaseValueViewDelegate(ILoadPresenter<List<BaseValue>> presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // The null check means taps are ignored while no listener has been set.
        adapter.register(BaseValue.class, new BaseValueViewBinder(baseValue -> {
            if (itemClickListener != null)
                itemClickListener.accept(baseValue);
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //加载数据
        presenter.load(response -> handleResult(response));
        //重试
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(response -> handleResult(response)));
    }

    public void setOnItemClickListener(Consumer<BaseValue> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void handleResult(EPResponse<List<BaseValue>> response) {
        if (response.isSuccess()) {
            // A successful response with a null or empty body counts as empty, and the adapter
            // keeps whatever items it held before.
            if (response.body == null || response.body.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                adapter.setItems(response.body);
                adapter.notifyDataSetChanged();
                multipleStatusView.showContent();
            }
        } else {
            // A network failure gets the dedicated no-network state; any other failure shows the
            // server message.
            if (response.isNetError()) {
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showError(response.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_multistatus_recycler;
    }
}
