/*
 * Handles the reply to a version-check request. onOk reads a VersionUpdate.VersionInfo and, when
 * an update exists, either shows a non-cancelable dialog or quietly starts a notification
 * download; startDownload sends the chosen download command to UpgradeDownloadUtils. When there is
 * no update, or the request fails or errors, control passes to UmengUtil.umengUpdate with the same
 * activity and forceCheck flag.
 */
package com.velvafen.mobile.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.velvafen.mobile.library.http.RestOkCallback;
import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;

import retrofit.RetrofitError;

final class VersionUpdate$1 extends RestOkCallback {
    final Activity activity;
    final String appName;
    final boolean forceCheck;
    final boolean showDialog;

    /**
     * Argument order matters: z becomes showDialog, z2 becomes forceCheck and str becomes appName.
     */
    VersionUpdate$1(Activity context, Activity activity, boolean z, boolean z2, String str) {
        super(context);
        this.activity = activity;
        this.showDialog = z;
        this.forceCheck = z2;
        this.appName = str;
    }

    public void onOk(ResponseBody res) {
        final VersionUpdate.VersionInfo contentAs = res.getContentAs(VersionUpdate.VersionInfo.class);
        if (contentAs.hasUpdateVersion()) {
            // A non-null file means the package for this download URL is already on the device,
            // which changes the title and turns the positive button into install.
            final File file = UpgradeDownloadUtils.detectFile(contentAs.getDownload_url());
            String updateTip = file != null ? "新版本已下载完成" : "应用有新版本了";
            StringBuilder msg = new StringBuilder();
            // A forced upgrade words the message as no longer supported; otherwise it offers the
            // newer version.
            if (contentAs.foreUpgrade()) {
                msg.append("当前版本").append(PhoneInfo.versionName).append("已不支持，请升级至版本").append(contentAs.app_version);
            } else {
                msg.append("当前版本").append(PhoneInfo.versionName).append("，可升级至版本").append(contentAs.app_version);
            }
            msg.append("\n\n更新日志：\n").append(contentAs.upgrade_note);
            // setCancelable(false) leaves the buttons as the only way to close the dialog.
            AlertDialog dialog = new AlertDialog.Builder(this.activity).setTitle(updateTip).setMessage(msg.toString()).setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // For an optional update the later button just closes the dialog; for a forced
                    // one it toasts and restarts the same activity class with the force_update
                    // extra.
                    if (contentAs.foreUpgrade()) {
                        Toasts.shortToast(activity,"当前版本已不支持，请升级后使用");
                        Intent intent = new Intent(activity, activity.getClass());
                        intent.setFlags(67108864);
                        intent.putExtra("force_update", true);
                        activity.startActivity(intent);
                    }
                }
            }).setCancelable(false).create();
            if (file != null) {
                dialog.setButton(-1, "现在安装", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UpgradeDownloadUtils.openApk(file);
                        // After opening the package installer the activity is restarted with the
                        // force_update extra when it is not null.
                        if (activity != null) {
                            Intent intent = new Intent(activity, activity.getClass());
                            intent.setFlags(67108864);
                            intent.putExtra("force_update", true);
                            activity.startActivity(intent);
                        }
                    }
                });
            } else {
                dialog.setButton(-1, "马上更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(dialog, contentAs, true);
                    }
                });
            }
            // Only an optional update that is not yet downloaded and has showDialog false takes
            // the silent path: the dialog is never shown and a notification download starts; every
            // other case shows the dialog.
            if (!this.showDialog && !contentAs.foreUpgrade() && file == null) {
                startDownload(dialog, contentAs, false);
                return;
            } else {
                dialog.show();
                return;
            }
        }
        // Reached only when there is no newer version.
        UmengUtil.umengUpdate(this.activity, this.forceCheck);
    }

    final void startDownload(DialogInterface dialog, VersionUpdate.VersionInfo contentAs, boolean showPanel) {
        UpgradeDownloadUtils.DownloadCommand command;
        if (showPanel) {
            // The panel command gets the negated forced flag; for a forced upgrade, cancelling the
            // panel finishes the activity so the old version cannot be used.
            command = UpgradeDownloadUtils.DownloadCommandFactory.createDialogCommand(contentAs.getDownload_url(), this.activity, this.appName, !contentAs.foreUpgrade());
            if (contentAs.foreUpgrade()) {
                command.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                });
            }
        } else {
            // Used by the silent path: the download appears only as a notification.
            command = UpgradeDownloadUtils.DownloadCommandFactory.createNotificationCommand(contentAs.getDownload_url(), this.activity, this.appName);
        }
        UpgradeDownloadUtils.getInstance().sendDownloadCommand(command);
        // Dismissed after the command is sent, including on the silent path where the dialog was
        // never shown.
        dialog.dismiss();
    }

    public void onFailed(ResponseBody res) {
        // A failed check still hands over to UmengUtil.umengUpdate, as onError does below.
        UmengUtil.umengUpdate(this.activity, this.forceCheck);
    }

    protected void onError(RetrofitError error) {
        UmengUtil.umengUpdate(this.activity, this.forceCheck);
    }
}
