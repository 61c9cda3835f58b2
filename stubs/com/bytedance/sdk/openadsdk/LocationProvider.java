// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served); it has no ad content.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
