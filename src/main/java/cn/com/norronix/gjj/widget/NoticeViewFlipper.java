/*
 * Rotates one single-line text row per Menu item in a ViewFlipper and reports a tapped row's Menu
 * to a registered consumer. setItems rebuilds every child from the given list. Each row keeps its
 * Menu as its view tag, so onClick can recover the item without an index lookup.
 */
package cn.com.norronix.gjj.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.tools.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 广告轮换
 */

public class NoticeViewFlipper extends ViewFlipper implements View.OnClickListener {

    /**
     * Kept as given and not read again in this class; the rows themselves carry their Menu.
     */
    List<Menu> items;

    Consumer<Menu> listener;

    public NoticeViewFlipper(Context context) {
        this(context, null);
    }

    public NoticeViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the old rows first, so calling this twice replaces the rows rather than appending.
     * An empty list leaves the flipper with no children.
     */
    public void setItems(List<Menu> items) {
        this.items = items;
        removeAllViews();
        for (Menu menu : items) {
            TextView textView = new TextView(getContext());
            textView.setLines(1);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.title));
            // The dimension is read as pixels and applied with COMPLEX_UNIT_PX, so it is not
            // scaled a second time as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h5));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(menu.title);
            // The tag is what onClick casts back to Menu.
            textView.setTag(menu);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    /**
     * Taps are ignored while no listener is set. The RxJava Consumer may throw a checked
     * exception, so any failure is logged rather than passed up.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            try {
                listener.accept((Menu) v.getTag());
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
            }
        }
    }

    public void setOnNoticeViewFlipperListener(Consumer<Menu> listener) {
        this.listener = listener;
    }

}
