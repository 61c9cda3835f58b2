/*
 * Calls a latest-read list can receive: replace all rows, remove one, and supply the hosting
 * activity.
 */
package app.latestread;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface LatestReadContract {
    void showLatestReads(List<LatestReadAdapter> data);

    void removeLatestRead(LatestReadAdapter adapter);

    BaseActivity getActivity();
}
