/*
 * Formats any timestamp with the year, the unpadded month and day, and zero-padded 24-hour hour
 * and minute; TimeFormatHelper uses it in the last link.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全时期格式化器
 */
public class FullDateFormatter implements TimeFormatter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINESE);

    @Override
    public String format(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }
}
