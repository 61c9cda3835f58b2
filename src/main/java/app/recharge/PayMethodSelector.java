/*
 * Tracks which of two payment option views is chosen and highlights it. A click sets the index,
 * and selectPayMethod resets both backgrounds before marking the chosen one.
 */
package app.recharge;

import android.view.View;

import com.ixrovan.reader.R;

/**
 * @desc 支付方式选项。
 **/
public class PayMethodSelector implements View.OnClickListener {
    public View aliPayView;
    public View wxPayView;
    /**
     * Holds -1 only until the constructor finishes, since the constructor selects index 0.
     */
    public int selectedIndex = -1;

    public PayMethodSelector(View rootView) {
        wxPayView = rootView.findViewById(R.id.wx_pay);
        aliPayView = rootView.findViewById(R.id.ali_pay);
        wxPayView.setOnClickListener(this);
        aliPayView.setOnClickListener(this);
        // Starts at index 0, so the view found at ali_pay is highlighted before any click.
        selectPayMethod(0);
    }

    @Override
    public void onClick(View view) {
        if (view == aliPayView) {
            selectPayMethod(0);
        } else if (view == wxPayView) {
            selectPayMethod(1);
        }
    }

    /**
     * Index 0 highlights aliPayView and index 1 highlights wxPayView. Any other value leaves both
     * at the default background but is still stored in selectedIndex.
     */
    public final void selectPayMethod(int index) {
        selectedIndex = index;
        wxPayView.setBackgroundResource(R.drawable.recharge_card_bg_default);
        aliPayView.setBackgroundResource(R.drawable.recharge_card_bg_default);
        switch (selectedIndex) {
            case 0:
                wxPayView.setBackgroundResource(R.drawable.recharge_card_bg_default);
                aliPayView.setBackgroundResource(R.drawable.pay_selected_default);
                break;
            case 1:
                wxPayView.setBackgroundResource(R.drawable.pay_selected_default);
                aliPayView.setBackgroundResource(R.drawable.recharge_card_bg_default);
                break;
            default:
                break;
        }
    }
}
