/*
 * Converts Calendar's DAY_OF_WEEK values, which start the week on Sunday, into Monday-first
 * numbers 1 to 7 for the week-range checks in the time chain.
 */
package app.time;

import java.util.Calendar;

/**
 * 辅助性功能，为了统一周1到周7对应1-7，以便于字符串类清晰
 */
public class WeekdayMapper {
    /**
     * 防止DAY_OF_WEEK周日从第一天开始给的1，但是我们用的是中国标准，周一开始 给业务逻辑提供便利
     */
    public int toIsoWeekday(int weekday) {// ISO8601标准周
        int result = -1;
        switch (weekday) {
            case Calendar.MONDAY:
                result = 1;
                break;
            case Calendar.TUESDAY:
                result = 2;
                break;
            case Calendar.WEDNESDAY:
                result = 3;
                break;
            case Calendar.THURSDAY:
                result = 4;
                break;
            case Calendar.FRIDAY:
                result = 5;
                break;
            case Calendar.SATURDAY:
                result = 6;
                break;
            case Calendar.SUNDAY:
                result = 7;
                break;
            // Any value other than the seven Calendar day constants stays -1. Example:
            // Calendar.SUNDAY (1) maps to 7 and Calendar.MONDAY (2) maps to 1.
            default:
                break;
        }
        return result;
    }
}
