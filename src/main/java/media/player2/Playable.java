/*
 * Marker interface with no members; PlayerController implements it, so it adds no behaviour of its
 * own.
 */
package media.player2;

public interface Playable {

}
