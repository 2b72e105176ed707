/*
 * Shows the shop's delivery range settings. Every onResume and every retry shows the loading state
 * and requests the range again; the callback then installs the map or line fragment and shows the
 * content, or shows the retry state on failure.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;

public class SetDeliveryPriceActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.fl_container)
    LinearLayout mFragmentContainer;

    /** LineRangePriceFragment or MapRangePriceFragment, as the range type says. */
    Fragment rangeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_delivery_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("设置配送范围");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the range every time the activity
        // resumes.
        loadDeliveryRange();
    }

    private void loadDeliveryRange() {
        showLoading();
        // The activity is passed twice: once so the callback can reach its fragment manager and
        // view states, and once as the host activity for the base callback.
        DaShopApi.getClientV1_0().getDeliveryRange(new SetDeliveryPriceActivity$1(this, this));
    }

    @Override
    protected void onRetry() {
        loadDeliveryRange();
    }
}
