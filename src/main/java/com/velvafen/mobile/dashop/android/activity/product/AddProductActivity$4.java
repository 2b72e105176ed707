/*
 * Upload task used after the camera or album returns a result. It first compresses the photo from
 * the result Intent into the PhotoTaker, then runs the normal upload. Both steps run in the
 * background, since workInBackground calls uploadPhoto.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.library.pojo.ResponseBody;

class AddProductActivity$4 extends AddProductActivity$UploadCardTask {
  final AddProductActivity activity2;
  final Intent intent;

  AddProductActivity$4(AddProductActivity activity,
      Activity host, boolean needProgress, String progressTitle,
      String progressMsg, Intent data) {
    super(activity, host, needProgress, progressTitle, progressMsg);
    activity2 = activity;
    intent = data;
  }

  @Override
  protected ResponseBody uploadPhoto(Void... voids) {
    // Compression runs before super.uploadPhoto in the same call, so the upload reads whatever
    // file path compression leaves in the PhotoTaker.
    activity2.photoTaker.compressPhoto(activity2, intent);
    return super.uploadPhoto(voids);
  }
}
