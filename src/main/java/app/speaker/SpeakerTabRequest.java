/*
 * Cancelable wrapper around one category-list HTTP helper; cancel is passed straight to that
 * helper.
 */
package app.speaker;

import reader.activity.listener.Cancelable;
import com.ixrovan.reader.business.http.speakertab.QuerySpeakerTabTypeListHttpHelperImpl;

public class SpeakerTabRequest implements Cancelable {
    public QuerySpeakerTabTypeListHttpHelperImpl request = new QuerySpeakerTabTypeListHttpHelperImpl();

    @Override
    public void cancel() {
        request.cancel();
    }
}
