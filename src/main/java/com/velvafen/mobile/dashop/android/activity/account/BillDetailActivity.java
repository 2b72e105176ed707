/*
 * Shows one bill's summary and a paged list of its orders. loadData fetches, in a background task,
 * the bill detail and then the current order page. onOk fills the summary and either replaces or
 * appends the adapter's rows, depending on whether pageIndex is 1. pageIndex advances only after a
 * page succeeds while pages remain. Both the list's load-more callback and the retry action call
 * loadData again. Tapping an order fetches its detail and opens OrderDetailActivity.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.BillDetail;
import com.velvafen.mobile.dashop.android.pojo.BillOrder;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Arrays;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

import retrofit.RetrofitError;

public class BillDetailActivity extends DashopBaseActionBarActivity implements OverScrollListView.OnLoadMoreListener {

    /**
     * The id travels as the int extra bill_id, which onCreate reads back.
     */
    public static Intent createIntent(Context context, int billId) {
        new Intent(context, BillDetailActivity.class).putExtra("bill_id", billId);
        return new Intent(context, BillDetailActivity.class).
                putExtra("bill_id", billId);
    }

    @InjectView(R.id.lstv)
    OverScrollListView mLstv;
    @InjectView(R.id.enterAccountAmountTV)
    TextView mEnterAccountAmountTv;
    @InjectView(R.id.onlinePayTV)
    TextView mOnlinePayTv;
    @InjectView(R.id.platformAllowanceTV)
    TextView mPlatformAllowanceTv;
    @InjectView(R.id.commissionTV)
    TextView mCommissionTv;
    @InjectView(R.id.remarkTV)
    TextView mRemarkTv;
    @InjectView(R.id.commissionLL)
    LinearLayout mCommissionLl;
    @InjectView(R.id.deliveryFeeLL)
    LinearLayout mDeliveryFeeLl;
    @InjectView(R.id.deliveryFeeTV)
    TextView mDeliveryFeeTv;

    /**
     * bill and orders are written in workInBackground and read in onOk, and they are replaced on
     * every load.
     */
    BillDetail bill;
    List<BillOrder> orders;
    int billId;
    /**
     * pageIndex is the next page to request and starts at 1. pageCount is the response's
     * pageAmount, or 0 when that key is absent.
     */
    int pageIndex, pageCount;
    ModelAdapter<BillOrder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt gives 0 if no bill_id was put.
        billId = getIntentExtras().getInt("bill_id");
        pageIndex = 1;
        setTitle("账单明细");

        initAdapter();
        loadData();
    }

    private void initAdapter() {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_pull_to_more, null);
        mLstv.setPullToLoadMoreFooterView(footerView);
        mLstv.setOnLoadMoreListener(this);
        // Each BillOrder row is bound by BillOrderViewHolder.
        adapter = new ModelAdapter<BillOrder>(getActivity(), BillOrderViewHolder.class);
        mLstv.setAdapter(adapter);
    }

    private void loadData() {
        // The loading state is shown for every call, including later pages. It ends in showContent
        // on success or showRetry on failure.
        showLoading();
        new HttpAsyTask<Void, Void, ResponseBody>(getActivity()) {

            @Override
            protected ResponseBody workInBackground(Void... params) {
                ResponseBody response = DaShopApi.getClientV1_0()
                    .getFinanceBillDetail(billId);
                // The order page is fetched only after the detail succeeds. The response returned
                // is the last one made, so success or failure is judged on the order page when
                // both calls ran, or else on the detail.
                if (response.isOk()) {
                    bill = response.getContentChildAs("bill", BillDetail.class);
                    response = DaShopApi.getClientV1_0()
                        .getFinanceBillOrder(billId, pageIndex);
                    if (response.isOk()) {
                        orders = response.getContentChildsAs("order", BillOrder.class);
                        pageCount = response.getContentAsObject().optInt("pageAmount");
                    }
                }
                return response;
            }

            @Override
            public void onOk(ResponseBody response) {
                // The bill date replaces the title set in onCreate.
                setTitle(bill.getDate());

                // Both rows are only ever made visible here, never hidden again, and only when the
                // amount is nonzero according to Utils.floatEquals.
                if (!Utils.floatEquals(bill.getCommission(), 0f)) {
                    mCommissionLl.setVisibility(View.VISIBLE);
                }

                if (!Utils.floatEquals(bill.getDeliveryFee(), 0f)) {
                    mDeliveryFeeLl.setVisibility(View.VISIBLE);
                }

                // Amounts use the float's string form plus 元; for example, 12.5 shows as 12.5元.
                mEnterAccountAmountTv.setText(bill.getEnterAccountAmount() + "元");
                mOnlinePayTv.setText(bill.getOnlinePay() + "元");
                mPlatformAllowanceTv.setText(bill.getPlatformAllowance() + "元");
                mCommissionTv.setText(bill.getCommission() + "元");
                mDeliveryFeeTv.setText(bill.getDeliveryFee() + "元");
                // Visibility follows only the page just fetched, so a later empty page hides the
                // view even though earlier rows remain.
                mRemarkTv.setVisibility(Arrays.isEmpty(orders) ? View.GONE : View.VISIBLE);
                // Page 1 resets the footer and replaces all rows. Later pages end the footer's
                // loading state and append.
                if (1 == pageIndex) {
                    mLstv.resetLoadMoreFooterView();
                    adapter.setItems(orders);
                } else {
                    mLstv.finishLoadingMore();
                    adapter.addItems(orders);
                }
                // For example, with pageAmount 3, pages 1 and 2 enable load-more and advance
                // pageIndex. After page 3, 3 < 3 is false and load-more is turned off. With
                // pageCount 0, load-more is off after the first page.
                if (pageIndex < pageCount) {
                    mLstv.enableLoadMore(true);
                    pageIndex++;
                } else {
                    mLstv.enableLoadMore(false);
                }
                showContent();
            }

            @Override
            public void onFailed(ResponseBody response) {
                super.onFailed(response);
                // Error code "5" with a logged-in shop opens BlankActivity and finishes this
                // screen. The null and isFinishing checks skip that step if the screen is already
                // going. showRetry still runs afterwards.
                if ("5".equals(response.getErrorCode())) {
                    Activity activity = BillDetailActivity.this.getActivity();
                    if (ShopInfo.isLogin() && activity != null && !activity.isFinishing()) {
                        activity.startActivity(new Intent(activity, BlankActivity.class));
                        activity.finish();
                    }
                }
                showRetry();
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                showRetry();
            }
        }.exec();
    }

    @Override
    protected void onRetry() {
        // Requests the same pageIndex again, since it advances only on success.
        loadData();
    }

    @Override
    public void onLoadMore() {
        // By now pageIndex was already incremented by the previous successful load.
        loadData();
    }

    @OnItemClick(R.id.lstv)
    void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting the header count maps the list position to an adapter index; for example,
        // with one header, position 1 becomes item 0. The range check drops taps on headers and on
        // the footer.
        position -= mLstv.getHeaderViewsCount();
        if (position >= 0 && position < adapter.getCount()) {
            DaShopApi.getClientV1_0().getOrderDetail(adapter.getItem(position).getOrderId(),
                new DaShopCallback(getActivity(), true) {
                    @Override
                    public void onOk(ResponseBody response) {
                        OrderDetail order = response.getContentChildAs("order", OrderDetail.class);
                        startActivityForResult(OrderDetailActivity.createIntent(getActivity(), order), 111);
                    }
                });
        }
    }

    /**
     * Row holder for one BillOrder in the bill list. It shows the order number and signed amounts,
     * and computes the order total from the fetched amounts.
     */
    @ItemViewId(R.layout.item_billorder)
    public static class BillOrderViewHolder extends ModelAdapter.ViewHolder {

        @InjectView(R.id.billorderNumTV)
        TextView mBillorderNumTv;
        @InjectView(R.id.onlinePayTV)
        TextView mOnlinePayTv;
        @InjectView(R.id.platformAllowanceTV)
        TextView mPlatformAllowanceTv;
        @InjectView(R.id.commissionTV)
        TextView mCommissionTv;
        @InjectView(R.id.totalTV)
        TextView mTotalTv;
        @InjectView(R.id.commissionRL)
        RelativeLayout mCommissionRl;
        @InjectView(R.id.deliveryFeeRL)
        RelativeLayout mDeliveryFeeRl;
        @InjectView(R.id.deliveryFeeTV)
        TextView mDeliveryFeeTv;

        @Override
        public void update(Object obj, ModelAdapter adapter) {
            bindOrder((BillOrder) obj, adapter);
        }

        /**
         * The total is online pay + platform allowance + delivery fee − commission, computed with
         * the Utils float helpers. For example, 20, 3, 5 and 2 give a total of 26.
         */
        public void bindOrder(BillOrder order, ModelAdapter<BillOrder> adapter) {
            // The commission and delivery rows show only for nonzero amounts; a reused row hides
            // them again.
            mCommissionRl.setVisibility(Utils.floatEquals(order.getCommission(), 0f) ? View.GONE : View.VISIBLE);
            mDeliveryFeeRl.setVisibility(Utils.floatEquals(order.getDeliveryFee(), 0f) ? View.GONE : View.VISIBLE);
            mBillorderNumTv.setText("订单编号: " + order.getOrderNum());
            mOnlinePayTv.setText("+" + order.getOnlinePay() + "元");
            mPlatformAllowanceTv.setText("+" + order.getPlatformAllowance() + "元");
            mCommissionTv.setText("-" + order.getCommission() + "元");
            mDeliveryFeeTv.setText("+" + order.getDeliveryFee() + "元");
            float total = Utils.addFloats(Utils.addFloats(order.getOnlinePay(),
                order.getPlatformAllowance()), order.getDeliveryFee());
            total = Utils.subtractFloats(total, order.getCommission());
            mTotalTv.setText("+" + total + "元");
        }
    }
}
