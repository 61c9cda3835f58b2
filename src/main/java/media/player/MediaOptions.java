/*
 * Collects tag, debug and priority settings through a builder. The constructor writes the tag and
 * debug flag into static ToastUtils fields, so each new MediaOptions changes logging for the whole
 * process.
 */
package media.player;

import android.text.TextUtils;

import app.common.ui.widget.toast.util.ToastUtils;

public class MediaOptions {
  public int timeoutMs;
  public static class Settings {
    public String tag;
    public boolean debug;
    public int priority;
  }

  public static class Builder extends Settings {
    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder setPriority(int priority) {
      this.priority = priority;
      return this;
    }

    public MediaOptions build() {
      return new MediaOptions(this, null);
    }
  }
  public MediaOptions(Settings builder, final OptionsCallback logCallback) {
    // A null or empty tag leaves the current ToastUtils tag unchanged.
    if (!TextUtils.isEmpty(builder.tag)) {
      String tag = builder.tag;
      ToastUtils.tag = TextUtils.isEmpty(tag) ? "defaultTag" : tag;
    }

    // sets debug mode
    ToastUtils.debugEnabled = builder.debug;

    // The builder's priority value is what gets stored as timeoutMs.
    timeoutMs = builder.priority;
  }

}
