/*
 * Formats times with two shared patterns: a readable date and time form for a given instant or
 * Date, and a compact digits-only stamp with milliseconds for the current moment.
 */
package synovex.algorithm.extension.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
    private static final SimpleDateFormat SDF_FULL_NORMAL = new SimpleDateFormat();
    private static final SimpleDateFormat SDF_SIMPLE = new SimpleDateFormat();

    static {
        // Patterns are applied once at class load, because the no-argument constructors start
        // without one.
        SDF_FULL_NORMAL.applyPattern("yyyy/MM/dd HH:mm:ss");
        SDF_SIMPLE.applyPattern("yyyyMMddHHmmssSSS");
    }

    public static String getFullTime(long times) {
        return SDF_FULL_NORMAL.format(new Date(times));
    }

    public static String getFullTime(Date times) {
        return SDF_FULL_NORMAL.format(times);
    }

    public static String getCurrentTime() {
        return SDF_SIMPLE.format(new Date());
    }

}
