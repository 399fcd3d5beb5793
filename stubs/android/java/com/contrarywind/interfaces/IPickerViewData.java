// Stand-in for Android-PickerView's wheel data interface (com.contrarywind:wheelview), which no
// registry serves.
package com.contrarywind.interfaces;

/**
 * An item of a picker: the picker shows the text this returns.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
