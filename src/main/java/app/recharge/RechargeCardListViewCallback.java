/*
 * Passes card list events to the recharge page. Start shows the card loading state, success shows
 * the list, and failure hands over the error code and message.
 */
package app.recharge;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListResponse;

import request.RequestListener;

/**
 * @desc 充值页回调接口。
 **/
public class RechargeCardListViewCallback implements RequestListener<BasePageParams, RechargeCardListResponse> {
    public final RechargeView view;

    /**
     * view must be non-null, because each callback calls it without a check.
     */
    public RechargeCardListViewCallback(RechargeModule module, RechargeView view) {
        this.view = view;
    }

    @Override
    public void onStart(BasePageParams basePageParams) {
        // 开始获取充值卡列表。
        view.showCardLoading();
    }

    @Override
    public void onSuccess(RechargeCardListResponse rechargeCardListResponse) {
        // 获取充值卡列表成功。
        view.showCardList(rechargeCardListResponse);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 获取充值卡列表失败。
        view.onCardListFailed(errorCode, errorMsg);
    }
}
