/*
 * View holder for one row of the can-join list. init records the hosting activity from the row
 * view's context. update stores the item, fills the description and effective-date text, and shows
 * only the join button. Tapping join sends the item's detail id to the join endpoint, with a
 * callback that toasts and reloads the list on success.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActListActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.ModelAdapter.ViewHolder;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

import java.text.SimpleDateFormat;

@ItemViewId(R.layout.list_item_platform_act)
public class CanJoinActFragment$PlatformActInfoViewHolder extends ModelAdapter.ViewHolder {
  @InjectView(R.id.tv_desc) TextView mDescTv;
  @InjectView(R.id.tv_expire_time) TextView mExpireTimeTv;
  @InjectView(R.id.tv_platform_marker) TextView mPlatformMarkerTv;
  @InjectView(R.id.tv_join_act) TextView mJoinActTv;
  @InjectView(R.id.tv_modify_act) TextView mModifyActTv;
  @InjectView(R.id.tv_exit_act) TextView mExitActTv;
  @InjectView(R.id.ll_action) LinearLayout mActionLl;

  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * The %s slot receives whatever getStartTime returns, in its string form and without further
   * formatting.
   */
  private String effectDateTemplate = "生效日期: %s";

  private PlatformActInfo actInfo;

  private ModelAdapter<PlatformActInfo> adapter;

  PlatformActListActivity activity;

  @Override
  public void update(Object item, ModelAdapter adapter) {
    bind((PlatformActInfo) item, adapter);
  }

  @Override
  public void init(View convertView) {
    super.init(convertView);
    // The cast requires the row's context to be a PlatformActListActivity; any other host throws
    // ClassCastException here.
    activity = (PlatformActListActivity) convertView.getContext();
  }

  public void bind(PlatformActInfo actInfo, ModelAdapter<PlatformActInfo> adapter) {
    this.actInfo = actInfo;
    this.adapter = adapter;
    // Rows can be rebound, so visibility is set on every bind: the action bar stays hidden and the
    // join button stays shown.
    mActionLl.setVisibility(View.GONE);
    mJoinActTv.setVisibility(View.VISIBLE);
    mDescTv.setText(actInfo.getDetail().getDesc());
    mExpireTimeTv.setText(String.format(effectDateTemplate, actInfo.getStartTime()));
  }

  @OnClick(R.id.tv_join_act) void onClickJoinAct(View view) {
    // actInfo is the item from the most recent bind, so the id sent belongs to the row's current
    // item. The true flag is passed to the callback's base class.
    DaShopApi.getClientV3_0().joinPlatformDiscount(actInfo.getDetail().getId(),
        new CanJoinActFragment$PlatformActInfoViewHolder$1(this, activity, true));
  }
}
