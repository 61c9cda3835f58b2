package app.dialog;

/**
 * Marks what BaseDialog calls back when a dialog is cancelled (the scan screen's
 * ScanDirActivity.ScanDirCallback).
 */
public interface CancelCallback {
}
