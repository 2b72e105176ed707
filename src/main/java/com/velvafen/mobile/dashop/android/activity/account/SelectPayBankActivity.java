/*
 * Lists the banks supported for withdrawal and returns the one tapped. onCreate builds the list
 * with a header and then starts the request. The callback fills banks and bankAdapter and switches
 * between the loading, content and retry states. A tap returns the chosen PayBank under "pay_bank"
 * with RESULT_OK and closes the screen.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectPayBankActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.lv_bank) OverScrollListView mBanksLv;

    /**
     * Read and filled by the request callback, which is why it is not private.
     */
    ModelAdapter<PayBank> bankAdapter;
    List<PayBank> banks;

    private PayBank selectedBank;

    @Override protected int getLayoutId() {
        return R.layout.activity_select_pay_bank;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择开户银行");
        // setupList runs before loadBanks so that bankAdapter exists by the time the reply
        // arrives.
        setupList();
        loadBanks();
    }

    private void setupList() {
        View v = View.inflate(this, R.layout.layout_select_bank_header, null);
        // The header is added before setAdapter and is not selectable, so it takes list position 0
        // and taps on it never reach onBankItemClick.
        mBanksLv.addHeaderView(v, null, false);
        bankAdapter = new ModelAdapter<>(this, SelectPayBankActivity$BankHolder.class);
        mBanksLv.setAdapter(bankAdapter);
    }

    private void loadBanks() {
        showLoading();
        DaShopApi.getClientV1_0().getSupportWithdrawBanks(new SelectPayBankActivity$1(this));
    }

    @Override protected void onRetry() {
        loadBanks();
    }

    @OnItemClick(R.id.lv_bank)
    void onBankItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() is the list's own adapter, which counts the header. With one header,
        // position 1 is therefore bankAdapter's first bank.
        selectedBank = (PayBank) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("pay_bank", selectedBank);
        setResult(RESULT_OK, intent);
        finish();
    }
}
