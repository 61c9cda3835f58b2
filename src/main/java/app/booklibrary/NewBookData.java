package app.booklibrary;

import reader.activity.listener.Cancelable;

/**
 * 保存新建书籍的数据层
 */
public interface NewBookData extends Cancelable {
}
