/*
 * A Cancelable with no further methods; BookLibraryData implements it.
 */
package app.bookshelf2;

import reader.activity.listener.Cancelable;

public interface BookLibraryModel extends Cancelable {

}
