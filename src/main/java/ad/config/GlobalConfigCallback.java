/*
 * Contract for the global config request: it reports start, loaded info with the response
 * timestamp, or failure.
 */
package ad.config;

import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

public interface GlobalConfigCallback {

    void onStart();

    void onGlobalConfigLoaded(GlobalConfigInfo globalConfigInfo, String timestamp);

    void onFailed(String code, String msg);
}
