/*
 * Subclasses the pickerview options-picker builder only to carry an OptionsPickerView reference
 * alongside it; the super constructor does all the configuration.
 */
package cn.com.norronix.gjj.util.picker;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class COptionsPickerBuilder extends OptionsPickerBuilder {

    OptionsPickerView view;

    public COptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    public void setView(OptionsPickerView view) {
        this.view = view;
    }

    /**
     * Returns null until setView has been called, because nothing in this class assigns the view.
     */
    public OptionsPickerView getView() {
        return view;
    }

}
