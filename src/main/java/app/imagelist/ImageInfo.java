/*
 * Plain holder for one image's list data and its download source fields.
 */
package app.imagelist;

public class ImageInfo {
    public String imgId;
    public String title;
    public int price;
    public String url;
    public long useTimes;
    public long bookId;
    public String coverUrl;
}
