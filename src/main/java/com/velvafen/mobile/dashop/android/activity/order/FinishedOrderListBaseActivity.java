/*
 * Sets up a pull-to-load-more list backed by a ModelAdapter of Order rows and leaves the actual
 * request to each subclass's loadOrders. onCreate builds the views, shows the loading state and
 * triggers the first load. The list's load-more callback, and a successful return from the detail
 * screen, call loadOrders again. Subclasses share pageIndex and orderAdapter, where page 1
 * replaces the rows and later pages append.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.PhoneUtil;

import net.neevek.android.lib.ptr.OverScrollListView;

public abstract class FinishedOrderListBaseActivity extends DashopBaseActionBarActivity implements
        OverScrollListView.OnLoadMoreListener {

    @InjectView(R.id.lstv)
    OverScrollListView mLstv;

    @InjectView(android.R.id.empty)
    TextView emptyViewTV;

    protected int pageIndex = 1;
    protected ModelAdapter<Order> orderAdapter;

    @Override
	protected int getLayoutId() {
		return R.layout.activity_order_list;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before loadOrders, because the request callbacks use mLstv and
        // orderAdapter; it also needs the injected views to be set already.
        initViews();

        showLoading();
        loadOrders();
    }

    private void initViews() {
        View loadMoreFooter = getActivity().getLayoutInflater().inflate(R.layout.load_more_footer, null);
        mLstv.setPullToLoadMoreFooterView(loadMoreFooter);
        mLstv.setOnLoadMoreListener(this);
        orderAdapter = new ModelAdapter<>(getActivity(), ItemOrderViewHolder.class);
        mLstv.setAdapter(orderAdapter);
        mLstv.setEmptyView(emptyViewTV);
    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    @OnItemClick(R.id.lstv)
    void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the list's header rows, so they are subtracted first. For example,
        // with one header, tapping the first order gives position 1, which becomes 0. Taps outside
        // the adapter range, such as on a header, are ignored.
        position = position - mLstv.getHeaderViewsCount();
        if (position < 0 || position >= orderAdapter.getCount()) {
            return;
        }
        Order tagorder = orderAdapter.getItem(position);
        if (tagorder != null) {
            // The detail is fetched before the detail screen opens, and that screen receives the
            // parsed OrderDetail. Request code 300 is what onActivityResult listens for.
            DaShopApi.getClientV1_0().getOrderDetail(orderAdapter.getItem(position).getOrderId(),
                    new DaShopCallback(getActivity(), true) {
                        @Override
                        public void onOk(ResponseBody rb) {
                            OrderDetail orderDetail = rb.getContentChildAs("order", OrderDetail.class);
                            startActivityForResult(OrderDetailActivity.createIntent(getActivity(), orderDetail), 300);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    // Resetting to page 1 makes the next onOk replace the rows and reset the
                    // load-more footer instead of appending to the old list.
                    pageIndex = 1;
                    showLoading();
                    loadOrders();
                    break;
            }
        }
    }

	/**
	 * Implementations issue the request for pageIndex. On success they replace rows when pageIndex
	 * is 1 and append otherwise, and they end the loading state on every outcome.
	 */
	protected abstract void loadOrders();

	@ItemViewId(R.layout.list_item_new_order)
    public static class ItemOrderViewHolder extends ModelAdapter.ViewHolder {
        private Order order;
        /**
         * Example: shop order number 12 is shown as "12号"; totalFormat wraps the total the same
         * way, so 30 becomes "总计30元".
         */
        private String orderNumSuffix = "号";
        private String totalFormat = "总计%s元";
        private Activity activity;

        @InjectView(R.id.tvShopOrderNum)
        TextView shopOrderNumTV;
        @InjectView(R.id.tvCreateTime)
        TextView createTimeTV;
        @InjectView(R.id.tvCustomerAddr)
        TextView addrTV;
        @InjectView(R.id.tvCustomerName)
        TextView receiverTV;
        @InjectView(R.id.tvCustomerPhone)
        TextView phoneTV;
        @InjectView(R.id.tvPayType)
        TextView payTypeTV;
        @InjectView(R.id.tvOrderTotalMoney)
        TextView totalMoneyTV;

        @InjectView(R.id.vDivideLine)
        View divideLine;

        @InjectView(R.id.llBottomOperateBar)
        LinearLayout bottomOperateLL;

        @InjectView(R.id.llBottomOrderStatus)
        LinearLayout bottomOrderStatus;
        @InjectView(R.id.ivOrderStatusIcon)
        ImageView orderStatusIV;
        @InjectView(R.id.tvOrderStatusText)
        TextView orderStatusTV;

        @InjectView(R.id.ivCanceledOrder)
        ImageView canceledOrderIV;

        @Override
        public void update(Object item, ModelAdapter adapter) {
            bindOrder((Order) item, adapter);
        }

        @Override
        public void init(View view) {
            super.init(view);
            // The row's context is cast to Activity and kept for callCustomer, so the row must be
            // inflated with an Activity context.
            this.activity = (Activity) view.getContext();
        }

        public void bindOrder(Order order, ModelAdapter<Order> adapter) {
            this.order = order;

            shopOrderNumTV.setText(order.getShopOrderNum() + orderNumSuffix);
            createTimeTV.setText(order.getCreateTime());

            addrTV.setText(order.getAddress());
            receiverTV.setText(order.getReceiver());
            phoneTV.setText(order.getPhone());
            payTypeTV.setText(order.getPayMethod());
            totalMoneyTV.setText(String.format(totalFormat, order.getTotalMoney()));

            // Status 4 hides the canceled image and status 5 shows it; both hide the status and
            // operation bars. Any other status changes no visibility, so the views keep whatever a
            // previous bind set.
            switch (order.getOrderStatus()) {
                case 4:
                    canceledOrderIV.setVisibility(View.GONE);
                    hideOperateBar();
                    break;
                case 5:
                    canceledOrderIV.setVisibility(View.VISIBLE);
                    hideOperateBar();
                    break;
            }
        }

        private void hideOperateBar() {
            bottomOrderStatus.setVisibility(View.GONE);
            divideLine.setVisibility(View.GONE);
            bottomOperateLL.setVisibility(View.GONE);
        }

        @OnClick(R.id.tvCustomerPhone)
        void callCustomer() {
            PhoneUtil.callSysPhoneUI(activity, order.getPhone());
        }
    }
}
