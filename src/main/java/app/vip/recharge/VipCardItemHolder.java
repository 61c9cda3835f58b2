/*
 * Drives a fixed grid of six selectable VIP card slots, laid out as three rows of a left and a
 * right cell. The constructor looks up each slot's views, strikes through its second price text,
 * and registers itself as the click listener on all six cells. A click goes to onClick, which
 * checks itemCount against the slot's position and then calls highlightCard. highlightCard resets
 * every cell's background and marks one cell as selected. itemCount is never set in this class, so
 * while it stays at its default of 0 every click is ignored.
 */
package app.vip.recharge;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListInfo;

import app.log.Logger;

import java.util.List;

public class VipCardItemHolder implements View.OnClickListener {

    /**
     * Position of the last highlighted slot, 0 to 5, counted row by row; -1 means nothing has been
     * highlighted yet. highlightCard stores any value it is given, even one outside that range.
     */
    public int selectedIndex = -1;
    public View rootView;

    /**
     * Each slot has a clickable container plus text views for the name, the current price, a
     * second price drawn struck through, and a selected tip.
     */
    public View line1Left;
    public TextView line1LeftGoodsName;
    public TextView line1LeftGoodsPrice;
    public TextView line1LeftGoodsPrice2;
    public TextView line1LeftSelectedTip;

    public View line1Right;
    public TextView line1RightGoodsName;
    public TextView line1RightGoodsPrice;
    public TextView line1RightGoodsPrice2;
    public TextView line1RightSelectedTip;

    public View line2Left;
    public TextView line2LeftGoodsName;
    public TextView line2LeftGoodsPrice;
    public TextView line2LeftGoodsPrice2;
    public TextView line2LeftSelectedTip;

    public View line2Right;
    public TextView line2RightGoodsName;
    public TextView line2RightGoodsPrice;
    public TextView line2RightGoodsPrice2;
    public TextView line2RightSelectedTip;

    public View line3Left;
    public TextView line3LeftGoodsName;
    public TextView line3LeftGoodsPrice;
    public TextView line3LeftGoodsPrice2;
    public TextView line3LeftSelectedTip;

    public View line3Right;
    public TextView line3RightGoodsName;
    public TextView line3RightGoodsPrice;
    public TextView line3RightGoodsPrice2;
    public TextView line3RightSelectedTip;

    public List<VipCardListInfo> cardList;
    /**
     * onClick compares this count with a slot's position plus one before it allows selection; a
     * value of zero or less blocks every selection.
     */
    public int itemCount;

