/*
 * Listener for the delete action bar item. It opens the delete-category dialog and passes it a
 * confirm handler that holds this listener, so the handler can reach the activity's fields.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import com.velvafen.mobile.dashop.android.utils.DialogUtil;

class ModifyProductTypeActivity$1 implements View.OnClickListener {
    final  ModifyProductTypeActivity activity;
    ModifyProductTypeActivity$1(ModifyProductTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showDeleteCategoryDialog(activity.getActivity(), new ModifyProductTypeActivity$1$1(this));
    }
}
