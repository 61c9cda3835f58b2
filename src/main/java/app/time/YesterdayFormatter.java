/*
 * Prints the literal 昨天 followed by zero-padded 24-hour hour and minute; the date itself is not
 * shown.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  昨天时间格式化
 */
public class YesterdayFormatter implements TimeFormatter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("昨天 HH:mm", Locale.CHINESE);//中文日期格式

    @Override
    public String format(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }
}
