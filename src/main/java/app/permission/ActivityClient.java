package app.permission;

import common.core.base.permission.PermissionCallback;

/**
 * Declares no members. PermissionHelper.checker holds a BaseActivityHolder under this type.
 */
public interface ActivityClient extends PermissionCallback {
}
