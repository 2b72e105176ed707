/*
 * Shows today's orders as a tabbed pager, with a fading notification bar on top for new or
 * abnormal orders. onCreate first needs a saved default address; without one it sends the user to
 * BlankActivity and finishes. Otherwise it builds the pager, shows the shop-closed dialog if a
 * flag is stored, registers three local broadcast receivers and asks the server for dialog
 * content. The receivers set or clear abnormalInfo and show the bar, and tapping the bar
 * (loadOrder) reads abnormalInfo to pick and refresh a tab. Page changes and refreshes hide the
 * bar, and onDestroy unregisters the receivers and drops the keep-screen-on flag.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.astuetz.PagerSlidingTabStrip;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PromotionActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BaseBlueboothActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.adapter.MainPagerAdapter;
import com.velvafen.mobile.dashop.android.fragment.FragmentListBase;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.AbnormalInfo;
import com.velvafen.mobile.dashop.android.pojo.DialogInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierAddr;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.view.ViewPagerFixed;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import java.lang.reflect.Field;

public class TodayOrderListActivity extends BaseBlueboothActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.pager) ViewPagerFixed mPager;
    @InjectView(R.id.tabstrip) PagerSlidingTabStrip mSlidingTabs;
    // 新订单及异常订单的通知
    @InjectView(R.id.notify_order_tv) TextView notifyOrderTV;

    /**
     * Also used to reach fragments by index in loadOrder and reloadCurrentFragment, where each one
     * is cast to FragmentListBase.
     */
    private MainPagerAdapter pagerAdapter;

    private SupplierAddr supplierAddr;
    // 点击通知时以这个为准；如果收到通知时该实例为null，则加载第一页，否则按异常状态加载对应页
    AbnormalInfo abnormalInfo;
    /**
     * Built once by showShopClosedDialog and then reused, so repeated shop-closed broadcasts show
     * one dialog instead of stacking new ones.
     */
    private AlertDialog dialog = null;
    /**
     * Tab index taken from the launching intent: onCreate defaults it to 0 and onNewIntent to -1.
     */
    private int fragmentPage;

    /**
     * The extra key must match the one read back in onCreate and onNewIntent, which select the
     * starting tab.
     */
    public static Intent newIntent(Context context, int fragmentPage) {
        Intent intent = new Intent(context, TodayOrderListActivity.class);
        intent.putExtra("extra_order_fragment_page", fragmentPage);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_today_order_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the screen stays on while the order list is open; onDestroy
        // clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        disablePermanentMenuKey();
        // The default address is stored as a JSON string; an empty or missing value leaves
        // supplierAddr null.
        String s = Container.getPreference().getString("default_address", "");
        if (!TextUtils.isEmpty(s)) {
            supplierAddr = JSON.parseObject(s, SupplierAddr.class);
        }
        // 未登录，强制登录
        if (supplierAddr == null) {
            // Without an address the rest of setup is skipped, and the toast tells the user there
            // is no default shipping address and to log in again.
            startActivity(intent(BlankActivity.class));
            Toasts.shortToast(this, "您还没有默认的发货地址，请重新登录");
            finish();
            return;
        }

        setTitle("今日订单");
        addActionBarIcon(R.drawable.ic_refresh, new View.OnClickListener() {
            @Override public void onClick(View v) {
                reloadCurrentFragment();
            }
        });

        initPager();
        checkShopClosed();
        registerReceivers();
        fetchDialogInfo();
        // A missing extra yields 0 here, so a plain launch opens the first tab.
        fragmentPage = getIntentExtras().getInt("extra_order_fragment_page");
        DevUtil.d("TodayOrderListActivity", "onCreate fragmentPage: " + fragmentPage);
        mPager.setCurrentItem(fragmentPage);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DevUtil.d("TodayOrderListActivity", "before set intent fragmentPage: " + getIntent()
            .getIntExtra("extra_order_fragment_page", -1));
        // Replaces the stored intent so later getIntent calls see the new extra rather than the
        // one from the first launch.
        setIntent(intent);
        DevUtil.d("TodayOrderListActivity", "after set intent fragmentPage: " + getIntent()
            .getIntExtra("extra_order_fragment_page", -1));
        // Unlike onCreate, an intent without the extra yields -1 here.
        fragmentPage = getIntent().getIntExtra("extra_order_fragment_page", -1);
        mPager.setCurrentItem(fragmentPage);
    }

    @Override protected void onDestroy() {
        // Stops any running fade on the notification bar before teardown.
        cancelNotifyAnimation();
        // Each receiver added in registerReceivers is removed here, so broadcasts stop reaching
        // this activity once it is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newOrderReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(abnormalOrderReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(shopClosedReceiver);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    private void checkShopClosed() {
        // Both dialog buttons remove this flag, so the dialog reappears on each launch until the
        // user answers it.
        if (Container.getPreference().getBoolean("push_msg_da_shop_closed", false)) {
            showShopClosedDialog();
        }
    }

    final void showShopClosedDialog() {
        if (dialog == null) {
            // The first listener opens shop settings and the second only clears the flag; both
            // remove the stored closed flag so checkShopClosed stops reopening the dialog.
            dialog = DialogUtil.createShopPausedDialog(this, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    startActivity(intent(ShopSettingActivity.class));
                    Container.getPreference().edit().remove("push_msg_da_shop_closed").apply();
                }
            }, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    Container.getPreference()
                        .edit()
                        .remove("push_msg_da_shop_closed")
                        .apply();
                }
            });
        }
        // Keeps a second broadcast from showing the same dialog again while it is already on
        // screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Each action string must match the one its sender broadcasts; onDestroy undoes all three
     * registrations.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(newOrderReceiver, new IntentFilter(
                        "broadcast_new_order"));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(abnormalOrderReceiver, new IntentFilter(
                        "broadcast_abnormal_order"));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(shopClosedReceiver, new IntentFilter(
                        "broadcast_da_shop_closed"));
    }

    private BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Clearing abnormalInfo makes a later tap on the bar load the first tab.
            abnormalInfo = null;
            // Cancelling first ends any running hide fade, whose cancel listener sets the bar
            // GONE, before showNotifyText makes it visible again.
            cancelNotifyAnimation();
            showNotifyText("您有新订单了，点击加载");
        }
    };

    private BroadcastReceiver abnormalOrderReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // The parcelable holds the text to show and the status that loadOrder uses to choose a
            // tab; the latest broadcast overwrites any earlier one.
            abnormalInfo = intent.getParcelableExtra("extra_abnormal_info");
            cancelNotifyAnimation();
            showNotifyText(abnormalInfo.getAbnormalInfo());
        }
    };

    private BroadcastReceiver shopClosedReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            showShopClosedDialog();
        }
    };

    private void showNotifyText(String prompt) {
        // Starting from alpha 0 makes the bar fade in over 500 ms even if it was already showing.
        notifyOrderTV.setAlpha(0);
        notifyOrderTV.setText(prompt);
        notifyOrderTV.setVisibility(View.VISIBLE);
        notifyOrderTV.animate()
                .setDuration(500)
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
    }

    private void hideNotifyText() {
        // Fades the bar out over 500 ms. It ends up GONE whether the fade finishes or is
        // cancelled, so it never stays on screen at alpha 0 while still taking up space.
        notifyOrderTV.animate()
                .setDuration(500)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        notifyOrderTV.setVisibility(View.GONE);
                    }

                    @Override public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        notifyOrderTV.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    final void cancelNotifyAnimation() {
        // Cancelling runs the current listener's onAnimationCancel, so a pending hide still ends
        // with the bar GONE.
        notifyOrderTV.animate().cancel();
    }

    private void initPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while the user switches
        // tabs.
        mPager.setOffscreenPageLimit(3);

        mSlidingTabs.setUnderlineHeight(1);
        mSlidingTabs.setViewPager(mPager);
        // Page changes arrive through the tab strip, so onPageSelected can recolour the tabs and
        // hide the bar.
        mSlidingTabs.setOnPageChangeListener(this);
        // Colours the first tab as selected at startup.
        updateTabSelection(0);

    }

    /**
     * 点击通知，加载对应的订单页
     */
    @OnClick(R.id.notify_order_tv) void loadOrder() {
        // Hides the bar at once instead of fading it, then picks a tab: no abnormalInfo means a
        // new order and tab 0, status 20 means tab 1, and any other status only hides the bar.
        cancelNotifyAnimation();
        notifyOrderTV.setVisibility(View.GONE);
        if (abnormalInfo == null) {
            // If the target tab is already showing, switching to it would not change pages, so the
            // fragment is told directly that its data changed; otherwise the pager just switches
            // to it.
            if (mPager.getCurrentItem() == 0) {
                ((FragmentListBase)pagerAdapter.getItem(0)).onDataChanged();
            } else {
                mPager.setCurrentItem(0);
            }
        } else {
            switch (abnormalInfo.getAbnormalOrderStatus()) {
                case 20:
                    // Example: abnormal status 20 while on tab 0 switches to tab 1; while already
                    // on tab 1, it calls onDataChanged on that fragment instead.
                    if (1 == mPager.getCurrentItem()) {
                        ((FragmentListBase) pagerAdapter.getItem(1)).onDataChanged();
                    } else {
                        mPager.setCurrentItem(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override protected void onRestoreInstanceState(Bundle state) {
    }

    @Override public void onPageSelected(int position) {
        // Every page change recolours the tabs and fades out any notification bar.
        updateTabSelection(position);
    }

    @Override public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    private void updateTabSelection(int position) {
        hideNotifyText();
        mSlidingTabs.setSelectedTextColorResouce(position, R.color.gray_text,
            R.color.bp_app_tab_text_color);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 111 and 112 refresh the visible tab; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    reloadCurrentFragment();
                    break;
            }
        }
    }

    /**
     * Called by the refresh icon and by onActivityResult. It hides the bar and asks the fragment
     * at the current pager index to refresh.
     */
    final void reloadCurrentFragment() {
        hideNotifyText();
        ((FragmentListBase)pagerAdapter.getItem(mPager.getCurrentItem())).refresh();
    }

    /**
     * Non-null once onCreate has finished, because onCreate finishes the activity when no address
     * is stored.
     */
    public SupplierAddr getSupplierAddr() {
        return supplierAddr;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_more, menu);
        return true;
    }

    private void disablePermanentMenuKey() {
        try {
            // Reflection sets the private sHasPermanentMenuKey flag to false, so the overflow menu
            // shows in the action bar even on devices with a hardware menu key. If the field is
            // absent or inaccessible, the exception is only printed and the menu keeps its default
            // behaviour.
            ViewConfiguration mconfig = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(mconfig, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The more item opens OrderMoreActivity, and the call still goes on to super for any
            // further handling.
            case R.id.action_more:
                startActivity(intent(OrderMoreActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    private void fetchDialogInfo() {
        // The server reply decides whether a dialog appears: an empty message shows nothing, menu
        // type 1 shows both cancel and confirm labels, and any other type passes null for cancel.
        DaShopApi.getClientV1_0().getDialogInfo(new DaShopCallback() {
            @Override public void onOk(ResponseBody rb) {
                final DialogInfo dialogInfo = rb.getContentAs(DialogInfo.class);
                if (!TextUtils.isEmpty(dialogInfo.getMessage())) {
                    if (1 == dialogInfo.getMenuType()) {
                        DialogUtil.showCustomDialog(TodayOrderListActivity.this, dialogInfo.getTitle(),
                                dialogInfo.getMessage(), dialogInfo.getMenuCancel(), dialogInfo.getMenuSure(), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        // Only the action PromotionActivity leads anywhere; any
                                        // other action does nothing on click.
                                        switch (dialogInfo.getAction()) {
                                            case "PromotionActivity":
                                                startActivity(intent(PromotionActivity.class));
                                                break;
                                        }
                                    }
                                });
                    } else {
                        DialogUtil.showCustomDialog(TodayOrderListActivity.this, dialogInfo.getTitle(),
                                dialogInfo.getMessage(), null, dialogInfo.getMenuSure(), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        // Same action handling as the two-button case above.
                                        switch (dialogInfo.getAction()) {
                                            case "PromotionActivity":
                                                startActivity(intent(PromotionActivity.class));
                                                break;
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }
}
