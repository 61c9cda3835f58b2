/*
 * Thin wrappers over string concatenation and StringBuilder, many of them plain aliases of one
 * another. Builders come from newBuilder. The logging forms build the text and pass it to
 * Logger.debug under the tag given as the last argument. The builder-taking forms append to the
 * caller's builder, so it keeps the appended value after the call.
 */
package app.common.util.text;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.log.Logger;

/**
 * String building helpers; the log* and *AndLog forms finish the message and write it to the
 * debug log under the tag given last.
 */
public class StringUtils {

    /**
     * A null start is appended as the text "null", as StringBuilder.append does with a null
     * String.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder messageBuilder(String start) {
        return newBuilder(start);
    }

    public static String concat(String first, String second) {
        // Null operands become "null" in the result, following Java string concatenation.
        return first + second;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        // The given builder is changed in place. The returned string is its whole content, not
        // just the two parts.
        return builder.append(first).append(second).toString();
    }

    public static String concatWithValue(String text, int value) {
        return text + value;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** True when the path names an existing file or folder (FileUtils.fileExists's callers check this). */
    public static boolean fileExists(String path) {
        // Null or empty paths return false before any File is made.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static Map<String, Object> mapOf(String key, String value) {
        // A new mutable HashMap holding one entry, typed to Object values so that callers can add
        // other kinds of values later.
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        // For example, a builder holding "count=" and value 3 logs "count=3" and leaves "count=3"
        // in the builder.
        Logger.debug(tag, builder.append(value).toString());
    }

    public static void logAppend(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logAppendedInt(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logValue(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logAppendedBoolean(StringBuilder builder, boolean value, String tag) {
        // The boolean is appended as "true" or "false".
        Logger.debug(tag, builder.append(value).toString());
    }

    public static void logValue(String text, int value, String tag) {
        // Nothing is kept after the call, unlike the builder forms.
        Logger.debug(tag, text + value);
    }

    public static void logInt(String text, int value, String tag) {
        logValue(text, value, tag);
    }

    public static void logWithNumber(String text, int value, String tag) {
        logValue(text, value, tag);
    }

    public static void logConcat(String text, int value, String tag) {
        logValue(text, value, tag);
    }

    public static void logConcat(String text, String value, String tag) {
        Logger.debug(tag, text + value);
    }

    public static void logString(String text, String value, String tag) {
        logConcat(text, value, tag);
    }

    public static void formatLog(String text, String value, String tag) {
        logConcat(text, value, tag);
    }

    public static void logConcat(String text1, String value1, String text2, String value2, String tag) {
        // The four parts are joined in argument order with no separators.
        Logger.debug(tag, text1 + value1 + text2 + value2);
    }

    public static void joinAndLog(String text1, String value1, String text2, String value2, String tag) {
        logConcat(text1, value1, text2, value2, tag);
    }

    public static void logFields(String text1, String value1, String text2, String value2, String tag) {
        logConcat(text1, value1, text2, value2, tag);
    }
}
