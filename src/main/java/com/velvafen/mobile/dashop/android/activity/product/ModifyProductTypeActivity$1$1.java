/*
 * Confirm action of the delete dialog. It returns RESULT_OK with the row position, the type name
 * and a delete flag set to true, then closes the edit screen.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ModifyProductTypeActivity$1$1 implements DialogInterface.OnClickListener {
    final  ModifyProductTypeActivity$1 outer;
    ModifyProductTypeActivity$1$1(ModifyProductTypeActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent();
        it.putExtra(ModifyProductTypeActivity.LIST_POSITION, outer.activity.listPosition);
        // Sends the name as loaded in onCreate, already cut to 20 characters, not any text typed
        // into the field since.
        it.putExtra(ModifyProductTypeActivity.PRODUCT_TYPE_NAME, outer.activity.productTypeName);
        // Only this result carries the delete flag; the save path leaves it out, so a caller can
        // tell a delete from a rename.
        it.putExtra("product_type_operation_delete", true);
        outer.activity.setResult(Activity.RESULT_OK, it);
        outer.activity.finish();
    }
}
