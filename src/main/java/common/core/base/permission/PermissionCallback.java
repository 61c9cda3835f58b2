package common.core.base.permission;

/**
 * Declares no members. BaseActivity reads PermissionHelper.checker under this type and casts it to
 * BaseActivityHolder.
 */
public interface PermissionCallback {
}
