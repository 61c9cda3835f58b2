/*
 * Answers TTAdSdk's privacy and device-access queries; CsjAdService.init installs it. Methods that
 * return false deny that access: wifi state, alist, Android ID, phone state, audio recording and
 * messages. Methods that return super keep the SDK's default answer, and userPrivacyConfig
 * supplies a single-entry map built by StringUtils.mapOf.
 */
package ad.csj;

import androidx.annotation.Nullable;

import app.common.util.text.StringUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public class CsjCustomController extends TTCustomController {

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public boolean alist() {
        return false;
    }


    @Override
    @Nullable
    public String getDevOaid() {
        return super.getDevOaid();
    }

    @Override
    @Nullable
    public String getMacAddress() {
        return super.getMacAddress();
    }

    @Override
    @Nullable
    public LocationProvider getTTLocation() {
        return super.getTTLocation();
    }


    @Override
    public Map<String, Object> userPrivacyConfig() {
        // The key and value go to the SDK exactly as written here, so editing either changes what
        // the SDK receives at init.
        return StringUtils.mapOf("mcod", "0");
    }

    @Override
    public boolean isCanUseLocation() {
        // Location access follows the SDK default, unlike the capability checks above and below
        // that return false.
        return super.isCanUseLocation();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    @Nullable
    public String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    @Nullable
    public String getDevImei() {
        return super.getDevImei();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override
    @Nullable
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        return super.getMediationPrivacyConfig();
    }

    @Override
    public boolean isCanUseMessage() {
        return false;
    }
}
