/*
 * Prints 星期, the locale's weekday name and 24-hour time, then deletes every 周, so a name such as
 * 周三 leaves 星期三.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化 周几
 */
public class WeekdayFormatter implements TimeFormatter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("星期E HH:mm", Locale.CHINESE);

    @Override
    public String format(long milliseconds) {
        return dateFormat.format(new Date(milliseconds)).replace("周", "");//去掉星期名称里的"周"
    }
}
