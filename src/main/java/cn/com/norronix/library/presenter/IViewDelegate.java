/*
 * Declares a view delegate's lifecycle hooks, widget binding and teardown, root layout access and
 * progress callbacks; -1 means no root layout id.
 */
package cn.com.norronix.library.presenter;

import android.app.Activity;
import android.view.View;

public interface IViewDelegate {

    public int View_ROOT_LAYOUT_ID_NONE = -1;

    void onResume();

    void onPause();

    void initWidget(View root);

    void destroyWidget();

    Activity getContext();

    View getRootLayout();

    int getRootLayoutId();

    void onProgressStatus(Object tag, boolean show);
}
