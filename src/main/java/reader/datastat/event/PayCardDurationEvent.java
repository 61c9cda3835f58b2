/*
 * Purchase event for a duration card: payment and card text fields are added only when non-empty,
 * while the duration and both prices are always added. The duration is stored as a string under
 * cardDuration11, and both prices go through AppUtils.formatVersion rather than being stored as
 * raw ints.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import java.util.Map;

//购买时长卡
public class PayCardDurationEvent extends BaseEvent{
    public String payWay;
    public String payResult;
    public String payId;
    public String cardId;
    public String cardName;
    public int cardDuration;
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
        // An unset duration is still sent, as "0", so it looks the same as a real zero.
        params.put("cardDuration11", String.valueOf(cardDuration));
        params.put("cardOriPrice", AppUtils.formatVersion(cardOriPrice));//原价
        params.put("cardDiscountPrice", AppUtils.formatVersion(cardDiscountPrice));
        if (!TextUtils.isEmpty(cardDiscountDesc)) {
            params.put("cardDiscountDesc", cardDiscountDesc);
        }

    }
}
