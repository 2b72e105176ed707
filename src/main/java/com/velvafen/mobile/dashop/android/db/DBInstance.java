/*
 * Lazily opens the xUtils database file da_shop.db with the application instance and returns the
 * same DbUtils on later calls.
 */
package com.velvafen.mobile.dashop.android.db;

import com.velvafen.mobile.dashop.android.DaShopApplication;
import com.lidroid.xutils.DbUtils;

public class DBInstance {
    private static DbUtils db;

    public static DbUtils getDatabase() {
        if (db == null)
            db = DbUtils.create(DaShopApplication.getInstance(), "da_shop.db");

        return db;
    }
}
