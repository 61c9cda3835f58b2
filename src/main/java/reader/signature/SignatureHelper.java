/*
 * Empty interface, so callers need the implementation type to reach its methods.
 */
package reader.signature;

public interface SignatureHelper {
}
