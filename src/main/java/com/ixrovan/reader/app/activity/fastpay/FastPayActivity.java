/*
 * Loads a list of recharge cards into a six-slot grid, lets the user pick a card and a payment
 * method, and for a logged-in user sends a create-order request for that card through either the
 * Alipay or the WeChat handler. setContentLayout builds the grid and method selector, registers
 * the WeChat result receiver and starts the card-list request. The card-list and order requests
 * pass this activity to their callbacks as the RechargeView, whose methods below show or dismiss
 * pageLoader and report the outcome. A successful order, whether reported by showPayOrder or by
 * the WeChat success broadcast, shows resultDialog, whose confirm closes the page.
 */
package com.ixrovan.reader.app.activity.fastpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.common.ui.widget.toast.util.ToastUtils;
import app.log.Logger;
import app.settings2.AppUtils;
import request.ActivityListener;
import app.recharge.PayMethodSelector;
import app.recharge.PayOrderCallback;
import app.recharge.PayOrderDelegateCallback;
import app.recharge.PayOrderRecordCallback;
import app.recharge.PayOrderViewCallback;
import app.recharge.RechargeCardGridView;
import app.recharge.RechargeCardListCallback;
import app.recharge.RechargeCardListViewCallback;
import app.recharge.RechargeCardModule;
import app.recharge.RechargeModule;
import app.recharge.RechargeView;
import app.dialog2.TipDialog;
import app.pay.flow.AliPayHandler;
import app.pay.flow.OrderHelperHolder;
import app.pay.flow.PayHelperHolder;
import app.pay.flow.WxPayHandler;
import app.pay.flow.WxPayManager;
import reader.datastat.event.PayCardEvent;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.paylist.PayListActivity;
import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListInfo;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListResponse;

/**
 * (Activity 快速支付)
 * 选择充值卡和支付方式（支付宝或微信）后，为已登录用户创建支付订单。
 * 点击右侧视图时，已登录则打开支付记录列表。
 */
public class FastPayActivity extends BaseTitleActivity implements RechargeView, View.OnClickListener {

    /**
     * Index that showCardList selects once cards arrive; 0 is the first card in the list, shown in
     * the top-left slot.
     */
    public static final int DEFAULT_INDEX = 0;

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Button payButton;

    /**
     * Holds the loaded cards, their count and the selected index; showCardList writes cards and
     * itemCount, and onClick reads cards and selectedIndex.
     */
    public RechargeCardGridView rechargeCardListView;

    /**
     * onClick reads selectedIndex 0 as Alipay and 1 as WeChat; a negative value means no method
     * chosen, and any other value sends no request.
     */
    public PayMethodSelector payWayView;

