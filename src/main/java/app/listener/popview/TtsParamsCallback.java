/*
 * Callback for the speech parameter view, holding the panel that created it in initViews.
 */
package app.listener.popview;

import com.ixrovan.reader.app.readctlview.TtsParamsView;

public class TtsParamsCallback implements TtsParamsView.TtsParamsCallback {

    public final ListenerBookPopView popView;

    public TtsParamsCallback(ListenerBookPopView popView) {
        this.popView = popView;
    }

}
