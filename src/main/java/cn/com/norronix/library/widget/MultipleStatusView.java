package cn.com.norronix.library.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.norronix.api.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of: its own children (the content), a loading, an empty, an error or a no-network
 * view. Tapping the empty, error or no-network view calls the retry listener.
 */
public class MultipleStatusView extends FrameLayout {

    private final SparseArray<View> statusViews = new SparseArray<>();
    private final List<View> contentViews = new ArrayList<>();
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(statusView(R.layout.multi_status_view_loading, false));
    }

    public void showEmpty() {
        showEmpty(R.layout.multi_status_view_empty);
    }

    /**
     * Shows the given layout as the empty view.
     */
    public void showEmpty(@LayoutRes int layoutId) {
        show(statusView(layoutId, true));
    }

    /**
     * Shows the error view with the message, or with its own text when the message is empty.
     */
    public void showError(String message) {
        View view = statusView(R.layout.multi_status_view_error, true);
        TextView textView = view.findViewById(R.id.multiStatusTv);
        if (textView != null) {
            textView.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.ep_library_text_error) : message);
        }
        show(view);
    }

    public void showNoNetwork() {
        show(statusView(R.layout.multi_status_view_no_network, true));
    }

    private View statusView(@LayoutRes int layoutId, boolean retry) {
        View view = statusViews.get(layoutId);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            if (retry) {
                view.setOnClickListener(v -> {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                });
            }
            statusViews.put(layoutId, view);
            addView(view);
        }
        return view;
    }

    /**
     * Makes the status view visible, or the content when it is null, and hides the rest.
     */
    private void show(View shown) {
        for (int i = 0; i < statusViews.size(); i++) {
            View view = statusViews.valueAt(i);
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
        for (View view : contentViews) {
            view.setVisibility(shown == null ? VISIBLE : GONE);
        }
    }
}
