/*
 * Shows the user's notifications in a list, fetched from the server and rendered one row per item
 * by NotificationViewHolder through a ModelAdapter. Tapping a row marks it read both locally and
 * on the server, then opens its URL in WebViewActivity. Long-pressing a row opens a context menu
 * whose delete action removes that notification on the server. The options menu can delete
 * everything after a confirmation. onContextItemSelected records the row in selectedPosition, and
 * the delete callback reads that field later, once the server answers.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Notification;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Toasts;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

import retrofit.RetrofitError;

public class NotificationActivity extends DashopBaseActionBarActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such as an
     * application or service context.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @InjectView(R.id.lv) OverScrollListView mNotificationLv;
    @InjectView(android.R.id.empty)
    TextView mEmptyViewTv;
    /**
     * Created in setupAdapter, which must run before any server reply arrives, because every
     * callback below calls methods on it.
     */
    ModelAdapter<Notification> adapter;
    /**
     * Holds the list from the last successful load; it is the list handed to the adapter, and
     * context-menu deletes look rows up in it by position.
     */
    List<Notification> notifications;
    /**
     * Row position of the last context-menu action; the delete callback reads it after the request
     * returns.
     */
    int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("通知");

        // Long-pressing a list row now raises onCreateContextMenu, which requires the injected
        // list field to be set at this point.
        registerForContextMenu(mNotificationLv);
        // Ordering matters: loadNotifications' success path calls adapter.setItems, so the adapter
        // has to exist first.
        setupAdapter();
        loadNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_all:
                // An empty adapter means nothing to delete, so the user gets a toast and no
                // request is sent.
                if (adapter.isEmpty()) {
                    Toasts.shortToast(getActivity(), "当前暂无通知");
                } else {
                    DialogUtil.showConfirmDeleteAllNotificationsDialog(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteAllNotifications2();
                        }
                    });
                }
                // Returning true marks the menu item as handled, whichever branch ran.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.activity_notification_item, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // For a long-pressed list row the menu info is an AdapterContextMenuInfo; for example,
        // long-pressing the third row gives position 2, and the server id then comes from
        // notifications.get(2).
        selectedPosition = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        switch (item.getItemId()) {
            case R.id.delete:
                int id = notifications.get(selectedPosition).getId();
                deleteNotification2(id);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    private void setupAdapter() {
        adapter = new ModelAdapter<>(this, NotificationViewHolder.class);
        mNotificationLv.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv)
    void onNotificationClick(AdapterView<?> parent, View view, int position, long id) {
        // setRead(1) updates the in-memory model, and notifyDataSetChanged makes holders rebind so
        // the dot follows the model. The clicked row's dot is also hidden directly. markAsRead
        // then tells the server without waiting for the result before the web page opens.
        Notification notification = adapter.getItem(position);
        notification.setRead(1);
        adapter.notifyDataSetChanged();
        ButterKnife.findById(view, R.id.iv_red_point).setVisibility(View.GONE);
        markAsRead(notification.getId());

        startActivity(WebViewActivity.newIntent(this, adapter.getItem(position).getUrl()));
    }

    @Override
    protected void onRetry() {
        loadNotifications();
    }

    /**
     * Success replaces the adapter's items with the "messages" entries of the response. A
     * transport error switches to the load-error state, from which onRetry reloads. A server-side
     * failure only dismisses the loading indicator.
     */
    private void loadNotifications() {
        showLoading();
        DaShopApi.getClientV1_0().getNotifications(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                notifications = body.getContentChildsAs("messages", Notification.class);
                adapter.setItems(notifications);
                // The empty view is attached only after data arrives, so the empty text does not
                // appear while the first request is still pending.
                mNotificationLv.setEmptyView(mEmptyViewTv);

                dismissLoading();
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
                showLoadError();
            }

            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                dismissLoading();
            }
        });
    }

    /**
     * The row is removed from the adapter only after the server confirms the delete. Errors and
     * failures just hide the loading indicator and leave the list unchanged.
     */
    private void deleteNotification2(int notificationId) {
        showLoading();
        DaShopApi.getClientV1_0().deleteNotification(notificationId, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                dismissLoading();
                // This looks the row up again by selectedPosition when the reply arrives, not by
                // notificationId.
                adapter.remove(notifications.get(selectedPosition));
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                dismissLoading();
            }
        });
    }

    /**
     * Called from the confirmation dialog. The adapter is cleared only on a successful reply.
     */
    final void deleteAllNotifications2() {
        showLoading();
        DaShopApi.getClientV1_0().deleteAllNotifications(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                dismissLoading();
                adapter.clear();
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                dismissLoading();
            }
        });
    }

    /**
     * Sent without a loading indicator, and the success handler does nothing, because the click
     * handler has already updated the row locally.
     */
    private void markAsRead(int notificationId) {
        DaShopApi.getClientV1_0().updateNotification(notificationId, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
            }

            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
            }
        });
    }

    /**
     * ModelAdapter creates one of these per row from the lv_notification layout and calls update
     * with the row's item.
     */
    @ItemViewId(R.layout.lv_notification)
    public static class NotificationViewHolder extends ModelAdapter.ViewHolder {
        private Activity activity;
        private Notification notification;
        private int position;
        @InjectView(R.id.tv_title) TextView mNotificationTitleTv;
        @InjectView(R.id.tv_time) TextView mNotificationTimeTv;
        @InjectView(R.id.tv_content) TextView mNotificationContentTv;
        @InjectView(R.id.iv_red_point) ImageView mNotificationRedPointIv;

        @Override
        public void update(Object item, ModelAdapter adapter) {
            bind((Notification) item, adapter);
        }

        /**
         * The root view's context is cast to Activity, which holds because the adapter is built
         * with the activity as its context.
         */
        @Override
        public void init(View rootView) {
            super.init(rootView);
            activity = (Activity) rootView.getContext();
        }

        /**
         * Sets all three texts and the dot visibility on every call, so a holder that is bound
         * again to another item shows nothing left over from the previous one.
         */
        public void bind(Notification notification, ModelAdapter<Notification> adapter) {
            this.notification = notification;
            this.position = adapter.getPosition(notification);

            mNotificationTitleTv.setText(notification.getTitle());
            mNotificationTimeTv.setText(notification.getCreateTime());
            mNotificationContentTv.setText(notification.getPreview());

            // 0 means the notification has not been read yet
            if (notification.getRead() == 0) {
                mNotificationRedPointIv.setVisibility(View.VISIBLE);
            } else {
                // Any read value other than 0 hides the dot, so an item marked with setRead(1)
                // loses it on the next bind.
                mNotificationRedPointIv.setVisibility(View.GONE);
            }

        }
    }
}
