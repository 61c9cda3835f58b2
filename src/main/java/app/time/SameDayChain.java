/*
 * Link that formats a time only when it falls on the current calendar day. It compares the year,
 * month and day of the current clock with those of the given time in the default time zone. On a
 * match it uses its own formatter; otherwise it passes the time to next, which must then be set.
 */
package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 同一天时序
 */
public class SameDayChain extends TimeFormatChain {

    public GregorianCalendar nowCalendar = new GregorianCalendar();
    public GregorianCalendar dateCalendar = new GregorianCalendar();

    @Override
    public String format(long milliseconds) {
        //相对于今天
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCalendar.get(Calendar.YEAR);// 今年
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;//今月
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);// 今天日期
        // 相对于日期
        dateCalendar.setTimeInMillis(milliseconds);
        int dateYear = dateCalendar.get(Calendar.YEAR);// 年
        int dateMonth = dateCalendar.get(Calendar.MONTH) + 1;// 月
        int dateDay = dateCalendar.get(Calendar.DAY_OF_MONTH);// 日
        //判断是否与现在在同一天
        if ((nowYear == dateYear) && (nowMonth == dateMonth) && (nowDay == dateDay)) {
            if (formatter == null) {
                return ("");
            }
            return (formatter.format(milliseconds));
        } else {
            return (next.format(milliseconds));
        }
    }
}
