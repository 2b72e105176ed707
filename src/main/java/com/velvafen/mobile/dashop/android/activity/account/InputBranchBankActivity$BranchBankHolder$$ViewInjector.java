/*
 * Binds the single text view of a city-or-bank row into a BranchBankHolder by id, and reset clears
 * it. No listeners are attached here, because row clicks are handled on the list.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class InputBranchBankActivity$BranchBankHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, InputBranchBankActivity.BranchBankHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.city_or_bank_tv, "field 'mCityOrBankTv'");
        target.mCityOrBankTv = (TextView)view;
    }

    public static void reset(InputBranchBankActivity.BranchBankHolder target)
    {
        target.mCityOrBankTv = null;
    }
}
