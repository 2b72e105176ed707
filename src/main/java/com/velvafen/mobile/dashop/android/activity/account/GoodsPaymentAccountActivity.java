/*
 * Shows the goods-payment wallet's withdrawable amount and a list of bills, and opens screens for
 * withdrawing, withdrawal records, finance details and each bill's detail. onCreate builds the
 * adapter and listeners first, then fires two independent requests. loadWallet stores the amount
 * in goodsMoney, which the withdraw button passes on, and loadBills fills the adapter. Both
 * requests drive one shared loading/content/retry state, so whichever answers last decides what is
 * shown. A retry or an OK withdrawal result reruns both requests.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Arrays;

import java.util.List;

import retrofit.RetrofitError;

public class GoodsPaymentAccountActivity extends DashopBaseActionBarActivity {
  @InjectView(R.id.lstv) ListView mLstv;
  @InjectView(R.id.remark_tv) TextView mRemarkTv;
  @InjectView(R.id.can_withdraw_amount_tv) TextView mCanWithdrawAmountTv;
  @InjectView(R.id.withdraw_tv) TextView mWithdrawTv;
  @InjectView(R.id.withdraw_record_tv) TextView mWithdrawRecordTv;
  ModelAdapter<Bill> billAdapter;
  /**
   * Withdrawable amount from the last successful wallet response; it stays 0 until then, and that
   * is the value the withdraw screen receives if tapped earlier.
   */
  float goodsMoney;

  @Override protected int getLayoutId() {
    return R.layout.activity_good_payment_account;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("货款账户");
    addActionBarText("提现设置", new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(intent(WithdrawAccountActivity.class));
      }
    });

    // The adapter must exist before loadBills, whose success callback writes the bills into it.
    setupBillAdapter();

    bindClickListeners();

    loadWallet();
    loadBills();
  }



  private void setupBillAdapter() {
    billAdapter = new ModelAdapter<Bill>(getActivity(), BillViewHolder.class);
    mLstv.setAdapter(billAdapter);
  }

  private void bindClickListeners() {
    mWithdrawRecordTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(WebViewActivity.newIntent(getActivity(), H5Host.getWithdrawUrl()));
      }
    });
    mWithdrawTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // request code 10: reload wallet and bills after a successful withdrawal
        startActivityForResult(WithdrawActivity.createIntent(getActivity(), goodsMoney), 10);
      }
    });
  }

  @OnClick(R.id.finance_detail_tv) void onClickFinanceDetail() {
    startActivity(WebViewActivity.newIntent(this, H5Host.getFinanceDetailUrl()));
  }

  private void loadWallet() {
    showLoading();
    DaShopApi.getClientV1_0().getFinanceWallet(new DaShopCallback(getActivity()) {
      @Override public void onOk(ResponseBody response) {
        // The double is narrowed to float and shown with a 元 suffix, e.g. 12.5 shows as 12.5元. If
        // the key is missing, optDouble yields NaN and that is what is stored and shown.
        goodsMoney = (float) response.getContentAsObject().optDouble("goodsMoney");
        mCanWithdrawAmountTv.setText(goodsMoney + "元");
        showContent();
      }

      // A server-reported failure for the wallet still shows content, whereas the same failure for
      // bills asks for a retry.
      @Override public void handleFailure(ResponseBody response) {
        super.handleFailure(response);
        showContent();
      }

      @Override protected void onError(RetrofitError error) {
        super.onError(error);
        showRetry();
      }
    });
  }


  private void loadBills() {
    showLoading();
    DaShopApi.getClientV1_0().getFinanceBill(new DaShopCallback(getActivity()) {
      @Override public void onOk(ResponseBody response) {
        List<Bill> bills = response.getContentChildsAs("bill", Bill.class);
        // The remark line is hidden when the bill list is empty and shown otherwise.
        mRemarkTv.setVisibility(Arrays.isEmpty(bills) ? View.GONE : View.VISIBLE);
        billAdapter.setItems(bills);
        showContent();
      }

      @Override public void handleFailure(ResponseBody response) {
        super.handleFailure(response);
        showRetry();
      }

      @Override protected void onError(RetrofitError error) {
        super.onError(error);
        showRetry();
      }
    });
  }

  /**
   * Retry reloads both the wallet and the bills.
   */
  @Override protected void onRetry() {
    loadWallet();
    loadBills();
  }

  @OnItemClick(R.id.lstv) void onBillItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Subtracts header rows so that position indexes the adapter. For example, with one header,
    // tapping the first bill gives 1 - 1 = 0, while tapping the header gives -1, which the bounds
    // check drops.
    position -= mLstv.getHeaderViewsCount();
    if (position < 0 || position >= billAdapter.getCount()) {
      return;
    }

    Bill bill = billAdapter.getItem(position);
    startActivity(BillDetailActivity.createIntent(this, bill.getId()));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result reloads, so a cancelled withdrawal leaves the shown balance and bills as
    // they were.
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        case 10:
          loadWallet();
          loadBills();
          break;
      }
    }
  }

  /**
   * Row holder for item_bill; ModelAdapter hands it each Bill to display.
   */
  @ItemViewId(R.layout.item_bill)
  public static class BillViewHolder extends ModelAdapter.ViewHolder {
    @InjectView(R.id.order_date_tv) TextView orderDateTV;
    @InjectView(R.id.goods_payment_tv) TextView goodsPaymentTV;
    @InjectView(R.id.to_be_accounted_for_tv) TextView toBeAccountedForTV;

    @Override public void update(Object obj, ModelAdapter modelAdapter) {
      bindBill((Bill) obj, modelAdapter);
    }

    public void bindBill(Bill bill, ModelAdapter<Bill> billAdapter) {
      orderDateTV.setText(bill.getDate());
      goodsPaymentTV.setText(bill.getEnterAccountAmount() + "元");
      // The to-be-accounted tag appears only for status 0; any other status hides it.
      toBeAccountedForTV.setVisibility(bill.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }
  }
}
