/*
 * Click handler for a row's pause icon. It forwards the row position captured at bind time to the
 * adapter's listener, if one is set.
 */
package app.speaker;

import android.view.View;

public class PauseClickListener implements View.OnClickListener {

    public final int position;
    public final SpeakerAdapter adapter;

    public PauseClickListener(SpeakerAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {

            adapter.listener.onPauseClick(position);
        }
    }
}
