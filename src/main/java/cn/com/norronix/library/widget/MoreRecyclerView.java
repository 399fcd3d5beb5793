/*
 * Adds paged loading to a RecyclerView that uses a MultiTypeAdapter and a vertical
 * LinearLayoutManager. When onLoadMore arrives through MoreListDelegate's listener interface, a
 * single footer item is appended, mLoading is set and the caller's listener is asked for the next
 * page. The caller then passes that page to notifyData, which removes the footer, appends the
 * items (or replaces them for page 1) and updates mNotMore. Once mNotMore is set, further load
 * requests are ignored. Only the two-argument setAdapter may be used, because it registers the
 * footer binder and records the page size.
 */
package cn.com.norronix.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.api.R;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.widget.util.MoreListDelegate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 带自动加载更多控件
 */

public class MoreRecyclerView extends RecyclerView implements MoreListDelegate.OnLoadMoreListener {
    /**
     * Created with this during field initialization, before the constructor body runs attach.
     */
    MoreListDelegate moreListDelegate = new MoreListDelegate(this);
    /**
     * 监听器
     */
    OnLoadMoreListener listener;

    /**
     * 是否正在加载中
     */
    boolean mLoading = false;

    /**
     * 没有数据了
     */
    boolean mNotMore = false;

    /**
     * Always installs a LinearLayoutManager, whatever the layout attributes say.
     */
    public MoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
        moreListDelegate.attach(this);
    }

    public MoreRecyclerView(Context context) {
        this(context, null);
    }

    public MoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Expected items per page. A value of 0 or less turns off short-page detection in notifyData.
     */
    int pageCount;


    /**
     * Registers the binder for the LoadMore footer so the adapter can display it, and passes the
     * page size to the delegate.
     */
    public void setAdapter(MultiTypeAdapter adapter, int pageCount) {
        this.pageCount = pageCount;
        super.setAdapter(adapter);
        adapter.register(LoadMore.class, new LoadMoreViewBinder());
        moreListDelegate.setPageCount(pageCount);

    }

    /**
     * Always throws, so every adapter is set with a page size.
     */
    @Deprecated
    public void setAdapter(MultiTypeAdapter adapter) {
        throw new IllegalArgumentException("请使用setAdapter(MultiTypeAdapter adapter, int pageCount)");
    }

    /**
     * @param page page
     * @param data data
     */
    public void notifyData(int page, List<?> data) {
        // The footer is removed first, so oldSize below counts only real items.
        if (mLoading) {
            //加载完一页以后，就停止加载更多了
            enableMoreText(false);
        }

        //错误的页码
        if (page < 1) {
            LogUtils.e("page is not < 1");
            return;
        }

        //非第一页是空的，说明没有更多数据了
        if (page > 1 && (data == null || data.isEmpty())) {
            // An empty page after the first marks the end of the list, shows a toast and leaves
            // the items untouched.
            mNotMore = true;
            ToastUtils.showLong(R.string.ep_library_text_not_more_data);
            return;
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        final MultiTypeAdapter adapter = (MultiTypeAdapter) getAdapter();
        final List<Object> itemList = (List<Object>) adapter.getItems();
        final int oldSize = itemList.size();
        final int newCount = data.size();

        //条数不足一页时，表示没有更多的数据了
        if (pageCount > 0) {
            // Example: with pageCount 20, a 13-item page sets mNotMore and a 20-item page clears
            // it.
            mNotMore = data.size() != pageCount;
        }

        /*
        暂时只对ArrayList、Items和LinkedList直接追加数据。
         */
        List<?> contents;
        // Only these list types are changed in place. Page 1 (or an empty list) clears them first,
        // and later pages append.
        if (itemList instanceof ArrayList ||
                itemList instanceof Items ||
                itemList instanceof LinkedList) {
            if (itemList.isEmpty() || page <= 1) {
                //适配器第一次加载和刷新数据时,一定前清空
                itemList.clear();
            }

            //由于无法创建ArrayList、Items和LinkedList，所以在这里直接addAll更容易实现
            itemList.addAll(data);
            contents = itemList;
        } else {
            // Any other list type is swapped for the new page as a whole.
            contents = data;
        }
        adapter.setItems(contents);
        // Page 1, or a replaced list, refreshes everything. Later pages announce only the appended
        // items, starting at oldSize.
        if (page == 1 || contents == data) {
            adapter.notifyDataSetChanged();
        } else {
            // Example: 20 items already shown and a second page of 20 inserts the range starting
            // at 20 with count 20.
            adapter.notifyItemRangeInserted(oldSize, newCount);
        }
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    public void hideLoadMoreView() {
        enableMoreText(false);
    }

    /**
     * A request goes through only when no load is running, a listener is set and more data is
     * expected.
     */
    @Override
    public void onLoadMore() {
        if (!isLoading()) {
            if (listener != null&&!mNotMore) {
                enableMoreText(true);
                listener.onLoadMore();
            }
        }
    }

    /**
     * Adds or removes the single footer and sets mLoading to match. A call that asks for the state
     * already held does nothing.
     */
    private void enableMoreText(boolean enabled) {

        if (enabled == mLoading) return;

        MultiTypeAdapter adapter = (MultiTypeAdapter) getAdapter();
        List<Object> datas = (List<Object>) adapter.getItems();

        // Hiding when the footer is absent returns early and leaves mLoading unchanged.
        if (!enabled && datas.indexOf(mLoadMore) < 0) {
            return;
        }
        mLoading = enabled;

        // The index is captured before removal so the removal notice names the footer's former
        // position. Removing before adding also keeps at most one footer.
        int footerIndex = datas.indexOf(mLoadMore);
        datas.remove(mLoadMore);

        if (enabled) {
            int newSize = datas.size();
            datas.add(mLoadMore);
            // RecyclerView rejects adapter notifications during layout, so in that case the notice
            // is posted to run afterwards.
            if (isComputingLayout()) {
                post(() -> adapter.notifyItemRangeInserted(newSize, 1));
            } else {
                adapter.notifyItemRangeInserted(newSize, 1);
            }
        } else {
            if (isComputingLayout()) {
                post(() -> adapter.notifyItemRangeRemoved(footerIndex, 1));
            } else {
                adapter.notifyItemRangeRemoved(footerIndex, 1);
            }
        }
    }

    /**
     * One shared footer instance. LoadMore does not override equals, so indexOf and remove find it
     * by identity.
     */
    private LoadMore mLoadMore = new LoadMore(getResources().getString(R.string.ep_library_text_load_more));

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    class LoadMore {
        String text;

        public LoadMore(String text) {
            this.text = text;
        }

    }

    /**
     * Shows the footer text in a plain TextView built in code, with no layout resource.
     */
    class LoadMoreViewBinder extends ItemViewBinder<LoadMore, LoadMoreViewBinder.Holder> {
        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(new TextView(inflater.getContext()));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull LoadMore item) {
            ((TextView) holder.itemView).setText(item.text);
        }

        class Holder extends RecyclerView.ViewHolder {

            /**
             * Full width, 16dp vertical padding, centred dark text sized in pixels from 14dp, on a
             * white background.
             */
            public Holder(TextView itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                int padding = SizeUtils.dp2px(16);
                itemView.setPadding(0, padding, 0, padding);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(Color.parseColor("#333333"));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14));
                itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }
}
