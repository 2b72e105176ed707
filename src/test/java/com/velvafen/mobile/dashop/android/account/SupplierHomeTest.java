/*
 * Checks the supplier home tab of MainTabActivity against the stub server: today's figures and
 * shop status, the blinking notice bell, the text and image banners, and the entry tiles that
 * start other screens. Every test except the MainActivity one goes through openHome, which builds
 * the tab and waits until its three home requests have been answered. The text and opens helpers
 * read from the activity that openHome stores in the main field, so they can only be called after
 * it. Server state changed between two openHome calls shows up in the second build.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.MainActivity;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.NotificationActivity;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductManageActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.StatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 8: the shop home tab. */
@RunWith(RobolectricTestRunner.class)
public class SupplierHomeTest extends AppTest {
    /**
     * The three paths the home tab requests on start. openHome counts only these, so other
     * requests made meanwhile neither end the wait early nor block it.
     */
    private static final List<String> HOME_CALLS = Arrays.asList(
            "/v1_0/supplier/index", "/v1_0/supplier/banner/check", "/v1_0/supplier/notice/check");
    /**
     * Set by openHome and read by text and opens; a second openHome replaces it with a freshly
     * built activity.
     */
    private MainTabActivity main;

    /**
     * Runs before every test, so each one starts from the session MainTabTest seeds, with the init
     * service registered before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        MainTabTest.storeSeededSession();
        AppHarness.registerInitService();
    }

    private MainTabActivity openHome() throws Exception {
        // Counting from the requests already logged lets a second openHome in the same test wait
        // for a fresh set of three calls instead of matching the first build's.
        int asked = server.requests().size();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHarness.idleUntil(() -> server.requests().subList(asked, server.requests().size()).stream()
                .filter(r -> HOME_CALLS.contains(r.path)).count() == 3);
        // The replies follow their requests at once: a few more turns of the looper take them in.
        for (int i = 0; i < 30; i++) {
            // Thirty turns with 10 ms sleeps give the reply threads about 300 ms of real time, and
            // each turn drains whatever has arrived by then.
            AppHarness.idleUntil(() -> true);
            Thread.sleep(10);
        }
        return main;
    }

    /**
     * Casts to TextView, so the id must name a text view inside the activity currently held in
     * main.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String opens(int id) {
        // Clicks the view and returns the class name of the intent it started, so a caller can
        // compare it with an activity class's name.
        main.findViewById(id).performClick();
        return AppHarness.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void theTodaysFiguresAndTheStatusComeFromTheServer() throws Exception {
        openHome();

        assertEquals("11单", text(R.id.mOrderNumTv));
        assertEquals("244.3元", text(R.id.mTurnoverTv));
        assertEquals("营业中", text(R.id.mShopOperateStatusTv));
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable; non-empty bounds show the status label carries one that has been given a size.
        assertFalse(((TextView) main.findViewById(R.id.mShopOperateStatusTv)).getCompoundDrawables()[2].getBounds().isEmpty());
        main.findViewById(R.id.mModifyStatusLl).performClick();
        Intent toStatus = AppHarness.nextStarted(main);
        assertEquals(SetShopOperateStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        // The default of -1 makes a missing extra fail; 1 is the status value that the seeded
        // server data gives for the label checked above.
        assertEquals(1, toStatus.getIntExtra("shop_operate_status", -1));
    }

    @Test
    public void theBellBlinksOnlyWhileANoticeIsUnread() throws Exception {
        openHome();
        // The bell is animated while the first seeded notice is unread.
        assertNotNull(main.findViewById(R.id.mBellIv).getAnimation());
        assertEquals(NotificationActivity.class.getName(), opens(R.id.mBellIv));

        // Marks the first notice read in server state, then rebuilds the tab so the next check
        // sees the bell without an animation.
        server.state.list("notices").getJSONObject(0).put("read", 1);
        openHome();
        assertNull(main.findViewById(R.id.mBellIv).getAnimation());
    }

    @Test
    public void theHomeScreensActionBarIconOpensTheNotices() {
        // Built directly without openHome, since only the action bar icon is checked and no home
        // data is needed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.iv_home_icon).performClick();
        assertEquals(NotificationActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theBannersShowAndEachOpensItsPage() throws Exception {
        openHome();

        assertEquals(View.VISIBLE, main.findViewById(R.id.mTextBannerTv).getVisibility());
        assertEquals("商家培训课程报名中", text(R.id.mTextBannerTv));
        main.findViewById(R.id.mTextBannerTv).performClick();
        Intent toPage = AppHarness.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), toPage.getComponent().getClassName());
        assertEquals("http://mp.courier.example/banner/training", toPage.getStringExtra("extras_url"));

        assertEquals(View.VISIBLE, main.findViewById(R.id.mBannerContainerRl).getVisibility());
        // Two dots in the indicator, one per image banner; the click loop below must turn these
        // into two distinct URLs.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.mDotGroupLl)).getChildCount());
        ViewPager pager = (ViewPager) main.findViewById(R.id.mBannerVp);
        // A set, because the order in which the pager holds its child pages need not follow the
        // banner order.
        Set<String> urls = new HashSet<String>();
        // Only pages the pager has attached as children are clicked. Each click must start one
        // activity whose url extra is collected.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            urls.add(AppHarness.nextStarted(main).getStringExtra("extras_url"));
        }
        assertEquals(new HashSet<String>(Arrays.asList("http://mp.courier.example/banner/discount",
                "http://mp.courier.example/banner/support")), urls);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        openHome();

        // Both the top summary and the today's orders tile lead to the same order list screen.
        assertEquals(TodayOrderListActivity.class.getName(), opens(R.id.mTopTodayOrderLl));
        assertEquals(TodayOrderListActivity.class.getName(), opens(R.id.mTodayOrderLl));
        assertEquals(ProductManageActivity.class.getName(), opens(R.id.mManageProductLl));
        assertEquals(ShopWalletActivity.class.getName(), opens(R.id.mShopWalletLl));
        assertEquals(ShopSettingActivity.class.getName(), opens(R.id.mShopSettingLl));
        assertEquals(StatisticsActivity.class.getName(), opens(R.id.mStatisticLl));
    }
}
