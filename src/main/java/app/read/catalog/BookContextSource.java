/*
 * Cancelable book context that adds no members to those of Cancelable.
 */
package app.read.catalog;

import reader.activity.listener.Cancelable;

public interface BookContextSource extends Cancelable {

}
