/*
 * Prints the literal 今天 followed by zero-padded 24-hour hour and minute; non-ASCII characters are
 * not pattern letters, so they pass through unchanged.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化今天时间使用的执行者
 */
public class TodayFormatter implements TimeFormatter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("今天 HH:mm", Locale.CHINESE);//中文日期格式

    @Override
    public String format(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }
}
