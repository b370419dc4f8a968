package com.bm.rt.factorycheck.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input rules for phone numbers and passwords, the page that wraps an HTML fragment, and the
 * dates made from the server's millisecond timestamps.
 */
public class Util {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** A password of 6 to 16 letters or digits. */
    public static boolean isPasswrod(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Wraps a fragment in a page that fits its pictures to the screen's width. */
    public static String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
    }

    /** A timestamp in milliseconds, given as its digits, as year-month-day. */
    public static String stampToDate2(String stamp) {
        return format("yyyy-MM-dd", Long.parseLong(stamp));
    }

    /** A timestamp in milliseconds, given as its digits, as year-month-day. */
    public static String getDate(String stamp) {
        return format("yyyy-MM-dd", Long.parseLong(stamp));
    }

    /** A timestamp in milliseconds, given as its digits, as year-month-day hour:minute. */
    public static String getDateTime(String stamp) {
        return format("yyyy-MM-dd HH:mm", Long.parseLong(stamp));
    }

    /** A timestamp in milliseconds as year/month/day. */
    public static String getDateTime1(long time) {
        return format("yyyy/MM/dd", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
