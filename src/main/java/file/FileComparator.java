/*
 * Comparator for sorting File objects through the raw Comparator interface, so any argument that
 * is not a File fails with ClassCastException.
 */
package file;

import java.io.File;
import java.util.Comparator;

/**
 * Orders directories before files, then by name ignoring case.
 */
public class FileComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        File fileLhs = (File) lhs;
        File fileRhs = (File) rhs;

        if (fileLhs == fileRhs) {
            return 0;
        }

        if (fileLhs.isDirectory() && fileRhs.isFile()) {
            return -1;
        }

        if (fileLhs.isFile() && fileRhs.isDirectory()) {
            return 1;
        }

        // Reached when both are directories, both are files, or either is neither, such as a
        // missing path.
        return fileLhs.getName().compareToIgnoreCase(fileRhs.getName());
    }
}
