/*
 * Shares one loader, loadPage, between the first load, retry, pull-to-load-more and the reload
 * after a reply is sent. pageIndex decides which page is requested and whether the result replaces
 * the list or is appended to it. pageAmount, taken from each response, decides whether more can be
 * loaded.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.AppraisalReply;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.SoftInputUtil;
import com.pelbeza.commons.tools.Toasts;

import net.neevek.android.lib.ptr.OverScrollListView;

import java.util.List;

import retrofit.RetrofitError;

/**
 * The replies of one review, page by page (the reply's "reply" list and "pageAmount"), and a box
 * that sends a new reply. The order and goods screens differ only in their two requests. The
 * review's id comes in the "extra_appraisal_id" extra; after a reply is sent the list starts over
 * from page 1 and the result is RESULT_OK.
 */
public abstract class AppraisalReplyBaseActivity extends DashopBaseActionBarActivity
        implements OverScrollListView.OnLoadMoreListener {

    /**
     * Subclasses put the review id under this key in their createIntent.
     */
    static final String EXTRA_APPRAISAL_ID = "extra_appraisal_id";

    OverScrollListView mReplyLv;
    TextView mEmptyTv;
    EditText mReplyEt;
    View mSendBtn;

    ModelAdapter<AppraisalReply> adapter;
    int appraisalId;
    /** The next page to request; it starts at 1 and advances after each page shown. */
    int pageIndex = 1;
    /**
     * The total page count from the latest response. It reads as 0 when the field is missing, and
     * that turns load-more off.
     */
    int pageAmount;

    /**
     * The subclass picks the endpoint and must pass the callback through unchanged.
     */
    protected abstract void requestReplies(int appraisalId, int page, DaShopCallback callback);

    protected abstract void sendReply(int appraisalId, String comment, DaShopCallback callback);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0.
        appraisalId = getIntentExtras().getInt(EXTRA_APPRAISAL_ID);

        mReplyLv = (OverScrollListView) findViewById(R.id.lv_reply);
        mEmptyTv = (TextView) findViewById(R.id.tv_reply_empty);
        mReplyEt = (EditText) findViewById(R.id.et_reply);
        mSendBtn = findViewById(R.id.btn_send_reply);

        // The empty text shows whenever the adapter has no rows.
        mReplyLv.setEmptyView(mEmptyTv);
        mReplyLv.setPullToLoadMoreFooterView(
                getLayoutInflater().inflate(R.layout.footer_pull_to_more, null));
        mReplyLv.setOnLoadMoreListener(this);
        // ReplyHolder, annotated with its row layout, is given to the adapter as the row type.
        adapter = new ModelAdapter<AppraisalReply>(this, ReplyHolder.class);
        mReplyLv.setAdapter(adapter);

        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSend();
            }
        });

        // The loading state comes first, so a failed first page can switch to retry.
        showLoading();
        loadPage();
    }

    final void loadPage() {
        requestReplies(appraisalId, pageIndex, new DaShopCallback(this) {
            @Override
            public void onOk(ResponseBody body) {
                List<AppraisalReply> replies = body.getContentChildsAs("reply", AppraisalReply.class);
                pageAmount = body.getContentAsObject().optInt("pageAmount");
                // Page 1 replaces the rows and resets the footer. Later pages are appended after
                // the loading footer is finished.
                if (pageIndex == 1) {
                    mReplyLv.resetLoadMoreFooterView();
                    adapter.setItems(replies);
                } else {
                    mReplyLv.finishLoadingMore();
                    adapter.addItems(replies);
                }
                // pageIndex moves on only after a successful page. With pageAmount 3, pages 1 and
                // 2 each enable load-more and advance the index. Page 3 turns load-more off and
                // leaves the index at 3.
                if (pageIndex < pageAmount) {
                    mReplyLv.enableLoadMore(true);
                    pageIndex++;
                } else {
                    mReplyLv.enableLoadMore(false);
                }
                showContent();
            }

            @Override
            public void handleFailure(ResponseBody body) {
                // The base class handles the failure first, and then the list state is restored.
                super.handleFailure(body);
                failed();
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                failed();
            }

            /** A failed first page offers retry; a failed later page can be loaded again. */
            private void failed() {
                // pageIndex does not move on failure, so the next load-more asks for the same page
                // again.
                if (pageIndex == 1) {
                    showRetry();
                } else {
                    mReplyLv.finishLoadingMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    /**
     * Retry shows the loading state again and then asks for the page still held in pageIndex.
     */
    @Override
    protected void onRetry() {
        showLoading();
        loadPage();
    }

    final void onClickSend() {
        // Text that is only whitespace counts as empty.
        final String comment = mReplyEt.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            Toasts.shortToast(this, "回复内容不能为空");
            return;
        }
        SoftInputUtil.closeSoftInput(mReplyEt);
        sendReply(appraisalId, comment, new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody body) {
                Toasts.shortToast(AppraisalReplyBaseActivity.this, "回复成功");
                mReplyEt.setText("");
                setResult(RESULT_OK);
                // Going back to page 1 makes loadPage replace the whole list instead of appending
                // to it.
                pageIndex = 1;
                loadPage();
            }
        });
    }

    /**
     * The annotation gives the layout of each reply row.
     */
    @ItemViewId(R.layout.item_appraisal_reply)
    public static class ReplyHolder extends ModelAdapter.ViewHolder<AppraisalReply> {
        TextView mCommentTv;
        TextView mTimeTv;

        @Override
        public void init(View view) {
            super.init(view);
            mCommentTv = (TextView) view.findViewById(R.id.tv_reply_comment);
            mTimeTv = (TextView) view.findViewById(R.id.tv_reply_time);
        }

        /**
         * Called for each row with its reply, it fills the comment and the creation time.
         */
        @Override
        public void update(AppraisalReply reply, ModelAdapter<AppraisalReply> adapter) {
            mCommentTv.setText(reply.getComment());
            mTimeTv.setText(reply.getCreateTime());
        }
    }
}
