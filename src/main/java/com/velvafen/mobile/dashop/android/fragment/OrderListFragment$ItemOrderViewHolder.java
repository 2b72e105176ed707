/*
 * Renders one order row and turns its buttons into requests. ModelAdapter calls update with each
 * item, which goes to bindOrder; bindOrder stores the order and adapter, fills the text views,
 * then uses the order status to choose which bottom bar and status views are shown. Click handlers
 * either act at once (phone, courier call) or set a tag on the adapter and open the context menu
 * that OrderListFragment builds from that tag. The change-to-self-delivery button leads through a
 * confirmation dialog to a request chosen by shipping method.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.operation.OrderOperation;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.dashop.android.pojo.OrderContent;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

@ItemViewId(R.layout.item_order_list)
public class OrderListFragment$ItemOrderViewHolder extends ModelAdapter.ViewHolder {

	@InjectView(R.id.tv_shop_order_num)               TextView     shopOrderNumTV;
	@InjectView(R.id.tv_order_time)                   TextView     createTimeTV;
	@InjectView(R.id.tv_addr)                         TextView     addrTV;
	@InjectView(R.id.tv_receiver)                     TextView     receiverTV;
	@InjectView(R.id.tv_phone)                        TextView     phoneTV;
	@InjectView(R.id.tv_pay_type)                     TextView     payTypeTV;
	@InjectView(R.id.tv_total_money)                  TextView     totalMoneyTV;
	@InjectView(R.id.divide_line)                     View         divideLine;
	@InjectView(R.id.ll_list_operate_bar)             LinearLayout bottomOperateLL;
	@InjectView(R.id.ll_order_status)                 LinearLayout bottomOrderStatus;
	@InjectView(R.id.im_order_state)                  ImageView    orderStatusIV;
	@InjectView(R.id.tv_order_status)                 TextView     orderStatusTV;
	@InjectView(R.id.order_canceled)                  ImageView    canceledOrderIV;
	@InjectView(R.id.tv_change_to_self_express)       TextView     changeToSelfExpressTV;
	@InjectView(R.id.view_divider)                    View         changeToSelfExpressLine;
	@InjectView(R.id.tv_self_express_finish_hint)     TextView     selfExpressFinishHintTv;
	@InjectView(R.id.tv_station_express)              TextView     stationExpressTv;
	@InjectView(R.id.tv_dada_express)                 TextView     dadaExpressTv;
	@InjectView(R.id.tv_more)                         TextView     moreTv;
	@InjectView(R.id.tv_abnormal_info) TextView abnormalInfoTv;
	@InjectView(R.id.ll_pre_order)     LinearLayout preOrderLl;
	@InjectView(R.id.tv_expected_delivery_time) TextView expectedDeliveryTimeTv;
	@InjectView(R.id.tv_express_callable_time)  TextView expressCallableTimeTv;

	TodayOrderListActivity activity;

	/**
	 * Texts used by bindOrder; totalFormat receives the total money through String.format's %s
	 * placeholder.
	 */
	private String orderNumSuffix = "号";
	private String totalFormat    = "总计%s元";
	private String noDadaCourierHint = "暂无达达配送员接单";
	private String noStationCourierHint = "暂无驻店配送员接单";
	private String courierAcceptedHint = "配送员已接单，等待取货";
	private String courierDeliveringHint = "配送员配送中";
	private String selfDeliveryLabel = "商家自行配送";
	private String stationDeliveringLabel = "驻店配送中";
	private String preOrderDadaLabel = "已预约达达配送";
	private String preOrderStationLabel = "已预约驻店配送";



	/**
	 * adapter and order hold the values from the last bindOrder; the click handlers and the
	 * change-to-self-delivery listeners read them.
	 */
	ModelAdapter<Order> adapter;

	Order order;

	/**
	 * The item must be an Order, or the cast fails.
	 */
	@Override
	public void update(Object item, ModelAdapter adapter) {
		bindOrder((Order) item, adapter);
	}

	@Override
	public void init(View view) {
		super.init(view);
		// The cast requires the row view's context to be a TodayOrderListActivity.
		activity = (TodayOrderListActivity) view.getContext();
	}

	public void bindOrder(Order order, ModelAdapter<Order> adapter) {
		this.order = order;
		this.adapter = adapter;
		shopOrderNumTV.setText(order.getShopOrderNum() + orderNumSuffix);
		createTimeTV.setText(order.getCreateTime());
		addrTV.setText(order.getAddress());
		receiverTV.setText(order.getReceiver());
		phoneTV.setText(order.getPhone());
		payTypeTV.setText(order.getPayMethod());
		totalMoneyTV.setText(String.format(totalFormat, order.getTotalMoney()));
		// The finish hint here and the cancel icon below are hidden before the status switch, so a
		// reused row shows them only when this order's status turns them on.
		selfExpressFinishHintTv.setVisibility(View.GONE);
         // Booking orders (isBookingOrder 1) show the pre-order strip with the expected delivery
         // time; any other value hides it.
         if (order.getIsBookingOrder() == 1) {
			 preOrderLl.setVisibility(View.VISIBLE);
			 expectedDeliveryTimeTv.setText("期望" + order.getExpectedDeliveryTime() + "送达");
		 } else {
			 preOrderLl.setVisibility(View.GONE);
		 }
		// The abnormal info line shows only for non-empty text; TextUtils.isEmpty treats null as
		// empty.
		if (!TextUtils.isEmpty(order.getAbnormalInfo())) {
			abnormalInfoTv.setVisibility(View.VISIBLE);
			abnormalInfoTv.setText(order.getAbnormalInfo());
		} else {
			abnormalInfoTv.setVisibility(View.GONE);
		}
		canceledOrderIV.setVisibility(View.GONE);
		// Status 1 shows the operation bar; 2 shows the status bar; 3 shows it for shipping
		// methods 1 to 3 and hides both bars otherwise; 4 and 5 hide both bars, and 5 also shows
		// the cancel icon; any other value leaves the bottom views as the previous bind left them.
		switch (order.getOrderStatus()) {
		case 1:
			showOperateBar();
			// A delayed-publish order (isDelayPublish 1) trades the operation bar just shown for
			// the status bar, with the Dada label for shipping method 2 and the station label for
			// any other method.
			if (1 == order.getIsDelayPublish()) {
					if (2 == order.getShippingMethod()) {
						orderStatusTV.setText(preOrderDadaLabel);
					} else {
						orderStatusTV.setText(preOrderStationLabel);
					}
					orderStatusIV.setVisibility(View.GONE);
					orderStatusTV.setTextColor(adapter.getContext().getResources().getColor(R.color.order_waiting_text));
					showOrderStatusBar();

			}
			// The callable time line is shown with its text when one is given and hidden when it
			// is empty or null.
			if (!TextUtils.isEmpty(order.getExpressCallableTime())) {
				expressCallableTimeTv.setVisibility(View.VISIBLE);
				expressCallableTimeTv.setText("最早到" + order.getExpressCallableTime() + "可召唤达达");
			} else {
				expressCallableTimeTv.setVisibility(View.GONE);
			}
			break;
		case 2:
			// With orderExpress 0 the row offers the change-to-self-delivery button; while
			// countDownMap holds the order id, the button is disabled and reads the remaining
			// seconds, e.g. 5 followed by the suffix text.
			if (order.getOrderExpress() == 0) {
				showSelfExpressViews();
				// OrderListFragment$1 lowers these entries every second and redraws the list, so
				// once an entry is removed the next bind shows the enabled button.
				if (OrderListFragment.countDownMap.containsKey(order.getOrderId())) {
					changeToSelfExpressTV.setText(OrderListFragment.countDownMap.get(order.getOrderId()) + "秒后可改为自配送");
					changeToSelfExpressTV.setEnabled(false);
				} else {
					changeToSelfExpressTV.setText("改为自配送");
					changeToSelfExpressTV.setEnabled(true);
				}
				// Shipping method 3 shows the station hint; any other method shows the Dada hint.
				if (3 == order.getShippingMethod()) {
					orderStatusTV.setText(noStationCourierHint);
				} else {
					orderStatusTV.setText(noDadaCourierHint);
				}
				orderStatusIV.setVisibility(View.GONE);
				orderStatusTV.setTextColor(adapter.getContext().getResources().getColor(R.color.order_waiting_text));
			} else {
				// Any nonzero orderExpress hides the self-delivery button and shows the accepted
				// icon and hint in gray.
				hideSelfExpressViews();
				orderStatusIV.setVisibility(View.VISIBLE);
				orderStatusIV.setImageResource(R.drawable.icon_orders_accepted);
				orderStatusTV.setText(courierAcceptedHint);
				orderStatusTV.setTextColor(adapter.getContext().getResources().getColor(R.color.gray_text));
			}
			showOrderStatusBar();
			break;
		case 3:
			// The icon is set and made visible, since a previous bind may have hidden it.
			orderStatusIV.setVisibility(View.VISIBLE);
			orderStatusIV.setImageResource(R.drawable.icon_delivering);
			// Shipping method 1 also shows the self-delivery finish hint that bindOrder hid at the
			// start.
			if (2 == order.getShippingMethod()) {
				orderStatusTV.setText(courierDeliveringHint);
				showOrderStatusBar();
			} else if (1 == order.getShippingMethod()) {
				orderStatusTV.setText(selfDeliveryLabel);
				selfExpressFinishHintTv.setVisibility(View.VISIBLE);
				showOrderStatusBar();
			} else if (3 == order.getShippingMethod()) {
				orderStatusTV.setText(stationDeliveringLabel);
				showOrderStatusBar();
			} else {
				hideBottomBars();
			}
			break;
		case 4:
			// Status 4 keeps the cancel icon hidden, as it already is from above, and drops both
			// bars.
			canceledOrderIV.setVisibility(View.GONE);
			hideBottomBars();
			break;
		case 5:
			canceledOrderIV.setVisibility(View.VISIBLE);
			hideBottomBars();
			break;
		default:
			break;
		}
	}

	private void showSelfExpressViews() {
		changeToSelfExpressTV.setVisibility(View.VISIBLE);
		changeToSelfExpressLine.setVisibility(View.VISIBLE);
	}

	private void hideSelfExpressViews() {
		changeToSelfExpressTV.setVisibility(View.GONE);
		changeToSelfExpressLine.setVisibility(View.GONE);
	}

	/**
	 * The status bar and operation bar exclude each other; the divider shows with either one and
	 * is hidden only by hideBottomBars.
	 */
	private void showOrderStatusBar() {
		bottomOperateLL.setVisibility(View.GONE);
		divideLine.setVisibility(View.VISIBLE);
		bottomOrderStatus.setVisibility(View.VISIBLE);
	}

	/**
	 * Also decides the station delivery button, which is visible only when inStationTime is 1; it
	 * reads the order field, which bindOrder sets on its first line.
	 */
	private void showOperateBar() {
		bottomOrderStatus.setVisibility(View.GONE);
		divideLine.setVisibility(View.VISIBLE);
		bottomOperateLL.setVisibility(View.VISIBLE);
		if (1 == order.getInStationTime()) {
			stationExpressTv.setVisibility(View.VISIBLE);
		} else {
			stationExpressTv.setVisibility(View.GONE);
		}
	}

	private void hideBottomBars() {
		bottomOrderStatus.setVisibility(View.GONE);
		divideLine.setVisibility(View.GONE);
		bottomOperateLL.setVisibility(View.GONE);
	}

	@OnClick(R.id.tv_phone)
	void contactCustomer() {
		PhoneUtil.callSysPhoneUI(activity, order.getPhone());
	}

	/**
	 * Builds a CallTransporterInfo from the bound order, with the shop id from ShopInfo and the
	 * supplier address from the activity, and starts it through OrderOperation with request code
	 * 112.
	 */
	@OnClick(R.id.tv_dada_express)
	void dadaExpress() {
		List<CallTransporterInfo.Cargo> cargoList = new ArrayList<>();
		for (OrderContent item : order.getOrderDetail()) {
			// Each order line becomes one Cargo of its goods and quantity, in order.
			CallTransporterInfo.Cargo cargo = new CallTransporterInfo.Cargo(item.getGoods(), item.getGoodsQuantity());
			cargoList.add(cargo);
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
		OrderOperation.callTransporter(activity, builder.build(), 112);
	}

	@OnClick(R.id.tv_station_express)
	void stationExpress() {
		// The tag tells OrderListFragment.onCreateContextMenu which menu to inflate, so it is set
		// before showContextMenu builds the menu for this click.
		adapter.setObject("stationExpress");
		stationExpressTv.showContextMenu();
	}

	@OnClick(R.id.tv_change_to_self_express)
	void clickChangeToSelfExpress() {
		// Method 3 orders get the station change request (ItemOrderViewHolder$2) and all others
		// the Dada one (ItemOrderViewHolder$1); both go through the same confirmation dialog.
		if (3 == order.getShippingMethod()) {
			showStationExpressDialog();
		} else {
			showDadaExpressDialog();
		}
	}

	private void showDadaExpressDialog() {
		DialogUtil.showChangeToSelfDeliveryDialog(activity, new OrderListFragment$ItemOrderViewHolder$1(this));
	}

	private void showStationExpressDialog() {
		DialogUtil.showChangeToSelfDeliveryDialog(activity, new OrderListFragment$ItemOrderViewHolder$2(this));
	}

	@OnClick(R.id.tv_more)
	void onClickMore(View v) {
		// Same tag-then-menu sequence as stationExpress, with the tag "more".
		adapter.setObject("more");
		moreTv.showContextMenu();
	}
}
