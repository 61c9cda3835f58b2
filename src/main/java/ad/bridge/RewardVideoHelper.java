package ad.bridge;

/**
 * Declares no members. CsjAdService stores a RewardVideoHolder under this type and casts it back.
 */
public interface RewardVideoHelper {
}
