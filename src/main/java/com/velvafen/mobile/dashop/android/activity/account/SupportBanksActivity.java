/*
 * Shows the banks that support withdrawal as a list with a fixed header. onCreate sets the title,
 * builds the adapter, then starts the fetch. A successful response is parsed from its "bank"
 * children into PayBank items and handed to the adapter. A business failure just reveals the
 * content, keeping whatever the adapter already holds. A transport error shows the retry state,
 * and onRetry runs the same fetch again. BankHolder fills each row with a bank name.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

import retrofit.RetrofitError;

public class SupportBanksActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.lv_banks)
    OverScrollListView mBanksLv;
    /**
     * Holds no items until the first successful fetch calls setItems.
     */
    ModelAdapter<PayBank> adapter;
    /**
     * Replaced as a whole on each successful fetch.
     */
    List<PayBank> banks;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("支持的银行");

        // This must run before loadBanks, because the success callback writes into the adapter
        // this call creates.
        setupAdapter();

        loadBanks();
    }

    private void setupAdapter() {
        // Inflated with no parent, so it takes no layout params from the list.
        View view = View.inflate(this, R.layout.view_banks_header, null);
        mBanksLv.addHeaderView(view);
        adapter = new ModelAdapter(this, BankHolder.class);
        mBanksLv.setAdapter(adapter);
    }

    private void loadBanks() {
        showLoading();
        DaShopApi.getClientV1_0().getSupportWithdrawBanks(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                // Replaces the list kept in the field as well as the adapter's items.
                banks = body.getContentChildsAs("bank", PayBank.class);
                adapter.setItems(banks);
                showContent();
            }

            @Override
            public void handleFailure(ResponseBody myResponse) {
                // After the superclass handling, the list stays as it was, which is empty on the
                // first load.
                super.handleFailure(myResponse);
                showContent();
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                // Only transport errors offer retry, and onRetry reruns this whole fetch.
                showRetry();
            }
        });
    }

    @Override
    protected void onRetry() {
        loadBanks();
    }


    @ItemViewId(R.layout.item_dc_bank)
    public static class BankHolder extends ModelAdapter.ViewHolder {

        @InjectView(R.id.tv_city_or_bank)
        TextView mCityOrBankTv;

        @Override
        public void update(Object item, ModelAdapter adapter) {
            bind((PayBank) item, adapter);
        }

        public void bind(PayBank bank, ModelAdapter<PayBank> modelAdapter) {
            mCityOrBankTv.setText(bank.getBankName());
        }
    }


}
