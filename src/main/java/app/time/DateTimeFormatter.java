/*
 * Formats a timestamp as the year, the unpadded month and day, and 24-hour time, with the Chinese
 * characters printed as literal text.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化器
 */
public class DateTimeFormatter implements TimeFormatter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINESE);

    @Override
    public String format(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }
}
