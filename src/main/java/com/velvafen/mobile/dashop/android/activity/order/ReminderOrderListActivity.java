/*
 * Lists the orders returned by getRemindOrderList page by page and lets the user act on each one:
 * call the customer, call a courier, request station delivery now or at a booked time, print,
 * cancel, or switch to self delivery. onResume and the refresh icon reload page 1, onLoadMore asks
 * for the next page, and the loadOrders callback replaces or appends rows and decides whether
 * paging continues. Each ItemOrderViewHolder reaches back into the activity for the supplier
 * address, Bluetooth service and reloadOrders. Booking spans two calls: the holder saves
 * selectedPosition and starts a picker, and onActivityResult later uses that position.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BaseBlueboothActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.operation.OrderOperation;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.dashop.android.pojo.OrderContent;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.StationTime;
import com.velvafen.mobile.dashop.android.pojo.SupplierAddr;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.utils.PrintUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.ChainMap;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.PhoneUtil;
import com.pelbeza.commons.tools.Toasts;

import net.neevek.android.lib.ptr.OverScrollListView;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implements OnLoadMoreListener so that the list's pull-to-load footer calls onLoadMore.
 */
public class ReminderOrderListActivity extends BaseBlueboothActivity implements
        OverScrollListView.OnLoadMoreListener {
    @InjectView(R.id.lstv)
    OverScrollListView mLstv;
    @InjectView(android.R.id.empty)
    TextView emptyViewTV;
    /**
     * Holds the rows shown; loadOrders replaces its items for page 1 and appends them for later
     * pages, and the row holders read orders back from it by position.
     */
    protected ModelAdapter<Order> adapter;
    /**
     * The next page to request, starting at 1; the success handler in loadOrders advances it only
     * while pages remain, and reloadOrders resets it.
     */
    protected int pageIndex = 1;
    /**
     * Row index saved by bookingTimeListener and read by onActivityResult once the picked booking
     * time comes back.
     */
    protected int selectedPosition;
    /**
     * Parsed in onCreate from the default_address preference; stays null when that preference is
     * empty.
     */
    private SupplierAddr supplierAddr;
    /**
     * Last booking value taken from a picker result in onActivityResult.
     */
    private int bookingValue;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
     * activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ReminderOrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("催单");
        initListView();
        // The loading state set here is ended by showContent on each outcome of the loadOrders
        // callback.
        showLoading();
        addActionBarIcon(R.drawable.icon_refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrders();
            }
        });
        // The address is stored as JSON text, and an empty preference skips parsing.
        String address = Container.getPreference().getString("default_address", "");
        if (!TextUtils.isEmpty(address)) {
            supplierAddr = JSON.parseObject(address, SupplierAddr.class);
        }
        // The call-transporter action needs this address, so without it the user is sent to
        // BlankActivity and this screen finishes before onResume issues the first load.
        if (supplierAddr == null) {
            startActivity(intent(BlankActivity.class));
            Toasts.shortToast(this, "您还没有默认的发货地址，请重新登录");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first start and each return from the detail, picker
        // and printer screens.
        reloadOrders();
    }

    /** Loads from page 1 again, replacing the rows. */
    final void reloadOrders() {
        // Resetting pageIndex before loading also makes any reply still pending for a later page
        // stale, so the loadOrders callback drops it.
        pageIndex = 1;
        loadOrders();
    }

    private void initListView() {
        // The footer is inflated with no parent and handed to the list as its pull-to-load-more
        // view.
        View footer = getActivity().getLayoutInflater().inflate(
                R.layout.layout_list_footer, null);
        mLstv.setPullToLoadMoreFooterView(footer);
        mLstv.setOnLoadMoreListener(this);
        adapter = new ModelAdapter<>(getActivity(), ItemOrderViewHolder.class);
        mLstv.setAdapter(adapter);
        // emptyViewTV is shown by the list whenever the adapter has no rows.
        mLstv.setEmptyView(emptyViewTV);
    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    final void loadOrders() {
        // The page is captured at call time so the callback can compare it with pageIndex when the
        // reply arrives.
        final int requestedPage = pageIndex;
        DaShopApi.getClientV1_0().getRemindOrderList(requestedPage, new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody body) {
                // A reply for a page other than the one now expected is stale and dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                List<Order> orders = body.getContentChildsAs("order", Order.class);
                // Page 1 resets the footer and replaces all rows; later pages end the load-more
                // spinner and append their rows.
                if (1 == pageIndex) {
                    mLstv.resetLoadMoreFooterView();
                    adapter.setItems(orders);
                } else {
                    mLstv.finishLoadingMore();
                    adapter.addItems(orders);
                }
                // Example with pageAmount 3: page 1 leaves pageIndex at 2 with load-more on, page
                // 2 leaves it at 3, and page 3 turns load-more off without advancing. A pageAmount
                // of 0 or 1 stops paging after page 1.
                int pageAmount = body.getContentAsObject().optInt("pageAmount");
                if (pageIndex < pageAmount) {
                    mLstv.enableLoadMore(true);
                    pageIndex++;
                } else {
                    mLstv.enableLoadMore(false);
                }
                showContent();
            }

            @Override
            protected void onError(RetrofitError error) {
                // Errors and failures end the spinner and leave the loading view; pageIndex is
                // unchanged, so the next load-more asks for the same page again.
                super.onError(error);
                mLstv.finishLoadingMore();
                showContent();
            }

            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                mLstv.finishLoadingMore();
                showContent();
            }
        });
    }

    @OnItemClick(R.id.lstv)
    void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list may carry header rows, so the click position is shifted to an adapter index:
        // with one header, list position 3 becomes item 2, and clicks that land outside the
        // adapter range are ignored.
        int fvc = mLstv.getHeaderViewsCount();
        position = position - fvc;
        if (position >= 0 && position < adapter.getCount()
                && adapter.getItem(position) != null) {
            // The full detail is fetched before OrderDetailActivity is opened with request code
            // 300.
            DaShopApi.getClientV1_0().getOrderDetail(adapter.getItem(position).getOrderId(),
                    new DaShopCallback(getActivity(), true) {
                        @Override
                        public void onOk(ResponseBody body) {
                            OrderDetail order = body.getContentChildAs("order", OrderDetail.class);
                            startActivityForResult(OrderDetailActivity.createIntent(getActivity(), order),
                                    300);
                        }
                    });
        }
    }

    @ItemViewId(R.layout.list_item_order)
    public static class ItemOrderViewHolder extends ModelAdapter.ViewHolder {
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
        @InjectView(R.id.tv_pay_type)
        TextView payTypeTV;
        @InjectView(R.id.tv_total_money)
        TextView totalMoneyTV;
        @InjectView(R.id.tv_status)
        TextView statusTV;
        @InjectView(R.id.ll_pre_order)
        LinearLayout preOrderLl;
        @InjectView(R.id.expected_delivery_time)
        TextView expectedDeliveryTimeTv;

        /**
         * Appended to the shop order number in bind.
         */
        private String orderNumSuffix = "号";
        /**
         * The %s takes getTotalMoney's value as it is.
         */
        private String totalFormat = "总计%s元";

        ModelAdapter<Order> adapter;
        ReminderOrderListActivity activity;
        Order order;
        int position;
        /**
         * Set by showOperationDialog, which is handed the listeners below; each listener cancels
         * it before acting.
         */
        Dialog dialog;

        @Override
        public void update(Object object, ModelAdapter adapter) {
            bind((Order) object, adapter);
        }

        @Override
        public void init(View view) {
            super.init(view);
            // The row view's context is cast to this activity, so the holder only works with views
            // inflated from a ReminderOrderListActivity context.
            activity = (ReminderOrderListActivity) view.getContext();
        }

        public void bind(Order order, ModelAdapter<Order> adapter) {
            this.order = order;
            this.adapter = adapter;
            // Position is looked up once per bind; several listeners later read
            // adapter.getItem(position) rather than the order field.
            this.position = adapter.getPosition(order);
            shopOrderNumTV.setText(order.getShopOrderNum() + orderNumSuffix);
            createTimeTV.setText(order.getCreateTime());
            addrTV.setText(order.getAddress());
            receiverTV.setText(order.getReceiver());
            phoneTV.setText(order.getPhone());
            payTypeTV.setText(order.getPayMethod());
            totalMoneyTV.setText(String.format(totalFormat,
                    order.getTotalMoney()));
            // Only an isBookingOrder value of 1 shows the expected-delivery row, and every bind
            // sets the visibility one way or the other.
            if (order.getIsBookingOrder() == 1) {
                preOrderLl.setVisibility(View.VISIBLE);
                expectedDeliveryTimeTv.setText("期望" + order.getExpectedDeliveryTime() + "送达");
            } else {
                preOrderLl.setVisibility(View.GONE);
            }
            // Status text depends on both the status and the shipping method. Status 2 covers
            // methods 2 and 3, status 3 covers method 1, and any other pair leaves it empty.
            statusTV.setText("");
            switch (order.getOrderStatus()) {
                case 1:
                    statusTV.setText("还未选择配送方式");
                    break;
                case 2:
                    if (2 == order.getShippingMethod()) {
                        statusTV.setText("暂无达达接单");
                    } else if (3 == order.getShippingMethod()) {
                        statusTV.setText("暂无驻店达达接单");
                    }
                    break;
                case 3:
                    if (1 == order.getShippingMethod()) {
                        statusTV.setText("商家自行配送");
                    }
                    break;
            }
        }

        @OnClick({ R.id.tv_phone, R.id.tv_call })
        void callCustomer() {
            // Dials the bound order's phone through the system phone UI.
            PhoneUtil.callSysPhoneUI(activity, order.getPhone());
        }

        @OnClick(R.id.ll_operation)
        void showOperationDialog() {
            // The returned dialog is kept so each of the seven action listeners can close it.
            dialog = DialogUtil.showOrderActionDialog(activity, order,
                    selfExpressAmountListener, callTransporterListener,
                    stationExpressListener, bookingTimeListener, printListener,
                    cancelOrderListener, shippingMethodListener);
        }

        View.OnClickListener selfExpressAmountListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The self-delivery amount is fetched first and then shown in a confirmation
                // dialog that carries it.
                DaShopApi.getClientV1_0().getSelfExpressAmount(new DaShopCallback() {
                    @Override
                    public void onOk(ResponseBody body) {
                        int selfExpressAmount = body.getContentAsObject().optInt("selfExpressAmount");
                        showSelfExpressDialog(selfExpressAmount);
                    }
                });
            }
        };

        View.OnClickListener callTransporterListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // One cargo entry is built for each order content line, holding its goods and
                // quantity.
                List<CallTransporterInfo.Cargo> cargoList = new ArrayList<>();
                for (OrderContent content : order.getOrderDetail()) {
                    cargoList.add(new CallTransporterInfo.Cargo(content.getGoods(),
                            content.getGoodsQuantity()));
                }
                CallTransporterInfo.Builder builder = new CallTransporterInfo.Builder();
                builder.shopId(ShopInfo.get().getId())
                        .orderId(order.getOrderId())
                        .supplierAddr(activity.getSupplierAddr())
                        .receiverName(order.getReceiver())
                        .receiverPhone(order.getPhone())
                        .receiverAddr(order.getAddress())
                        .cargoprice(order.getTotalMoney())
                        .payType(order.getPayType())
                        .lat(order.getLat())
                        .lng(order.getLng())
                        .callback(order.getCallback())
                        .originId(order.getOrderNum())
                        .cargoList(cargoList)
                        .words(order.getShopOrderNum());
                // Request code 112 is passed along with the built courier info.
                OrderOperation.callTransporter(activity, builder.build(), 112);
            }
        };

        View.OnClickListener stationExpressListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Station delivery started from the menu sends booking value 0; the booking path
                // sends the picked value instead.
                activity.sendStationExpress(0, position);
            }
        };

        View.OnClickListener bookingTimeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // remember the row whose booking time is being picked for onActivityResult
                activity.selectedPosition = position;
                final Order order = adapter.getItem(position);
                // The fetched booking times go to SelectStationTimeActivity under request code 8,
                // which onActivityResult handles.
                DaShopApi.getClientV1_0().getExpressBookingTime(3,
                        order.getOrderId(), new DaShopCallback(activity, true) {
                            @Override
                            public void onOk(ResponseBody body) {
                                ArrayList<StationTime> stationTimes = (ArrayList<StationTime>) body.getContentChildsAs("booking", StationTime.class);
                                activity.startActivityForResult(SelectStationTimeActivity.buildIntent(getActivity(), stationTimes),
                                        8);
                            }
                        });
            }
        };

        View.OnClickListener printListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Printing stops with no message when there is no service or the Bluetooth switch
                // or adapter is off; if only the connection is missing, a dialog offers to open
                // the printer settings.
                if (activity.service == null || !(activity.service.getBluetoothSwitch() && activity.service.isBluetoothEnabled())) {
                    return;
                }

                if (!activity.service.isConnected()) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(activity, BluetoothPrintertActivity.class));
                        }
                    };
                    DialogUtil.showBluetoothPrinterDialog(activity, listener);
                    return;
                }

                if (position >= 0 && position < adapter.getCount()
                        && adapter.getItem(position) != null) {
                    DaShopApi.getClientV1_0().getOrderDetail(adapter.getItem(position).getOrderId(),
                            new DaShopCallback(activity, true) {
                                @Override
                                public void onOk(ResponseBody body) {
                                    OrderDetail order = body.getContentChildAs("order", OrderDetail.class);
                                    // Copies come from the print_copies preference, defaulting to
                                    // 1; a failed print warns and opens the printer settings
                                    // screen.
                                    int copiesNum = Container.getPreference().getInt("print_copies", 1);
                                    if (PrintUtil.printOrderDetail(activity.service, order, copiesNum)) {
                                        DevUtil.d("zf", "Print ticket success! id = " + order.getOrderId());
                                    } else {
                                        DevUtil.e("zf", "Print ticket failed! id = " + order.getOrderId());
                                        Toasts.shortToastWarn(activity, "蓝牙打印机连接失效，请重新连接");
                                        activity.startActivity(new Intent(activity, BluetoothPrintertActivity.class));
                                    }
                                }
                            });
                }
            }
        };

        View.OnClickListener cancelOrderListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The contact and confirm actions both use the order read here.
                final Order order = adapter.getItem(position);
                DialogInterface.OnClickListener contactListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtil.callSysPhoneUI(activity, order.getPhone());
                    }
                };
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success the list reloads from page 1.
                        DaShopApi.getClientV1_0().cancelOrder(order.getOrderId(),
                                new DaShopCallback(activity, true) {
                                    @Override
                                    public void onOk(ResponseBody body) {
                                        activity.reloadOrders();
                                        Toasts.shortToastSuccess(getActivity(), "取消订单成功");
                                    }
                                });
                    }
                };
                DialogUtil.showCancelOrderDialog(activity, contactListener, confirmListener);
            }
        };

        View.OnClickListener shippingMethodListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Shipping method 3 uses the station variant of the change, and every other method
                // uses the plain one.
                if (3 == order.getShippingMethod()) {
                    confirmStationSelfExpress();
                } else {
                    confirmSelfExpress();
                }
            }
        };

        /**
         * Asks for confirmation, then switches the order to self delivery by order number and
         * express id, reloading the list and showing a notice on success.
         */
        final void confirmSelfExpress() {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DaShopApi.getClientV1_0().changeToSelfExpress(order.getOrderNum(), order.getExpressId(),
                            new DaShopCallback(activity, true) {
                                @Override
                                public void onOk(ResponseBody body) {
                                    activity.reloadOrders();
                                    DialogUtil.showSelfDeliveryChangedDialog(activity);
                                }

                                @Override
                                protected void onError(RetrofitError error) {
                                    super.onError(error);
                                }

                                @Override
                                public void handleFailure(ResponseBody body) {
                                    super.handleFailure(body);
                                }
                            });
                }
            };
            DialogUtil.showChangeToSelfDeliveryDialog(activity, listener);
        }

        /**
         * Same flow as confirmSelfExpress, but sends changeStationToSelfExpress for orders on
         * shipping method 3.
         */
        final void confirmStationSelfExpress() {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DaShopApi.getClientV1_0().changeStationToSelfExpress(order.getOrderNum(), order.getExpressId(),
                            new DaShopCallback(activity, true) {
                                @Override
                                public void onOk(ResponseBody body) {
                                    activity.reloadOrders();
                                    DialogUtil.showSelfDeliveryChangedDialog(activity);
                                }

                                @Override
                                protected void onError(RetrofitError error) {
                                    super.onError(error);
                                }

                                @Override
                                public void handleFailure(ResponseBody body) {
                                    super.handleFailure(body);
                                }
                            });
                }
            };
            DialogUtil.showChangeToSelfDeliveryDialog(activity, listener);
        }

        /**
         * The order is read by position when this dialog is built, after the amount request
         * returns; confirming sends selfExpressOrder and reloads on success.
         */
        final void showSelfExpressDialog(int selfExpressAmount) {
            final Order order = adapter.getItem(position);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DaShopApi.getClientV1_0().selfExpressOrder(order.getOrderId(),
                            new DaShopCallback(activity, true) {
                                @Override
                                public void onOk(ResponseBody body) {
                                    activity.reloadOrders();
                                    Toasts.shortToastSuccess(getActivity(), "设置自配送成功");
                                }
                            });
                }
            };
            DialogUtil.showSelfDeliveryDialog(activity, selfExpressAmount, listener);
        }
    }

    /**
     * Read by callTransporterListener in the row holders.
     */
    public SupplierAddr getSupplierAddr() {
        return supplierAddr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 8 is acted on here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // result of SelectStationTimeActivity
                    case 8:
                        // The picked StationTime arrives as a parcelable extra, and its booking
                        // value and the row saved by bookingTimeListener drive sendStationExpress.
                        final StationTime time = data.getParcelableExtra("extra_station_time");
                        bookingValue = time.getBookingValue();
                        sendStationExpress(bookingValue, selectedPosition);
                        break;
                }
                break;
        }
    }

    private void sendStationExpress(int bookingValue, int position) {
        // The order is read at the given index, which on the booking path is the position saved
        // before the picker opened.
        Order order = adapter.getItem(position);
        // The request carries the order's receiver phone and address, price, coordinates, shop and
        // order numbers plus the booking value; success shows a toast and reloads the list.
        DaShopApi.getClientV1_0().callStationExpress(ChainMap.create("receiverphone", order.getPhone())
                        .put("cargoprice", order.getTotalMoney())
                        .put("receiveraddress", order.getAddress())
                        .put("supplier_order_id", order.getShopOrderNum())
                        .put("receiverlat", order.getLat())
                        .put("receiverlng", order.getLng())
                        .put("origin_id", order.getOrderNum())
                        .put("booking_value", bookingValue).map(),
                new DaShopCallback(getActivity(), true) {
                    @Override
                    public void onOk(ResponseBody body) {
                        Toasts.shortToastSuccess(getActivity(), "驻店配送请求成功");
                        reloadOrders();
                    }
                });
    }
}
