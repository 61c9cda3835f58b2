/*
 * Empty class with no fields or methods.
 */
package reader.activity.reward;

public class RewardHelper {
}
