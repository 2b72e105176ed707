/*
 * View holder for one row of the not-started list. init records the hosting activity from the
 * row's context. update stores the item, fills its description and effective date, shows the
 * modify and exit bar, and hides join. Exit sends the item's detail id to the cancel endpoint,
 * whose callback reloads the list on success. Modify opens the setting screen for the item as a
 * result request.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActListActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActSettingActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.ModelAdapter.ViewHolder;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.list_item_platform_act)
public class NotstartedActFragment$PlatformActInfoViewHolder extends ModelAdapter.ViewHolder {
  @InjectView(R.id.tv_desc) TextView mDescTv;
  @InjectView(R.id.tv_expire_time) TextView mExpireTimeTv;
  @InjectView(R.id.tv_platform_marker) TextView mPlatformMarkerTv;
  @InjectView(R.id.tv_join_act) TextView mJoinActTv;
  @InjectView(R.id.tv_modify_act) TextView mModifyActTv;
  @InjectView(R.id.tv_exit_act) TextView mExitActTv;
  @InjectView(R.id.ll_action) LinearLayout mActionLl;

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
    // Both click handlers use this activity, so the row must be inflated with a
    // PlatformActListActivity context or the cast throws.
    activity = (PlatformActListActivity) convertView.getContext();
  }

  public void bind(PlatformActInfo actInfo, ModelAdapter<PlatformActInfo> adapter) {
    this.actInfo = actInfo;
    this.adapter = adapter;
    // Set on every bind because a rebound row may still carry other visibility.
    mActionLl.setVisibility(View.VISIBLE);
    mJoinActTv.setVisibility(View.GONE);
    mDescTv.setText(actInfo.getDetail().getDesc());
    mExpireTimeTv.setText(String.format(effectDateTemplate, actInfo.getStartTime()));
  }

  @OnClick(R.id.tv_exit_act) void onClickCancelAct() {
    DaShopApi.getClientV3_0().cancelPlatformDiscount(actInfo.getDetail().getId(),
        new NotstartedActFragment$PlatformActInfoViewHolder$1(this, activity, true));
  }

  @OnClick(R.id.tv_modify_act) void onClickModifyAct() {
    // The activity receives request code 5 back in its result callback, and the intent carries
    // this row's item.
    activity.startActivityForResult(PlatformActSettingActivity.createIntent(actInfo, activity), 5);
  }
}
