/*
 * End of the chain: it never forwards and always uses its formatter, or returns an empty string
 * when none is set.
 */
package app.time;

/**
 * 链的末端，直接使用格式化器
 */
public class FallbackChain extends TimeFormatChain {

    @Override
    public String format(long milliseconds) {
        if (formatter == null) {
            return ("");
        }
        return (formatter.format(milliseconds));
    }
}
