package app.booklibrary;

import reader.activity.listener.Cancelable;

/**
 * 书库的数据层
 */
public interface BookLibraryData extends Cancelable {
}
