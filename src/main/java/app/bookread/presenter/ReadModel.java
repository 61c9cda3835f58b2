/*
 * Reading model contract that adds nothing beyond Cancelable's cancel.
 */
package app.bookread.presenter;

import reader.activity.listener.Cancelable;

public interface ReadModel extends Cancelable {

}
