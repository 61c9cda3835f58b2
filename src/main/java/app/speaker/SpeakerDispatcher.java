/*
 * Gives the posted player tasks their route to the presenter and its view.
 */
package app.speaker;

/**
 * 讲师 Callback
 */

public class SpeakerDispatcher implements PlayCallback {
    public final SpeakerPresenter presenter;

    public SpeakerDispatcher(SpeakerPresenter presenter) {
        this.presenter = presenter;
    }
}
