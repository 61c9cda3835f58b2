/*
 * Runs the VIP membership purchase page. setContentLayout finds the views, registers a receiver
 * for the two WeChat pay result broadcasts, and requests the VIP card list; showVipCardList then
 * fills up to six card slots and highlights the first. Tapping the pay button checks the card
 * choice, the pay method and login, then builds a PayCardDurationEvent and CreatePayOrderParams
 * and sends a create-order request. Pay method 0 goes through the repository's payHelper with an
 * AliVipPayHandler, and pay method 1 through its orderHelper with a WxVipPayHandler. Results
 * arrive either in showPayOrderSuccess/showPayOrderFailure or as a broadcast, and each one
 * dismisses pageLoader and then shows resultDialog or a toast.
 */
package com.ixrovan.reader.app.activity.vippay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.common.ui.widget.toast.util.ToastUtils;
import app.log.Logger;
import app.settings2.AppUtils;
import app.pay.flow.AliVipPayHandler;
import app.pay.flow.OrderHelperHolder;
import app.pay.flow.PayHelperHolder;
import app.pay.flow.WxPayManager;
import app.pay.flow.WxVipPayHandler;
import reader.datastat.event.PayCardDurationEvent;
import app.dialog2.TipDialog;
import app.recharge.PayMethodSelector;
import app.vip.recharge.VipCardItemHolder;
import app.vip.recharge.VipCardListCallback;
import app.vip.recharge.VipCardListViewCallback;
import app.vip.recharge.VipPayOrderCallback;
import app.vip.recharge.VipPayOrderViewCallback;
import app.vip.recharge.VipRechargeComponent;
import app.vip.recharge.VipRechargeRepository;
import app.vip.recharge.VipRechargeView;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.vippaylist.NortaNorActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListInfo;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListResponse;

// 充值
public class VipPayActivity extends BaseTitleActivity implements VipRechargeView, View.OnClickListener {
    /* 当前页面的标签 */
    private static final String PAGE_TAG = "VipPayActivity";
    /**
     * Lower bound for both selection indexes: a selectedIndex below 0, such as -1, is treated as
     * nothing chosen.
     */
    public static final int DEFAULT_FLAG = 0;
    // region: 成员变量
    public VipCardItemHolder vipCardView;      // 会员卡组件
    /**
     * Its selectedIndex picks the order path in onClick: 0 builds an Ali order and 1 builds a
     * WeChat order, while any other non-negative value passes the checks but sends nothing.
     */
    public PayMethodSelector payWayView;       // 支付方式模块

    public Button payButton;                   // 确认支付
    public TextView protocolTextView;          // 协议

    /**
     * Created in setContentLayout; its repository supplies the httpHelper used for the card list
     * and the payHelper and orderHelper used for orders.
     */
    public VipRechargeComponent payPresenter; // 充值模块功能聚合

    /**
     * Created in setContentLayout before any request starts, so every success path can show it;
     * its confirm button finishes the activity.
     */
    public TipDialog resultDialog;             // 支付结果

    // endregion

    /**
     * 支付结果通知
     */
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the success and failure actions are added to the filter, so any other action is
            // logged and then ignored.
            String action = intent.getAction();
            Logger.debug(PAGE_TAG, "onReceive | action = " + action);

