/*
 * Declares an empty interface with nothing to implement.
 */
package audio.mix;

public interface SynthesisMarker {
}
