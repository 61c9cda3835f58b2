/*
 * Static helpers used across the app: shared Gson and SimpleDateFormat instances, a one-thread
 * executor, package metadata and version lookups, date and percent formatting, file charset
 * detection, password checks, splitting long text into a stats map, WAV header writing, clipboard,
 * PNG encoding and window alpha. Every caller uses the same format objects and executor.
 * detectCharset works with NoopCharsetListener through the static AppSettings.found and
 * AppSettings.charset fields: it clears them, the listener fills them when the detector reports,
 * and detectCharset then reads them.
 */
package app.settings2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.log.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.mozilla.intl.chardet.nsDetector;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Uses default settings, so every non-transient, non-static field is written and read, unlike
     * mapGson below.
     */
    public static final Gson defaultGson = new Gson();// 全局JavaBean处理器


    /**
     * Serializes and reads only the fields marked @Expose.
     */
    public static final Gson mapGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Applied to a Date, this prints minute-of-hour and second, so it wraps every hour;
     * formatMinuteSecond computes a duration instead.
     */
    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss",
            Locale.CHINESE);// 中文分钟秒时间格式

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",
            Locale.CHINESE);// 中文时间格式
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.CHINESE);// 中文日期时间格式

    static {
        new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINESE);// 中文日期格式

    public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.CHINESE);// 中文日期分时格式

    /**
     * Tasks submitted here run one after another on a single worker thread, in the order they were
     * submitted.
     */
    public static final ExecutorService singleThreadExecutor = Executors
            .newSingleThreadExecutor();// 单线程池

    /**
     * 读取app Meta信息
     */
    public static String getMetaDataString(Context mActivity, String name) {
        // Stays empty only when the package lookup fails; a key missing from the metadata Bundle
        // makes getString return null.
        String ret = "";
        try {
            ApplicationInfo ai = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            ret = bundle.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 格式化分钟秒 例如：2分钟3秒为02:03
     */
    public static String formatMinuteSecond(long time) {
        // The value is read as a duration: 123000 ms gives 02:03. An hour or more shows the
        // total minutes.
        String minuteSecond = String.format(Locale.CHINESE, "%02d:%02d", time / 60000, (time / 1000) % 60);
        return minuteSecond;
    }

    /**
     * 根据时间格式化日期 yyyy-MM-dd
     */
    public static String formatDate(long time) {
        // Both date helpers use the shared formats, so their output follows the device's default
        // time zone.
        return dateFormat.format(new Date(time));
    }

    /**
     * 根据时间格式化日期和时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long time) {
        return dateTimeFormat.format(new Date(time));
    }

    /**
     * 获取两个日期相隔天数
     */
    public static int getBetweenDays(long startDate, long endDate) {
        int dayValue = 0;
        Logger.debug("AppUtils", "getBetweenDay | startTimestamp = " + startDate
                + ", endTimestamp = " + endDate + ", startFormatDate = "
                + AppUtils.formatDateTime(startDate) + ", endFormatDate = "
                + AppUtils.formatDateTime(endDate));
        Calendar sCalendar = Calendar.getInstance();// 开始日期
        sCalendar.setTimeInMillis(startDate);
        Calendar eCalendar = Calendar.getInstance();// 结束日期
        eCalendar.setTimeInMillis(endDate);
        // 计算日期之间相隔天数
        long between_days = (eCalendar.getTime().getTime() - sCalendar.getTime().getTime())
                / (1000 * 60 * 60 * 24);
        // Stepping end back by the whole-day count plus one, then comparing only the day-of-month
        // field, adds a day when the leftover hours cross midnight. Example: start on day 1 at
        // 10:00 and end on day 3 at 09:00 are 47 hours apart, so between_days is 1; end moves to
        // day 1 at 09:00, matches start's day, and the result is 2. With end at 11:00 the gap is
        // 49 hours and between_days is 2; end moves to the previous month's last day, so the
        // result stays 2.
        eCalendar.add(Calendar.DATE, -((int) between_days));// 日期减少,例如2日就变成1日
        eCalendar.add(Calendar.DATE, -1);// 日期减少
        if (sCalendar.get(Calendar.DATE) == eCalendar.get(Calendar.DATE)) {// 退回后与开始日期同一天时多算一天
            dayValue = (int) between_days + 1;
        } else {
            dayValue = (int) between_days;
        }
        // 根据相差的日期设置返回值
        Logger.debug("AppUtils", "getBetweenDay | resultDays = " + dayValue);
        return dayValue;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 格式化版本 378 => 3.78
     */
    public static String formatVersion(int version) {
        // Reads the last two decimal digits as the fraction: 378 gives 3.78, 1205 gives 12.05 and
        // 5 gives 0.05.
        String formatVersion = "";
        int propertyInteger = version / 100;// 大版本例如3.45中整数的3
        int propertyDecimals1 = (version % 100) / 10;// 例如3.45中小数点后第一个4
        int propertyDecimals2 = (version % 100) % 10;// 例如3.45中小数点后第二个5
        formatVersion = propertyInteger + "." + propertyDecimals1
                + propertyDecimals2;
        return formatVersion;
    }

    /**
     * 格式化百分比
     */
    public static String formatPercent(long part, long total) {
        // Truncates instead of rounding: 1 of 3 is 0.333, which gives "33". With a zero total, 0/0
        // is NaN, which casts to 0, and a positive part gives positive infinity, which casts to
        // Long.MAX_VALUE.
        double percent = part / (double) total;
        return (long) (percent * 100) + "";
    }

    /**
     * 获取默认首选编码，在ASCII符合的情况下直接取ASCII的值
     */
    public static String detectCharset(String path) {
        // Returns "ASCII" when no byte has its high bit set. Otherwise it returns the name the
        // listener reported or the detector's first probable charset. It returns null when reading
        // fails or there is no candidate.
        File file = new File(path);
        String defaultCharset = null;// 检测到的编码
        boolean asciiStat = true;// ASCII编码
        boolean languageGuess = false;// 是否语意分析了编码
        nsDetector detector = new nsDetector();
        // Cleared before each run because the listener writes its answer into these shared fields;
        // a value left over from an earlier file would otherwise be taken as this file's result.
        AppSettings.found = false;
        AppSettings.charset = null;
        detector.Init(new NoopCharsetListener());// 使用空的监听器
        byte[] bytes = new byte[1024];
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            int byteLength;// 字节长度
            while ((byteLength = bis.read(bytes, 0, 1024)) != -1) {
                // From the first byte with the high bit set, that whole chunk and every later
                // chunk go to the detector; earlier all-ASCII chunks are never passed to it.
                if (asciiStat) {
                    for (int index = 0; index < byteLength; index++) {
                        if ((bytes[index] & 0x80) != 0) {
                            asciiStat = false;
                            break;
                        }
                    }
                }
                // 仅当数据为非ASCII编码的时候才进行特定语意分析
                if (!asciiStat && !languageGuess) {
                    // DoIt receives chunks only until it returns true; the rest of the file
                    // is still read but not passed on.
                    languageGuess = detector.DoIt(bytes, byteLength,
                            false);// 是否语意分析了编码
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("FileCharsetDetector", "", e);
            // The finally block below still closes the stream before this null is returned.
            return defaultCharset;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e1) {
                }
            }
        }

        // 恰好两个候选编码且其中一个是GB18030时，选用另一个
        detector.DataEnd();
        // Takes precedence over any value the listener stored.
        if (asciiStat) {// 设置为ASCII格式
            AppSettings.charset = "ASCII";
            AppSettings.found = true;
        }
        // found is still false only when the listener never reported, so the detector's list of
        // guesses is used; an empty list returns null.
        if (!AppSettings.found) {// 非ASCII时取自动检测出的编码
            String[] recommendedCharsets = detector.getProbableCharsets();// 根据猜测出来的编码类型来取值
            if (recommendedCharsets.length <= 0) {
                return defaultCharset;
            }
            AppSettings.charset = recommendedCharsets[0];// 首选！
        }
        defaultCharset = AppSettings.charset;
        return defaultCharset;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context activity) {
        // The context must be an Activity, because it is cast to reach the WindowManager; the
        // width is in pixels of the default display.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 检测密码，规则：6-15位，包含字母数字
     */
    public static boolean isValidPassword(String m) {
        // The two lookaheads reject strings made only of digits or only of letters. A match
        // therefore needs at least one ASCII letter and one digit, 6 to 15 characters, and nothing
        // else: "abc123" passes, while "abcdef" and "abc12!" fail.
        String expcard = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$";
        Pattern N_expcard = Pattern.compile(expcard);
        Matcher N_matcher = N_expcard.matcher(m);
        if (N_matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 将长文本按60个字符分段，以key_序号放入统计map，最多60段
     */
    public static void putLongText(String key, String value,
                                   Map<String, Object> stat) {
        final int maxLen = 60;// 最大值
        // Ceiling division, capped at 60 parts, so at most 3600 characters are stored and the rest
        // are dropped. Example: 130 characters give key_0 (0-59), key_1 (60-119) and key_2
        // (120-129); an empty value adds nothing.
        int parts = value.length() % maxLen == 0 ? value.length() / maxLen
                : (value.length() / maxLen + 1);// 文本段数
        parts = parts > maxLen ? maxLen : parts;// 最多60段
        String temp = null;
        int offset = 0;// 当前偏移
        for (int i = 0; i < parts; i++) {// 每段最多60个字符
            if (value.length() - offset >= maxLen) {
                temp = value.substring(offset, offset + maxLen);// 分段字符串操作
            } else {
                temp = value.substring(offset);
            }
            offset = offset + maxLen;
            Logger.debug("AppUtils", "splitLongTextStat | temp = " + temp);
            stat.put(key + "_" + i, temp);
        }

    }

    /**
     * 写wav文件头
     */
    public static void writeWavHeader(short sampleRate, String fileTarget) {
        // The header always describes mono 16-bit PCM; only the sample rate varies.
        int channels = 1;// 音频通道
        int perSample = 16;// 采样位数

        File file = new File(fileTarget);
        // The file is expected to start with a 44-byte header region: RIFF size = length - 8, data
        // size = length - 44. Writing from offset 0 replaces the file's first 44 bytes.
        int fileSize = (int) file.length();// 文件大小

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(fileTarget, "rw");

            raf.seek(0);

            // RIFF header
            raf.writeBytes("RIFF");

            // Sizes are written one byte at a time, low byte first, because WAV fields are
            // little-endian.
            raf.writeByte((fileSize - 8) & 0xFF);
            raf.writeByte(((fileSize - 8) >> 8) & 0xFF);
            raf.writeByte(((fileSize - 8) >> 16) & 0xFF);
            raf.writeByte(((fileSize - 8) >> 24) & 0xFF);

            // wave header
            raf.writeBytes("WAVE");

            // fmt header
            raf.writeBytes("fmt ");

            // writeInt and writeShort are big-endian, so each value is byte-reversed to land
            // little-endian: fmt chunk size 16, then format code 1 for PCM.
            raf.writeInt(Integer.reverseBytes(16));
            raf.writeShort(Short.reverseBytes((short) 1));

            raf.writeShort(Short.reverseBytes((short) channels));

            // sampleRate is a short; rates up to 65535 arrive cast to short and are read unsigned.
            raf.writeInt(Integer.reverseBytes(sampleRate & 0xFFFF));

            // The byte rate is rate × 16 bits × 1 channel / 8, so 44100 Hz gives 88200 bytes per
            // second; the block align below is 2 bytes.
            raf.writeInt(Integer.reverseBytes((sampleRate & 0xFFFF) * perSample
                    * channels / 8));

            raf.writeShort(Short.reverseBytes((short) (channels * perSample / 8)));
            raf.writeShort(Short.reverseBytes((short) (perSample)));

            // data header

            raf.writeBytes("data");
            raf.writeByte((fileSize - 44) & 0xFF);
            raf.writeByte(((fileSize - 44) >> 8) & 0xFF);
            raf.writeByte(((fileSize - 44) >> 16) & 0xFF);
            raf.writeByte(((fileSize - 44) >> 24) & 0xFF);
        } catch (Exception e) {
            // A failure is only printed: the caller gets no signal, and the file may hold a partly
            // written header.
            e.printStackTrace();
        } finally {

            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 复制字符串到剪贴板
     */
    public static boolean copyToClipboard(Context context, String text) {
        String label = "Label";
        // Null or empty text returns false without touching the clipboard.
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(text)) {
            return false;
        }
        boolean result = false;
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        // Returns true only once the text is set as the primary clip; a missing clipboard service
        // returns false.
        if (clipboardManager != null) {// 复制到剪贴板
            clipboardManager.setPrimaryClip(clip);
            result = true;
        }
        return result;
    }

    /**
     * 转换BITMAP到PNG数据
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean isRecycled) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling happens after compression, so when isRecycled is true the caller must not use
        // the bitmap afterwards.
        if (isRecycled) {
            bitmap.recycle();// 立刻回收内存
        }
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * 设置窗口透明度
     */
    public static void setWindowAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is added while the window is see-through and cleared when alpha is
        // restored to 1; alpha applies to the whole window.
        if (bgAlpha < 1.0f) {
            context.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the params take effect only when they are passed back through setAttributes.
        context.getWindow().setAttributes(lp);
    }


}
