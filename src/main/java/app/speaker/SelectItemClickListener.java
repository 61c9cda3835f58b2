/*
 * Click handler for a whole row. It reports the captured position as the chosen speaker to the
 * adapter's listener, if one is set.
 */
package app.speaker;

import android.view.View;

public class SelectItemClickListener implements View.OnClickListener {

    public final SpeakerAdapter adapter;

    public final int position;

    public SelectItemClickListener(SpeakerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {

            adapter.listener.onSpeakerSelected(position);
        }

    }
}
