/*
 * Represents one payout account of a user, either a bank card or another account type, with
 * display helpers: getAccountName picks the name by type, getAccountCard masks the number, and
 * getAccountFullName joins the two with a space.
 */
package com.velvafen.mobile.dashop.android.pojo;

/**
 * 用户银行卡或支付宝
 */
public class Card {

	public static final int NOT_USED = 2;// 未正常使用
	public static final int USED = 1;// 正常使用
	public static final int TYPE_BANK = 1;// 银行
	public static final int TYPE_ALIPAY = 2;// 支付宝

	private int card_id;
	private String account_card;
	private int pay_account_type_id;
	private int is_use;
	private String bank_name;
	private String pay_account_type_string;

	public int getCard_id() {
		return card_id;
	}

	public void setCard_id(int card_id) {
		this.card_id = card_id;
	}

	public int getPay_account_type_id() {
		return pay_account_type_id;
	}

	public void setPay_account_type_id(int pay_account_type_id) {
		this.pay_account_type_id = pay_account_type_id;
	}

	public int getIs_use() {
		return is_use;
	}

	public void setIs_use(int is_use) {
		this.is_use = is_use;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getAccount_card() {
		return account_card;
	}

	/**
	 * Bank type gives a fixed label plus the last 4 characters. Other types longer than 10 chars
	 * give first 4 + "****" + last 4, e.g. "abcd12345678" gives "abcd****5678"; 10 chars or fewer
	 * come back unchanged. Any exception, such as a null number or a bank number under 4 chars,
	 * falls back to the raw value.
	 */
	public String getAccountCard() {
		try {
			if (getPay_account_type_id() == TYPE_BANK) {
				return "尾号" + account_card.substring(account_card.length() - 4);
			} else {
				if (account_card.length() > 10) {
					return account_card.substring(0, 4)
							+ "****"
							+ account_card.substring(account_card.length() - 4,
									account_card.length());

				}
			}
		} catch (Exception e) {

		}
		return account_card;
	}

	public String getAccountName() {
		if (getPay_account_type_id() == TYPE_BANK) {
			return getBank_name();
		} else {
			return getPay_account_type_string();
		}
	}

	public String getAccountFullName() {
		return getAccountName() + " " + getAccountCard();
	}

	public void setAccount_card(String account_card) {
		this.account_card = account_card;
	}

	public String getPay_account_type_string() {
		return pay_account_type_string;
	}

	public void setPay_account_type_string(String pay_account_type_string) {
		this.pay_account_type_string = pay_account_type_string;
	}

}
