/*
 * Date helpers on java.util.Calendar that classify a calendar against today. The now-based checks
 * build a calendar for the current moment, shift it by days, zero its time of day and hand it to
 * compare, which maps before, equals and after to the -1, 0 and 1 constants. Because equality is
 * exact to the millisecond, isToday and isYesterday only match a calendar whose time was zeroed,
 * for example with initializeTime.
 */
package jp.co.bravoro.alligatorxx.common;

import java.util.Calendar;
import java.util.Date;

public class CalenderUtils {
    public static final  int    Exception   = -2;
    static final         int    Before      = -1;
    static final         int    Equal       =  0;
    static final         int    After       = 1;

    public static Calendar createCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
    /**
     * Mutates the given calendar in place, keeping its date and time zone, so 14:35:10.250 on a
     * day becomes 00:00:00.000 on that same day.
     */
    public static void initializeTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
    }
    /**
     * Steps run year, then month, then day on the same instance that is returned; with Calendar's
     * day clamping, 31 January plus (0, 1, 1) becomes 28 February in a common year and then 1
     * March.
     */
    public static Calendar add(Calendar calendar, int year, int month,int date) {
        calendar.add(Calendar.YEAR,year);
        calendar.add(Calendar.MONTH,month);
        calendar.add(Calendar.DATE,date);
        return calendar;
    }
    /**
     * Calendar.equals also compares settings such as time zone and leniency, so two calendars at
     * the same instant with different settings fall through to Exception.
     */
    static int compare(Calendar calendar1 , Calendar calendar2) {
        if(calendar1.before(calendar2)) return Before;
        if(calendar1.equals(calendar2)) return Equal;
        if(calendar1.after(calendar2)) return After;
        return Exception;
    }
    /**
     * Works on clones and leaves both arguments unchanged; normalizing each to 1 January at
     * midnight makes only the year matter, so any two days of the same year compare Equal.
     */
    static int compareYear(Calendar evaluationCalendar ,  Calendar comparisonCalendar) {
        Calendar evaluationCalendarClone = (Calendar) evaluationCalendar.clone();
        evaluationCalendarClone.set(Calendar.MONTH,Calendar.JANUARY);
        evaluationCalendarClone.set(Calendar.DATE,1);
        CalenderUtils.initializeTime(evaluationCalendarClone);

        Calendar calendar1Clone = (Calendar) comparisonCalendar.clone();
        calendar1Clone.set(Calendar.MONTH, Calendar.JANUARY);
        calendar1Clone.set(Calendar.DATE,1);
        CalenderUtils.initializeTime(calendar1Clone);

        return CalenderUtils.compare(evaluationCalendarClone,calendar1Clone);
    }
    public static boolean isOldYear(Calendar evaluationCalendar) {
        Calendar today = createCalendar(new Date());
        CalenderUtils.initializeTime(today);
        return compareYear(evaluationCalendar,today) == Before;
    }
    /**
     * Strictly after tomorrow's midnight: tomorrow at 00:00:00.000 is not a future day, while
     * tomorrow at 09:00 is.
     */
    public static boolean isFutureDay(Calendar evaluationCalendar) {
        Calendar tomorrow = createCalendar(new Date());
        tomorrow.add(Calendar.DATE,1);
        CalenderUtils.initializeTime(tomorrow);
        return compare(evaluationCalendar, tomorrow) == After;
    }
    /**
     * True for any instant strictly before the start of yesterday, whatever its year.
     */
    public static boolean isBeforeYesterdayAndSameYear(Calendar evaluationCalendar) {
        Calendar yesterday = createCalendar(new Date());
        yesterday.add(Calendar.DATE,-1);
        CalenderUtils.initializeTime(yesterday);
        return compare(evaluationCalendar,yesterday) == Before;
    }
    public static boolean isYesterday(Calendar evaluationCalendar) {
        Calendar yesterday = CalenderUtils.createCalendar(new Date());
        yesterday = CalenderUtils.add(yesterday,0,0,-1);
        CalenderUtils.initializeTime(yesterday);
        return compare(evaluationCalendar,yesterday) == Equal;
    }
    public static  boolean isToday(Calendar evaluationCalendar) {
        Calendar today = CalenderUtils.createCalendar(new Date());
        CalenderUtils.initializeTime(today);
        return compare(evaluationCalendar,today) == Equal;
    }
}
