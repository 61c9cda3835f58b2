/*
 * Describes a book by path and title. The constructor sets fileName to the path's last segment
 * minus its final extension, so "x/b.tar.txt" gives "b.tar"; length and page are not kept.
 */
package reader.model;

import java.io.File;

public class BookFile {

    public String filePath;

    public String fileName;

    public String title;

    public BookFile(String filePath, String title, int length, int page) {
        this.filePath = filePath;
        this.title = title;
        File file = new File(filePath);
        this.fileName = file.getName();
        int index = fileName.lastIndexOf(".");
        if (index != -1) fileName = fileName.substring(0, index);
    }

}
