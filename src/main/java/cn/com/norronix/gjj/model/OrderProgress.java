/*
 * Holds one step of an order's progress with a title, a date and an OrderStatus code, and turns
 * the code into a Chinese label.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderProgress {
    public String title; // 标题
    public int status;
    public String date; // 时间

    public OrderProgress(String title, String date, @OrderStatus int status) {
        this.title = title;
        this.status = status;
        this.date = date;
    }

    @IntDef({OrderStatus.COMPLETE, OrderStatus.PROCESSING, OrderStatus.UN_START, OrderStatus.NOT_PASS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus {
        int UN_START = 0;
        int PROCESSING = 1;
        int COMPLETE = 2;
        int NOT_PASS = 3;
    }

    public String getStatusCn() {
        // status is a public plain int, so values outside 0 to 3 can appear; they fall to default
        // and read 未知.
        switch (status) {
            case OrderStatus.UN_START:
                return "未开始";
            case OrderStatus.PROCESSING:
                return "进行中";
            case OrderStatus.COMPLETE:
                return "完成";
            case OrderStatus.NOT_PASS:
                return "未通过";
            default:
                return "未知";
        }
    }
}
