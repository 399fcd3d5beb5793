/*
 * Pairs a drawable resource with a list of Menu entries; the list is stored as passed, not copied.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.DrawableRes;

import java.util.List;

/**
 * 在线预约，贷款指引数据
 */
public class Notices {
    @DrawableRes
    public int picture;
    public List<Menu> list;

    public Notices(@DrawableRes int picture, List<Menu> list) {
        this.picture = picture;
        this.list = list;
    }
}
