/*
 * A key-value contract for string, int and boolean settings, whose getters take a default value
 * and which can check or remove a key.
 */
package app.settings;

/**
 * @ClassName: Settings
 */
public interface Settings {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void remove(String key);

    boolean contains(String key);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    String getString(String key, String defValue);
}
