/*
 * Builds the app's date and option picker dialogs, each of which writes the chosen value back into
 * a TextView. The time-picker overloads fill in a default range of ten years before and after now.
 * They then hand off to the four-argument version, which formats the picked Date with the caller's
 * pattern and also uses that pattern to choose which wheels are shown. The option pickers come in
 * one-level and two-level forms, both built on buildDataView. On selection they store a value in
 * the view's tag, set its text and pass the BaseValue to an optional consumer. Every builder hides
 * the soft keyboard before the dialog is created.
 */
package cn.com.norronix.gjj.util;

import android.widget.TextView;

import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.util.picker.COptionsPickerBuilder;
import cn.com.norronix.gjj.util.picker.CTimePickerBuilder;
import cn.com.norronix.gjj.util.picker.ViewControl;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.tools.TimeUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

public class PickerUtils {

    /**
     * Builds an options picker in the TextView's context with 1.4 line spacing and gives the built
     * view back to the builder through setView; no data is loaded here, so callers must call
     * setPicker before showing it.
     */
    public static OptionsPickerView buildDataView(TextView textView, OnOptionsSelectListener listener) {
        KeyboardUtils.hideSoftInput(ActivitiesManager.getInstance().currentActivity());
        COptionsPickerBuilder optionsPickerBuilder = new COptionsPickerBuilder(textView.getContext(), listener);
        optionsPickerBuilder.setLineSpacingMultiplier(1.4f);
        OptionsPickerView pickerView = optionsPickerBuilder.build();
        optionsPickerBuilder.setView(pickerView);
        return pickerView;
    }

    /**
     * Range runs from the current moment minus 10 years to the current moment plus 10 years, both
     * taken from separate Calendar.getInstance calls.
     */
    public static TimePickerView buildTimeView(ViewControl viewControl, String pattern) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        return buildTimeView(viewControl, pattern, startDate, endDate);
    }

    /**
     * Only the end is defaulted (now plus 10 years); the given startDate is used unchanged.
     */
    public static TimePickerView buildTimeView(TextView textView, String pattern, Calendar startDate) {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        return buildTimeView(new ViewControl(textView), pattern, startDate, endDate);
    }

    public static TimePickerView buildTimeView(TextView textView, String pattern) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        return buildTimeView(new ViewControl(textView), pattern, startDate, endDate);
    }

    /**
     * The selection callback puts the raw Date in the view's tag, so later code can read it
     * without parsing the text, and shows it formatted with pattern. The picker opens on the
     * current moment within startDate..endDate, and the keyboard is hidden using the view itself
     * rather than the current activity.
     */
    public static TimePickerView buildTimeView(ViewControl viewControl, String pattern, Calendar startDate, Calendar endDate) {
        CTimePickerBuilder optionsPickerBuilder = new CTimePickerBuilder(viewControl.getView().getContext(), (date, v) -> {
            viewControl.getView().setTag(date);
            viewControl.getView().setText(TimeUtils.date2String(date, pattern));
        });
        optionsPickerBuilder.setType(getTypeByFormat(pattern))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(1.4f);
        optionsPickerBuilder.setView(optionsPickerBuilder.build());

        KeyboardUtils.hideSoftInput(viewControl.getView());
        return optionsPickerBuilder.build();
    }

    public static OptionsPickerView buildPicker(ViewControl viewControl, final List<BaseValue> list) {
        return buildPicker(viewControl, list, (Consumer<BaseValue>) null);
    }

    public static OptionsPickerView buildPicker(TextView textView, final List<BaseValue> list) {
        return buildPicker(new ViewControl(textView), list, (Consumer<BaseValue>) null);
    }

    public static OptionsPickerView buildPicker(TextView textView, final List<BaseValue> list, final List<List<BaseValue>> options2) {
        return buildPicker(new ViewControl(textView), list, options2, null);
    }

    public static OptionsPickerView buildPicker(TextView textView, final List<BaseValue> list, Consumer<BaseValue> consumer) {
        return buildPicker(new ViewControl(textView), list, consumer);
    }

    /**
     * The listener uses options1 as an index into list, so the picker rows must be in the same
     * order as list. For example, choosing the third row puts list.get(2).code in the tag and
     * list.get(2)'s picker text in the view. Exceptions from the consumer are printed and
     * swallowed, so the tag and text are already set even when it fails.
     */
    public static OptionsPickerView buildPicker(ViewControl viewControl, final List<BaseValue> list, Consumer<BaseValue> consumer) {
        KeyboardUtils.hideSoftInput(ActivitiesManager.getInstance().currentActivity());
        OptionsPickerView pickerView = buildDataView(viewControl.getView(), (options1, options2, options3, v) -> {
            BaseValue baseValue = list.get(options1);
            viewControl.getView().setTag(baseValue.code);
            viewControl.getView().setText(baseValue.getPickerViewText());
            if (null != consumer) {
                try {
                    consumer.accept(baseValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        pickerView.setPicker(list);
        return pickerView;
    }

    /**
     * options2.get(i) must hold the child rows for list.get(i), with one entry per parent. On
     * selection, options1=1 and options2_=0 set list.get(1).child to options2.get(1).get(0), which
     * changes the shared list item. The whole BaseValue goes in the tag, and the text is the
     * parent's and child's picker text joined by a space.
     */
    public static OptionsPickerView buildPicker(ViewControl viewControl, final List<BaseValue> list, final List<List<BaseValue>> options2, Consumer<BaseValue> consumer) {
        KeyboardUtils.hideSoftInput(ActivitiesManager.getInstance().currentActivity());
        OptionsPickerView pickerView = buildDataView(viewControl.getView(), (options1, options2_, options3, v) -> {
            BaseValue baseValue = list.get(options1);
            baseValue.child = options2.get(options1).get(options2_);
            viewControl.getView().setTag(baseValue);
            viewControl.getView().setText(baseValue.getPickerViewText()+" "+baseValue.child.getPickerViewText());
            if (null != consumer) {
                try {
                    consumer.accept(baseValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        pickerView.setPicker(list, options2);
        return pickerView;
    }

    /**
     * Returns the six wheel flags in pickerview's order (year, month, day, hour, minute, second)
     * using exact string matches. "yyyy" shows year only, and "yyyyMM" or "yyyy-MM" add month. Any
     * other pattern, including null, shows year-month-day, so time-of-day patterns get no time
     * wheels.
     */
    private static boolean[] getTypeByFormat(String pattern) {
        if ("yyyy".equals(pattern)) {
            return new boolean[]{true, false, false, false, false, false};
        } else if ("yyyyMM".equals(pattern) || "yyyy-MM".equals(pattern)) {
            return new boolean[]{true, true, false, false, false, false};
        } else {
            return new boolean[]{true, true, true, false, false, false};
        }
    }
}
