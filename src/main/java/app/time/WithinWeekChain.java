/*
 * Link that formats times at or before the same clock time seven days ago and passes anything
 * later to next, which must then be set. The cutoff is the current time minus seven calendar days,
 * so its time of day moves with the clock. The reused calendar is reset to the current time on
 * each call.
 */
package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 以7天前为界的时序
 */
public class WithinWeekChain extends TimeFormatChain {
    public GregorianCalendar nowCalendar = new GregorianCalendar();
    public WeekdayMapper weekdayMapper = new WeekdayMapper();

    @Override
    public String format(long milliseconds) {
        // 相对于今天
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCalendar.get(Calendar.YEAR);// 年
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;//月
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        int nowWeekday = weekdayMapper.toIsoWeekday(nowCalendar
                .get(Calendar.DAY_OF_WEEK));// 周
        int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);//小时
        int nowMinute = nowCalendar.get(Calendar.MINUTE);//分
        int nowSecond = nowCalendar.get(Calendar.SECOND);//秒
        //计算7天前的日期
        nowCalendar.add(Calendar.DAY_OF_MONTH, -7);
        int T_Year = nowCalendar.get(Calendar.YEAR);// 年
        int T_Month = nowCalendar.get(Calendar.MONTH) + 1;//月
        int T_Day = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        int T_Weekday = weekdayMapper.toIsoWeekday(nowCalendar
                .get(Calendar.DAY_OF_WEEK));// 周
        int T_Hour = nowCalendar.get(Calendar.HOUR_OF_DAY);//小时
        int T_Minute = nowCalendar.get(Calendar.MINUTE);//分
        int T_Second = nowCalendar.get(Calendar.SECOND);//秒
        //比7天前更晚的时间交给下一个格式化链
        if (milliseconds > nowCalendar.getTimeInMillis()) {
            // Example: if now is a Wednesday at 15:00, the cutoff is the previous Wednesday at
            // 15:00; a time at 16:00 that day goes on, while one at 14:00 is formatted here.
            return (next.format(milliseconds));
        } else {
            if (formatter == null) {
                return ("");
            }
            return (formatter.format(milliseconds));
        }
    }
}
