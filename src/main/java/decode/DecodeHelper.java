/*
 * Empty marker interface that Mp3DecodeHelperImpl implements; it declares no methods.
 */
package decode;

public interface DecodeHelper{

}
