package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 本周时序
 */
public class ThisWeekChain extends TimeFormatChain {
    public GregorianCalendar nowCalendar = new GregorianCalendar();
    public WeekdayMapper weekdayMapper = new WeekdayMapper();

    @Override
    public String format(long milliseconds) {
        //相对于今天
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCalendar.get(Calendar.YEAR);// 年
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;//月
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        int nowWeekday = weekdayMapper.toIsoWeekday(nowCalendar
                .get(Calendar.DAY_OF_WEEK));// 今天是星期几
        int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);//小时
        int nowMinute = nowCalendar.get(Calendar.MINUTE);//分
        int nowSecond = nowCalendar.get(Calendar.SECOND);//秒
        // Monday (1) has no earlier day in the current week, so it skips straight on.
        if (nowWeekday <= 1) {// 周一没有本周 直接跳到下一个格式化对象
            return (next.format(milliseconds));
        }
        //今天不是周一
        // 先退到昨天，昨天结束作为本周范围的终点
        nowCalendar.add(Calendar.DAY_OF_MONTH, -1);
        // The range ends at the end of yesterday; today was already handled earlier in the
        // chain.
        int T_Year = nowCalendar.get(Calendar.YEAR);// 年
        int T_Month = nowCalendar.get(Calendar.MONTH) + 1;// 月
        int T_Day = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        int T_Weekday = weekdayMapper.toIsoWeekday(nowCalendar
                .get(Calendar.DAY_OF_WEEK));// 周
        int T_Hour = nowCalendar.get(Calendar.HOUR_OF_DAY);//小时
        int T_Minute = nowCalendar.get(Calendar.MINUTE);//分
        int T_Second = nowCalendar.get(Calendar.SECOND);//秒
        //再退到本周一的零点
        GregorianCalendar endOfYesterday = (GregorianCalendar) nowCalendar.clone();
        endOfYesterday.set(Calendar.HOUR_OF_DAY, 23);
        endOfYesterday.set(Calendar.MINUTE, 59);
        endOfYesterday.set(Calendar.SECOND, 59);
        endOfYesterday.set(Calendar.MILLISECOND, 999);
        long lastSunday = endOfYesterday.getTimeInMillis();
        // Stepping back T_Weekday - 1 days from yesterday reaches Monday: on Thursday, yesterday
        // is 3, so back 2 days.
        nowCalendar.add(Calendar.DAY_OF_MONTH, -(T_Weekday - 1));
        int A_Year = nowCalendar.get(Calendar.YEAR);// 年
        int A_Month = nowCalendar.get(Calendar.MONTH) + 1;// 月
        int A_Day = nowCalendar.get(Calendar.DAY_OF_MONTH);// 日
        int A_Weekday = weekdayMapper.toIsoWeekday(nowCalendar
                .get(Calendar.DAY_OF_WEEK));// 周
        // MILLISECOND keeps the value read from the clock, so the start lies up to 999 ms after
        // midnight.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0);// 小时
        nowCalendar.set(Calendar.MINUTE, 0);// 分钟
        nowCalendar.set(Calendar.SECOND, 0);// 秒
        int B_Hour = nowCalendar.get(Calendar.HOUR_OF_DAY);//小时
        int B_Minute = nowCalendar.get(Calendar.MINUTE);//分
        int B_Second = nowCalendar.get(Calendar.SECOND);//秒
        // Both ends are inclusive: Monday start through the end of yesterday.
        long monday = nowCalendar.getTimeInMillis();//这周周一
        if ((milliseconds >= monday) && (milliseconds <= lastSunday)) {//表示本周
            if (formatter == null) {
                return ("");
            }
            return (formatter.format(milliseconds));
        } else {
            // Times before Monday or after the end of yesterday move on.
            return (next.format(milliseconds));//进入下一个分格
        }
    }
}
