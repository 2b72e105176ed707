/*
 * A fragment version of the promotion menu that reuses the promotion activity's layout.
 * onViewCreated attaches two click listeners: one opens the platform activity list, the other only
 * shows a toast.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActListActivity;
import com.velvafen.mobile.library.base.BaseFragment;
import com.pelbeza.commons.tools.Toasts;

/**
 * The promotion tab: the same menu as PromotionActivity. Platform activities open
 * PlatformActListActivity; the coupon entry only shows a toast.
 */
public class PromotionFragment extends BaseFragment {

    /**
     * This takes no arguments, so the fragment has no state to rebuild from a Bundle.
     */
    public static PromotionFragment newInstance() {
        return new PromotionFragment();
    }

    @Override
    protected int getLayoutId() {
        // The activity layout is inflated here, so it must contain ll_platform_act and ll_coupon,
        // or the lookups in onViewCreated return null.
        return R.layout.activity_promotion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ll_platform_act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is used as the Intent's context, which requires the fragment to be
                // attached when the click arrives.
                startActivity(new Intent(getActivity(), PlatformActListActivity.class));
            }
        });
        view.findViewById(R.id.ll_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message comes from a string resource, not from a literal like the ones in
                // the activities.
                Toasts.shortToast(getActivity(), R.string.coupon_coming_soon);
            }
        });
    }
}
