package app.booklibrary;

/**
 * 保存新建书籍的交互层
 */
public interface NewBookContract {
}
