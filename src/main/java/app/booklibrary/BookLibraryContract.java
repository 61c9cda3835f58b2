package app.booklibrary;

/**
 * 书库的交互层
 */
public interface BookLibraryContract {
}
