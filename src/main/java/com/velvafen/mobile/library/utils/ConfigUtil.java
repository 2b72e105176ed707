/*
 * Keeps a per-user local copy of server configuration parameters in an SQLite table and pulls only
 * the changes made since the last stored version. updateConfigs runs on a background task and asks
 * the config client for changes after the version id kept in shared preferences. It applies each
 * deletion, insert or value change to the table and then broadcasts it locally on an action built
 * from the parameter name. Readers look rows up by parameter name and the current user id.
 * Listeners subscribe to one parameter through registerReceiver.
 */
package com.velvafen.mobile.library.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.http.JavaApi;
import com.velvafen.mobile.library.pojo.Config;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbeza.commons.tools.Arrays;
import com.pelbeza.commons.tools.BaseAsyncTask;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;

import java.util.Random;

/**
 * 增量式维护隔离配置
 */
public class ConfigUtil {

    public static final String ACTION_PREFIX = "com.velvafen.mobile.android.config.action";
    /**
     * Holds the per-user version id and also serves as the lock that serializes updateConfigs
     * runs.
     */
    static final SharedPreferences preferences = Container.getPreference("config");
    static final DbUtils db = DbUtils.create(Container.getContext(), "config.sqlite");
    static final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(Container.getContext());

    /**
     * For example "theme" gives ACTION_PREFIX + ".theme"; registerReceiver and updateConfigs both
     * build actions here, so a receiver only hears its own parameter.
     */
    public static String action(String paramName) {
        return ACTION_PREFIX + "." + paramName;
    }

    /**
     * The key embeds the user id, so a user with no stored key starts again from version 0 and
     * fetches the full set.
     */
    static String versionIdKey() {
        return "versionId" + HttpInterceptor.getUserId();
    }

    static int getVersionId() {
        return preferences.getInt(versionIdKey(), 0);
    }

    /**
     * Returns null both when no row matches this name and user and when the query throws, after
     * printing the DbException.
     */
    public static Config getConfig(String paramName) {
        Config config = null;
        try {
            config = db.findFirst(Selector.from(Config.class)
                    .where("paramName", "=", paramName).and("userId", "=", HttpInterceptor.getUserId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * defValue is used only when no row exists; a stored row's value is returned as it is, even if
     * empty.
     */
    public static String getParamValue(String name, String defValue) {
        Config config = getConfig(name);
        if (config != null)
            return config.getParamValue();
        else
            return defValue;
    }

    public static String getParamValue(String name) {
        return getParamValue(name, "");
    }

    /**
     * Empty or unparsable values fall back to defVal: "42" gives 42, while "4x" or a missing row
     * gives defVal.
     */
    public static int getIntParamValue(String name, int defVal) {
        String value = getParamValue(name, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                defVal = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return defVal;
    }

    /**
     * delay is an upper bound in milliseconds; the task first sleeps a random time in [0, delay),
     * and 0 or less skips the sleep.
     */
    public static void updateConfigs(final int delay) {
        new BaseAsyncTask<Void, Void, Void>() {
            @Override
            protected Void workInBackground(Void... params) {
                if (delay > 0) {
                    try {
                        Thread.sleep(new Random().nextInt(delay));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Overlapping runs read the version, apply changes and advance it one at a time
                // instead of applying the same batch concurrently.
                synchronized (preferences) {
                    try {
                        DevUtil.d("updateConfigs", "startUpdateConfigs");
                        ConfigList configList = JavaApi.getConfigClient().
                                getUpdatedConfigs(getVersionId()).getContentAs(ConfigList.class);
                        if (!Arrays.isEmpty(configList.getResult())) {
                            for (Config config : configList.getResult()) {
                                // Stamping the current user makes saved rows match later lookups,
                                // which filter by userId.
                                config.setUserId(HttpInterceptor.getUserId());
                                Config local = getConfig(config.getParamName());
                                Intent intent = new Intent();
                                intent.setAction(action(config.getParamName()));
                                // A deletion is broadcast even when no local row existed.
                                if (config.isDelete()) {
                                    if (local != null) {
                                        db.delete(Config.class, WhereBuilder.b("paramName", "=", config.getParamName())
                                                .and("userId", "=", HttpInterceptor.getUserId()));
                                    }
                                    intent.putExtra("config", config);
                                } else {
                                    if (local == null) {
                                        db.save(config);
                                        intent.putExtra("config", config);
                                    } else {
                                        local.setParamValue(config.getParamValue());
                                        db.update(local, "paramValue");
                                        intent.putExtra("config", local);
                                    }
                                }
                                localBroadcastManager.sendBroadcast(intent);
                            }
                        }
                        // The version only moves forward and is stored after every change in the
                        // batch has been applied, so a batch interrupted by an exception is
                        // fetched again next time.
                        if (configList.getVersionId() > getVersionId()) {
                            preferences.edit().putInt(versionIdKey(), configList.getVersionId()).commit();
                        }
                    } catch (Exception e) {
                        DevUtil.d("updateConfigs", e.getMessage());
                        e.printStackTrace();
                    }
                    return null;
                }
            }
        }.exec();
    }

    /**
     * The receiver gets intents whose "config" extra holds the changed or deleted Config for this
     * parameter.
     */
    public static void registerReceiver(BroadcastReceiver receiver, String paramName) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action(paramName));
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    public static void unRegisterReceiver(BroadcastReceiver receiver) {
        localBroadcastManager.unregisterReceiver(receiver);
    }

}
