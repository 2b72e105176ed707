/*
 * Shows one status list of orders with paging, row actions and per-order countdowns. newInstance
 * stores the list index in the arguments; onCreate maps indices 1 to 4 to the status string sent
 * with getOrderList, and loadData requests currentPage, whose callback fills or extends the
 * adapter and advances the page. Row buttons set a tag on the adapter and open a context menu, and
 * the chosen row's position is kept in selectedPosition, which the cancel, self-delivery, reprint
 * and station delivery actions read, some of them in later callbacks. countDownMap is static and
 * so shared by every instance; onViewCreated replaces it with an empty map.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.dashop.android.pojo.StationTime;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.tools.ChainMap;
import com.pelbeza.commons.tools.DevUtil;

import java.util.HashMap;

import net.neevek.android.lib.ptr.OverScrollListView;

public class OrderListFragment extends FragmentListBase implements
		OverScrollListView.OnLoadMoreListener {
	/**
	 * Last booking value returned by SelectStationTimeActivity; only onActivityResult writes it.
	 */
	private int bookingValue;

	private String statusFlag;
	private static final String TAG = "OrderListFragment";
	ModelAdapter<Order> adapter;
	int selectedPosition;
	int itemCount;
	/**
	 * Order id to remaining seconds; being static, it is shared by all instances, filled by the
	 * list callback, lowered by OrderListFragment$1 and read during row binding.
	 */
	static HashMap<Integer, Integer> countDownMap;
	/**
	 * One timer per view, created in onViewCreated and cancelled and dropped in onDestroyView.
	 */
	CountDownTimer countDownTimer;

	public static OrderListFragment newInstance(int index) {
		OrderListFragment fragment = new OrderListFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("order_status_flag", index);

		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemCount = 0;
		// Indices outside 1 to 4 leave statusFlag null, and loadData still sends it.
		int index = getArguments().getInt("order_status_flag");

		switch (index) {
		case 1:
			statusFlag = "1";
			break;
		case 2:
			statusFlag = "2";
			break;
		case 3:
			statusFlag = "3";
			break;
		case 4:
			statusFlag = "4";
			break;
		default:
			break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		countDownMap = new HashMap<>();
		// 5,184,000 ms with 1,000 ms ticks gives up to 5,184 ticks; each lowers every count by
		// one, and onTick cancels the timer once the map is empty.
		countDownTimer = new OrderListFragment$1(this, 5184000L, 1000L);
		// Only list 1 registers its list view, so the row context menus are built for that list
		// alone.
		if ("1".equals(statusFlag)) {
			registerForContextMenu(mLstv);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The timer is cancelled before the reference is dropped; otherwise it would keep ticking
		// and calling notifyDataSetChanged on the adapter.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void initViews() {
		emptyViewTV.setText("暂无订单");
		View footerLoadMore = getActivity().getLayoutInflater().inflate(
				R.layout.list_footer, null);
		mLstv.setPullToLoadMoreFooterView(footerLoadMore);
		mLstv.setOnLoadMoreListener(this);

		adapter = new ModelAdapter<Order>(getActivity(), OrderListFragment$ItemOrderViewHolder.class);
		mLstv.setAdapter(adapter);

		mLstv.setEmptyView(emptyViewTV);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The tag was set by the row's click handler just before showContextMenu; a null tag makes
		// the string switch throw NullPointerException, which the catch swallows, leaving the menu
		// empty.
		String tag = (String) adapter.getObject();
		try {
			DevUtil.d(TAG, "tag: " + tag);
			switch (tag) {
				case "more":
					getActivity().getMenuInflater().inflate(
							R.menu.context_menu_order_more, menu);
					break;
				case "stationExpress":
					getActivity().getMenuInflater().inflate(
							R.menu.context_menu_station_express, menu);
					break;
				default:
					break;
			}
		} catch (NullPointerException ignored) {
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// Header rows are subtracted so the position indexes the adapter; with one header, list
		// position 3 is adapter item 2.
		selectedPosition = info.position - mLstv.getHeaderViewsCount();
		switch (item.getItemId()) {
			case R.id.context_menu_order_self_express:
				requestSelfExpressAmount();
				return true;
			case R.id.context_menu_order_reprint:
				printOrderDetail();
				return true;
			case R.id.context_menu_order_cancel:
				confirmCancelOrder();
				return true;
			case R.id.context_menu_order_dada_express:
				// This item calls callStationExpress2 with booking value 0, while the appointment
				// item below first asks for booking times and passes the chosen value later.
				callStationExpress2(0);
				return true;
			case R.id.context_menu_order_appoint_station_express:
				final Order order = adapter.getItem(selectedPosition);
				// The reply to getExpressBookingTime opens the time picker through
				// OrderListFragment$2.
				DaShopApi.getClientV1_0().getExpressBookingTime(
						3,
						order.getOrderId(),
						new OrderListFragment$2(this, getActivity(), true));
				return true;
		}
		return super.onContextItemSelected(item);
	}

	void confirmCancelOrder() {
		// The order is captured now, so both dialog buttons act on it even if selectedPosition
		// changes before a click.
		final Order order = adapter.getItem(selectedPosition);
		DialogUtil.showCancelOrderDialog(getActivity(), new OrderListFragment$3(this, order),
				new OrderListFragment$4(this, order));
	}

	/**
	 * Sends the order's phone, total, address, shop order number, coordinates and order number
	 * with the booking value, and OrderListFragment$5 removes the row and reloads on success;
	 * selectedPosition is read when this runs, which from onActivityResult is the value left by
	 * the earlier menu choice.
	 */
	private void callStationExpress2(int bookingValue) {
		DevUtil.d(TAG, "bookingValue: " + bookingValue);
		final Order order = adapter.getItem(selectedPosition);
		DaShopApi.getClientV1_0().callStationExpress(
				ChainMap.create("receiverphone", order.getPhone())
						.put("cargoprice", order.getTotalMoney())
						.put("receiveraddress", order.getAddress())
						.put("supplier_order_id", order.getShopOrderNum())
						.put("receiverlat", order.getLat())
						.put("receiverlng", order.getLng())
						.put("origin_id", order.getOrderNum()).put("booking_value", bookingValue).map(),
				new OrderListFragment$5(this, getActivity(), true, order));
	}

	private void requestSelfExpressAmount() {
		DaShopApi.getClientV1_0().getSelfExpressAmount(
				new OrderListFragment$6(this));

	}

	final void showSelfExpressDialog(final int prize) {
        // selectedPosition is read when the amount reply arrives, so it names the row chosen in
        // the menu earlier.
        final Order order = adapter.getItem(selectedPosition);
        DialogUtil.showSelfDeliveryDialog(getActivity(), prize, new OrderListFragment$7(this, order));
	}

	private void printOrderDetail() {
		TodayOrderListActivity activity = (TodayOrderListActivity) getActivity();
		// Returns without a message when there is no service, the Bluetooth switch is off or
		// Bluetooth is disabled; with the connection check below, printing needs all of these.
		if (((TodayOrderListActivity) getActivity()).service == null || !(activity.service.getBluetoothSwitch() && activity.service.isBluetoothEnabled())) {
			return;
		}

		if (!activity.service.isConnected()) {
			DialogUtil.showBluetoothPrinterDialog(activity, new OrderListFragment$8(this, activity));
			return;
		}

		// The bounds are checked because selectedPosition comes from the menu and the adapter may
		// have changed since.
		if (selectedPosition >= 0 && selectedPosition < adapter.getCount()
				&& adapter.getItem(selectedPosition) != null) {
			DaShopApi.getClientV1_0().getOrderDetail(adapter.getItem(selectedPosition).getOrderId(),
					new OrderListFragment$9(this, getActivity(), true, activity));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 8, from the booking-time picker, is handled; its StationTime extra
		// supplies the booking value.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 8:
				StationTime stationTime = data.getParcelableExtra("extra_station_time");
				bookingValue = stationTime.getBookingValue();
				callStationExpress2(bookingValue);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onLoadMore() {
		// A count that differs from itemCount means rows were removed outside paging, e.g.
		// itemCount 20 and one row cancelled leaves 19, so loading restarts at page 1 and the
		// callback replaces the list.
		if (adapter.getCount() != itemCount) {
			currentPage = 1;
		}
		loadData();
	}

	@Override
	protected void loadData() {
		// currentPage is read here and advanced by OrderListFragment$10 only when more pages
		// remain.
		DaShopApi.getClientV1_0().getOrderList(currentPage, statusFlag,
				new OrderListFragment$10(this, getActivity()));
	}

	@Override
	protected void handleItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Same header offset as the context menu; the detail screen opens through
		// OrderListFragment$11.
		int adapterPosition = position - mLstv.getHeaderViewsCount();
		if (adapterPosition >= 0 && adapterPosition < adapter.getCount()
				&& adapter.getItem(adapterPosition) != null) {
			DaShopApi
					.getClientV1_0()
					.getOrderDetail(
							adapter.getItem(adapterPosition).getOrderId(),
							new OrderListFragment$11(this, getActivity(), true));
		}
	}
}
