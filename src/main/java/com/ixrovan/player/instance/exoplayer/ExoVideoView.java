/*
 * A PlayerView subclass that takes on the PlayerControls, control-visibility and PlaybackPreparer
 * roles but holds no player of its own. Each control or query method (start, pause, seekTo,
 * getDuration and the others) first calls ensurePlayerInitialized, which throws a
 * NullPointerException carrying the initPlayParams message, so none of them returns normally.
 * setVolume throws without that check, while setDataSource and onVisibilityChange do nothing. The
 * two-argument constructor, used when the view is inflated from a layout, passes default style 0
 * to the three-argument one.
 */
package com.ixrovan.player.instance.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import app.media.listener.PlayerListener;
import app.media.player.PlayerControls;
import media.source.MediaSource;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

public class ExoVideoView extends PlayerView implements PlayerControls, PlayerControlView.VisibilityListener,
        PlaybackPreparer {
    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void setDataSource(MediaSource dataSource) {
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    @Override
    public void setVolume(float... volume) {
        throw null;
    }

    /**
     * Objects.requireNonNull is handed a literal null, so every call throws NullPointerException
     * with the message below, and the throw after it is never reached.
     */
    public final void ensurePlayerInitialized() {
        Objects.requireNonNull(null, "please initialize the player by call initPlayParams(ExoPlayerParams exoPlayerParams) method.");
        throw null;
    }

    @Override
    public int getCurrentPosition() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public int getDuration() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public boolean isPlaying() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void pause() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void release() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void seekTo(int position) {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void setLooping(boolean aBoolean) {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void start() {
        this.ensurePlayerInitialized();
        throw null;
    }

    @Override
    public void stop() {
        this.ensurePlayerInitialized();
        throw null;
    }
}
