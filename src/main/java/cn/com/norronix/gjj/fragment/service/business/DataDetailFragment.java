/*
 * Shows one detail section of an approval item as a RecyclerView of mixed row types. The rows are
 * fetched through the host ApproveBusinessFragment's loadDetail, using the "index" argument. A
 * MultipleStatusView moves from loading to empty or content depending on the reply, and failures
 * are reported through showTips. Neither a view delegate nor a data binder is used: the layout is
 * inflated and bound directly in onCreateView.
 */
package cn.com.norronix.gjj.fragment.service.business;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.ApproveBusinessFragment;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.RowPicture;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.gjj.multitype.FillerViewBinder;
import cn.com.norronix.gjj.multitype.TitleViewBinder;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.overt.RowPictureViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.activity.SimpleActivity;

import me.drakeet.multitype.MultiTypeAdapter;

public class DataDetailFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    ApproveBusinessFragment presenter;
    /**
     * Created with the fragment and attached to the RecyclerView each time onCreateView runs.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof ApproveBusinessFragment) {
            presenter = (ApproveBusinessFragment) SimpleActivity.getFragment(context);
        }
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ep_library_ui_multistatus_recycler, container, false);
        ButterKnife.bind(this, v);
        // Missing "index" falls back to 0, but the arguments bundle itself must be set, because
        // getArguments() is dereferenced directly.
        int index=getArguments().getInt("index",0);
        // Every class that can appear in the response body needs a binder registered here; the
        // adapter cannot bind items of any other class.
        adapter.register(PureRow.class, new PureRowViewBinder());
        adapter.register(Category.class,new SearchTitleViewBinder());
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(Filler.class,new FillerViewBinder());
        adapter.register(RowPicture.class,new RowPictureViewBinder());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 100 off-screen rows cached so that scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(100);
        // Loading is shown before the request; on failure the status view is left as it is and
        // only a tip is shown.
        multipleStatusView.showLoading();
        // Success with a null or empty body shows the empty state; success with rows shows
        // content; anything else goes to the failure branch.
        presenter.loadDetail(index, response -> {
            if (response.isSuccess()) {
                //查询成功
                if (response.body == null || response.body.isEmpty()) {
                    //查询成功但无数据
                    multipleStatusView.showEmpty();
                } else {
                    //有数据
                    multipleStatusView.showContent();
                    // setItems only swaps the list, so notifyDataSetChanged is needed for the
                    // RecyclerView to redraw.
                    adapter.setItems(response.body);
                    adapter.notifyDataSetChanged();

                }
            } else {
                //查询失败
                showTips(3,response.msg);
            }
        });
        return v;
    }
}
