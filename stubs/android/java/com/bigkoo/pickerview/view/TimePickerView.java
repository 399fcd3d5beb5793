// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a date as NumberPickers in a dialog, one for each field that the type turns on (year,
 * month, day, hour, minute, second), kept within the range. On OK the date becomes the selected
 * one and goes to the listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date = Calendar.getInstance();
    private Calendar shown;

    private AlertDialog dialog;
    private LinearLayout content;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate != null ? (Calendar) startDate.clone() : Calendar.getInstance();
        this.endDate = endDate != null ? (Calendar) endDate.clone() : Calendar.getInstance();
        if (startDate == null) {
            this.startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            this.endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        if (dialog == null) {
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < FIELDS.length; i++) {
                final int index = i;
                NumberPicker picker = new NumberPicker(context);
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                picker.setWrapSelectorWheel(false);
                if (FIELDS[i] == Calendar.MONTH) {
                    picker.setFormatter(value -> String.valueOf(value + 1));
                }
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    set(FIELDS[index], newVal);
                    refresh();
                });
                picker.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
                content.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                pickers[i] = picker;
            }
            dialog = new AlertDialog.Builder(context)
                    .setView(content)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        date.setTimeInMillis(shown.getTimeInMillis());
                        listener.onTimeSelect(date.getTime(), content);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        shown = (Calendar) date.clone();
        refresh();
        dialog.show();
    }

    /**
     * Sets one field of the shown date; a day past the end of the new month becomes its last day.
     */
    private void set(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            shown.set(field, value);
            return;
        }
        int day = shown.get(Calendar.DAY_OF_MONTH);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.set(field, value);
        shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Keeps the shown date within the range and gives each field the bounds that the range allows
     * for the fields above it.
     */
    private void refresh() {
        if (shown.before(startDate)) {
            shown.setTimeInMillis(startDate.getTimeInMillis());
        } else if (shown.after(endDate)) {
            shown.setTimeInMillis(endDate.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = shown.get(field);
            int min = atStart ? startDate.get(field) : shown.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : shown.getActualMaximum(field);
            // The new bounds are set in the order that never puts the minimum above the maximum.
            if (min > pickers[i].getMaxValue()) {
                pickers[i].setMaxValue(max);
                pickers[i].setMinValue(min);
            } else {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
            }
            pickers[i].setValue(value);
            atStart &= value == startDate.get(field);
            atEnd &= value == endDate.get(field);
        }
    }
}
