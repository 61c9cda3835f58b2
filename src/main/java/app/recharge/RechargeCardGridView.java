/*
 * Binds a fixed grid of recharge card cells, two rows of three, and tracks which cell is chosen.
 * The constructor looks up each cell with its name, price, second price and tip texts, draws every
 * second price struck through, and sends all six cell clicks here. onClick turns a click into a
 * cell index from 0 to 5 and calls selectCard only when itemCount covers that index. selectCard
 * stores the index, resets every cell background and highlights the chosen one. Callers must set
 * cards and itemCount before clicks arrive.
 */
package app.recharge;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListInfo;

import java.util.List;

import app.log.Logger;

/**
 * @desc 充值卡选项。
 **/
public class RechargeCardGridView implements View.OnClickListener {
    /**
     * Layout that every cell and text view is looked up from. It must contain all the ids used
     * below, or the calls on the looked-up views fail.
     */
    public View rootView;
    public View line1Left;
    public View line1Center;
    public View line1Right;
    public View line2Left;
    public View line2Center;
    public View line2Right;

    /**
     * Each cell has four texts: name, price, a second price drawn struck through, and a selected
     * tip.
     */
    public TextView line1LeftGoodsName;
    public TextView line1LeftGoodsPrice;
    public TextView line1LeftGoodsPrice2;
    public TextView line1LeftSelectedTip;

    public TextView line1CenterGoodsName;
    public TextView line1CenterGoodsPrice;
    public TextView line1CenterGoodsPrice2;
    public TextView line1CenterSelectedTip;

    public TextView line1RightGoodsName;
    public TextView line1RightGoodsPrice;
    public TextView line1RightGoodsPrice2;
    public TextView line1RightSelectedTip;

    public TextView line2LeftGoodsName;
    public TextView line2LeftGoodsPrice;
    public TextView line2LeftGoodsPrice2;
    public TextView line2LeftSelectedTip;

    public TextView line2CenterGoodsName;
    public TextView line2CenterGoodsPrice;
    public TextView line2CenterGoodsPrice2;
    public TextView line2CenterSelectedTip;

    public TextView line2RightGoodsName;
    public TextView line2RightGoodsPrice;
    public TextView line2RightGoodsPrice2;
    public TextView line2RightSelectedTip;

    /**
     * List the grid's indexes point into. It must be set and hold at least index + 1 entries
     * before selectCard runs.
     */
    public List<RechargeCardListInfo> cards;
    /**
     * Holds -1 until the first selectCard call, then the last index passed in, from 0 to 5.
     */
    public int selectedIndex = -1;
    /**
     * Number of usable cells, set by the caller. It gates which clicks reach selectCard and is not
     * compared with cards.size() here.
     */
    public int itemCount;

