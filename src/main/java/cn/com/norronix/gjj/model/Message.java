/*
 * Push message model that can be passed between components as a Parcelable. It also reformats its
 * creation time to a shorter form for display.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.norronix.library.tools.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 推送消息
 */
public class Message implements Parcelable {

    public String title;
    public String content;
    public String createTime;
    public String uri;

    public Message() {
    }

    /**
     * createTime为 yyyy-MM-dd HH:mm:ss，显示为 MM-dd HH:mm；为空或无法解析时原样返回
     */
    public String getTime_MM_dd_HH_mm() {
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe and a
        // shared one would need locking.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Example: a value in the full pattern keeps only month, day, hour and minute, so the
            // year and seconds are dropped.
            return TimeUtils.date2String(format.parse(createTime), "MM-dd HH:mm");
        } catch (ParseException e) {
        }
        // Reached only when parsing fails, so unparsable text is shown exactly as received.
        return createTime;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would put values into the wrong fields.
     */
    protected Message(Parcel in) {
        title = in.readString();
        content = in.readString();
        createTime = in.readString();
        uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this so the system can rebuild Message objects and arrays from a Parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
