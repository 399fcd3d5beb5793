package cn.com.norronix.library.tools;

import android.content.res.Resources;

public class SizeUtils {
    /**
     * Width of the design drafts in pixels, that getPercentWidthSize scales from.
     */
    private static final float DESIGN_WIDTH = 1080f;

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A size from the design drafts scaled to the screen's width, e.g. 540 is half the width.
     */
    public static int getPercentWidthSize(float designSize) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        return (int) (designSize * screenWidth / DESIGN_WIDTH + 0.5f);
    }
}
