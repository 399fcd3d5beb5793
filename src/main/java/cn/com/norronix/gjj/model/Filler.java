/*
 * Holds a color and a size. Width defaults to MATCH_PARENT, and the constructor replaces the
 * WRAP_CONTENT height default with the given height.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.ColorInt;
import android.view.ViewGroup;

public class Filler {

    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    @ColorInt
    public int color;

    public Filler(@ColorInt int color, int height) {
        this.color = color;
        this.height = height;
    }
}
