/*
 * Retry listener for the failed-upload dialog. It starts a new upload task with a "please wait /
 * uploading photo" progress dialog, and that task re-sends the file already held in the activity's
 * PhotoTaker.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.library.pojo.PhotoTaker;

class AddProductActivity$2 implements PhotoTaker.OnClickReUploadListener {
  final AddProductActivity activity;

  AddProductActivity$2(AddProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onClickReUpload() {
    new AddProductActivity$UploadCardTask(
        activity,
        activity,
        true,
        "请稍候",
        "正在上传照片...").exec();
  }
}
