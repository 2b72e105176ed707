/*
 * List page showing activities the shop has joined that have not started. setupViews attaches a
 * ModelAdapter with the not-started row holder and shows the empty text when there are no rows.
 * requestActs fetches all activities, and its callback does the filtering. List item clicks do
 * nothing; rows act through their modify and exit views.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.AdapterView;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

public class NotstartedActFragment extends ActListBaseFragment {
    ModelAdapter<PlatformActInfo> adapter;
    List<PlatformActInfo> acts;

    public static NotstartedActFragment newInstance() {
        return new NotstartedActFragment();
    }

    @Override
    protected void requestActs() {
        DaShopApi.getClientV3_0().getPlatformDiscount(new NotstartedActFragment$1(this, getActivity()));

    }

    @Override
    protected void setupViews() {
        mEmptyTv.setText("没有未开始的活动");
        adapter = new ModelAdapter<PlatformActInfo>(getActivity(), NotstartedActFragment$PlatformActInfoViewHolder.class);
        mActLv.setAdapter(adapter);
        mActLv.setEmptyView(mEmptyTv);
    }

    @Override
    protected void handleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

}
