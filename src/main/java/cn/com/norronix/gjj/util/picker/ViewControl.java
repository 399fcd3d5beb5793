package cn.com.norronix.gjj.util.picker;

import android.widget.TextView;

/**
 * The text view that a picker writes its choice to. setView points it at another view, so one
 * picker can serve several fields.
 */
public class ViewControl {
    TextView view;

    public ViewControl(TextView view) {
        this.view = view;
    }

    public void setView(TextView view) {
        this.view = view;
    }

    public TextView getView() {
        return view;
    }
}
