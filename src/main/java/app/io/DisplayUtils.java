/*
 * Returns the default display's metrics from the window service and stores each successful result
 * in the shared mCachedDisplayMetrics field. When the display is null or the lookup throws, it
 * returns the Resources metrics and leaves the cache as it was.
 */
package app.io;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {

	public static volatile DisplayMetrics mCachedDisplayMetrics;

	/**
	 * 获取默认显示器的屏幕参数并缓存，失败时使用Resources中的参数
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics mDisplayMetrics = null;
		try {
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			if (display != null) {
				mDisplayMetrics = new DisplayMetrics();
				display.getMetrics(mDisplayMetrics);
				mCachedDisplayMetrics = mDisplayMetrics;
				return mDisplayMetrics;
			}
		} catch (Exception e) {
		}
		return context.getResources().getDisplayMetrics();
	}

}
