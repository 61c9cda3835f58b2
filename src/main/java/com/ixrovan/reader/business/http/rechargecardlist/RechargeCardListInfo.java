/*
 * Holds one recharge card entry decoded from the data array of RechargeCardListResponse. Each
 * field is bound to its JSON key by @SerializedName, so renaming a Java field keeps the mapping,
 * but editing an annotation string changes which key is read. The getters and setters only store
 * and return values, with no checks or derived figures.
 */
package com.ixrovan.reader.business.http.rechargecardlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeCardListInfo implements Serializable {

	@SerializedName("cardCoinNumber")
	private int mCardCoinNumber;
	@SerializedName("cardDiscountDesc")
	private String mCardDiscountDesc;
	/**
	 * Discount and original prices are whole numbers in whatever unit the server sends, and
	 * nothing here relates the two.
	 */
	@SerializedName("cardDiscountPrice")
	private int mCardDiscountPrice;
	@SerializedName("cardId")
	private String mCardId;
	@SerializedName("cardName")
	private String mCardName;
	@SerializedName("cardOriPrice")
	private int mCardOriPrice;
	/**
	 * Status arrives as free text rather than an enum, so any value the server sends is kept
	 * verbatim.
	 */
	@SerializedName("cardStatus")
	private String mCardStatus;
	/**
	 * Stored as a long, so values beyond the int range decode without overflow.
	 */
	@SerializedName("timestamp")
	private long mTimestamp;

	public int getCardCoinNumber() {
		return mCardCoinNumber;
	}

	public String getCardDiscountDesc() {
		return mCardDiscountDesc;
	}

	public int getCardDiscountPrice() {
		return mCardDiscountPrice;
	}

	public String getCardId() {
		return mCardId;
	}

	public String getCardName() {
		return mCardName;
	}

	public int getCardOriPrice() {
		return mCardOriPrice;
	}

	public String getCardStatus() {
		return mCardStatus;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public void setCardCoinNumber(final int mCardCoinNumber) {
		this.mCardCoinNumber = mCardCoinNumber;
	}

	public void setCardDiscountDesc(final String mCardDiscountDesc) {
		this.mCardDiscountDesc = mCardDiscountDesc;
	}

	public void setCardDiscountPrice(final int mCardDiscountPrice) {
		this.mCardDiscountPrice = mCardDiscountPrice;
	}

	public void setCardId(final String mCardId) {
		this.mCardId = mCardId;
	}

	public void setCardName(final String mCardName) {
		this.mCardName = mCardName;
	}

	public void setCardOriPrice(final int mCardOriPrice) {
		this.mCardOriPrice = mCardOriPrice;
	}

	public void setCardStatus(final String mCardStatus) {
		this.mCardStatus = mCardStatus;
	}

	public void setTimestamp(final long mTimestamp) {
		this.mTimestamp = mTimestamp;
	}

}
