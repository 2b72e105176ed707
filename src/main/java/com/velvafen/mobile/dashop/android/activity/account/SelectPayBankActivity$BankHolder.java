/*
 * Row holder for the bank list, built from the item_secondary_text layout. ModelAdapter calls
 * update for each PayBank, which writes the bank name into the one text view.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_secondary_text)
public class SelectPayBankActivity$BankHolder extends ModelAdapter.ViewHolder<PayBank> {

  /**
   * Package-private so the injector in the same package can assign it.
   */
  @InjectView(R.id.text1) TextView mCityOrBankTv;


  @Override public void update(PayBank allReward, ModelAdapter<PayBank> adapter) {
    mCityOrBankTv.setText(allReward.getBankName());
  }
}
