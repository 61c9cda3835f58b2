/*
 * Holds two process-wide mutable static values, a flag and a charset name.
 */
package app.settings2;

public class AppSettings {

    public static boolean found;

    public static String charset;
}
