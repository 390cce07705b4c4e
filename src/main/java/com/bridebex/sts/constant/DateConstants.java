package com.bridebex.sts.constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the server's dates. The server sends "yyyy-MM-dd HH:mm:ss" in UTC; the widget
 * match dates are plain "yyyy-MM-dd" days. Unparsable input gives an empty string or null.
 */
public class DateConstants {

    /**
     * Format of the widget match dates, also used for the picked day (which may be unpadded, such
     * as "2019-3-5").
     */
    private static final String SERVER_DAY_FORMAT = "yyyy-MM-dd";

    /**
     * Reads a UTC date in the given format and returns it in the device's time zone, same format.
     */
    public static String getDateFromUTC(String utcDate, String format) {
        if (utcDate == null || utcDate.trim().length() == 0) {
            return "";
        }
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat(format, Locale.US);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utcFormat.parse(utcDate.trim());

            SimpleDateFormat localFormat = new SimpleDateFormat(format, Locale.US);
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Parses a date in the device's time zone. Returns null when it can't be read.
     */
    public static Date getDateFromString(String date, String format) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Re-formats a date string, for example "2019-03-05 18:30:00" to "Tuesday, March 05, 2019".
     */
    public static String convertDateBetweenTwoFormat(String date, String fromFormat, String toFormat) {
        Date parsed = getDateFromString(date, fromFormat);
        if (parsed == null) {
            return "";
        }
        return new SimpleDateFormat(toFormat, Locale.US).format(parsed);
    }

    /**
     * Time left from start until end, as "2d 3h left", "3h 25m left" or "25m 10s left". An end
     * that is not after start gives "0m 0s left".
     */
    public static String calculateLeftTimeBetweenDates(Date startDate, Date endDate) {
        long diff = (startDate == null || endDate == null) ? 0 : endDate.getTime() - startDate.getTime();
        if (diff < 0) {
            diff = 0;
        }
        long seconds = diff / 1000 % 60;
        long minutes = diff / (60 * 1000) % 60;
        long hours = diff / (60 * 60 * 1000) % 24;
        long days = diff / (24 * 60 * 60 * 1000);

        if (days > 0) {
            return days + "d " + hours + "h left";
        } else if (hours > 0) {
            return hours + "h " + minutes + "m left";
        }
        return minutes + "m " + seconds + "s left";
    }

    /**
     * True when now lies between start and end (both inclusive), both given in the format passed.
     */
    public static boolean isInGivenSlot(String startDate, String endDate, String format) {
        Date start = getDateFromString(startDate, format);
        Date end = getDateFromString(endDate, format);
        if (start == null || end == null) {
            return false;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        return now >= start.getTime() && now <= end.getTime();
    }

    /**
     * Parses a day such as "2019-03-05" or "2019-3-5" to midnight of that day, so two days compare
     * equal with equals().
     */
    public static Date getDatefromServerDate(String serverDate) {
        return getDateFromString(serverDate, SERVER_DAY_FORMAT);
    }

    /**
     * "2019-3-5" gives "05 Mar".
     */
    public static String getDayMonthFromDate(String serverDate) {
        Date date = getDatefromServerDate(serverDate);
        return date == null ? "" : new SimpleDateFormat("dd MMM", Locale.US).format(date);
    }

    /**
     * "2019-3-5" gives "Tuesday".
     */
    public static String getDayNameFromDate(String serverDate) {
        Date date = getDatefromServerDate(serverDate);
        return date == null ? "" : new SimpleDateFormat("EEEE", Locale.US).format(date);
    }
}
