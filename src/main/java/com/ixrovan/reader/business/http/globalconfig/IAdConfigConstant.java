/*
 * Holds the string codes for the ad switch, the ad vendor and the ad type. Several groups reuse
 * the value "0", so a code has meaning only together with the field it is compared against.
 */
package com.ixrovan.reader.business.http.globalconfig;

public interface IAdConfigConstant {

    /**
     * 广告开关（关）
     */
    String AD_CONFIG_CLOSE = "1";

    /**
     * 广告开关（开）
     */
    String AD_CONFIG_OPEN = "0";

    /**
     * 广告厂商（穿山甲）
     */
    String AD_MANUFACTURER_CSJ = "0";

    /**
     * 广告类别（开屏）
     */
    String AD_TYPE_SPLASH = "0";

    /**
     * 广告类别（激励视频）
     */
    String AD_TYPE_REWARD_VIDEO = "1";

    /**
     * 广告类别（插屏）
     */
    String AD_TYPE_CHA_PING_HOME = "2";

    /**
     * 广告类别（新插屏）
     */
    String AD_TYPE_NEW_CHA_PING_HOME = "4";

    /**
     * 广告类别（banner）
     */
    String AD_TYPE_BANNER = "3";

}
