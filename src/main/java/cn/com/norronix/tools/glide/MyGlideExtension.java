/*
 * Registers Glide options that the generated request API exposes as chainable calls: a
 * centre-cropped colour placeholder for general images, and circle-cropped default avatars for
 * profile pictures, one of them chosen by a gender flag.
 */
package cn.com.norronix.tools.glide;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import cn.com.norronix.api.R;
import cn.com.norronix.library.tools.EpUtils;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.RequestOptions;

/**
 * 统一处理加载方式 加载配置
 */
@GlideExtension
public class MyGlideExtension {

    //固定缩略图尺寸 为100px
    private static final int MINI_THUMB_SIZE = 100;

    private MyGlideExtension() {

    }

    @GlideOption
    public static void placeHolder(RequestOptions options) {
        // The same drawable serves as both the error and the placeholder image, and its colour is
        // read through the application context, so callers need no context of their own.
        ColorDrawable placeHolder = new ColorDrawable(ContextCompat.getColor(EpUtils.getApp(), R.color.list_line_deep));//默认颜色
        options.centerCrop()
                .error(placeHolder)
                .placeholder(placeHolder);
    }

    @GlideOption
    public static void circle(RequestOptions options) {
        options.circleCrop()
                .error(R.drawable.ic_default_avatar)
                .placeholder(R.drawable.ic_default_avatar);
    }

    @GlideOption
    public static void header(RequestOptions options, boolean isMale) {
        // True selects the default avatar and false the woman avatar; the same image is used while
        // loading and when loading fails.
        options.circleCrop()
                .error(isMale ? R.drawable.ic_default_avatar : R.drawable.ic_woman_avatar)
                .placeholder(isMale ? R.drawable.ic_default_avatar : R.drawable.ic_woman_avatar);
    }

}
