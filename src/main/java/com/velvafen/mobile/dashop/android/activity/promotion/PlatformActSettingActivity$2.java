/*
 * Callback for the save request: on success it shows a short saved toast, returns RESULT_OK to the
 * caller and closes the screen; failures fall to the DaShopCallback base handling.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class PlatformActSettingActivity$2 extends DaShopCallback {
  final PlatformActSettingActivity activity;

  PlatformActSettingActivity$2(PlatformActSettingActivity activity, Activity hostActivity, boolean showProgress) {
    super(hostActivity, showProgress);
    this.activity = activity;
  }

  public void onOk(ResponseBody responseBody) {
    Toasts.shortToast(activity, "保存成功");
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
