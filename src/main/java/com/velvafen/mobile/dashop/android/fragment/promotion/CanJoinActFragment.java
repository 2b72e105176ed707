/*
 * List page showing activities the shop can still join. setupViews attaches a ModelAdapter using
 * the can-join row holder and shows the empty text when there are no rows. requestActs fetches all
 * activities, and its callback does the filtering. List item clicks are ignored; rows act through
 * their own join buttons.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.AdapterView;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

public class CanJoinActFragment extends ActListBaseFragment {
    ModelAdapter<PlatformActInfo> adapter;
    List<PlatformActInfo> acts;

    public static CanJoinActFragment newInstance() {
        return new CanJoinActFragment();
    }

    @Override
    protected void requestActs() {
        DaShopApi.getClientV3_0().getPlatformDiscount(new CanJoinActFragment$1(this, getActivity()));

    }

    @Override
    protected void setupViews() {
        mEmptyTv.setText("没有可参加的活动");
        adapter = new ModelAdapter<PlatformActInfo>(getActivity(), CanJoinActFragment$PlatformActInfoViewHolder.class);
        mActLv.setAdapter(adapter);
        mActLv.setEmptyView(mEmptyTv);
    }

    @Override
    protected void handleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

}
