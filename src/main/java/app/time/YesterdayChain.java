/*
 * Link that formats a time only when its calendar date in the default time zone is the day before
 * today; anything else goes to next, which must then be set.
 */
package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 昨天时序
 */
public class YesterdayChain extends TimeFormatChain {
    public GregorianCalendar nowCalendar = new GregorianCalendar();
    public GregorianCalendar dateCalendar = new GregorianCalendar();

    @Override
    public String format(long milliseconds) {
        //相对于今天
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCalendar.get(Calendar.YEAR);// 年
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;//月
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        nowCalendar.add(Calendar.DAY_OF_MONTH, -1);// 日期加负一相当于减一,临时设置昨天的时间以方便进行日期比较


        // Calendar.add rolls the month and year too, so on the 1st of a month, yesterday is the
        // last day of the previous month.
        int T_Year = nowCalendar.get(Calendar.YEAR);// 年
        int T_Month = nowCalendar.get(Calendar.MONTH) + 1;// 月
        int T_Day = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        // 相对于参数时间
        dateCalendar.setTimeInMillis(milliseconds);
        int dateYear = dateCalendar.get(Calendar.YEAR);// 年
        int dateMonth = dateCalendar.get(Calendar.MONTH) + 1;// 月
        int dateDay = dateCalendar.get(Calendar.DAY_OF_MONTH);// 日
        // Only year, month and day are compared, so any time from midnight to the last millisecond
        // of yesterday matches.
        if ((T_Year == dateYear) && (T_Month == dateMonth) && (T_Day == dateDay)) {
            if (formatter == null) {
                return ("");
            }
            return (formatter.format(milliseconds));
        } else {
            return (next.format(milliseconds));
        }
    }
}
