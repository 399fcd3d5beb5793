/*
 * Holds four display strings for one list entry; the three-argument constructor leaves subTitle
 * null, so views must cope with its absence.
 */
package cn.com.norronix.gjj.model;

public class QueryDetail {
    //标题信息
    public String title;
    //副标题
    public String subTitle;
    //金额
    public String money;
    //日期
    public String date;

    public QueryDetail(String title, String money, String date) {
        this.title = title;
        this.money = money;
        this.date = date;
    }

    public QueryDetail(String title, String subTitle, String money, String date) {
        this.title = title;
        this.subTitle = subTitle;
        this.money = money;
        this.date = date;
    }
}
