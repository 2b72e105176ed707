/*
 * Stand-in for the Umeng update SDK, which no registry serves: the callback of an update check.
 * Status 0 = update found, 1 = no update (latest), 2 = not on Wi-Fi, 3 = time-out.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
