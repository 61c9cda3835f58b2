/*
 * Turns a millisecond timestamp into display text for one chain link.
 */
package app.time;

/**
 * 时间格式化接口
 * 
 */

public interface TimeFormatter {

	String format(long milliseconds);

}
