/*
 * Purchase event for a coin card, following the same rules as the duration-card event: text fields
 * only when non-empty, numbers always. The coin count is stored as a string under
 * cardCoinNumber11, and both prices pass through AppUtils.formatVersion instead of being stored as
 * raw ints.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import java.util.Map;

public class PayCardEvent extends BaseEvent {
    public String payWay;
    public String payResult;
    public String payId;
    public String cardId;
    public String cardName;
    public int cardCoinNumber;
    public int cardOriPrice;
    public int cardDiscountPrice;
    public String cardDiscountDesc;

    @Override
    public void fillParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(payWay)) {
            params.put("payWay", payWay);
        }
        if (!TextUtils.isEmpty(payResult)) {
            params.put("payResult", payResult);
        }
        if (!TextUtils.isEmpty(payId)) {
            params.put("payId", payId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            params.put("cardId", cardId);
        }
        if (!TextUtils.isEmpty(cardName)) {
            params.put("cardName", cardName);
        }
        // An unset coin count is sent as "0", so zero and missing can't be told apart.
        params.put("cardCoinNumber11", String.valueOf(cardCoinNumber));
        params.put("cardOriPrice", AppUtils.formatVersion(cardOriPrice));
        params.put("cardDiscountPrice", AppUtils.formatVersion(cardDiscountPrice));
        if (!TextUtils.isEmpty(cardDiscountDesc)) {
            params.put("cardDiscountDesc", cardDiscountDesc);
        }

    }
}
