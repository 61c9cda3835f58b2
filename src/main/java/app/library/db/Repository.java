package app.library.db;

/**
 * Repository:用于存放DB操作的实例
 */
public interface Repository{
}
