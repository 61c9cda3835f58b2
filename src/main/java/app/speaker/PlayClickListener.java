/*
 * Click handler for a row's play icon. It hides that icon at once, even with no listener, then
 * passes the bound position to the adapter's listener when one is set.
 */
package app.speaker;

import android.view.View;

public class PlayClickListener implements View.OnClickListener {

    public final int position;
    public final SpeakerAdapter.ItemViewHolder holder;
    public final SpeakerAdapter adapter;

    public PlayClickListener(SpeakerAdapter adapter, SpeakerAdapter.ItemViewHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        holder.playIcon.setVisibility(View.GONE);

        if (adapter.listener != null) {

            adapter.listener.onPlayClick(position);
        }
    }
}
