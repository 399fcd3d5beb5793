package cn.com.norronix.tools.glide.transform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形图片
 */
public class GlideCircleTransform extends CircleCrop {
}
