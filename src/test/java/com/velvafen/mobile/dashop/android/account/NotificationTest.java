/*
 * Tests NotificationActivity for the seeded session against the stub's three notices: the list
 * with its unread markers, opening a notice, deleting one through the context menu, and deleting
 * all after a confirmation. setUp builds the screen, waits until the adapter holds three rows, and
 * then lays the rows out so getChildAt returns views. serverNoticeIds reads which notices the stub
 * still keeps, so each delete is checked on the server as well as on screen. contextItem builds a
 * menu item that carries the row and the position, as a long press would.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.NotificationActivity;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the notices: list, read, delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTest {
    private NotificationActivity notices;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        MainTabTest.storeSeededSession();
        notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        list = (ListView) notices.findViewById(R.id.lv);
        // The list fills asynchronously from the server's reply, hence the wait for the three
        // seeded notices.
        AppHarness.idleUntil(() -> list.getAdapter().getCount() == 3);
        // populateItems lays the adapter's rows out as children of the list; without it,
        // list.getChildAt would have no rows to return.
        shadowOf(list).populateItems();
    }

    private List<Integer> serverNoticeIds() {
        // Ids are collected in the order the stub keeps them, so a delete can be checked with a
        // list comparison.
        List<Integer> ids = new ArrayList<Integer>();
        for (Object notice : server.state.list("notices")) {
            ids.add(((JSONObject) notice).getIntValue("id"));
        }
        return ids;
    }

    /** The context menu's item as Android hands it over after a long press on a row. */
    private static RoboMenuItem contextItem(int id, final View row, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The position is passed as both position and id, so the screen finds the same
                // notice whichever field it reads.
                return new AdapterView.AdapterContextMenuInfo(row, position, position);
            }
        };
    }

    @Test
    public void theListShowsEachNoticeWithARedPointWhileUnread() {
        List<String> texts = AppHarness.visibleTexts(list);
        assertTrue(texts.containsAll(Arrays.asList("五一假期配送安排", "2016-04-28 10:00", "假期期间配送时间调整为9:00-21:00。",
                "新版商家后台上线", "结算周期说明")));
        // In the seed, the first notice is unread and the second is already read.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_red_point).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void tappingANoticeMarksItReadAndOpensItsPage() throws Exception {
        View row = list.getChildAt(0);
        list.performItemClick(row, 0, 0);

        // The red point is gone right after the click, without waiting for the server; the read
        // mark on the stub is awaited separately below.
        assertEquals(View.GONE, row.findViewById(R.id.iv_red_point).getVisibility());
        Intent toPage = AppHarness.nextStarted(notices);
        assertEquals(WebViewActivity.class.getName(), toPage.getComponent().getClassName());
        assertEquals("http://mp.courier.example/notice/301", toPage.getStringExtra("extras_url"));
        AppHarness.idleUntil(() -> server.state.list("notices").getJSONObject(0).getIntValue("read") == 1);
    }

    @Test
    public void theContextMenuDeletesOneNotice() throws Exception {
        // Deleting position 1, the middle of three notices, leaves the stub with notices 301 and
        // 303.
        notices.onContextItemSelected(contextItem(R.id.delete, list.getChildAt(1), 1));

        AppHarness.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList(301, 303), serverNoticeIds());
        assertFalse(AppHarness.visibleTexts(list).contains("新版商家后台上线"));
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesTheList() throws Exception {
        notices.onOptionsItemSelected(new RoboMenuItem(R.id.delete_all));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您是否要删除全部通知?", shadowOf(confirm).getMessage().toString());
        // Showing the confirmation deletes nothing; all three notices are still on the stub.
        assertEquals(3, serverNoticeIds().size());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> list.getAdapter().getCount() == 0);

        assertTrue(serverNoticeIds().isEmpty());
        assertEquals(View.VISIBLE, notices.findViewById(android.R.id.empty).getVisibility());
        // With the list empty, delete-all shows a toast instead of asking for confirmation.
        notices.onOptionsItemSelected(new RoboMenuItem(R.id.delete_all));
        assertEquals("当前暂无通知", ShadowToast.getTextOfLatestToast());
    }
}
