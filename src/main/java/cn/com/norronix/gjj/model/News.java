/*
 * Holds one news item, whose detail link is its uri, plus the NewsType codes and typeToCn, which
 * turns a code into a Chinese label.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class News {
    public String id;
    public String title; // 通知标题
    public String uri;
    public String subtitle;
    public String content;
    public String source;
    public String picture;
    public String timestamp;

    public News(String title) {
        this.title = title;
    }

    public String getNewsDetail() {
        return uri;
    }

    /**
     * SOURCE retention means the allowed values are checked only at compile time.
     */
    @StringDef({NewsType.ALL, NewsType.ZCFG, NewsType.ZXDT, NewsType.TZGG, NewsType.YLXW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsType {
        String ALL = "00"; // 全部
        String ZCFG = "01"; // 政策法规
        String ZXDT = "02"; // 中心动态
        String TZGG = "03"; // 通知公告
        String YLXW = "04"; // 业内新闻
    }

    public static String typeToCn(@NewsType String type) {
        // A switch on a null String throws NullPointerException, so null becomes "" first; "",
        // "00" and any unknown code all reach the default label 政策资讯.
        String tempType = !TextUtils.isEmpty(type) ? type : "";
        switch (tempType) {
            case NewsType.ZCFG:
                return "政策法规";
            case NewsType.ZXDT:
                return "中心动态";
            case NewsType.TZGG:
                return "通知公告";
            case NewsType.YLXW:
                return "业内新闻";
            case NewsType.ALL:
            default:
                return "政策资讯";
        }
    }
}
