/*
 * Declares a single cancel method that takes no arguments and returns nothing.
 */
package reader.activity.listener;

public interface Cancelable {

    public void cancel();
}
