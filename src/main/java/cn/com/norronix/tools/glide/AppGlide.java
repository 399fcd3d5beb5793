package cn.com.norronix.tools.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp（包含 MyGlideExtension 中的配置）
 */
@GlideModule
public final class AppGlide extends AppGlideModule {
}
