// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the positions chosen in an OptionsPickerView: options1 in the first level, options2 in
 * the second (0 with one level), options3 always 0.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