    /**
     * The layout must contain all thirty ids looked up below; a missing price_2 view makes
     * findViewById return null, and the paint calls then throw NullPointerException.
     */
    public VipCardItemHolder(View view) {
        rootView = view;
        line1Left = view.findViewById(R.id.line1_left);
        line1LeftGoodsName = view.findViewById(R.id.line1_left_goods_name);
        line1LeftGoodsPrice = view.findViewById(R.id.line1_left_goods_price);
        line1LeftGoodsPrice2 = view.findViewById(R.id.line1_left_goods_price_2);
        line1LeftSelectedTip = view.findViewById(R.id.line1_left_selected_tip);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the anti-alias flag set on the
        // line above; replacing the flags outright would drop it.
        line1LeftGoodsPrice2.getPaint().setAntiAlias(true);
        line1LeftGoodsPrice2.getPaint().setFlags(line1LeftGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        line1Right = view.findViewById(R.id.line1_right);
        line1RightGoodsName = view.findViewById(R.id.line1_right_goods_name);
        line1RightGoodsPrice = view.findViewById(R.id.line1_right_goods_price);
        line1RightGoodsPrice2 = view.findViewById(R.id.line1_right_goods_price_2);
        line1RightSelectedTip = view.findViewById(R.id.line1_right_selected_tip);
        line1RightGoodsPrice2.getPaint().setAntiAlias(true);
        line1RightGoodsPrice2.getPaint().setFlags(line1RightGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        line2Left = view.findViewById(R.id.line2_left);
        line2LeftGoodsName = view.findViewById(R.id.line2_left_goods_name);
        line2LeftGoodsPrice = view.findViewById(R.id.line2_left_goods_price);
        line2LeftGoodsPrice2 = view.findViewById(R.id.line2_left_goods_price_2);
        line2LeftSelectedTip = view.findViewById(R.id.line2_left_selected_tip);
        line2LeftGoodsPrice2.getPaint().setAntiAlias(true);
        line2LeftGoodsPrice2.getPaint().setFlags(line2LeftGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        line2Right = view.findViewById(R.id.line2_right);
        line2RightGoodsName = view.findViewById(R.id.line2_right_goods_name);
        line2RightGoodsPrice = view.findViewById(R.id.line2_right_goods_price);
        line2RightGoodsPrice2 = view.findViewById(R.id.line2_right_goods_price_2);
        line2RightSelectedTip = view.findViewById(R.id.line2_right_selected_tip);
        line2RightGoodsPrice2.getPaint().setAntiAlias(true);
        line2RightGoodsPrice2.getPaint().setFlags(line2RightGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        line3Left = view.findViewById(R.id.line3_left);
        line3LeftGoodsName = view.findViewById(R.id.line3_left_goods_name);
        line3LeftGoodsPrice = view.findViewById(R.id.line3_left_goods_price);
        line3LeftGoodsPrice2 = view.findViewById(R.id.line3_left_goods_price_2);
        line3LeftSelectedTip = view.findViewById(R.id.line3_left_selected_tip);
        line3LeftGoodsPrice2.getPaint().setAntiAlias(true);
        line3LeftGoodsPrice2.getPaint().setFlags(line3LeftGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        line3Right = view.findViewById(R.id.line3_right);
        line3RightGoodsName = view.findViewById(R.id.line3_right_goods_name);
        line3RightGoodsPrice = view.findViewById(R.id.line3_right_goods_price);
        line3RightGoodsPrice2 = view.findViewById(R.id.line3_right_goods_price_2);
        line3RightSelectedTip = view.findViewById(R.id.line3_right_selected_tip);
        line3RightGoodsPrice2.getPaint().setAntiAlias(true);
        line3RightGoodsPrice2.getPaint().setFlags(line3RightGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // All six cells share this holder as their listener, so onClick tells them apart by
        // comparing references.
        line1Left.setOnClickListener(this);
        line1Right.setOnClickListener(this);
        line2Left.setOnClickListener(this);
        line2Right.setOnClickListener(this);
        line3Left.setOnClickListener(this);
        line3Right.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void highlightCard(int position) {
        selectedIndex = position;

        // reset
        line1Left.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line1Right.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line2Left.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line2Right.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line3Left.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line3Right.setBackgroundResource(R.drawable.recharge_card_bg_default);

        switch (position) {
            case 0:
                line1Left.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 1:
                line1Right.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 2:
                line2Left.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 3:
                line2Right.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 4:
                line3Left.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 5:
                line3Right.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (itemCount <= 0) {
            Logger.debug("VipCardListView", "onClick | size <= 0, so return.");
            return;
        }

        if (v == line1Left) {
            highlightCard(0);
        } else if (v == line1Right) {
            // A slot is selectable only once itemCount covers its position. With 2 items only
            // line1Left and line1Right respond.
            if (itemCount >= 2) {
                highlightCard(1);
            }
        } else if (v == line2Left) {
            if (itemCount >= 3) {
                highlightCard(2);
            }
        } else if (v == line2Right) {
            if (itemCount >= 4) {
                highlightCard(3);
            }
        } else if (v == line3Left) {
            if (itemCount >= 5) {
                highlightCard(4);
            }
        } else if (v == line3Right) {
            if (itemCount >= 6) {
                highlightCard(5);
            }
        }
    }
}
