/*
 * Marker type for playback callbacks; SpeakerDownloadCallback casts it to SpeakerDispatcher before
 * posting tasks.
 */
package app.speaker;

public interface PlayCallback {
}
