package app.settings2;

/**
 * Static, process-wide values with no synchronization or volatile access.
 */
public class AppSettings {

    public static boolean enabled;

    public static String defaultName;
}
