package app.permission;

/**
 * @ClassName: PermissionHandler
 */
public interface PermissionHandler {
}
