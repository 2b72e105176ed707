/*
 * Renders one OrderMultiAppraisal row, made of an order-level appraisal plus its per-goods
 * appraisals, and handles the thank, comment, complaint and view-order actions on it. init takes
 * the hosting Activity from the row view's context and must run before update, because bindData
 * and every handler use activity. update forwards to bindData, which stores the item and adapter
 * for the click handlers, rebuilds the goods sub-rows and sets each label from its flag. Thank
 * actions call the server, set the local flag only on success and then ask the adapter to rebind,
 * so labels change only through that rebind.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.appraisal.GoodsAppraisalReplyActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.GoodsComplaintCommentActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.OrderAppraisalReplyActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.OrderComplaintCommentActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.GoodsAppraisal;
import com.velvafen.mobile.dashop.android.pojo.OrderAppraisal;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.pojo.OrderMultiAppraisal;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

import java.util.List;

@ItemViewId(R.layout.item_appraisal)
public class AppraisalFragment$MultiAppraisalHolder extends ModelAdapter.ViewHolder {
	
	  /**
	   * Each of these is filled by AppraisalFragment$MultiAppraisalHolder$$ViewInjector.inject and
	   * nulled by its reset, and stays null before injection.
	   */
	  @InjectView(R.id.tv_phone) TextView mPhoneTv;
	  @InjectView(R.id.tv_date) TextView mDateTv;
	  @InjectView(R.id.tv_appraisal_num) TextView mAppraisalNumTv;
	  @InjectView(R.id.ll_goods_appraisal) LinearLayout mGoodsAppraisalLl;
	  @InjectView(R.id.tv_hidden_label) TextView mHiddenLabelTv;
	  @InjectView(R.id.rb_order_rating) RatingBar mOrderRatingRb;
	  @InjectView(R.id.tv_order_appraisal) TextView mOrderAppraisalTv;
	  @InjectView(R.id.tv_order_thx) TextView mOrderThxTv;
	  @InjectView(R.id.tv_order_comment) TextView mOrderCommentTv;
	  @InjectView(R.id.tv_order_complaint) TextView mOrderComplaintTv;
	  
	  /**
	   * The cast in init assumes the row's context is an Activity. It is used to inflate sub-rows,
	   * load drawables and start screens.
	   */
	  Activity activity;
	  /**
	   * Index of the bound item in the adapter.
	   */
	  int position;
	  /**
	   * These hold the item and adapter from the latest bindData, and the click handlers read them
	   * when clicked, so after a rebind to another item they act on that item.
	   */
	  OrderMultiAppraisal multiAppraisal;
	  ModelAdapter<OrderMultiAppraisal> adapter;
	  private String commentCountFormat = "发布了%d条评论";
	  
	  @Override
	  public void update(Object item, ModelAdapter adapter) {
		  bindData((OrderMultiAppraisal) item, adapter);
	  }
	  
	  @Override
	  public void init(View view) {
		  super.init(view);
		  activity = (Activity) view.getContext();
	   }
	  
	  public void bindData(OrderMultiAppraisal multiAppraisal, ModelAdapter<OrderMultiAppraisal> modelAdapter) {
		  this.multiAppraisal = multiAppraisal;
		  this.adapter = modelAdapter;
		  // position comes from the adapter's own lookup of this item, not from an index passed
		  // in.
		  this.position = modelAdapter.getPosition(multiAppraisal);
		  // Both parts are dereferenced without checks, so every item needs an order appraisal and
		  // a goods list. An empty goods list just leaves the sub-row container empty.
		  OrderAppraisal orderAppraisal = multiAppraisal.getOrderAppraisal();
		  List<GoodsAppraisal> goodsAppraisals = multiAppraisal.getGoodsAppraisal();
		  
		  // Both branches set the visibility, so a row rebound to another item never keeps the
		  // previous label. INVISIBLE keeps the label's space, so the row layout does not shift.
		  if (orderAppraisal.getIsHidden() == 1) {
			  mHiddenLabelTv.setVisibility(View.VISIBLE);
		  } else {
			  mHiddenLabelTv.setVisibility(View.INVISIBLE);
		  }
		  mPhoneTv.setText(orderAppraisal.getPhone());
		  String time = orderAppraisal.getDate() + "  " + orderAppraisal.getTime();
		  mDateTv.setText(time);
		  // One is added for the order appraisal to the goods appraisals, e.g. two goods
		  // appraisals give "发布了3条评论".
		  mAppraisalNumTv.setText(String.format(commentCountFormat, multiAppraisal.getGoodsAppraisal().size() + 1));
		  // GoodsAppraisal view
		  mGoodsAppraisalLl.removeAllViews();
		  for (final GoodsAppraisal appraisal : goodsAppraisals) {
			  // Each goods appraisal gets a freshly inflated sub-row with no parent, and its
			  // listeners capture this iteration's final appraisal.
			  View itemView = LayoutInflater.from(activity).inflate(R.layout.item_goods_appraisal, null);
			  // hiddenLable
			  TextView itemGoodsHiddenLabelTv = (TextView) itemView.findViewById(R.id.tv_hidden_label);
			  if (appraisal.getIsHidden() == 1) {
				  itemGoodsHiddenLabelTv.setVisibility(View.VISIBLE);
			  } else {
				  itemGoodsHiddenLabelTv.setVisibility(View.INVISIBLE);
			  }
			  ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(appraisal.getGoodsName());
			  ((RatingBar) itemView.findViewById(R.id.rb_goods_rating)).setRating(appraisal.getScore());
			  ((TextView) itemView.findViewById(R.id.tv_goods_appraisal)).setText(appraisal.getComment());
			  final TextView itemGoodsThxTv = (TextView) itemView.findViewById(R.id.tv_goods_thx);
			  // The click listener below is attached in both states; only the icon and text
			  // differ.
			  if (appraisal.getIsThanked() == 1) {
				  itemGoodsThxTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_thxed), null, null, null);
				  itemGoodsThxTv.setText("已感谢");
			  } else {
				  itemGoodsThxTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_thx), null, null, null);
				  itemGoodsThxTv.setText("感谢");
			  }
			  // The label is not edited here. The thanked state appears only when the success
			  // callback's notify rebuilds this sub-row, so a failed request leaves the row
			  // unchanged.
			  itemGoodsThxTv.setOnClickListener(new View.OnClickListener() {
				  @Override
				  public void onClick(View v) {
					  // 感谢商品点评
					  DaShopApi.getClientV1_0().addGoodsAppraisalThank(appraisal.getId(), new DaShopCallback(activity) {
						  @Override
						  public void onOk(ResponseBody body) {
							  // The flag is set on the thanked appraisal itself, then the rows
							  // are rebound.
							  appraisal.setIsThanked(1);
							  adapter.notifyDataSetChanged();
						  }
					  });
				  }
			  });
			  TextView itemGoodsReplyTv = (TextView) itemView.findViewById(R.id.tv_goods_reply);
			  // Any nonzero reply amount shows the count, e.g. 4 gives "4条评论"; zero shows the
			  // plain prompt. Both states open the same reply screen.
			  if (appraisal.getReplyAmount() != 0) {
				  itemGoodsReplyTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_goods_commented), null, null, null);
				  itemGoodsReplyTv.setText(appraisal.getReplyAmount() + "条评论");
			  } else {
				  itemGoodsReplyTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_goods_commenting), null, null, null);
				  itemGoodsReplyTv.setText("评论");
			  }
			  itemGoodsReplyTv.setOnClickListener(new View.OnClickListener() {
				  @Override
				  public void onClick(View v) {
					  // 添加点评回复
					  activity.startActivity(GoodsAppraisalReplyActivity.createIntent(activity, appraisal.getId()));
				  }
			  });
			  TextView itemGoodsComplaintTv = (TextView) itemView.findViewById(R.id.tv_goods_complaint);
			  if (appraisal.getIsComplained() == 1) {
				  itemGoodsComplaintTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_complained), null, null, null);
				  itemGoodsComplaintTv.setText("已投诉");
			  } else {
				  itemGoodsComplaintTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_complainting), null, null, null);
				  itemGoodsComplaintTv.setText("投诉");
			  }
			  itemGoodsComplaintTv.setOnClickListener(new View.OnClickListener() {
				  @Override
				  public void onClick(View v) {
					  // The complaint screen is started from the dialog listener, which ignores
					  // which, so DialogUtil alone decides which button triggers it.
					  DialogUtil.showComplaintConfirmDialog(activity, new DialogInterface.OnClickListener() {
						  @Override
						  public void onClick(DialogInterface dialog, int which) {
							  // 投诉
							  activity.startActivity(GoodsComplaintCommentActivity.createIntent(activity, appraisal.getId()));
						  }
					  });
				  }
			  });
			  mGoodsAppraisalLl.addView(itemView);
		  }
		  
		  // OrderAppraisal view
		  mOrderRatingRb.setRating(orderAppraisal.getScore());
		  mOrderAppraisalTv.setText(orderAppraisal.getComment());
		  // The order section repeats the goods sub-row states, but its click listeners are the
		  // @OnClick methods bound once by the injector, not set in bindData.
		  if (orderAppraisal.getIsThanked() == 1) {
			  mOrderThxTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_thxed), null, null, null);
			  mOrderThxTv.setText("已感谢");
		  } else {
			  mOrderThxTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_thx), null, null, null);
			  mOrderThxTv.setText("感谢");
		  }
		  
		  if (orderAppraisal.getReplyAmount() != 0) {
			  mOrderCommentTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_goods_commented), null, null, null);
			  mOrderCommentTv.setText(orderAppraisal.getReplyAmount() + "条评论");
		  } else {
			  mOrderCommentTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_goods_commenting), null, null, null);
			  mOrderCommentTv.setText("评论");
		  }
		  
		  if (orderAppraisal.getIsComplained() == 1) {
			  mOrderComplaintTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_complained), null, null, null);
			  mOrderComplaintTv.setText("已投诉");
		  } else {
			  mOrderComplaintTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_complainting), null, null, null);
			  mOrderComplaintTv.setText("投诉");
		  }
		  
	  }
	  @OnClick(R.id.tv_watch_order)
	  void onClickWatchOrder() {
		  // 查看订单
		  DaShopApi.getClientV1_0().getOrderDetail(multiAppraisal.getOrderAppraisal().getOrderId(), new DaShopCallback(activity, true) {
			  @Override
			  public void onOk(ResponseBody body) {
				  // The response's "order" child is read as an OrderDetail. multiAppraisal is read
				  // at click time, so the row's current item decides which order is fetched.
				  OrderDetail orderDetail = body.getContentChildAs("order", OrderDetail.class);
				  activity.startActivity(OrderDetailActivity.createIntent(getActivity(), orderDetail));
			  }
		  });
	  }
	  @OnClick(R.id.tv_order_thx)
	  void onClickOrderThx() {
		  // 感谢订单
		  final OrderAppraisal orderAppraisal = multiAppraisal.getOrderAppraisal();
		  // orderAppraisal is captured when clicked, so the success callback flags that object
		  // even if the row has been rebound to another item in the meantime.
		  DaShopApi.getClientV1_0().addOrderAppraisalThank(orderAppraisal.getId(), new DaShopCallback(activity) {
			  @Override
			  public void onOk(ResponseBody body) {
				  // The flag is set on the thanked order appraisal, and the refresh rebinds the
				  // row to show "已感谢".
				  orderAppraisal.setIsThanked(1);
				  adapter.notifyDataSetChanged();
			  }
		  });
	  }
	  /**
	   * Only the reply screen is opened with the order appraisal id; no request is made here.
	   */
	  @OnClick(R.id.tv_order_comment)
	  void onClickOrderComment() {
		  // 订单评论
		  activity.startActivity(OrderAppraisalReplyActivity.createIntent(activity, multiAppraisal.getOrderAppraisal().getId()));
	  }
	  @OnClick(R.id.tv_order_complaint)
	  void onClickOrderComplaint() {
		  // The order appraisal id is read from multiAppraisal when the dialog listener fires, not
		  // when the row was clicked.
		  DialogUtil.showComplaintConfirmDialog(activity, new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
				  // 查看投诉并回复
				  activity.startActivity(OrderComplaintCommentActivity.createIntent(activity, multiAppraisal.getOrderAppraisal().getId()));
			  }
		  });
	  }

}
