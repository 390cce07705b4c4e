package com.bridebex.sts.constant;

import android.content.Context;

import com.bridebex.sts.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a post or comment date into "how long ago" text for the lists, such as "5 min ago".
 * One instance is kept for the application.
 */
public class DateTimeUtils {

    private static DateTimeUtils instance;
    private final Context context;

    private DateTimeUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DateTimeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DateTimeUtils(context);
        }
        return instance;
    }

    /**
     * The date is local time in the given format (callers convert from UTC first). Under a minute
     * (or a date in the future) reads "Just now"; then minutes, hours, "Yesterday" and days up to a
     * week; older dates are shown as the day itself, such as "05 Mar 2019". An unreadable date
     * gives "".
     */
    public String getTimeDiffString(String date, String format) {
        Date then = DateConstants.getDateFromString(date, format);
        if (then == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - then.getTime();
        long minutes = diff / (60 * 1000);
        long hours = minutes / 60;
        long days = hours / 24;

        if (minutes < 1) {
            return context.getString(R.string.cc_time_just_now);
        } else if (minutes < 60) {
            return context.getString(R.string.cc_time_minutes_ago, (int) minutes);
        } else if (hours < 24) {
            return context.getString(R.string.cc_time_hours_ago, (int) hours);
        } else if (days < 2) {
            return context.getString(R.string.cc_time_yesterday);
        } else if (days < 7) {
            return context.getString(R.string.cc_time_days_ago, (int) days);
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(then);
    }
}
