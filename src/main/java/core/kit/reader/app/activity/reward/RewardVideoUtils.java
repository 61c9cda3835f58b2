package core.kit.reader.app.activity.reward;

/**
 * Lock for the stored count of reward videos seen (key_user_see_ad_times): RewardVideoActivity
 * reads, increments, resets and, after a report that could not be sent, restores that count while
 * holding this class.
 */
public final class RewardVideoUtils {

    private RewardVideoUtils() {
    }
}