    /**
     * @param rootView 根view。
     */
    public RechargeCardGridView(View rootView) {
        this.rootView = rootView;

        line1Left = rootView.findViewById(R.id.line1_left);
        line1LeftGoodsName = rootView.findViewById(R.id.line1_left_goods_name);
        line1LeftGoodsPrice = rootView.findViewById(R.id.line1_left_goods_price);
        line1LeftGoodsPrice2 = rootView.findViewById(R.id.line1_left_goods_price_2);
        line1LeftSelectedTip = rootView.findViewById(R.id.line1_left_selected_tip);
        // Smooths the edges of the second price text, and the same two steps repeat for each cell.
        line1LeftGoodsPrice2.getPaint().setAntiAlias(true);
        // ORs the strike-through flag into the existing paint flags, so flags set elsewhere are
        // kept.
        line1LeftGoodsPrice2.getPaint().setFlags(line1LeftGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        line1Center = rootView.findViewById(R.id.line1_center);
        line1CenterGoodsName = rootView.findViewById(R.id.line1_center_goods_name);
        line1CenterGoodsPrice = rootView.findViewById(R.id.line1_center_goods_price);
        line1CenterGoodsPrice2 = rootView.findViewById(R.id.line1_center_goods_price_2);
        line1CenterSelectedTip = rootView.findViewById(R.id.line1_center_selected_tip);
        line1CenterGoodsPrice2.getPaint().setAntiAlias(true);
        line1CenterGoodsPrice2.getPaint().setFlags(line1CenterGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        line1Right = rootView.findViewById(R.id.line1_right);
        line1RightGoodsName = rootView.findViewById(R.id.line1_right_goods_name);
        line1RightGoodsPrice = rootView.findViewById(R.id.line1_right_goods_price);
        line1RightGoodsPrice2 = rootView.findViewById(R.id.line1_right_goods_price_2);
        line1RightSelectedTip = rootView.findViewById(R.id.line1_right_selected_tip);
        line1RightGoodsPrice2.getPaint().setAntiAlias(true);
        line1RightGoodsPrice2.getPaint().setFlags(line1RightGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        line2Left = rootView.findViewById(R.id.line2_left);
        line2LeftGoodsName = rootView.findViewById(R.id.line2_left_goods_name);
        line2LeftGoodsPrice = rootView.findViewById(R.id.line2_left_goods_price);
        line2LeftGoodsPrice2 = rootView.findViewById(R.id.line2_left_goods_price_2);
        line2LeftSelectedTip = rootView.findViewById(R.id.line2_left_selected_tip);
        line2LeftGoodsPrice2.getPaint().setAntiAlias(true);
        line2LeftGoodsPrice2.getPaint().setFlags(line2LeftGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        line2Center = rootView.findViewById(R.id.line2_center);
        line2CenterGoodsName = rootView.findViewById(R.id.line2_center_goods_name);
        line2CenterGoodsPrice = rootView.findViewById(R.id.line2_center_goods_price);
        line2CenterGoodsPrice2 = rootView.findViewById(R.id.line2_center_goods_price_2);
        line2CenterSelectedTip = rootView.findViewById(R.id.line2_center_selected_tip);
        line2CenterGoodsPrice2.getPaint().setAntiAlias(true);
        line2CenterGoodsPrice2.getPaint().setFlags(line2CenterGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        line2Right = rootView.findViewById(R.id.line2_right);
        line2RightGoodsName = rootView.findViewById(R.id.line2_right_goods_name);
        line2RightGoodsPrice = rootView.findViewById(R.id.line2_right_goods_price);
        line2RightGoodsPrice2 = rootView.findViewById(R.id.line2_right_goods_price_2);
        line2RightSelectedTip = rootView.findViewById(R.id.line2_right_selected_tip);
        line2RightGoodsPrice2.getPaint().setAntiAlias(true);
        line2RightGoodsPrice2.getPaint().setFlags(line2RightGoodsPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // All six cells share this listener, and onClick tells them apart by reference.
        line1Left.setOnClickListener(this);
        line1Center.setOnClickListener(this);
        line1Right.setOnClickListener(this);
        line2Left.setOnClickListener(this);
        line2Center.setOnClickListener(this);
        line2Right.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void selectCard(int index) {
        selectedIndex = index;
        // Every cell is reset first, so at most one cell shows the selected background afterwards.
        line1Left.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line1Center.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line1Right.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line2Left.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line2Center.setBackgroundResource(R.drawable.recharge_card_bg_default);
        line2Right.setBackgroundResource(R.drawable.recharge_card_bg_default);
        // Throws if cards is null or index is outside the list. This happens after selectedIndex
        // is stored and the backgrounds are reset, so a failing call leaves no cell highlighted.
        RechargeCardListInfo info = cards.get(index);
        // Index runs row by row: row = index / 3, column = index % 3. For example, 4 gives the
        // second row, center cell.
        switch (selectedIndex) {
            case 0:
                line1Left.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 1:
                line1Center.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 2:
                line1Right.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 3:
                line2Left.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 4:
                line2Center.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            case 5:
                line2Right.setBackgroundResource(R.drawable.recharge_card_bg_selected);
                break;
            // Any other index keeps all cells at the default background.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // With no items, every click is ignored and logged.
        if (itemCount <= 0) {
            Logger.debug("RechargeCardListView", "onClick | size <= 0, so return.");
            return;
        }

        // Each cell needs itemCount greater than its index. For example, with itemCount 4 the
        // first row and line2Left can be chosen, while clicks on line2Center and line2Right do
        // nothing. The first cell is gated only by the guard above.
        if (view == line1Left) {
            selectCard(0);
        } else if (view == line1Center) {
            if (itemCount >= 2) {
                selectCard(1);
            }
        } else if (view == line1Right) {
            if (itemCount >= 3) {
                selectCard(2);
            }
        } else if (view == line2Left) {
            if (itemCount >= 4) {
                selectCard(3);
            }
        } else if (view == line2Center) {
            if (itemCount >= 5) {
                selectCard(4);
            }
        } else if (view == line2Right) {
            if (itemCount >= 6) {
                selectCard(5);
            }
        }
    }
}
