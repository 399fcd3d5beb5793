// Stand-in for the banner library (com.youth.banner 1.4), which no registry serves.
package com.youth.banner.listener;

/**
 * Receives the position (0 for the first image) of the tapped banner image.
 */
public interface OnBannerListener {

    void onBannerClick(int position);
}
