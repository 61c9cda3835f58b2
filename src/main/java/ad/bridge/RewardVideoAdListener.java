/*
 * Adds load, reward-verification, close and skip events to AdListener for reward video ads.
 */
package ad.bridge;

import ad.events.AdEvents;

public interface RewardVideoAdListener extends AdListener {
    void onAdLoaded(AdEvents adEvents);

    void onRewardVerify(AdEvents adEvents, boolean rewardVerify, int rewardAmount,
                          String rewardName, int errorCode, String errorMessage);

    void onAdClose();

    void onSkippedVideo();

}
