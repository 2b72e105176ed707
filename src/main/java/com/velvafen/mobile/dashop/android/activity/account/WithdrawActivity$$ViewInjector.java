/*
 * Fills WithdrawActivity's ten view fields from the layout and wires two handlers. Text changes in
 * the amount field go to onMoneyTextChanged, and a tap on the withdraw button goes to
 * clickWithdrawBtn. reset clears the fields again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

/**
 * Written by hand in the form of ButterKnife's generated injectors (the processor does not run):
 * binds WithdrawActivity's ten views, the amount watcher and the withdraw button.
 */
public class WithdrawActivity$$ViewInjector {
    /**
     * target is final because the anonymous listeners below capture it. Each cast throws
     * ClassCastException if the layout gives a view of another type at that id.
     */
    public static void inject(ButterKnife.Finder finder, final WithdrawActivity target, Object source) {
        View view;
        // The description string names the field or method in the error findRequiredView raises
        // when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTV'");
        target.nameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.add_ll, "field 'addLL'");
        target.addLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.alipayBank_ll, "field 'alipayBankLL'");
        target.alipayBankLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.account_type_tv, "field 'accountTypeTV'");
        target.accountTypeTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.account_card_tv, "field 'accountCardTV'");
        target.accountCardTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.tip_tv, "field 'tipTV'");
        target.tipTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.money_tip_tv, "field 'moneyTipTV'");
        target.moneyTipTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.money_edt, "field 'moneyEdt' and method 'onMoneyTextChanged'");
        target.moneyEdt = (EditText) view;
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // TextWatcher requires this method and onTextChanged, and both are left empty. Only
            // the change after the edit is forwarded.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * The method trims the Editable it is given, which a TextWatcher may do only here, after
             * the change (editing it from onTextChanged is not allowed).
             */
            public void afterTextChanged(Editable editable) {
                target.onMoneyTextChanged(editable);
            }
        });
        view = finder.findRequiredView(source, R.id.can_withdraw_money_tv, "field 'canWidthDrawMoneyTV'");
        target.canWidthDrawMoneyTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'clickWithdrawBtn'");
        target.withdrawBtn = (Button) view;
        // The clicked view is not passed on, because clickWithdrawBtn takes no arguments.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.clickWithdrawBtn();
            }
        });
    }

    /**
     * Only the ten fields are cleared. The watcher and the click listener stay on their views and
     * still hold target.
     */
    public static void reset(WithdrawActivity target) {
        target.nameTV = null;
        target.addLL = null;
        target.alipayBankLL = null;
        target.accountTypeTV = null;
        target.accountCardTV = null;
        target.tipTV = null;
        target.moneyTipTV = null;
        target.moneyEdt = null;
        target.canWidthDrawMoneyTV = null;
        target.withdrawBtn = null;
    }
}
