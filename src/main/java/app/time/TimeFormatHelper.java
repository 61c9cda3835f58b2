/*
 * Builds one fixed chain and sends every time to its head. The order is today, then yesterday,
 * then earlier days of this week, then times at or before exactly seven days ago, and last a
 * full-date link that takes whatever remains, including future days. Each link either formats with
 * its own formatter or forwards to the next, so this order decides which format a time gets.
 */
package app.time;

/**
 * 总开关，管理格式化链，从今天逐级降级到全日期
 */
public final class TimeFormatHelper {
    public static volatile TimeFormatHelper instance;//单例
    public TimeFormatChain sameDayChain, yesterdayChain, thisWeekChain, withinWeekChain, fallbackChain;

    /**
     * Double-checked locking; the volatile field makes the fully built chain visible to other
     * threads.
     */
    public static TimeFormatHelper getInstance() {//单例模式获得
        if (instance == null) {
            synchronized (TimeFormatHelper.class) {
                if (instance == null) {
                    instance = new TimeFormatHelper();
                }
            }
        }
        return instance;
    }

    public TimeFormatHelper() {
        sameDayChain = new SameDayChain();//今天
        yesterdayChain = new YesterdayChain();//昨天
        thisWeekChain = new ThisWeekChain();//这周
        withinWeekChain = new WithinWeekChain();//在一周内
        fallbackChain = new FallbackChain();//最底层：全时期格式化链
        sameDayChain.formatter = new TodayFormatter();//今天格式化器
        yesterdayChain.formatter = new YesterdayFormatter();//昨天格式化器
        thisWeekChain.formatter = new WeekdayFormatter();//这周格式化器
        withinWeekChain.formatter = new DateTimeFormatter();//在一周内格式化器
        fallbackChain.formatter = new FullDateFormatter();//全时期格式化器
        //按顺序串成链，这些都是永久对象，不会每次都new
        sameDayChain.next = yesterdayChain;
        yesterdayChain.next = thisWeekChain;
        thisWeekChain.next = withinWeekChain;
        withinWeekChain.next = fallbackChain;
    }

    public String format(long milliseconds){//总入口
        return(sameDayChain.format(milliseconds));
    }
}
