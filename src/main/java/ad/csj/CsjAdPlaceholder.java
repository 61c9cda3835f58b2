/*
 * Declares an empty public class with no fields or methods.
 */
package ad.csj;

public class CsjAdPlaceholder {
}
