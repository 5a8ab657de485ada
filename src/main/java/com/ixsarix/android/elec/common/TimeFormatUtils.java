/*
 * Formats a count of seconds as clock text, or as Chinese hour/minute or minute/second text; zero
 * and negative input give a fixed zero string.
 */
package com.ixsarix.android.elec.common;

public class TimeFormatUtils {
    /**
     * <seconds, 00:00:00>
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }

        // Under an hour prints MM:SS, e.g. 125 gives 02:05; otherwise HH:MM:SS, e.g. 3725 gives
        // 01:02:05. 100 hours or more (from 360000 seconds) returns 99:59:59.
        int minutes = seconds / 60;
        if (minutes < 60) {
            int seconds2 = seconds % 60;
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds2);
        }

        int hours = minutes / 60;
        if (hours > 99) {
            return "99:59:59";
        }

        minutes = minutes % 60;
        seconds = seconds - hours * 3600 - minutes * 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
                + padTwoDigits(seconds);

    }

    public static String format(int seconds) {
        return formatDuration(seconds);
    }

    /**
     * Only 0 to 9 gain a leading zero; negatives and values of 10 or more print as they are, e.g.
     * 100 stays 100.
     */
    public static String padTwoDigits(int digit) {
        return (digit >= 0 && digit < 10) ? "0" + Integer.toString(digit)
                : "" + digit;
    }
    /**
     * 按照分钟
     */
    public static String formatChineseHourMinute(int seconds) {
        if (seconds <= 0) {
            return "00小时00分钟";
        }

        // Leftover seconds are dropped, not rounded: 3725 gives 01小时02分钟 and 59 gives 00小时00分钟.
        // Above 99 hours it returns the colon form 99:59:59.
        int minutes = seconds / 60;
        if (minutes < 60) {
            int seconds2 = seconds % 60;
            return "00小时" + padTwoDigits(minutes) + "分钟";
        }

        int hours = minutes / 60;
        if (hours > 99) {
            return "99:59:59";
        }

        minutes = minutes % 60;
        seconds = seconds - hours * 3600 - minutes * 60;
        return padTwoDigits(hours) + "小时" + padTwoDigits(minutes) + "分钟";

    }
    
    /**
     * 按照秒
     */
    public static String formatChineseMinuteSecond(int seconds) {
        if (seconds <= 0) {
            return "00小时00分钟";
        }

        // Minutes are not folded into hours, so 3725 gives 62分钟05秒. Zero or negative input returns
        // the hour/minute text 00小时00分钟.
        int minutes = seconds / 60;
        if (seconds < 60) {
            return "00分钟" + padTwoDigits(seconds%60) + "秒";
        }

        seconds=seconds%60;
        return padTwoDigits(minutes) + "分钟" + padTwoDigits(seconds) + "秒";

    }

    public static String formatTime(int seconds) {
        return formatChineseHourMinute(seconds);
    }

    public static String formatSeconds(int seconds) {
        return formatChineseMinuteSecond(seconds);
    }
}
