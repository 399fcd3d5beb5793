/*
 * Calls a load-more callback when a RecyclerView that uses a LinearLayoutManager is scrolled until
 * its last item is fully visible. attach installs one private scroll listener, and setPageCount
 * passes a minimum item count on to it. Before each callback the listener asks the supplied
 * OnLoadMoreListener whether a load is already running.
 */
package cn.com.norronix.library.widget.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 加载更多的相关
 */
public class MoreListDelegate {
    /**
     * Created on the first attach only and null before it, so a setPageCount call made before
     * attach is dropped.
     */
    EndlessScrollListener listener;
    private final OnLoadMoreListener onLoadMoreListener;

    public MoreListDelegate(OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
    }

    /**
     * Later calls, even with another RecyclerView, add no second listener, because the check only
     * tests whether one already exists.
     */
    public void attach(RecyclerView recyclerView) {
        if (listener == null) {
            listener = new EndlessScrollListener(onLoadMoreListener);
            recyclerView.addOnScrollListener(listener);
        }
    }

    public void setPageCount(int pageCount) {
        if (this.listener != null)
            this.listener.pageCount = pageCount;
    }

    private static class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private final OnLoadMoreListener loadMoreSubject;
        private static final int VISIBLE_THRESHOLD = 1;
        private static final int DEFAULT_PAGE_COUNT = 10;
        /**
         * Smallest item count at which loading is allowed, and zero or less turns loading off;
         * with the default 10, a list of 7 items never calls onLoadMore even when its end is
         * visible.
         */
        private int pageCount = DEFAULT_PAGE_COUNT;

        private EndlessScrollListener(OnLoadMoreListener loadMoreSubject) {
            this.loadMoreSubject = loadMoreSubject;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy < 0) { // check for scroll down
                return;
            }
            // Skipping while a load runs keeps the scroll events that follow from starting
            // duplicate loads.
            if (loadMoreSubject.isLoading()) {
                return;
            }
            if (pageCount <= 0)
                return;
            // Skips events raised while RecyclerView is in a layout pass.
            if (recyclerView.isComputingLayout()) {
                return;
            }
            final int lastItemPosition = recyclerView.getLayoutManager().getItemCount();
            // The last index is the count minus one, so with 20 items this holds once
            // findLastCompletelyVisibleItemPosition returns 19 or more; the cast needs a
            // LinearLayoutManager or a subclass.
            boolean lastOneVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()
                    >= (lastItemPosition - 1);
            int itemsCount = recyclerView.getLayoutManager().getItemCount();
            boolean endHasBeenReached = lastOneVisible && itemsCount >= pageCount;
            if (endHasBeenReached) {
                loadMoreSubject.onLoadMore();
            }
        }
    }

    /**
     * Supplied by the caller; isLoading is checked on each downward scroll event, before the end
     * is tested.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        boolean isLoading();
    }
}
