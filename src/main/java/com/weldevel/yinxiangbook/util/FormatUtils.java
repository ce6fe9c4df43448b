/*
 * Turns a UTC timestamp string into a relative label by picking the first bucket that the elapsed
 * milliseconds fall under.
 */
package com.weldevel.yinxiangbook.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 将 UTC 时间（如 2016-11-20T08:30:00.000Z）描述为：刚刚、N分钟前、N小时前、N天前（30天内），
     * 否则为 yyyy-MM-dd；无法解析时返回 ""
     */
    public static String getDescriptionTimeFromDateString(String dateString) {
        // Built per call, since SimpleDateFormat keeps parse state and is not thread-safe; the UTC
        // zone gives meaning to the literal Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = format.parse(dateString);
        } catch (Exception e) {
            return "";
        }
        long delta = System.currentTimeMillis() - date.getTime();
        // Whole units round down: 121 minutes is 7,260,000 ms, which lands in the hour bucket as
        // 2小时前; a time in the future gives 刚刚.
        if (delta < MINUTE) {
            return "刚刚";
        } else if (delta < HOUR) {
            return delta / MINUTE + "分钟前";
        } else if (delta < DAY) {
            return delta / HOUR + "小时前";
        } else if (delta < 30 * DAY) {
            return delta / DAY + "天前";
        }
        // This formatter keeps the default zone, so the printed date is the local date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
