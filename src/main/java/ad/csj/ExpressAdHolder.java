/*
 * Express-ad handle that carries only its own fresh placeholder state object.
 */
package ad.csj;

import ad.ExpressAdHelper;

public class ExpressAdHolder implements ExpressAdHelper {
    public final CsjAdPlaceholder state = new CsjAdPlaceholder();
}
