/*
 * Static helpers that split an epoch-millisecond time into calendar fields of the default time
 * zone and format it with fixed patterns in the default locale. Each call builds its own Calendar
 * or SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.ralvotec.sdk.tool;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    public static final String KEY = "EasyPlayer is free!";

    static public Calendar getCalendar(long systemTime) {
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(systemTime);
        return mCal;
    }

    static public String format(int time) {
        // Pads single digits for clock display: 7 gives "07", 12 gives "12".
        if (time < 10) {
            return "0" + time;
        }
        return Integer.toString(time);
    }

    static public int reckonYear(long systemTime) {
        return getCalendar(systemTime).get(Calendar.YEAR);
    }

    static public int reckonMonth(long systemTime) {
        // Calendar months are zero-based, so January returns 0 and December returns 11.
        return getCalendar(systemTime).get(Calendar.MONTH);
    }

    static public int reckonDay(long systemTime) {
        return getCalendar(systemTime).get(Calendar.DAY_OF_MONTH);
    }

    static public int reckonWeek(long systemTime) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this yields Sunday = 0 through
        // Saturday = 6.
        return getCalendar(systemTime).get(Calendar.DAY_OF_WEEK) - 1;
    }

    static public int reckonHour(long systemTime) {
        return getCalendar(systemTime).get(Calendar.HOUR_OF_DAY);
    }

    static public int reckonMinute(long systemTime) {
        return getCalendar(systemTime).get(Calendar.MINUTE);
    }

    static public int reckonSecond(long systemTime) {
        return getCalendar(systemTime).get(Calendar.SECOND);
    }

    static public String getFormatDate(long systemTime) {
        // java.sql.Date extends java.util.Date, so SimpleDateFormat formats it exactly like a
        // plain Date of the same millisecond value.
        Date date = new Date(systemTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(date);
    }

    static public String getFormatDate2(long systemTime) {
        Date date = new Date(systemTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(date);
    }

    static public String getFormatTime(long systemTime) {
        Date date = new Date(systemTime);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    static public String getFormatWeek(long systemTime) {
        Date date = new Date(systemTime);
        // EEEE gives the full weekday name in the device's default language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        return sdf.format(date);
    }
}
