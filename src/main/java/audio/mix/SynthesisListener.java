/*
 * Declares callbacks for start, pause, stop, and progress reported as current of max.
 */
package audio.mix;

public interface SynthesisListener {
    void onStart();

    void onPause();

    void onStop();

    void onProgress(int current, int max);
}
