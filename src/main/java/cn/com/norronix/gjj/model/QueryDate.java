/*
 * Builds start/end string ranges from the device clock, computes a month span between two dates,
 * and travels between Android components as a Parcelable. The factories use different patterns
 * (yyyy-MM-dd, yyyyMM and yyyy). getMonthMinus parses only yyyy-MM-dd, so only the ranges from the
 * month- and year-by-today factories match the form it reads.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.norronix.library.tools.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 就是存了开始时间、结束时间
 */
public class QueryDate implements Parcelable {
    public String start;
    public String end;

    public QueryDate() {

    }

    public QueryDate(String start, String end) {
        this.start = start;
        this.end = end;
    }

    //从今天往前推若干个月
    public static QueryDate recentlyMonthDayByToday(int monthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // end is formatted before the calendar moves, so it is today. start is then the same day
        // monthCount months earlier, with the day clamped when that month is shorter; for example,
        // day 31 becomes day 30 in a 30-day month.
        String end = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        // A negative monthCount moves start forward, which leaves start after end.
        calendar.add(Calendar.MONTH, -monthCount);
        String start = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        return new QueryDate(start, end);
    }

    //从今天往前推若干年
    public static QueryDate recentlyYearDayByToday(int yearCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String end = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        calendar.add(Calendar.YEAR, -yearCount);
        String start = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        return new QueryDate(start, end);
    }

    public static QueryDate recently12month() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Moving to the last day first does not change the yyyyMM output. start lands 11 months
        // back, so if the current month is 5 of year Y the range runs from (Y-1)06 to Y05, twelve
        // months inclusive.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = TimeUtils.date2String(calendar.getTime(), "yyyyMM");
        calendar.add(Calendar.MONTH, -11);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        String start = TimeUtils.date2String(calendar.getTime(), "yyyyMM");
        return new QueryDate(start, end);
    }

    public static QueryDate recently10Year() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // end is last year rather than the current one, and start is ten years before that. For a
        // current year Y, the range runs from Y-11 to Y-1.
        calendar.add(Calendar.YEAR, -1);
        String end = TimeUtils.date2String(calendar.getTime(), "yyyy");
        calendar.add(Calendar.YEAR, -10);
        String start = TimeUtils.date2String(calendar.getTime(), "yyyy");
        return new QueryDate(start, end);
    }

    //返回开始与结束相差的月份数，无法计算时返回99
    public int getMonthMinus() {
        // 99 is returned both for a missing value and for an unparsable one, so callers cannot
        // tell these cases from a real 99-month gap.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) return 99;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            startCal.setTime(dateFormat.parse(start));
            endCal.setTime(dateFormat.parse(end));
            // Only the month and year fields count and days are ignored. For example, start in
            // month 11 of year Y and end in month 2 of Y+1 give |(2-11) + 12| = 3, and swapping
            // them still gives 3.
            int monthMinus = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH);
            return Math.abs(monthMinus + (endCal.get(Calendar.YEAR)
                    - startCal.get(Calendar.YEAR)) * 12);
        } catch (ParseException e) {
            e.printStackTrace();
            return 99;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (start, then end) must match the read order in the Parcel constructor;
        // otherwise the two values swap.
        dest.writeString(this.start);
        dest.writeString(this.end);
    }

    protected QueryDate(Parcel in) {
        this.start = in.readString();
        this.end = in.readString();
    }

    public static final Creator<QueryDate> CREATOR = new Creator<QueryDate>() {
        @Override
        public QueryDate createFromParcel(Parcel source) {
            return new QueryDate(source);
        }

        @Override
        public QueryDate[] newArray(int size) {
            return new QueryDate[size];
        }
    };
}
