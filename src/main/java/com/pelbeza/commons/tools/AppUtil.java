/*
 * Static helpers that query the package manager and the activity manager. They list or find
 * installed apps that are neither system apps nor updated system apps, check whether a service or
 * a foreground task belongs to a package, and stop a package through a reflected ActivityManager
 * method. Each call reads fresh state from the system and nothing is cached.
 */
package com.pelbeza.commons.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @des APP
 */
public class AppUtil {

    /**
     * 获取已安装的非系统app
     */
    public static List<String> getInstalledPackage(Context context) {
        List<String> packageName = new ArrayList<>();
        List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageList) {
            // Both flags must be clear, so preinstalled apps are dropped even after they receive
            // an update; for example, flags with only FLAG_UPDATED_SYSTEM_APP set give a nonzero
            // AND and the package is skipped.
            if (((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)) {
                packageName.add(info.packageName);
            }
        }
        return packageName;
    }

    public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
        List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageList) {
            if (((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)) {
                // Matching ignores case and runs only over the same non-system set, so a system
                // package name returns null.
                if (info.packageName.equalsIgnoreCase(packageName)) {
                    return info;
                }
            }
        }
        return null;
    }

    public static boolean isServiceRunning(Context context, String packageName, String serviceName) {
        if (serviceName == null || serviceName.isEmpty()) {
            return false;
        }
        // 检测服务是否还在运行
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are examined.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        if (services == null || services.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            // Both checks are substring matches: packageName com.a also matches services of
            // com.ab, and a short class name matches any class that contains it.
            if (runningServiceInfo.service.getPackageName().contains(packageName)
                    && runningServiceInfo.service.getClassName().contains(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测APP是否在前端运行
     */
    public static boolean isRunningTop(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 20 tasks are returned, most recent first, and the loop relies on that order.
        List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(20);
        if (rt != null && rt.size() > 0) {
            // With tasks [this app, target] the first task is skipped and the second returns true;
            // with [other app, target] the loop returns false at the other app.
            for (ActivityManager.RunningTaskInfo taskInfo : rt) {
                if (taskInfo.topActivity.getPackageName().equalsIgnoreCase(packageName)) {
                    return true;
                } else if (!taskInfo.topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {
                    // 跳过本应用的任务，遇到其他应用则停止
                    return false;
                }
            }
        }
        return false;
    }

    public static void killProcess(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // forceStopPackage is looked up by reflection; any lookup or invocation failure is
            // only printed, so the caller gets no signal whether the package was stopped.
            Class<?> classType = Class.forName("android.app.ActivityManager");
            Method method = classType.getMethod("forceStopPackage", String.class);
            method.invoke(manager, packageName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
