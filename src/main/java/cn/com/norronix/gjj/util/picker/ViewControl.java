package cn.com.norronix.gjj.util.picker;

import android.widget.TextView;

/**
 * The TextView a picker writes its choice into. A picker built once can be pointed at another view
 * with setView.
 */
public class ViewControl {
    private TextView view;

    public ViewControl(TextView view) {
        this.view = view;
    }

    public TextView getView() {
        return view;
    }

    public void setView(TextView view) {
        this.view = view;
    }
}
