/*
 * Shows the shop's new orders as a paged list with pull-to-load-more, where each row can accept,
 * cancel or phone about its order. loadData fetches the page held in currentPage: page 1 replaces
 * the adapter's items, later pages are appended, and pageAmount in the response either advances
 * currentPage or marks every page as loaded. onDataChanged and onLoadMore restart from page 1 when
 * all pages are loaded or the adapter's count no longer equals loadedCount. ItemNewOrderViewHolder
 * fills one row from a NewOrder and removes that order from the shared adapter after a successful
 * accept or cancel. Tapping a row fetches the full order detail and opens the detail screen.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.pojo.NewOrder;
import com.velvafen.mobile.dashop.android.pojo.OrderContent;
import com.velvafen.mobile.dashop.android.pojo.OrderCoupon;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.utils.PrintUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.PhoneUtil;
import com.pelbeza.commons.tools.Toasts;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView.OnLoadMoreListener;
import retrofit.RetrofitError;

public class NewOrderListFragment extends FragmentListBase implements OnLoadMoreListener {
    /**
     * Created in initViews; onResume and onDataChanged both rely on it already existing.
     */
    ModelAdapter<NewOrder> adapter;
    /**
     * Running total of orders received since the last page-1 load, compared with the adapter's
     * count to tell whether rows were removed locally.
     */
    int loadedCount;
    /**
     * True once a response reports that currentPage has reached pageAmount, so the next data
     * change starts over at page 1.
     */
    boolean allPagesLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadedCount = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the visible rows bind again, so the accept label picks up any change in the
        // printer state made while away.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        emptyViewTV.setText("暂无订单");
        // The footer is shown while a later page loads; onOk and the error paths clear it through
        // resetLoadMoreFooterView or finishLoadingMore.
        View footer = getActivity().getLayoutInflater().inflate(R.layout.view_lstv_footer,
                null);
        mLstv.setPullToLoadMoreFooterView(footer);
        mLstv.setOnLoadMoreListener(this);
        adapter = new ModelAdapter<>(getActivity(), ItemNewOrderViewHolder.class);
        mLstv.setAdapter(adapter);
        mLstv.setEmptyView(emptyViewTV);
    }

    @Override
    public void onLoadMore() {
        // the list no longer matches what was loaded, so reload from the first page
        if (adapter.getCount() != loadedCount) {
            currentPage = 1;
        }
        loadData();
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Leaves early when the fragment is detached or initViews has not yet created the adapter,
        // since the list calls below would fail.
        if (!isAdded() || adapter == null)return;
        if (adapter.getCount() > 0) {
            mLstv.setSelection(adapter.getCount() - 1);
        }
        // Example: with pageAmount 3, loading page 3 sets allPagesLoaded, so this reload fetches
        // page 1 again and replaces the whole list.
        if (allPagesLoaded) {
            currentPage = 1;
        }
        // onLoadMore may still move back to page 1 if the counts disagree, and only then calls
        // loadData.
        onLoadMore();
    }

    @Override
    protected void loadData() {
        DaShopApi.getClientV2_0().getNewOrderList(currentPage, new DaShopCallback(getActivity()) {
            @Override
            public void onOk(ResponseBody rb) {
                List<NewOrder> list = rb.getContentChildsAs("order", NewOrder.class);
                // Example: pageAmount 3, pages 1 and 2 loaded with 10 orders each gives
                // loadedCount 20; a new page-1 load sets it back to the size of that page.
                if (1 == currentPage) {
                    mLstv.resetLoadMoreFooterView();
                    adapter.setItems(list);
                    loadedCount = list.size();
                } else {
                    mLstv.finishLoadingMore();
                    adapter.addItems(list);
                    loadedCount += list.size();
                }

                // Example: on page 2 of 3 more loading stays on and currentPage becomes 3; on page
                // 3 loading is turned off and currentPage stays 3. A pageAmount of 0 or less ends
                // paging after any page.
                int pageAmount = rb.getContentAsObject().optInt("pageAmount");
                if (currentPage < pageAmount) {
                    mLstv.enableLoadMore(true);
                    allPagesLoaded = false;
                    currentPage++;
                } else {
                    mLstv.enableLoadMore(false);
                    allPagesLoaded = true;
                }
                showContent();
            }

            @Override
            protected void onError(RetrofitError error) {
                // On failure the page, items and loadedCount stay as they were; only the footer
                // spinner is stopped and the content shown.
                super.onError(error);
                mLstv.finishLoadingMore();
                showContent();
            }

            @Override
            public void handleFailure(ResponseBody rb) {
                super.handleFailure(rb);
                mLstv.finishLoadingMore();
                showContent();
            }
        });
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views, so with one header a click at position 1 maps to item
        // 0; header clicks and stale positions are ignored.
        position -= mLstv.getHeaderViewsCount();
        if (position < 0 || position >= adapter.getCount() || adapter.getItem(position) == null) return;
        DaShopApi.getClientV1_0().getOrderDetail(adapter.getItem(position).getOrderId(),
                new DaShopCallback(getActivity(), true) {
                    @Override
                    public void onOk(ResponseBody rb) {
                        OrderDetail order = rb.getContentChildAs("order", OrderDetail.class);
                        // Started through the activity with request code 111, so the result
                        // reaches the activity's onActivityResult rather than this fragment's.
                        getActivity().startActivityForResult(OrderDetailActivity.createIntent(getActivity(), order), 111);
                    }
                });
    }

    /**
     * Row holder created by ModelAdapter for each list row; it keeps the order it shows and the
     * adapter so that its click handlers can act on that order.
     */
    @ItemViewId(R.layout.view_item_new_order)
    public static class ItemNewOrderViewHolder extends ModelAdapter.ViewHolder {
        @InjectView(R.id.tv_shop_order_num)
        TextView shopOrderNumTV;
        @InjectView(R.id.tv_create_time)
        TextView createTimeTV;
        @InjectView(R.id.tv_addr)
        TextView addrTV;
        @InjectView(R.id.tv_receiver)
        TextView receiverTV;
        @InjectView(R.id.tv_phone)
        TextView phoneTV;
        @InjectView(R.id.tv_note)
        TextView noteTV;

        @InjectView(R.id.ll_order_content)
        LinearLayout orderContentrLL;

        @InjectView(R.id.tv_accept)
        TextView acceptTV;

        @InjectView(R.id.ll_preorder)
        LinearLayout preOrderLl;

        @InjectView(R.id.tv_expected_delivery_time)
        TextView expectedDeliveryTimeTv;

        @InjectView(R.id.tv_abnormal_info)
        TextView abnormalInfoTv;

        NewOrder order;

        /**
         * Set in init by casting the row's context, so rows must be inflated with a
         * TodayOrderListActivity context or the cast fails; its service decides whether printing
         * is offered.
         */
        TodayOrderListActivity activity;
        ModelAdapter<NewOrder> adapter;
        /**
         * Suffixes and labels joined to the values shown in the row, such as the order number with
         * 号 and amounts with 元.
         */
        private String orderNumSuffix = "号";
        private String multiplySign = "×";
        private String yuanSuffix = "元";
        private String totalLabel = "总计";

        @Override
        public void update(Object model, ModelAdapter ada) {
            // Entry point used by ModelAdapter; the model is assumed to be a NewOrder.
            bind((NewOrder) model, ada);
        }

        @Override
        public void init(View convertView) {
            super.init(convertView);
            activity = (TodayOrderListActivity) convertView.getContext();
        }

        public void bind(NewOrder order, ModelAdapter<NewOrder> adapter) {
            // Rows are reused for other orders, so the previous order's lines are removed before
            // the new ones are added.
            orderContentrLL.removeAllViews();
            this.adapter = adapter;
            this.order = order;
            shopOrderNumTV.setText(order.getShopOrderNum() + orderNumSuffix);
            createTimeTV.setText(order.getCreateTime());
            addrTV.setText(order.getAddress());
            receiverTV.setText(order.getReceiver());
            phoneTV.setText(order.getPhone());
            noteTV.setText(order.getNote());
            LinearLayout contentItem;
            // Lines are added in display order: one per item, then the package fee, then each
            // coupon, then the total.
            for(OrderContent orderContent: order.getOrderDetail()) {
                contentItem = (LinearLayout) View.inflate(activity, R.layout.view_item_order_content, null);
                ((TextView) contentItem.findViewById(R.id.tv_goods)).setText(orderContent.getGoods());
                ((TextView) contentItem.findViewById(R.id.tv_goods_qty)).setText(multiplySign+orderContent.getGoodsQuantity());
                ((TextView) contentItem.findViewById(R.id.tv_amount)).setText(orderContent.getGoodsAmountMoney()+yuanSuffix);
                orderContentrLL.addView(contentItem);
            }

            // An empty or zero package fee adds no row; "2.5" adds a 餐盒费 row showing 2.5元.
            if (!TextUtils.isEmpty(order.getPackageFee()) && Float.parseFloat(order.getPackageFee()) > 0) {
                contentItem = (LinearLayout) View.inflate(activity, R.layout.view_item_calculation, null);
                ((TextView) contentItem.findViewById(R.id.tv_coupon_method)).setText("餐盒费");
                ((TextView) contentItem.findViewById(R.id.tv_coupon)).setText(order.getPackageFee()+yuanSuffix);
                orderContentrLL.addView(contentItem);
            }

            for(OrderCoupon coupon: order.getOrderCouponList()) {
                contentItem = (LinearLayout) View.inflate(activity, R.layout.view_item_calculation, null);
                ((TextView) contentItem.findViewById(R.id.tv_coupon_method)).setText(coupon.getCouponMethod());
                ((TextView) contentItem.findViewById(R.id.tv_coupon)).setText(coupon.getCouponMoney()+yuanSuffix);
                orderContentrLL.addView(contentItem);
            }

            // The total row is always added, labeled with the pay method; a total of 35 shows
            // 总计35元.
            contentItem = (LinearLayout) View.inflate(activity, R.layout.view_item_calculation, null);
            ((TextView) contentItem.findViewById(R.id.tv_coupon_method)).setText(order.getPayMethod());
            ((TextView) contentItem.findViewById(R.id.tv_coupon)).setText(totalLabel+order.getTotalMoney()+yuanSuffix);
            orderContentrLL.addView(contentItem);

            // Same printer check as in clickAccept, so the label only promises a printed ticket
            // when a successful accept would try to print.
            if (activity.service != null && activity.service.getBluetoothSwitch() && activity.service.isBluetoothEnabled()) {
                acceptTV.setText("接单并打印小票");
            } else {
                acceptTV.setText("确认接单");
            }

            // Only an isBookingOrder value of 1 shows the booking row with the expected delivery
            // time; any other value hides it.
            if (1 == order.getIsBookingOrder()) {
                preOrderLl.setVisibility(View.VISIBLE);
                expectedDeliveryTimeTv.setText("期望" + order.getExpectedDeliveryTime() + "送达");
            } else {
                preOrderLl.setVisibility(View.GONE);
            }

            // Abnormal info shows only when it is non-empty, and a reused row otherwise hides it
            // again.
            if (!TextUtils.isEmpty(order.getAbnormalInfo())) {
                abnormalInfoTv.setVisibility(View.VISIBLE);
                abnormalInfoTv.setText(order.getAbnormalInfo());
            } else {
                abnormalInfoTv.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_phone)
        void contactCustomer() {
            // Opens the system phone screen with the customer's number rather than calling
            // directly.
            PhoneUtil.callSysPhoneUI(activity, order.getPhone());
        }

        @OnClick(R.id.tv_accept)
        void clickAccept() {
            // The row is removed only after the server accepts; a failed request leaves it in the
            // list.
            DaShopApi.getClientV1_0().acceptOrder(order.getOrderId(), new DaShopCallback(activity, true) {
                @Override
                public void onOk(ResponseBody rb) {
                    // Removed before printing, so the row goes away even if printing fails
                    // afterwards.
                    adapter.remove(order);
                    Toasts.shortToastSuccess(activity, "确认接单成功");
                    if (activity.service != null && activity.service.getBluetoothSwitch() && activity.service.isBluetoothEnabled()) { // 蓝牙打印机可用
                        if (! activity.service.isConnected()) { // 蓝牙未连接
                            DialogUtil.showBluetoothPrinterDialog(activity, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.startActivity(new Intent(activity, BluetoothPrintertActivity.class));
                                }
                            });
                        } else if (PrintUtil.printOrder(activity.service,order, Container.getPreference().getInt("print_copies", 1))) { // 打印小票成功
                            DevUtil.d("zf", "Print ticket success! id = "+order.getOrderId());
                        } else {
                            DevUtil.e("zf", "Print ticket failed! id = "+order.getOrderId());
                            // A failed print sends the user to the printer settings screen; the
                            // order is already accepted and is not printed again here.
                            Toasts.shortToastWarn(activity, "蓝牙打印机连接失效，请重新连接");
                            activity.startActivity(new Intent(activity, BluetoothPrintertActivity.class));
                        }
                    }
                }
            });
        }

        @OnClick(R.id.btn_cancel)
        void cancelOrder() {
            // The dialog takes two handlers: the first phones the customer, the second sends the
            // cancel request.
            DialogUtil.showCancelOrderDialog(activity, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PhoneUtil.callSysPhoneUI(activity, order.getPhone());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // As with accepting, the row is removed only after the server confirms the
                    // cancel.
                    DaShopApi.getClientV1_0().cancelOrder(order.getOrderId(), new DaShopCallback(activity, true) {
                        @Override
                        public void onOk(ResponseBody rb) {
                            adapter.remove(order);
                            Toasts.shortToastSuccess(activity, "取消订单成功");
                        }
                    });
                }
            });
        }
    }
}
