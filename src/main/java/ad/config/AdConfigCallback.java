/*
 * Contract for one ad-config request: it reports start, a loaded config with the response
 * timestamp, or failure.
 */
package ad.config;

import com.ixrovan.reader.business.http.ad.AdConfigInfo;

public interface AdConfigCallback {

    void onConfigStart(String adType);

    void onConfigLoaded(String adType, AdConfigInfo adConfigInfo, String date);

    void onConfigFailed(String adType, String code, String msg);
}
