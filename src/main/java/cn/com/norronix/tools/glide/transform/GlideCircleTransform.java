package cn.com.norronix.tools.glide.transform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形头像: crops the image to a centred circle.
 */
public class GlideCircleTransform extends CircleCrop {
}
