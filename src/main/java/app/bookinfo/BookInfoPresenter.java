/*
 * Holds a book-info view together with a new, empty BookInfoViewModel that callers fill in.
 */
package app.bookinfo;

public class BookInfoPresenter {

    public BookInfoView2 view;
    public BookInfoViewModel bookInfo;

    public BookInfoPresenter(BookInfoView2 view) {
        bookInfo = new BookInfoViewModel();
        this.view = view;
    }
}
