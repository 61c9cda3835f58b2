/*
 * Static helpers that share two pieces of state: the debug-log tag and switch, and one main-looper
 * Handler. Every showToast and show overload ends in the CharSequence form of showToast, which
 * runs the toast at once on the main thread or posts it there from any other thread. The log
 * helpers and md5 write errors through logError under the same tag. addUserTtsTimes does a
 * read-increment-write on a shared preference inside a class-level lock.
 */
package app.common.ui.widget.toast.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import app.log.Logger;
import app.settings.SettingManager;

/**
 * Shared helpers: toasts (always shown on the main thread), the media debug log, md5 keys,
 * the process name, the soft keyboard and the per-user TTS usage counter.
 */
public class ToastUtils {

    /** Log tag and switch of the media players' debug log; MediaOptions sets both. */
    public static String tag = "defaultTag";

    /**
     * logDebug and log write nothing while this is false. logError ignores it and always writes.
     */
    public static boolean debugEnabled = false;

    /**
     * Created when the class loads and bound to the main looper, so posts from any thread run on
     * the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Shows text as a toast; a true isLong shows it for the long duration. */
    public static void showToast(final Context context, final CharSequence text, final boolean isLong) {
        // A null context or text is dropped without showing anything.
        if (context == null || text == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // The application context is used so that the toast does not hold on to an
                // activity that may be closing.
                Toast.makeText(context.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        // When already on the main thread the toast is shown at once. Otherwise it is queued and
        // shows after the call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public static void showToast(Context context, int resId, boolean isLong) {
        // The string is resolved on the calling thread before the hand-off to the main thread.
        if (context != null) {
            showToast(context, context.getString(resId), isLong);
        }
    }

    public static void showToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void show(Context context, CharSequence text, boolean isLong) {
        showToast(context, text, isLong);
    }

    public static void showMessage(Context context, String text, boolean isLong) {
        showToast(context, text, isLong);
    }

    public static void showToastWithFlag(Context context, int resId, boolean isLong) {
        showToast(context, resId, isLong);
    }

    public static void showToastWithOption(Context context, int resId, boolean isLong) {
        showToast(context, resId, isLong);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void logDebug(String msg) {
        if (debugEnabled) {
            Logger.debug(tag, msg);
        }
    }

    public static void logError(Exception e) {
        // A null exception is still logged, with a null message.
        Logger.errorWithThrowable(tag, e == null ? null : e.getMessage(), e);
    }

    public static void handleException(Exception e) {
        logError(e);
    }

    /** Hex md5 of the string's UTF-8 bytes (lower case, 32 characters). */
    public static String md5(String value) {
        // Null input gives null. Any digest failure also returns null after logging.
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. For example, 0x3a gives
                // "3a". The masks keep negative bytes right: -1 gives "ff".
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    public static String getMD5(String value) {
        return md5(value);
    }

    public static int toInt(double value) {
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }

    public static ImageLoader getImageLoader() {
        // The loader is created on the first call and the same instance is returned after that.
        if (GlideImageLoader.instance == null) {
            GlideImageLoader.instance = new GlideImageLoader();
        }
        return GlideImageLoader.instance;
    }

    /** Name of the current process, or null when it cannot be found. */
    public static String getProcessName(Application application) {
        // Application.getProcessName exists only from API 28. Older devices, or a null result,
        // fall through to the running-process scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list leads to the final null.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The entry whose pid matches this process supplies the name.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        // Hiding uses the field's window token, so the field must be attached to a window for this
        // to take effect.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The visible-password field on the devices that need it: its soft keyboard is put away. */
    public static void fixPasswordInput(Activity activity, EditText editText) {
        hideKeyboard(activity, editText);
    }

    /** Counts one more TTS use for the logged-in user; PreviewPresenter uploads and resets it under the same lock. */
    public static void addUserTtsTimes() {
        synchronized (ToastUtils.class) {
            SettingManager settings = SettingManager.getInstance("Reader_PREFERENCE_v1");
            // A missing key counts as 0, so the first call stores 1. A stored 4 becomes 5.
            int times = settings.getInt("key_user_tts_times", 0) + 1;
            settings.delegate.putInt("key_user_tts_times", times);
            Logger.debug("PreviewUtils", "addUserTtsTimes | userTtsTimes = " + times);
        }
    }
}
