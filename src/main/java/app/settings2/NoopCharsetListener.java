package app.settings2;

import f.a.a.a.q;

/**
 * 空的编码识别监听器
 */
public class NoopCharsetListener implements q {
}
