/*
 * Binds eleven views of the withdrawal-account screen into the activity's fields, looking each one
 * up by id in the given source. The add and delete links also get click listeners that call
 * onAddAccountClick and onDeleteClick. reset nulls every field, but it leaves the listeners on the
 * views.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class WithdrawAccountActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.WithdrawAccountActivity target, Object source) {
    View view;
    // The empty-state text uses the platform id android.R.id.empty, not an app id.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = (TextView) view;
    // The quoted text only feeds the failure message; the listener below decides which method
    // runs.
    view = finder.findRequiredView(source, 2131493347, "field 'mAddWithdrawAccountTv' and method 'addWithdrawAccount'");
    target.mAddWithdrawAccountTv = (TextView) view;
    // target is final so this listener can capture it and forward each click.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.onAddAccountClick();
        }
      });
    view = finder.findRequiredView(source, 2131493349, "field 'mAlipayAccountTv'");
    target.mAlipayAccountTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493348, "field 'mAlipayAccountInfoLl'");
    target.mAlipayAccountInfoLl = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493351, "field 'mBankNameTv'");
    target.mBankNameTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493353, "field 'mBankDetailTv'");
    target.mBankDetailTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493352, "field 'mBankAccountTv'");
    target.mBankAccountTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493350, "field 'mBankAccountInfoLl'");
    target.mBankAccountInfoLl = (LinearLayout) view;
    // onDeleteClick only opens a confirmation dialog; it does not delete anything by itself.
    view = finder.findRequiredView(source, 2131493355, "field 'mDeleteWithdrawAccountTv' and method 'onClickDeleteWithdrawAccount'");
    target.mDeleteWithdrawAccountTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.onDeleteClick();
        }
      });
    view = finder.findRequiredView(source, 2131492870, "field 'container'");
    target.container = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493354, "field 'mRuleTv'");
    target.mRuleTv = (TextView) view;
  }

  /**
   * Clearing the fields lets the activity's references to these views be released; the views keep
   * their click listeners.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.account.WithdrawAccountActivity target) {
    target.mEmptyView = null;
    target.mAddWithdrawAccountTv = null;
    target.mAlipayAccountTv = null;
    target.mAlipayAccountInfoLl = null;
    target.mBankNameTv = null;
    target.mBankDetailTv = null;
    target.mBankAccountTv = null;
    target.mBankAccountInfoLl = null;
    target.mDeleteWithdrawAccountTv = null;
    target.container = null;
    target.mRuleTv = null;
  }
}
