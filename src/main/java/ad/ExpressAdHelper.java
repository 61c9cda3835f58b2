package ad;

/**
 * Declares no members. CsjAdService stores an ExpressAdHolder under this type and casts it back.
 */
public interface ExpressAdHelper {
}
