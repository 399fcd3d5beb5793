// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows one or two levels of options as NumberPickers in a dialog. On OK the chosen positions
 * become the selected ones and go to the listener; the second level lists the children of the
 * first-level item shown.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private int option1;
    private int option2;

    private AlertDialog dialog;
    private LinearLayout content;
    private NumberPicker picker1;
    private NumberPicker picker2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        option1 = 0;
        option2 = 0;
    }

    /**
     * Selects the first-level position (and the first item of its second level) for the next show.
     */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        this.option2 = 0;
    }

    public void show() {
        if (dialog == null) {
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            picker1 = addPicker();
            picker2 = addPicker();
            picker1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
            // The library draws its wheels in its own popup with its own confirm and cancel
            // buttons. This stub instead shows platform NumberPickers in an AlertDialog with OK
            // and Cancel, and it always passes 0 as the third position because it has no third
            // level.
            dialog = new AlertDialog.Builder(context)
                    .setView(content)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        option1 = picker1.getValue();
                        option2 = picker2.getVisibility() == View.VISIBLE ? picker2.getValue() : 0;
                        listener.onOptionsSelect(option1, option2, 0, content);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        int size = options1Items == null ? 0 : options1Items.size();
        int first = Math.max(0, Math.min(option1, size - 1));
        fill(picker1, options1Items);
        picker1.setValue(first);
        fillSecond(first, option2);
        dialog.show();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        content.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillSecond(int first, int second) {
        List<T> children = options2Items == null || first >= options2Items.size() ? null : options2Items.get(first);
        if (children == null || children.isEmpty()) {
            picker2.setVisibility(View.GONE);
            return;
        }
        fill(picker2, children);
        picker2.setValue(Math.max(0, Math.min(second, children.size() - 1)));
        picker2.setVisibility(View.VISIBLE);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, size - 1));
        picker.setDisplayedValues(size == 0 ? null : texts);
        picker.setWrapSelectorWheel(false);
    }
}
