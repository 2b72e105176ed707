/*
 * Background task that uploads the PhotoTaker's file and records the returned URL. onPreExecute
 * hides the failure banner and the camera hint. workInBackground calls uploadPhoto, which stores
 * the URL, publishes progress so the progress dialog closes and the local photo is shown, and
 * returns success only for a non-empty URL. On a failure or exception the banner comes back when a
 * file path exists, and a later tap on the card then offers a retry.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.velvafen.mobile.library.http.JavaApi;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

class AddProductActivity$UploadCardTask
    extends HttpAsyTask<Void, Void, ResponseBody> {
  final AddProductActivity activity;

  public AddProductActivity$UploadCardTask(AddProductActivity activity,
      Activity host, boolean needProgress, String progressTitle,
      String progressMsg) {
    super(host, needProgress, progressTitle, progressMsg);
    this.activity = activity;
  }

  @Override protected void onPreExecute() {
    activity.takePhotoFailedLL.setVisibility(View.GONE);
    activity.takePhotoIV.setVisibility(View.GONE);
  }

  @Override public void onFailed(ResponseBody resp) {
    super.onFailed(resp);
    if (!TextUtils.isEmpty(activity.photoTaker.getFilePath())) {
      activity.takePhotoFailedLL.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onPostException(Exception e) {
    super.onPostException(e);
    if (!TextUtils.isEmpty(activity.photoTaker.getFilePath())) {
      activity.takePhotoFailedLL.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onOk(ResponseBody resp) {
    Toasts.shortToastSuccess(Container.getContext(), "上传图片成功");
  }

  @Override protected void onProgressUpdate(Void... values) {
    onUploadProgress(values);
  }

  /**
   * Reached through publishProgress before the result arrives, so the preview appears while the
   * upload result is still pending.
   */
  protected void onUploadProgress(Void... objData) {
    dissmisProgress();
    activity.loadCardPhoto();
  }

  protected ResponseBody uploadPhoto(Void... objData) {
    String url = JavaApi.getUploadedPicUrl(activity.photoTaker.getFilePath());
    // The URL is stored even when it is empty. In that case submitProduct later sends an empty
    // photo URL.
    activity.photoTaker.setNetworkUrl(url);
    publishProgress();
    // A null or empty URL maps to a failed response with the upload-failed message. Any other URL
    // maps to success.
    return !TextUtils.isEmpty(url) ? ResponseBody.success()
        : ResponseBody
            .failed("上传图片失败！");
  }

  @Override protected ResponseBody workInBackground(Void... params) {
    return uploadPhoto(params);
  }
}
