package app.permission;

/**
 * Declares no members. PermissionHelper.listener holds an ActivityHolder under this type.
 */
public interface ActivityProvider {
}
