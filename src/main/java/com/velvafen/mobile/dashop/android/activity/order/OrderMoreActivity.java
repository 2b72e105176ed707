/*
 * Menu screen for more order categories. onCreate only sets the title, and each of the three click
 * handlers starts the matching list activity through the base class's intent helper.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.os.Bundle;

import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;

public class OrderMoreActivity extends DashopBaseActionBarActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_order_more;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更多订单");
    }

    /**
     * No finish call follows startActivity, so this screen stays on the back stack behind the list
     * that opens.
     */
    @OnClick(R.id.moreReminderLL) void openReminderOrders () {
        startActivity(intent(ReminderOrderListActivity.class));
    }
    @OnClick(R.id.moreCompleteLL) void openCompleteOrders () {
        startActivity(intent(CompleteOrderListActivity.class));
    }
    @OnClick(R.id.moreCanceledLL) void openCanceledOrders () {
        startActivity(intent(CanceledOrderListActivity.class));
    }
}
