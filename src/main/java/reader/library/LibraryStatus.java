/*
 * Lazily created singleton that answers whether the library has books from two stored preference
 * flags.
 */
package reader.library;

import app.settings.SettingManager;

public class LibraryStatus {
    public static volatile LibraryStatus instance;

    public static LibraryStatus getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (LibraryStatus.class) {
                if (instance == null) {
                    instance = new LibraryStatus();
                }
            }
        }
        return instance;
    }

    /**
     * True if either flag is true; both default to true, so with nothing stored this returns true.
     */
    public boolean hasBooks() {
        return SettingManager.getInstance("Reader_PREFERENCE_v1").getBoolean("key_my_library", true)
                || isNewBook();
    }

    public boolean isNewBook() {
        return SettingManager.getInstance("Reader_PREFERENCE_v1").getBoolean("key_is_new_book", true);
    }
}
