/*
 * Shows debug dialogs that switch the API hosts used by DaShopApi and ShopApi. The first dialog
 * has one item, labelled with the current DaShopApi base URL, which opens the host list. Picking
 * an entry resets each client, saves a host under dev_api_host in that client's DebugUtil
 * preferences, commits, then re-initialises the client. The first entry instead asks for a typed
 * DaShopApi host.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.ShopApi;
import com.velvafen.mobile.library.utils.DebugUtil;

public class ShopDebugUtil {
  public static void showApiSwitchDialog(final Activity context) {
    AlertDialog dialog = new AlertDialog.Builder(context).setTitle("测试工具")
        .setItems(new String[] { "切换api(" + DaShopApi.getBaseUrl() + ")" },
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface di, int i) {
                // Dismissed first, so only the host list stays on screen.
                di.dismiss();
                showHostSelectDialog(context);
              }
            })
        .create();
    dialog.show();
  }

  public static void showHostSelectDialog(final Activity context) {
    // hosts, daHosts and shopHosts are read by the same list index: hosts gives the visible
    // labels, daHosts the DaShopApi host and shopHosts the ShopApi host for that choice.
    final String[] hosts = {
        "自定义",
        "http://api.shop.example",
        "http://api.test.shop.example",
        "http://api.qa.test.shop.example",
        "http://api.review.test.shop.example",
        "http://api.dev.shop.example",
        "http://api.fp01.dev.shop.example",
        "http://api.qa01.dev.shop.example",
        "http://api.qa02.dev.shop.example"};
    // Same entries as hosts. Index 0 is never stored from here because choice 0 takes the custom
    // branch.
    final String[] daHosts = {
        "自定义",
        "http://api.shop.example",
        "http://api.test.shop.example",
        "http://api.qa.test.shop.example",
        "http://api.review.test.shop.example",
        "http://api.dev.shop.example",
        "http://api.fp01.dev.shop.example",
        "http://api.qa01.dev.shop.example",
        "http://api.qa02.dev.shop.example"};
    // Paired with the chosen index; the custom branch always stores entry 0 for ShopApi.
    final String[] shopHosts = {
        "http://api.qa01.dev.delivery.example",
        "http://api.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example",
        "http://api.qa01.dev.delivery.example"};

    AlertDialog dialog = new AlertDialog.Builder(context).setTitle(DaShopApi.getBaseUrl())
        .setItems(hosts, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Index 0 opens a text field. The entered DaShopApi host is stored trimmed and
            // unchecked, so an empty entry is saved as an empty string.
            if (which == 0) {
              final EditText et = new EditText(context);
              ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              et.setLayoutParams(para);

              new AlertDialog.Builder(context).setView(et)
                  .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  // Clients are reset before the preference changes and the environment is
                  // registered after commit. commit writes synchronously, so the new host is
                  // already stored when registerApiEnv runs.
                  DaShopApi.resetClients();
                  SharedPreferences.Editor editor = DebugUtil.daApiPreferences.edit();
                  editor.putString("dev_api_host", et.getText().toString().trim());
                  editor.commit();
                  DaShopApi.registerApiEnv();

                  // ShopApi has no custom entry and gets shopHosts[0].
                  ShopApi.clearClients();
                  SharedPreferences.Editor editor2 = DebugUtil.apiPreferences.edit();
                  editor2.putString("dev_api_host", shopHosts[0]);
                  editor2.commit();
                  ShopApi.initApiEnv();
                }
              }).create().show();
            }else{
                // Same sequence as the custom branch, with both hosts taken from the chosen index.
                DaShopApi.resetClients();
                SharedPreferences.Editor editor = DebugUtil.daApiPreferences.edit();
                editor.putString("dev_api_host", daHosts[which]);
                editor.commit();
                DaShopApi.registerApiEnv();

                ShopApi.clearClients();
                SharedPreferences.Editor editor2 = DebugUtil.apiPreferences.edit();
                editor2.putString("dev_api_host", shopHosts[which]);
                editor2.commit();
                ShopApi.initApiEnv();
            }
          }
        }).create();
    dialog.show();
  }
}