            // 微信支付成功
            if ("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Success".equals(action)) {
                pageLoader.dismiss();
                // The dialog is shown first and its content text is set afterwards, in the same
                // order showPayOrderSuccess uses.
                resultDialog.show();
                resultDialog.contentView.setText(R.string.vip_pay_success);
            } else if ("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed".equals(action)) {
                pageLoader.dismiss();
                ToastUtils.showToast(getActivity(), R.string.vip_pay_failed);
            }
        }
    };

    // region: 回调接口

    @Override
    public void showPayOrderSuccess(CreateVipPayOrderResponse response) {
        // Same result handling as the success broadcast, so both the order callback path and the
        // broadcast path end in one dialog.
        pageLoader.dismiss();
        resultDialog.show();
        resultDialog.contentView.setText(R.string.vip_pay_success);
    }

    @Override
    public void showPayOrderFailure(String errorCode, String errorMessage) {
        // Only the fixed failure string is shown; errorCode and errorMessage are not displayed.
        pageLoader.dismiss();
        ToastUtils.showToast(getActivity(), R.string.vip_pay_failed);
    }

    @Override
    public void showVipCardList(VipCardListResponse response) {
        pageLoader.dismiss();
        // The list and its size are stored on the holder, where onClick later reads cardList
        // through the holder's selectedIndex.
        vipCardView.cardList = response.getVipCardListInfos();
        vipCardView.itemCount = vipCardView.cardList.size();
        if (vipCardView.itemCount <= 0) {
            Logger.debug("VipCardListView", "initViews | size <= 0, so return.");
        } else {
            try {
                // Slots are bound in fixed order 0 to 5. With 4 cards, indexes 0 to 3 bind, get(4)
                // throws, and the catch skips the last two slots, which keep their layout content.
                bindVipCard(0, vipCardView.line1LeftGoodsName, vipCardView.line1LeftGoodsPrice,
                        vipCardView.line1LeftGoodsPrice2, vipCardView.line1LeftSelectedTip);
                bindVipCard(1, vipCardView.line1RightGoodsName, vipCardView.line1RightGoodsPrice,
                        vipCardView.line1RightGoodsPrice2, vipCardView.line1RightSelectedTip);
                bindVipCard(2, vipCardView.line2LeftGoodsName, vipCardView.line2LeftGoodsPrice,
                        vipCardView.line2LeftGoodsPrice2, vipCardView.line2LeftSelectedTip);
                bindVipCard(3, vipCardView.line2RightGoodsName, vipCardView.line2RightGoodsPrice,
                        vipCardView.line2RightGoodsPrice2, vipCardView.line2RightSelectedTip);
                bindVipCard(4, vipCardView.line3LeftGoodsName, vipCardView.line3LeftGoodsPrice,
                        vipCardView.line3LeftGoodsPrice2, vipCardView.line3LeftSelectedTip);
                bindVipCard(5, vipCardView.line3RightGoodsName, vipCardView.line3RightGoodsPrice,
                        vipCardView.line3RightGoodsPrice2, vipCardView.line3RightSelectedTip);
            } catch (Exception e) {
                // 忽略绑定异常，例如会员卡不足六张
            }
        }
        // The first card is highlighted only when the list is non-empty; an empty list leaves no
        // card highlighted.
        if (vipCardView.itemCount > 0) {
            vipCardView.highlightCard(0);
        }
    }

    /**
     * 将列表中指定位置的会员卡信息显示到对应的卡位
     */
    private void bindVipCard(int index, TextView nameTextView, TextView discountPriceTextView,
                             TextView oriPriceTextView, TextView discountDescTextView) {
        // List.get throws for an index past the end, and the caller's catch relies on that
        // exception to stop binding.
        VipCardListInfo info = vipCardView.cardList.get(index);
        // Name text is the card name followed by duration and day unit in parentheses, for example
        // name "(30" + day_unit + ")".
        nameTextView.setText(info.getCardName() + "(" + info.getCardDuration()
                + vipCardView.rootView.getResources().getString(R.string.day_unit) + ")");
        // Both prices are formatted with AppUtils.formatVersion and then suffixed with the
        // pay_unit string.
        discountPriceTextView.setText(AppUtils.formatVersion(info.getCardDiscountPrice())
                + vipCardView.rootView.getResources().getString(R.string.pay_unit));
        oriPriceTextView.setText(AppUtils.formatVersion(info.getCardOriPrice())
                + vipCardView.rootView.getResources().getString(R.string.pay_unit));
        // The discount tip is shown only when the discount price is strictly lower than the
        // original; equal prices hide it with GONE, so it takes no space.
        if (info.getCardDiscountPrice() < info.getCardOriPrice()) {
            discountDescTextView.setVisibility(View.VISIBLE);
            discountDescTextView.setText(info.getCardDiscountDesc());
        } else {
            discountDescTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVipCardListError(String errorCode, String errorMessage) {
        // Without a card list the page cannot take an order, so the error path closes the activity
        // after the toast.
        pageLoader.dismiss();
        ToastUtils.showToast(getActivity(), R.string.get_vip_card_list_failed);
        finish();
    }

    @Override
    public void showLoading() {
        pageLoader.show();
    }

    @Override
    public void showPayOrderLoading() {
        // Order creation reuses the same page loader as the card list load; each result callback
        // dismisses it.
        pageLoader.show();
    }

    // endregion

    // region: 活动生命周期回调接口重写方法

    @Override
    public void onRightTitleClick(View leftView) {
        // Opening NortaNorActivity requires login, and a failed checkLogin leaves the user on this
        // page.
        if (!checkLogin()) {
            return;
        }
        startActivity(NortaNorActivity.class);
    }

    /**
     * No bottom view is used, which matches getBottomLayoutId returning 0.
     */
    @Override
    public void setBottomView(View bottomView) {
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return PAGE_TAG;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.vip_pay_activity;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_vip_center;
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return R.layout.fast_pay_right_view;
    }

    @Override
    public void setContentLayout(View contentView) {
        // 查找组件
        payButton = findViewById(R.id.pay_btn);
        protocolTextView = findViewById(R.id.vip_service_protocol_tv);

        // Both helpers are built over the content view and own the card slots and pay method
        // choice that onClick reads.
        vipCardView = new VipCardItemHolder(contentView);
        payWayView = new PayMethodSelector(contentView);

        // 注册微信支付结果监听
        IntentFilter filter = new IntentFilter("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Success");
        filter.addAction("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed");
        // The three-argument overload and RECEIVER_NOT_EXPORTED exist only from API 33 (TIRAMISU).
        // With the flag, broadcasts from other apps do not reach this receiver. Older versions
        // require the sender to hold the app's signature permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter, "com.ixrovan.reader.permission.PAY_RESULT", null);
        }

        // Created before the card list request is started, so no callback can find it null.
        resultDialog = new TipDialog(getActivity());

        // 设置回调监听
        payButton.setOnClickListener(this);
        protocolTextView.setOnClickListener(this);

        markLoaded();
        // 预加载数据
        payPresenter = new VipRechargeComponent();
        // The card list request goes straight to the repository's httpHelper. The ActivityListener
        // wraps a VipCardListViewCallback built with this activity as the view, so the result
        // reaches showVipCardList or showVipCardListError.
        VipRechargeRepository repository = payPresenter.repository;
        ActivityListener listener = new ActivityListener<>(getActivity(),
                new VipCardListViewCallback(payPresenter, this));
        BasePageParams params = new BasePageParams();
        // Requests page 1 of the card list; no further pages are requested here.
        params.setCurPageIndex(1);
        repository.httpHelper.request("https://readerapi.example:9001/reader_api/query_vip_card_list", params,
                new VipCardListCallback(repository, listener));

        // Confirming the result dialog closes the page, so a completed purchase returns to the
        // previous screen.
        resultDialog.listener = new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        };
    }
    // endregion

    // region: UI 事件回调

    @Override
    public void onClick(View clickView) {
        // 确认支付
        if (clickView == payButton) {
            // 尚未选择会员卡，提示用户并返回
            if (vipCardView.selectedIndex < DEFAULT_FLAG) {
                // Checks run in order: card choice, then pay method, then login. Each failure
                // shows a toast or stops without sending a request.
                ToastUtils.showToast(getActivity(), R.string.please_select_vip_card);
                return;
            }

            // 尚未选择支付方式
            int payWayIndex = payWayView.selectedIndex;
            if (payWayIndex < DEFAULT_FLAG) {
                ToastUtils.showToast(getActivity(), R.string.please_select_way);
                return;
            }

            // When checkLogin returns false, the click sends no request.
            if (checkLogin()) {
                // Stays null if the lookup in the following try throws, because the catch does
                // nothing.
                VipCardListInfo selectedInfo = null;
                if (0 == payWayIndex) {
                    try {
                        selectedInfo = vipCardView.cardList.get(vipCardView.selectedIndex);
                    } catch (Exception e) {
                    }
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    // With no stored user info, no order is created and no message is shown.
                    if (userInfo != null) {
                        VipRechargeRepository repository = payPresenter.repository;
                        BaseActivity activity = getActivity();
                        long userId = userInfo.getUserId();
                        ActivityListener listener = new ActivityListener<>(getActivity(),
                                new VipPayOrderViewCallback(payPresenter, this));
                        // The event copies the chosen card's fields and pay way and travels with
                        // the VipPayOrderCallback that handles the order result.
                        PayCardDurationEvent payRecord = new PayCardDurationEvent();
                        payRecord.cardId = selectedInfo.getCardId();
                        payRecord.cardDuration = selectedInfo.getCardDuration();
                        payRecord.cardDiscountDesc = selectedInfo.getCardDiscountDesc();
                        payRecord.cardDiscountPrice = selectedInfo.getCardDiscountPrice();
                        payRecord.cardOriPrice = selectedInfo.getCardOriPrice();
                        payRecord.cardName = selectedInfo.getCardName();
                        // Pay way "0" is written to both the event and the request params, keeping
                        // the two in step.
                        payRecord.payWay = "0";
                        PayHelperHolder aliVipPayHandler = repository.payHelper;
                        VipPayOrderCallback orderCallback = new VipPayOrderCallback(repository, listener, payRecord);
                        CreatePayOrderParams params = new CreatePayOrderParams();
                        params.setCardId(selectedInfo.getCardId());
                        params.setCurPageIndex(1);
                        params.setPayWay("0");
                        params.setUserId(userId);
                        // The order goes through the payHelper's createVipOrderHelper;
                        // AliVipPayHandler receives the helper, the order callback, the activity
                        // and the user id.
                        aliVipPayHandler.createVipOrderHelper.request("https://readerapi.example:9001/reader_api/create_vip_pay_order", params,
                                new AliVipPayHandler(aliVipPayHandler, orderCallback, activity, userId));
                    }
                } else if (1 == payWayIndex) {
                    // 判断微信是否安装
                    if (!WxPayManager.getInstance(getApplication()).isWxInstalled()) {
                        // 提示用户
                        ToastUtils.showToast(getActivity(), R.string.please_install_wx);
                        // WeChat must be installed before any order is built; otherwise the user
                        // gets a toast and nothing is sent.
                        return;
                    }
                    // 调起微信支付
                    try {
                        selectedInfo = vipCardView.cardList.get(vipCardView.selectedIndex);
                    } catch (Exception e) {
                    }
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    if (userInfo != null) {
                        VipRechargeRepository repository = payPresenter.repository;
                        BaseActivity activity = getActivity();
                        long userId = userInfo.getUserId();
                        ActivityListener listener = new ActivityListener<>(getActivity(),
                                new VipPayOrderViewCallback(payPresenter, this));
                        PayCardDurationEvent payRecord = new PayCardDurationEvent();
                        payRecord.cardId = selectedInfo.getCardId();
                        payRecord.cardDuration = selectedInfo.getCardDuration();
                        payRecord.cardDiscountDesc = selectedInfo.getCardDiscountDesc();
                        payRecord.cardDiscountPrice = selectedInfo.getCardDiscountPrice();
                        payRecord.cardOriPrice = selectedInfo.getCardOriPrice();
                        payRecord.cardName = selectedInfo.getCardName();
                        payRecord.payWay = "1";
                        // The WeChat path uses the repository's orderHelper rather than its
                        // payHelper, with pay way "1" in both the event and the params.
                        OrderHelperHolder wxVipPayHandler = repository.orderHelper;
                        VipPayOrderCallback orderCallback = new VipPayOrderCallback(repository, listener, payRecord);
                        CreatePayOrderParams params = new CreatePayOrderParams();
                        params.setCardId(selectedInfo.getCardId());
                        params.setCurPageIndex(1);
                        params.setPayWay("1");
                        params.setUserId(userId);
                        // WxVipPayHandler gets no user id, unlike the Ali handler; the WeChat
                        // outcome can also reach this page through the registered broadcasts.
                        wxVipPayHandler.createVipOrderHelper.request("https://readerapi.example:9001/reader_api/create_vip_pay_order", params,
                                new WxVipPayHandler(wxVipPayHandler, orderCallback, activity));
                    }
                }
            }
        } else if (clickView == protocolTextView) {
            Intent protocolIntent = new Intent(VipPayActivity.this, WebPageActivity.class);
            // WebPageActivity reads the protocol page address from the "web_url" extra.
            protocolIntent.putExtra("web_url", "https://readerapi.example:9001/reader_api/user_vip_protocol.html");
            startActivity(protocolIntent);
        }
    }
    // endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in setContentLayout, so the receiver is removed
        // when the activity is destroyed.
        unregisterReceiver(payResultReceiver);
    }
}
