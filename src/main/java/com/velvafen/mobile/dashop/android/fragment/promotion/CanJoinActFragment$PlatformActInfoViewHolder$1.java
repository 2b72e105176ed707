/*
 * Callback for a join request from a can-join row. On success it shows a short confirmation toast
 * and reloads the can-join list through the hosting activity.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class CanJoinActFragment$PlatformActInfoViewHolder$1 extends DaShopCallback {
  final CanJoinActFragment$PlatformActInfoViewHolder holder;

  CanJoinActFragment$PlatformActInfoViewHolder$1(CanJoinActFragment$PlatformActInfoViewHolder holder, Activity activity, boolean layout) {
    super(activity, layout);
    this.holder = holder;
  }

  @Override public void onOk(ResponseBody body) {
    Toasts.shortToast(holder.activity, "报名成功");
    // requestActs is called directly, so refreshList's loading state is skipped.
    holder.activity.getCanJoinFragment().requestActs();
  }
}
