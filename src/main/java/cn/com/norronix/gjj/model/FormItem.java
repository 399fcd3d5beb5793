/*
 * One row holding a title, a subtitle, an optional event string, a subtitle color and an arrow
 * flag. Each constructor sets more fields than the last, and omitted fields keep Java defaults.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.ColorInt;

public class FormItem {

    public String event;
    public String title;
    public String subTitle;
    /**
     * This stays 0 unless the five-argument constructor sets it. As a ColorInt, 0 is fully
     * transparent.
     */
    public int subTitleColor;
    /**
     * False unless a constructor that takes it passes true.
     */
    public boolean hasArrow;

    public FormItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public FormItem(String event, String title, String subTitle, boolean hasArrow) {
        this.event = event;
        this.title = title;
        this.subTitle = subTitle;
        this.hasArrow = hasArrow;
    }

    public FormItem(String event, String title, String subTitle, @ColorInt int subTitleColor, boolean hasArrow) {
        this.event = event;
        this.title = title;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.hasArrow = hasArrow;
    }
}
