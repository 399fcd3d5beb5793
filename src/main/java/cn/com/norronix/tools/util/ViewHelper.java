/*
 * Provides ButterKnife actions that set a view's visibility, so one call can apply them to a whole
 * list of bound views; the index argument is ignored.
 */
package cn.com.norronix.tools.util;

import android.view.View;

import butterknife.ButterKnife;

public class ViewHelper {

    //==========================可见控制======================//
    public static final ButterKnife.Action<View> GONE = (view, index) -> view.setVisibility(View.GONE);
    public static final ButterKnife.Action<View> VISIBLE = (view, index) -> view.setVisibility(View.VISIBLE);
    public static final ButterKnife.Action<View> INVISIBLE = (view, index) -> view.setVisibility(View.INVISIBLE);
}
