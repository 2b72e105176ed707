/*
 * Robolectric tests drive the main screen's reviews tab and the complaint and reply screens
 * against the stub server. They check what the screens show and what the server's stored review
 * data became. Loads finish asynchronously, so each step clicks a view and then waits with
 * AppHarness.idleUntil until a condition on views or recorded requests holds. Helpers count a
 * list's data rows past any header/footer wrapper, find a review or goods review by id in the
 * server's "appraisals" list, and count requests by path and query text. A screen that a click
 * starts is only read from the started-intent queue through PromotionTest.started; when a test
 * needs that screen, it builds it itself.
 */
package com.velvafen.mobile.dashop.android.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.GoodsAppraisalReplyActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.GoodsComplaintCommentActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.OrderAppraisalReplyActivity;
import com.velvafen.mobile.dashop.android.activity.appraisal.OrderComplaintCommentActivity;
import com.velvafen.mobile.dashop.android.pojo.AppraisalReply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 10, jobs 4-6: the reviews tab, complaints and replies. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest extends ShopTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.registerInitService();
    }

    /** The main screen on its reviews tab, once the first page has arrived. */
    private ActivityController<MainTabActivity> reviewsTab() throws Exception {
        // setup() takes the activity through create, start and resume; clicking current_rb then
        // switches to the reviews tab.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = controller.get();
        main.findViewById(R.id.current_rb).performClick();
        // Five rows in the adapter are not enough: getChildAt stays null until the list has laid
        // out its children, and callers read row 0 right after this returns.
        AppHarness.idleUntil(() -> "3.6".equals(text(main, R.id.tv_total_score)) && rows(main) == 5
                && reviewRow(main, 0) != null);
        return controller;
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.lv_appraisal);
    }

    private static int rows(Activity activity) {
        Adapter adapter = list(activity).getAdapter();
        // When a list has header or footer views, ListView wraps its adapter in
        // HeaderViewListAdapter, whose count includes them. Unwrapping gives data items only, so
        // five reviews plus a load-more footer still count as 5.
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    private static View reviewRow(Activity activity, int index) {
        // getChildAt indexes laid-out children from the top of the screen, not adapter positions.
        // Index 0 is therefore the first review only while the list sits at its top, and the call
        // returns null before layout.
        return list(activity).getChildAt(index);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JSONObject review(int id) {
        // Each order-level id is checked before that entry's goods, so one id space is searched
        // across both levels. The live JSONObject is returned, so callers see changes the server
        // made after a request. The method returns null when nothing matches.
        for (Object item : server.state.list("appraisals")) {
            JSONObject appraisal = (JSONObject) item;
            if (appraisal.getIntValue("id") == id) {
                return appraisal;
            }
            for (Object goods : appraisal.getJSONArray("goods")) {
                if (((JSONObject) goods).getIntValue("id") == id) {
                    return (JSONObject) goods;
                }
            }
        }
        return null;
    }

    private int requests(String path, String query) {
        int count = 0;
        for (StubServer.Req req : server.requests()) {
            // The path must match exactly, but the query test is a substring match on the raw
            // query, so pass a whole key=value pair.
            count += req.path.equals(path) && req.rawQuery.contains(query) ? 1 : 0;
        }
        return count;
    }

    private static boolean toastIs(String text) {
        // Only the latest toast is compared, so an earlier toast no longer counts once another has
        // shown.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static Intent appraisalIntent(Class<?> screen, int appraisalId) {
        // The key "extra_appraisal_id" is the same one the tests read back from intents the list
        // starts.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_appraisal_id", appraisalId);
    }

    // ---- job 4: the reviews tab ----

    @Test
    public void theReviewsArePagedFilteredAndEachFilterIsKept() throws Exception {
        MainTabActivity main = reviewsTab().get();
        assertEquals("139****2207", rowText(reviewRow(main, 0), R.id.tv_shop_phone));
        assertEquals("2024-05-21  19:40", rowText(reviewRow(main, 0), R.id.tv_date));

        // Scrolling to the end brings the load-more footer into view, which asks for page 2. The 5
        // first-page reviews plus 2 more give 7 rows.
        scrollToEnd(list(main));
        AppHarness.idleUntil(() -> requests("/v1_0/supplier/order/multi-appraisal", "page=2") == 1 && rows(main) >= 7);
        assertEquals(7, rows(main));

        // Each filter's first load is awaited, but later re-clicks on rb_all and rb_bad are
        // asserted at once. That shows each filter's rows are kept rather than fetched again.
        main.findViewById(R.id.rb_good).performClick();
        AppHarness.idleUntil(() -> rows(main) == 4);
        main.findViewById(R.id.rb_bad).performClick();
        AppHarness.idleUntil(() -> rows(main) == 2);
        main.findViewById(R.id.rb_all).performClick();
        assertEquals(7, rows(main));
        main.findViewById(R.id.rb_bad).performClick();
        assertEquals(2, rows(main));
        // filter_id=0 was sent for the two pages loaded first, and filter_id=2 once, so no
        // re-click caused a further request.
        assertEquals(2, requests("/v1_0/supplier/order/multi-appraisal", "filter_id=0"));
        assertEquals(1, requests("/v1_0/supplier/order/multi-appraisal", "filter_id=2"));
    }

    @Test
    public void anOrderReviewIsThankedAndLeadsToItsRepliesComplaintAndOrder() throws Exception {
        MainTabActivity main = reviewsTab().get();
        View row = reviewRow(main, 0);
        assertEquals("2条评论", rowText(row, R.id.tv_order_comment));

        // Row 0 is review 507: thanking it flips the label to "已感谢" and sets isThanked on that
        // server record.
        row.findViewById(R.id.tv_order_thx).performClick();
        AppHarness.idleUntil(() -> "已感谢".equals(rowText(reviewRow(main, 0), R.id.tv_order_thx)));
        assertEquals(1, review(507).getIntValue("isThanked"));

        reviewRow(main, 0).findViewById(R.id.tv_order_comment).performClick();
        Intent replies = PromotionTest.started(main, OrderAppraisalReplyActivity.class);
        assertEquals(507, replies.getIntExtra("extra_appraisal_id", 0));

        reviewRow(main, 0).findViewById(R.id.tv_order_complaint).performClick();
        // On this confirmation dialog, the negative button is the one that goes on to the
        // complaint screen.
        PromotionTest.shown("确定投诉该条评论").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent complaint = PromotionTest.started(main, OrderComplaintCommentActivity.class);
        assertEquals(507, complaint.getIntExtra("extra_appraisal_id", 0));

        reviewRow(main, 0).findViewById(R.id.tv_watch_order).performClick();
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/order/detail") != null);
        // The order link loads the order detail with order_id 9007 taken from the review.
        assertEquals("9007", server.lastRequest("/v1_0/supplier/order/detail").param("order_id"));
    }

    @Test
    public void aGoodsReviewIsThankedAndLeadsToItsRepliesAndComplaint() throws Exception {
        MainTabActivity main = reviewsTab().get();
        // Goods reviews are child views inside the second row's ll_goods_appraisal; the first
        // child is goods review 606.
        View goods = ((ViewGroup) reviewRow(main, 1).findViewById(R.id.ll_goods_appraisal)).getChildAt(0);
        assertEquals("矿泉水", rowText(goods, R.id.tv_goods_name));
        assertEquals("评论", rowText(goods, R.id.tv_goods_reply));

        goods.findViewById(R.id.tv_goods_thx).performClick();
        // The wait needs both the server flag and the redrawn label, since either can land first.
        AppHarness.idleUntil(() -> review(606).getIntValue("isThanked") == 1 && "已感谢".equals(rowText(
                ((ViewGroup) reviewRow(main, 1).findViewById(R.id.ll_goods_appraisal)).getChildAt(0),
                R.id.tv_goods_thx)));

        // The view is looked up again because the row is redrawn after thanking, and the earlier
        // reference may not be the one on screen.
        goods = ((ViewGroup) reviewRow(main, 1).findViewById(R.id.ll_goods_appraisal)).getChildAt(0);
        goods.findViewById(R.id.tv_goods_reply).performClick();
        Intent replies = PromotionTest.started(main, GoodsAppraisalReplyActivity.class);
        assertEquals(606, replies.getIntExtra("extra_appraisal_id", 0));

        goods.findViewById(R.id.tv_goods_complaint).performClick();
        PromotionTest.shown("确定投诉该条评论").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent complaint = PromotionTest.started(main, GoodsComplaintCommentActivity.class);
        assertEquals(606, complaint.getIntExtra("extra_appraisal_id", 0));
    }

    // ---- job 5: complaints ----

    @Test
    public void anOrderAndAGoodsReviewAreComplainedAboutWithTheChosenReason() throws Exception {
        OrderComplaintCommentActivity order = Robolectric.buildActivity(OrderComplaintCommentActivity.class,
                appraisalIntent(OrderComplaintCommentActivity.class, 502)).setup().get();
        ListView reasons = (ListView) order.findViewById(R.id.lv_reason);
        // Three laid-out children are awaited as well as three adapter items, because
        // performItemClick below is passed getChildAt(1).
        AppHarness.idleUntil(() -> reasons.getAdapter().getCount() == 3 && reasons.getChildCount() == 3);
        // Position 1 selects the second reason. After submission the server stores reason id 2 and
        // hides review 502.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        order.findViewById(R.id.btn_commit).performClick();
        AppHarness.idleUntil(order::isFinishing);
        assertTrue(toastIs("投诉提交成功"));
        assertEquals(2, review(502).getIntValue("complainReasonId"));
        assertEquals(1, review(502).getIntValue("isHidden"));

        GoodsComplaintCommentActivity goods = Robolectric.buildActivity(GoodsComplaintCommentActivity.class,
                appraisalIntent(GoodsComplaintCommentActivity.class, 603)).setup().get();
        ListView goodsReasons = (ListView) goods.findViewById(R.id.reason_lv);
        AppHarness.idleUntil(() -> goodsReasons.getAdapter().getCount() == 3 && goodsReasons.getChildCount() == 3);
        goodsReasons.performItemClick(goodsReasons.getChildAt(2), 2, 2);
        goods.findViewById(R.id.commit_complaint_reason_btn).performClick();
        AppHarness.idleUntil(goods::isFinishing);
        // Position 2 was chosen but 13 is stored, so the goods screen saves the reason's own id,
        // not its list position. Here the server marks isComplained rather than isHidden.
        assertEquals(13, review(603).getIntValue("complainReasonId"));
        assertEquals(1, review(603).getIntValue("isComplained"));
    }

    @Test
    public void aComplaintWithNoReasonChosenIsRefused() throws Exception {
        OrderComplaintCommentActivity order = Robolectric.buildActivity(OrderComplaintCommentActivity.class,
                appraisalIntent(OrderComplaintCommentActivity.class, 502)).setup().get();
        AppHarness.idleUntil(() -> ((ListView) order.findViewById(R.id.lv_reason)).getAdapter().getCount() == 3);
        // Nothing was chosen: a toast refuses the submission, the screen stays open and review 502
        // is left unmarked.
        order.findViewById(R.id.btn_commit).performClick();
        AppHarness.idleUntil(() -> toastIs("请选择投诉原因"));
        assertFalse(order.isFinishing());
        assertEquals(0, review(502).getIntValue("isComplained"));
    }

    // ---- job 6: replies ----

    @Test
    public void aGoodsReviewsRepliesArePagedAndANewOneComesFirst() throws Exception {
        GoodsAppraisalReplyActivity replies = Robolectric.buildActivity(GoodsAppraisalReplyActivity.class,
                appraisalIntent(GoodsAppraisalReplyActivity.class, 604)).setup().get();
        ListView list = (ListView) replies.findViewById(R.id.lv_reply);
        AppHarness.idleUntil(() -> replyCount(list) == 10);
        // The first page holds 10 of review 604's 12 replies, newest first, so the twelfth reply
        // is at the top.
        assertEquals("谢谢您的评价，第12次回复", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reply_comment)).getText().toString());
        scrollToEnd(list);
        // Scrolling to the end loads the remaining 2, giving 12.
        AppHarness.idleUntil(() -> replyCount(list) == 12);

        ((TextView) replies.findViewById(R.id.et_reply)).setText("感谢支持，欢迎再来");
        replies.findViewById(R.id.btn_send_reply).performClick();
        // After a reply the list reloads its first page, so the count drops back to 10 with the
        // new reply at position 0. The server then holds 13 replies.
        AppHarness.idleUntil(() -> toastIs("回复成功") && replyCount(list) == 10
                && "感谢支持，欢迎再来".equals(((AppraisalReply) list.getItemAtPosition(0)).getComment()));
        assertEquals(13, review(604).getJSONArray("replies").size());
        // RESULT_OK is set so the screen that opened this one can refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(replies).getResultCode());
    }

    @Test
    public void afterAReplyTheReviewShowsItsNewReplyCount() throws Exception {
        ActivityController<MainTabActivity> controller = reviewsTab();
        MainTabActivity main = controller.get();
        reviewRow(main, 0).findViewById(R.id.tv_order_comment).performClick();
        Intent intent = PromotionTest.started(main, OrderAppraisalReplyActivity.class);
        // Pausing and stopping the main screen stands for it going behind the reply screen, which
        // is then built from the intent the click produced.
        controller.pause().stop();

        OrderAppraisalReplyActivity replies = Robolectric.buildActivity(OrderAppraisalReplyActivity.class, intent).setup().get();
        ListView list = (ListView) replies.findViewById(R.id.lv_reply);
        AppHarness.idleUntil(() -> replyCount(list) == 2);
        ((TextView) replies.findViewById(R.id.et_reply)).setText("下次见");
        replies.findViewById(R.id.btn_send_reply).performClick();
        AppHarness.idleUntil(() -> replyCount(list) == 3);
        replies.finish();

        // Bringing the main screen back reloads the tab, so the row's label moves from 2 to 3
        // replies.
        controller.restart().resume();
        AppHarness.idleUntil(() -> reviewRow(main, 0) != null
                && "3条评论".equals(rowText(reviewRow(main, 0), R.id.tv_order_comment)));
    }

    /** Scrolls a list as far down as it goes, so that its load-more footer shows. */
    private static void scrollToEnd(ListView list) {
        // ListView.getCount counts header and footer views too, so with one footer, count - 2 is
        // the last data row. For example, 7 replies plus a footer selects position 6. The negative
        // offset of half the list height then lifts it so the footer shows.
        list.setSelectionFromTop(list.getCount() - 2, -list.getHeight() / 2);
    }

    /**
     * This is the same unwrapped data count as rows, taken from a ListView directly.
     */
    private static int replyCount(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }
}
