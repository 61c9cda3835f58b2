/*
 * Accepts every directory, and accepts a file only if its name ends with one of the given
 * extensions.
 */
package app.picker.filter;

import java.io.File;
import java.io.FileFilter;

public class ExtensionFileFilter implements FileFilter {
    public String[] extensions;

    public ExtensionFileFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) return true;
        if (extensions != null && extensions.length > 0) {
            for (int i = 0; i < extensions.length; i++) {
                // Only the all-lowercase and all-uppercase forms match: with the extension txt,
                // a.txt and a.TXT pass but a.Txt does not. A null or empty array accepts every
                // file.
                if (file.getName().endsWith(extensions[i].toLowerCase())
                        || file.getName().endsWith(extensions[i].toUpperCase())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

}
