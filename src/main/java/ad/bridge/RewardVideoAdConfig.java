/*
 * Request settings for a reward video ad: the slot code id, and the user id that goes to
 * AdSlot.setUserID. The builder has no setters, so both values are assigned through its public
 * fields before build().
 */
package ad.bridge;

public class RewardVideoAdConfig {
    public final String codeId;
    public final String userId;

    private RewardVideoAdConfig(RewardVideoAdConfigBuilder builder) {
        this.codeId = builder.codeId;
        this.userId = builder.userId;
    }

    public static class RewardVideoAdConfigBuilder {
        public String codeId;
        public String userId;

        public RewardVideoAdConfig build() {
            return new RewardVideoAdConfig(this);
        }
    }
}
