/*
 * Restores the activity window to full opacity when the share popup closes, undoing the 0.7 dim
 * that showSharePopup applies.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ShopSettingActivity$4 implements PopupWindow.OnDismissListener {
    final ShopSettingActivity activity;

    ShopSettingActivity$4(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The attributes are read, changed and written back with setAttributes, because changing
        // the object alone does not update the window.
        WindowManager.LayoutParams params = this.activity.getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        this.activity.getActivity().getWindow().setAttributes(params);
    }
}
