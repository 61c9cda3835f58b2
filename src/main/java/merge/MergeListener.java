/*
 * Declares an empty interface that types the listener handed to PcmMergeHelper.MergeTask.
 */
package merge;

public interface MergeListener {
}
