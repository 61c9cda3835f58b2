/*
 * Mutable title and content that SaveNewBookTask validates, truncates and saves.
 */
package app.booklibrary;

public class NewBookParams implements NewBookData {

    public String title;
    public String content;

    @Override
    public void cancel() {
    }
}
