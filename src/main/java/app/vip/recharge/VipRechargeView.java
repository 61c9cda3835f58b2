/*
 * Declares the screen operations that the card-list and pay-order view callbacks call: a loading,
 * result and error trio for each request, plus access to the hosting BaseActivity.
 */
package app.vip.recharge;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListResponse;

public interface VipRechargeView {

    BaseActivity getActivity();

    // region card list

    void showLoading();

    void showVipCardList(VipCardListResponse response);

    void showVipCardListError(String code, String message);

    // endregion

    // region pay order

    void showPayOrderLoading();

    void showPayOrderSuccess(CreateVipPayOrderResponse response);

    void showPayOrderFailure(String code, String message);

    // endregion
}