    /**
     * One success dialog shared by showPayOrder and the WeChat success broadcast.
     */
    public TipDialog resultDialog;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public RechargeModule fastPayPresenter;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 支付结果回调接收器
     * 微信支付专用
     */
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("FastPayActivity", "onReceive | action = " + action);
            // The action strings must match the two added to the IntentFilter in setContentLayout
            // exactly; an action matching neither is only logged.
            if ("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Success".equals(action)) {
                pageLoader.dismiss();

                // Dismissing this dialog finishes the page through the listener set in
                // setContentLayout.
                resultDialog.show();
                resultDialog.contentView.setText(R.string.pay_success);

            } else if ("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed".equals(action)) {
                // Failure only dismisses the loader and toasts; the page stays open with the
                // current card and method still selected.
                pageLoader.dismiss();
                ToastUtils.showToast(FastPayActivity.this,
                        R.string.pay_failed);
            }
        }
    };

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getTitleResId() {
        return R.string.my_pay;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fast_pay_activity;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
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
    public void onRightTitleClick(View leftRootView) {
        // 已登录时，打开支付记录界面
        if (!checkLogin()) return;
        startActivity(PayListActivity.class);
    }

    @Override
    public void setBottomView(View bottomRootView) {
        // nothing to do.
    }

    @Override
    public void setContentLayout(View rootView) {
        payButton = findViewById(R.id.pay_btn);

        // 充值卡列表的初始化实现
        rechargeCardListView = new RechargeCardGridView(rootView);

        // 支付方式的初始化实现
        payWayView = new PayMethodSelector(rootView);

        // Both WeChat result actions go into one filter, so this single receiver handles success
        // and failure.
        IntentFilter filter = new IntentFilter("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Success");
        filter.addAction("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed");
        // Registered as not exported (before API 33: behind the app's signature permission), so
        // only broadcasts from inside this app reach the receiver.
        // It must stay paired with the unregisterReceiver call in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter, "com.ixrovan.reader.permission.PAY_RESULT", null);
        }

        resultDialog = new TipDialog(this);

        payButton.setOnClickListener(this);

        {
            // markLoaded runs before the card-list request is sent, so the page is marked loaded
            // while the cards are still being fetched.
            markLoaded();

            // The presenter is created only here, and onClick's payment branches read it through
            // fastPayPresenter.
            RechargeModule presenter = new RechargeModule();
            fastPayPresenter = presenter;

            // 请求充值卡列表
            RechargeCardModule cardModule = presenter.rechargeModule;
            // The callback carries this activity as the RechargeView, so the list result reaches
            // showCardLoading, showCardList or onCardListFailed below.
            ActivityListener callback = new ActivityListener<>(getActivity(), new RechargeCardListViewCallback(presenter, this));
            BasePageParams params = new BasePageParams();
            // The card list is fetched as page 1 in a single request; no later page is requested.
            params.setCurPageIndex(1);
            cardModule.cardListHelper.request("https://api.example:9001/reader_api/query_recharge_card_list", params,
                    new RechargeCardListCallback(cardModule, callback));
        }

        // Confirming the success dialog closes the page, whichever success path showed it.
        resultDialog.listener = new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                FastPayActivity.this.finish();
            }
        };
    }

    @Override
    public void onPayOrderFailed(String code, String msg) {
        pageLoader.dismiss();
        ToastUtils.showToast(this,
                R.string.pay_failed);
    }

    @Override
    public void showCardList(RechargeCardListResponse cardResponse) {
        pageLoader.dismiss();
        RechargeCardGridView cardView = this.rechargeCardListView;
        // One expression stores the response list in cards and its size in itemCount; an empty
        // list only logs, skips the filling and leaves the default selection below unmade.
        if ((cardView.itemCount = (cardView.cards = cardResponse.getRechargeCardListInfos()).size()) <= 0) {
            Logger.debug("RechargeCardListView", "initViews | size <= 0, so return.");
        } else {
            // Fills six fixed slots from cards 0 to 5 in order: the first row left, center and
            // right, then the second row. Any exception, such as get past the end of a shorter
            // list, ends the filling at that slot and the empty catch drops it, so later slots
            // keep whatever they showed before; cards past index 5 still count in itemCount but
            // are not drawn.
            try {
                // Each slot shows the coin count followed by the card name, then the discount
                // price and the original price, each passed through AppUtils.formatVersion and
                // followed by the pay_unit string.
                cardView.line1LeftGoodsName.setText(cardView.cards.get(0).getCardCoinNumber() + cardView.cards.get(0).getCardName());
                cardView.line1LeftGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(0).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line1LeftGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(0).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                // The discount tip appears only when the discount price is strictly below the
                // original; for example 6 against 8 shows the card's discount description, while 8
                // against 8 hides the tip.
                if (cardView.cards.get(0).getCardDiscountPrice() < cardView.cards.get(0).getCardOriPrice()) {
                    cardView.line1LeftSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line1LeftSelectedTip.setText(cardView.cards.get(0).getCardDiscountDesc());
                } else {
                    cardView.line1LeftSelectedTip.setVisibility(View.GONE);
                }
                // Card 1 fills the first row's center slot with the same name, price and tip
                // rules.
                cardView.line1CenterGoodsName.setText(cardView.cards.get(1).getCardCoinNumber() + cardView.cards.get(1).getCardName());
                cardView.line1CenterGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(1).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line1CenterGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(1).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                if (cardView.cards.get(1).getCardDiscountPrice() < cardView.cards.get(1).getCardOriPrice()) {
                    cardView.line1CenterSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line1CenterSelectedTip.setText(cardView.cards.get(1).getCardDiscountDesc());
                } else {
                    cardView.line1CenterSelectedTip.setVisibility(View.GONE);
                }
                // Card 2 fills the first row's right slot.
                cardView.line1RightGoodsName.setText(cardView.cards.get(2).getCardCoinNumber() + cardView.cards.get(2).getCardName());
                cardView.line1RightGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(2).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line1RightGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(2).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                if (cardView.cards.get(2).getCardDiscountPrice() < cardView.cards.get(2).getCardOriPrice()) {
                    cardView.line1RightSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line1RightSelectedTip.setText(cardView.cards.get(2).getCardDiscountDesc());
                } else {
                    cardView.line1RightSelectedTip.setVisibility(View.GONE);
                }
                // Card 3 starts the second row in its left slot; cards 4 and 5 follow in the
                // center and right slots.
                cardView.line2LeftGoodsName.setText(cardView.cards.get(3).getCardCoinNumber() + cardView.cards.get(3).getCardName());
                cardView.line2LeftGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(3).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line2LeftGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(3).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                if (cardView.cards.get(3).getCardDiscountPrice() < cardView.cards.get(3).getCardOriPrice()) {
                    cardView.line2LeftSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line2LeftSelectedTip.setText(cardView.cards.get(3).getCardDiscountDesc());
                } else {
                    cardView.line2LeftSelectedTip.setVisibility(View.GONE);
                }
                cardView.line2CenterGoodsName.setText(cardView.cards.get(4).getCardCoinNumber() + cardView.cards.get(4).getCardName());
                cardView.line2CenterGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(4).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line2CenterGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(4).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                if (cardView.cards.get(4).getCardDiscountPrice() < cardView.cards.get(4).getCardOriPrice()) {
                    cardView.line2CenterSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line2CenterSelectedTip.setText(cardView.cards.get(4).getCardDiscountDesc());
                } else {
                    cardView.line2CenterSelectedTip.setVisibility(View.GONE);
                }
                cardView.line2RightGoodsName.setText(cardView.cards.get(5).getCardCoinNumber() + cardView.cards.get(5).getCardName());
                cardView.line2RightGoodsPrice.setText(AppUtils.formatVersion(cardView.cards.get(5).getCardDiscountPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                cardView.line2RightGoodsPrice2.setText(AppUtils.formatVersion(cardView.cards.get(5).getCardOriPrice())
                        + cardView.rootView.getResources().getString(R.string.pay_unit));
                if (cardView.cards.get(5).getCardDiscountPrice() < cardView.cards.get(5).getCardOriPrice()) {
                    cardView.line2RightSelectedTip.setVisibility(View.VISIBLE);
                    cardView.line2RightSelectedTip.setText(cardView.cards.get(5).getCardDiscountDesc());
                } else {
                    cardView.line2RightSelectedTip.setVisibility(View.GONE);
                }
            } catch (Exception e) {}
        }

        // 默认选中第一项
        if (cardView.itemCount > 0) {
            // Runs whenever at least one card arrived, even if the filling above stopped early, so
            // the first card starts selected without a tap.
            cardView.selectCard(DEFAULT_INDEX);
        }
    }

    @Override
    public void showCardLoading() {
        pageLoader.show();
    }

    @Override
    public void showPayOrder(CreatePayOrderResponse payOrder) {
        pageLoader.dismiss();

        // The same success dialog as the WeChat broadcast path, so confirming it also closes the
        // page.
        resultDialog.show();
        resultDialog.contentView.setText(R.string.pay_success);
    }

    @Override
    public void showPayLoading() {
        pageLoader.show();
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: a card must be selected, then a payment method, then login; a
        // failing check sends no order, and the first two also toast.
        if (view == payButton) {
            // 判断用户是否有选中充值卡。
            if (rechargeCardListView.selectedIndex < 0) {
                ToastUtils.showToast(this,
                        R.string.please_select_recharge_card);
                return;
            }

            // 判断用户是否已选择“支付方式”
            int payType = payWayView.selectedIndex;
            if (payType < 0) {
                ToastUtils.showToast(this,
                        R.string.please_select_way);
                return;
            }

            // 支付时，都需要检查是否已登录
            if (checkLogin()) {
                RechargeCardListInfo info = null;
                // Looks up the selected card, then builds a PayCardEvent copying its fields with
                // payWay "0" and CreatePayOrderParams for page 1 with the same card id, pay way
                // and user id; both feed the create-order request.
                if (0 == payType) {         // “支付宝” 支付
                    RechargeModule presenter = this.fastPayPresenter;
                    RechargeCardGridView cardView = this.rechargeCardListView;
                    try {
                        info = cardView.cards.get(cardView.selectedIndex);
                    } catch (Exception e) {}
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    // With no stored user info nothing is requested and no message is shown.
                    if (userInfo != null) {
                        RechargeCardModule cardModule = presenter.rechargeModule;
                        BaseActivity activity = getActivity();
                        long userId = userInfo.getUserId();
                        // This branch wraps PayOrderViewCallback, while the WeChat branch wraps
                        // PayOrderDelegateCallback; both get this activity as the view.
                        ActivityListener callback = new ActivityListener<>(getActivity(), new PayOrderViewCallback(presenter, this));
                        PayCardEvent event = new PayCardEvent();
                        event.cardId = info.getCardId();
                        event.cardCoinNumber = info.getCardCoinNumber();
                        event.cardDiscountDesc = info.getCardDiscountDesc();
                        event.cardDiscountPrice = info.getCardDiscountPrice();
                        event.cardOriPrice = info.getCardOriPrice();
                        event.cardName = info.getCardName();
                        event.payWay = "0";
                        // Alipay orders go through the module's payHelper and an AliPayHandler
                        // that also receives the activity and the user id; the WeChat branch uses
                        // orderHelper and a WxPayHandler without the user id.
                        PayHelperHolder aliPayHandler = cardModule.payHelper;
                        PayOrderCallback orderCallback = new PayOrderCallback(cardModule, callback, event);
                        CreatePayOrderParams params = new CreatePayOrderParams();
                        params.setCardId(info.getCardId());
                        params.setCurPageIndex(1);
                        params.setPayWay("0");
                        params.setUserId(userId);
                        aliPayHandler.createOrderHelper.request("https://api.example:9001/reader_api/create_pay_order", params,
                                new AliPayHandler(aliPayHandler, orderCallback, activity, userId));
                    }

                } else if (1 == payType) {  // “微信” 支付

                    // Here the install check comes only after the card, method and login checks
                    // have passed, so a missing app is reported last.
                    if (!WxPayManager.getInstance(getApplication()).isWxInstalled()) {
                        ToastUtils.showToast(this,
                                R.string.please_install_wx);

                        return;
                    }

                    RechargeModule presenter = this.fastPayPresenter;
                    RechargeCardGridView cardView = this.rechargeCardListView;
                    try {
                        info = cardView.cards.get(cardView.selectedIndex);
                    } catch (Exception e) {}
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    if (userInfo != null) {
                        RechargeCardModule cardModule = presenter.rechargeModule;
                        BaseActivity activity = getActivity();
                        long userId = userInfo.getUserId();
                        ActivityListener callback = new ActivityListener<>(getActivity(), new PayOrderDelegateCallback(presenter, this));
                        PayCardEvent event = new PayCardEvent();
                        event.cardId = info.getCardId();
                        event.cardCoinNumber = info.getCardCoinNumber();
                        event.cardDiscountDesc = info.getCardDiscountDesc();
                        event.cardDiscountPrice = info.getCardDiscountPrice();
                        event.cardOriPrice = info.getCardOriPrice();
                        event.cardName = info.getCardName();
                        // payWay "1" in both the event and the params marks WeChat, matching
                        // payType 1, as "0" marks Alipay in the branch above.
                        event.payWay = "1";
                        OrderHelperHolder wxPayHandler = cardModule.orderHelper;
                        // The event travels with PayOrderRecordCallback here, where the Alipay
                        // branch uses PayOrderCallback.
                        PayOrderRecordCallback orderCallback = new PayOrderRecordCallback(cardModule, callback, event);
                        CreatePayOrderParams params = new CreatePayOrderParams();
                        params.setCardId(info.getCardId());
                        params.setCurPageIndex(1);
                        params.setPayWay("1");
                        params.setUserId(userId);
                        // The create-order request goes to the same endpoint as Alipay; only the
                        // pay way, helper and result handler differ.
                        wxPayHandler.createOrderHelper.request("https://api.example:9001/reader_api/create_pay_order", params,
                                new WxPayHandler(wxPayHandler, orderCallback, activity));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public void onCardListFailed(String code, String msg) {
        // A failed card-list load toasts and closes the page instead of leaving an empty grid.
        pageLoader.dismiss();
        ToastUtils.showToast(this,
                R.string.get_recharge_card_list_failed);

        finish();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return "FastPayActivity";
    }
}
