/*
 * Each link either formats a time with its formatter or hands it to next.
 */
package app.time;

/**
 * 时间格式化链
 * 
 */

public abstract class TimeFormatChain {
	public TimeFormatChain next;// 下一个
	public TimeFormatter formatter;// 实际执行格式化操作的对象

	public abstract String format(long milliseconds);
}
