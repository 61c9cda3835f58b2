/*
 * Recharge page contract: three calls for the card list and three for pay orders, one each for
 * loading, result and failure, plus the hosting activity.
 */
package app.recharge;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListResponse;

/**
 * @desc 充值页接口。
 **/
public interface RechargeView {

    void showCardLoading();

    void showCardList(RechargeCardListResponse rechargeNaturalListInfo);

    void onCardListFailed(String errorCode, String errorMsg);

    void showPayLoading();

    void showPayOrder(CreatePayOrderResponse orderResponse);

    void onPayOrderFailed(String errorCode, String errorMsg);

    BaseActivity getActivity();
}
