/*
 * Declares an empty interface; ContentHandlerHelper implements it.
 */
package content;

public interface ContentHandler {
}
