package ad.bridge;

/**
 * Declares no members. CsjAdService stores a SplashHolder under this type and casts it back.
 */
public interface AdHelper {
}
