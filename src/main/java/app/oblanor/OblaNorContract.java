package app.oblanor;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface OblaNorContract {
    void showLatestReads(List<OblaNorAdapter> data);

    void removeOblaNor(OblaNorAdapter adapter);

    /**
     * This activity gates the main-thread callbacks. A finishing activity drops them.
     */
    BaseActivity getActivity();
}
