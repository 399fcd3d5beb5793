/*
 * Holds a title string together with an optional color int and an optional dimension resource id
 * for a view to apply.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;

public class Title {
    public String title;
    @ColorInt
    public int textColor;

    @DimenRes
    public int marginTop;

    /**
     * Leaves textColor and marginTop at 0. As a color int, 0 is fully transparent; as a resource
     * id, it names no resource.
     */
    public Title(String title) {
        this.title = title;
    }

    public Title(@ColorInt int textColor, String title) {
        this.textColor = textColor;
        this.title = title;
    }

    public Title(@ColorInt int textColor, String title, @DimenRes int marginTop) {
        this.textColor = textColor;
        this.title = title;
        this.marginTop = marginTop;
    }
}
