package cn.com.norronix.gjj.util.picker;

import android.widget.TextView;

/**
 * 选择器结果写入的控件，可随时切换为另一个控件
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
