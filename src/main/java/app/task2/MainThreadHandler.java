/*
 * Hands out one shared Handler bound to the main Looper, created when SingletonHolder first loads;
 * work posted to it runs on the main thread.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

	public final Handler handler = new Handler(Looper.getMainLooper());

	/* 单例静态内部类 */
	public static class SingletonHolder {
		// 静态初始化器，由JVM来保证线程安全
		public static MainThreadHandler instance = new MainThreadHandler();
	}

	public static synchronized Handler getMainHandler() {
		return SingletonHolder.instance.handler;
	}

}
