// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a TimePickerView.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
