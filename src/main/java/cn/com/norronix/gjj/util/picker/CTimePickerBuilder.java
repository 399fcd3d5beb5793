/*
 * Extends the pickerview time-picker builder only to carry a TimePickerView reference; all picker
 * configuration comes from the super constructor.
 */
package cn.com.norronix.gjj.util.picker;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class CTimePickerBuilder extends TimePickerBuilder {

    TimePickerView view;

    public CTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public void setView(TimePickerView view) {
        this.view = view;
    }

    /**
     * Returns null until setView is called, since this class never assigns the view itself.
     */
    public TimePickerView getView() {
        return view;
    }

}
