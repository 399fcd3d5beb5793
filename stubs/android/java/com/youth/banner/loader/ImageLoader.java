// Stand-in for the banner library (com.youth.banner 1.4), which no registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (the item given to Banner.setImages) into its ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
