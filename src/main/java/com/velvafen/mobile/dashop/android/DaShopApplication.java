/*
 * Process-wide startup: on first creation it records itself as the shared instance, then sets up
 * preferences and helper libraries and registers the API environment. It copies the saved shop's
 * id into the HTTP layer when a shop is stored, configures the image disk cache, starts the init
 * service and sends installed-package info asynchronously. getInstance gives the stored instance
 * to code that has no context.
 */
package com.velvafen.mobile.dashop.android;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.library.applog.action.PailequShopAction;
import com.velvafen.mobile.library.applog.v2.AppLogClient;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.velvafen.mobile.library.utils.BugtagsUtil;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.FileUtil;

public class DaShopApplication extends Application {

  private SharedPreferences preferences;

  /**
   * Set once in onCreate and never cleared; it is null until the application object has been
   * created.
   */
  private static DaShopApplication instance;

  @Override public void onCreate() {
    super.onCreate();
    // The guard keeps the setup from running twice within one process.
    if (instance == null) {
      instance = this;
      preferences = PreferenceManager.getDefaultSharedPreferences(this);
      Container.init(getApplicationContext());
      DevUtil.init(this, false);
      BugtagsUtil.startBugtags(DaShopApplication.this);
      PhoneInfo.init(DaShopApplication.this, PhoneInfo.APP_NAME_ANDROID_DASHOP);
      DaShopApi.registerApiEnv();
      if (ShopInfo.get() != null) {
        HttpInterceptor.setUserId(ShopInfo.get().getId());
      }
      FileUtil.picassoDiskCache(instance);
      startService(new Intent(this, InitService.class));
      AppLogClient.sendInstalledPackageAsyn(PailequShopAction.SEND_INSTALLED_PACKAGE);
    }
  }

  public static DaShopApplication getInstance() {
    return instance;
  }
}
