/*
 * A page of items; isValidData fails on a null or empty list or, when pages is nonzero, pages
 * below currentPage (3 < 4).
 */
package cn.com.norronix.gjj.model;

import java.util.List;

public class PageList<E> {
    public List<E> list;
    protected int pages;

    /**
     * @param currentPage 当前页面
     * @return 返回true表示数据有效，并且可以刷新加载更多，反之无效数据
     */
    public boolean isValidData(int currentPage) {
        return !(list == null || list.isEmpty() || pages != 0 && pages < currentPage);
    }
}
