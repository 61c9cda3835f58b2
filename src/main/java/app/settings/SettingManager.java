package app.settings;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * @ClassName: SettingManager
 */
public final class SettingManager implements Settings {

    public Settings delegate;

    public HashMap<String, Integer> intCache;

    /**
     * Used when settingName is null or empty, in both the constructor and init.
     */
    private static final String SETTING_NAME_FALLBACK = "SDK_IFLY_SETTING";

    /**
     * One instance per resolved setting name; init creates each one at most once.
     */
    public static HashMap<String, SettingManager> instances = new HashMap<>();

    public SettingManager(Context context, String settingName) {
        if (TextUtils.isEmpty(settingName)) {
            settingName = SETTING_NAME_FALLBACK;
        }
        intCache = new HashMap<>();
        delegate = new PreferenceSettings(context, settingName);
    }


    /**
     * Initialize setting.
     * @param context
     *            the context, the object will holds the application context
     * @param settingName
     *            the setting name, if you never used this name in the same
     *            context before, the new setting will be created.
     */
    public synchronized static void init(Context context, String settingName) {

        // Same fallback as the constructor, so init with null and init with "" share one instance.
        if (TextUtils.isEmpty(settingName)) {
            settingName = SETTING_NAME_FALLBACK;
        }
        SettingManager manager = instances.get(settingName);
        if(null == manager){
            // The application context is passed, so the stored instance does not keep the caller's
            // context.
            manager = new SettingManager(context.getApplicationContext(), settingName);
            instances.put(settingName, manager);
        }
    }

    /**
     * Get the instance of setting.
     * @param settingName
     *            the setting name
     * @return the setting, or null if it was not initialized
     */
    public synchronized static SettingManager getInstance(String settingName) {
        // No fallback is applied here, so getInstance("") returns null even after init(context,
        // "").
        return instances.get(settingName);
    }

    @Override
    public void putString(String key, String value) {
        delegate.putString(key, value);

    }

    @Override
    public void putInt(String key, int value) {
        delegate.putInt(key, value);

    }

    @Override
    public void putBoolean(String key, boolean value) {
        delegate.putBoolean(key, value);

    }

    @Override
    public void remove(String key) {
        delegate.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return delegate.contains(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return delegate.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        // A value stored in the delegate wins. intCache is consulted only for keys the delegate
        // lacks, then defValue. putInt writes only to the delegate.
        if (delegate.contains(key)) {
            return delegate.getInt(key, defValue);
        } else {
            if (null != key && intCache.containsKey(key)) {
                return intCache.get(key);
            } else {
                return defValue;
            }
        }
    }

    @Override
    public String getString(String key, String defValue) {
        return delegate.getString(key, defValue);
    }
}
