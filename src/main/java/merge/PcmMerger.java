/*
 * Declares an empty interface, implemented by PcmMergeHelper.
 */
package merge;

public interface PcmMerger {
}
