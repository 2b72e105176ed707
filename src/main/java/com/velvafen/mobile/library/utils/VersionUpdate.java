package com.velvafen.mobile.library.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.velvafen.mobile.library.http.CommonApi;
import com.velvafen.mobile.library.pojo.PhoneInfo;

/**
 * Asks the version server whether a newer build of this app exists. VersionUpdate$1 shows the
 * offer (or downloads quietly) and falls back to Umeng's update check when there is none or the
 * check fails.
 */
public class VersionUpdate {

    /**
     * @param activity   the screen that shows the dialogs and is restarted after a forced upgrade
     * @param showDialog false downloads an optional upgrade in the background without asking
     * @param forceCheck passed on to Umeng's update check
     * @param appName    name shown in the download dialog and notification
     */
    public static void checkUpdate(Activity activity, boolean showDialog, boolean forceCheck, String appName) {
        CommonApi.getRestClient().checkVersion(PhoneInfo.appName, PhoneInfo.versionName,
                new VersionUpdate$1(activity, activity, showDialog, forceCheck, appName));
    }

    /** Content of the version check reply. */
    public static class VersionInfo {
        public String app_version;
        public String upgrade_note;
        private String download_url;
        private boolean has_update_version;
        private boolean force_upgrade;

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setHas_update_version(boolean has_update_version) {
            this.has_update_version = has_update_version;
        }

        public void setForce_upgrade(boolean force_upgrade) {
            this.force_upgrade = force_upgrade;
        }

        /** A newer version exists and can be downloaded. */
        public boolean hasUpdateVersion() {
            return has_update_version && !TextUtils.isEmpty(download_url);
        }

        /** The running version is no longer supported. */
        public boolean foreUpgrade() {
            return force_upgrade;
        }
    }
}
