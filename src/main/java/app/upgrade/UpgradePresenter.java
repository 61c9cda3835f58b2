/*
 * Holds the state shared by the dialog and its handlers: the view, one controller carrying the
 * version info, and one reused tracking event.
 */
package app.upgrade;

import reader.datastat.event.UpgradeDialogEvent;

public class UpgradePresenter {
    public UpgradeView view;
    public UpgradeDialogEvent trackingState;
    public AppUpgradeController controller;
    
    public UpgradePresenter(UpgradeView view) {
        this.view = view;
        this.controller = new AppUpgradeController();
        this.trackingState = new UpgradeDialogEvent();
    }
}
