/*
 * Binds the views of AddWithdrawAccountActivity to its fields and wires their listeners. This is
 * the ButterKnife injector for that activity's InjectView, OnClick and OnTextChanged annotations.
 * inject looks up each view in source by numeric id through the Finder, casts it to the field's
 * type and stores it on the target. Clickable views get an anonymous listener that calls one
 * target method, and the bank card field gets a TextWatcher. reset sets every field that inject
 * assigned back to null.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddWithdrawAccountActivity$$ViewInjector {
  /**
   * The Finder hides where views are looked up, so source may be an activity or a view.
   * findRequiredView throws if an id is absent, and the quoted text names the field and method for
   * that error. The view local is reused for every lookup, so each listener calls through the
   * final target parameter and not through view.
   */
  public static void inject(ButterKnife.Finder finder, final AddWithdrawAccountActivity target, Object source) {
    View view;
    // Each click listener only forwards to the target, so the tab switching, validation and
    // network work all live in the activity methods it calls.
    view = finder.findRequiredView(source, 2131493024, "field 'mAlipayTv' and method 'onClickAlipay'");
    target.mAlipayTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.showAlipayTab();
        }
      });
    view = finder.findRequiredView(source, 2131493025, "field 'mBankcardTv' and method 'onClickBankcard'");
    target.mBankcardTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.showBankcardTab();
        }
      });
    view = finder.findRequiredView(source, 2131493026, "field 'mReloginTv'");
    target.mReloginTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493029, "field 'mAlipayAccountEt'");
    target.mAlipayAccountEt = (EditText) view;
    view = finder.findRequiredView(source, 2131493027, "field 'mAlipayLl'");
    target.mAlipayLl = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493033, "field 'mBankcardAccountEt' and method 'onTextChanged'");
    target.mBankcardAccountEt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only onTextChanged is forwarded, with its start, before and count values unchanged; the
        // before and after callbacks stay empty. The activity therefore sees every edit to the
        // card number field, including the setText it makes itself.
        public void onTextChanged(
          CharSequence s, int start, int before, int count
        ) {
          target.onBankcardTextChanged(s, start, before, count);
        }

        public void beforeTextChanged(
          CharSequence s, int start, int count, int after
        ) {
        }

        public void afterTextChanged(
          Editable s
        ) {
        }
      });
    view = finder.findRequiredView(source, 2131493031, "field 'mBankcardLl'");
    target.mBankcardLl = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493030, "field 'mAddAlipayAccountTv' and method 'onClickAddAlipayAccount'");
    target.mAddAlipayAccountTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.submitAlipayAccount();
        }
      });
    view = finder.findRequiredView(source, 2131493034, "field 'mCheckSupoortBanksTv' and method 'onClickCheckSupportBanks'");
    target.mCheckSupoortBanksTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.openSupportBanks();
        }
      });
    view = finder.findRequiredView(source, 2131493035, "field 'mNextTv' and method 'onClickNext'");
    target.mNextTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.goToBankInput();
        }
      });
    view = finder.findRequiredView(source, 2131493036, "field 'mBankInputLl'");
    target.mBankInputLl = (LinearLayout) view;
    // The city, bank and branch fields are EditTexts used as buttons: a click opens a picker
    // through the activity rather than relying on typed input.
    view = finder.findRequiredView(source, 2131493037, "field 'mCityEt' and method 'onClickCity'");
    target.mCityEt = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.selectProvince();
        }
      });
    view = finder.findRequiredView(source, 2131493038, "field 'mBankEt' and method 'onClickBank'");
    target.mBankEt = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.selectBank();
        }
      });
    view = finder.findRequiredView(source, 2131493039, "field 'mBranchBankEt' and method 'onClickBranchBank'");
    target.mBranchBankEt = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.inputBranchBank();
        }
      });
    view = finder.findRequiredView(source, 2131493028, "field 'mAlipayNameTv'");
    target.mAlipayNameTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493032, "field 'mBankcardNameTv'");
    target.mBankcardNameTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493040, "field 'tvAddBankcardAccount' and method 'onClickAddBankcardAccount'");
    target.tvAddBankcardAccount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View clicked
        ) {
          target.submitBankcardAccount();
        }
      });
  }

  /**
   * Undoes inject by nulling each of the same seventeen fields, so the target no longer holds the
   * views. It does not detach the listeners set on those views.
   */
  public static void reset(AddWithdrawAccountActivity target) {
    target.mAlipayTv = null;
    target.mBankcardTv = null;
    target.mReloginTv = null;
    target.mAlipayAccountEt = null;
    target.mAlipayLl = null;
    target.mBankcardAccountEt = null;
    target.mBankcardLl = null;
    target.mAddAlipayAccountTv = null;
    target.mCheckSupoortBanksTv = null;
    target.mNextTv = null;
    target.mBankInputLl = null;
    target.mCityEt = null;
    target.mBankEt = null;
    target.mBranchBankEt = null;
    target.mAlipayNameTv = null;
    target.mBankcardNameTv = null;
    target.tvAddBankcardAccount = null;
  }
}
