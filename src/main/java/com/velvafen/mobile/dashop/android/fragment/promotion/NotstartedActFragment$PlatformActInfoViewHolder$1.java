/*
 * Callback for an exit request from a not-started row. On success it shows a short confirmation
 * toast and reloads the not-started list through the hosting activity.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class NotstartedActFragment$PlatformActInfoViewHolder$1 extends DaShopCallback {
  final NotstartedActFragment$PlatformActInfoViewHolder holder;

  NotstartedActFragment$PlatformActInfoViewHolder$1(NotstartedActFragment$PlatformActInfoViewHolder holder, Activity activity, boolean layout) {
    super(activity, layout);
    this.holder = holder;
  }

  @Override public void onOk(ResponseBody body) {
    Toasts.shortToast(holder.activity, "退出活动成功");
    // This calls requestActs directly, so the list's loading state is not shown.
    holder.activity.getNotstartedFragment().requestActs();
  }
}
