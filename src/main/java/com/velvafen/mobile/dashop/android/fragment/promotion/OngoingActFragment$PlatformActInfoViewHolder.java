/*
 * Row holder that the ModelAdapter creates for each list_item_ongoing_act row. init caches the
 * host PlatformActListActivity. update casts the model to PlatformActInfo and binds its
 * description and start time. The two click handlers act on whatever info was bound last: exit
 * sends a cancel request by the detail id, and modify opens the settings screen for a result.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActListActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActSettingActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.list_item_ongoing_act)
public class OngoingActFragment$PlatformActInfoViewHolder extends ModelAdapter.ViewHolder {
        @InjectView(R.id.jg_tv_description) TextView mDescTv;
        @InjectView(R.id.jg_tv_expire_time) TextView mExpireTimeTv;
        @InjectView(R.id.jg_tv_promote_type) TextView mPlatformMarkerTv;
        @InjectView(R.id.jg_tv_join_act) TextView mJoinActTv; // 参加活动
        @InjectView(R.id.jg_tv_modify_act) TextView mModifyActTv; // 修改设置
        @InjectView(R.id.jg_tv_exit_act) TextView mExitActTv; // 退出活动
        @InjectView(R.id.jg_ll_actions) LinearLayout mActionLl;
        /**
         * Package-visible so the cancel callback can reach the activity's ongoing fragment.
         */
        PlatformActListActivity activity;
        private PlatformActInfo info;
        private ModelAdapter<PlatformActInfo> adapter;
        /**
         * Filled in bind with the start time; a start time string S becomes "生效日期: S".
         */
        private String expireFormat = "生效日期: %s";

        @Override
        public void update(Object model, ModelAdapter adapter)
        {
            bind((PlatformActInfo) model, adapter);
        }

        @Override
        public void init(View container)
        {
            super.init(container);
            // The cast requires the row's context to be a PlatformActListActivity; any other host
            // throws ClassCastException here.
            activity = (PlatformActListActivity) container.getContext();
        }

        public void bind(PlatformActInfo info, ModelAdapter<PlatformActInfo> adapter)
        {
            this.info = info;
            this.adapter = adapter;
            // Both visibilities are set on every bind, so a recycled row view cannot keep a state
            // left by an earlier row.
            mActionLl.setVisibility(View.VISIBLE);
            mJoinActTv.setVisibility(View.GONE);
            mDescTv.setText(info.getDetail().getDesc());
            mExpireTimeTv.setText(String.format(expireFormat, info.getStartTime()));
        }

        @OnClick(R.id.jg_tv_exit_act)
        void onClickCancelAct(View v)
        {
            // Depends on bind having run; info is null before that. The true flag goes to the
            // callback's constructor.
            DaShopApi.getClientV3_0().cancelPlatformDiscount(info.getDetail().getId(), new OngoingActFragment$PlatformActInfoViewHolder$1(this, activity, true));
        }

        @OnClick(R.id.jg_tv_modify_act)
        void onClickModifyAct()
        {
            // Request code 5 is the code the activity receives in onActivityResult when the
            // settings screen returns.
            activity.startActivityForResult(PlatformActSettingActivity.createIntent(info, activity), 5);
        }
    }
