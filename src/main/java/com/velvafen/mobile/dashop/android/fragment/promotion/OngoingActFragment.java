/*
 * Fragment listing platform activities, built on ActListBaseFragment, which provides mActLv and
 * mEmptyTv. setupViews creates the adapter with the row holder type, and requestActs fetches the
 * activities. The response callback then writes the activities and adapter fields directly, so
 * setupViews must run before any response arrives. Row clicks do nothing; the actions sit on each
 * row's own views.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.AdapterView;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

public class OngoingActFragment extends ActListBaseFragment
{
    List<PlatformActInfo> activities;
    ModelAdapter<PlatformActInfo> adapter;

    public static OngoingActFragment newInstance()
    {
        return new OngoingActFragment();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void requestActs()
    {
        // Also called by the row holder's cancel callback after a successful exit, which refreshes
        // the list.
        DaShopApi.getClientV3_0().getPlatformDiscount(new OngoingActFragment$1(this, getActivity()));
    }

    @Override
    protected void setupViews()
    {
        mEmptyTv.setText("没有进行中的活动");
        adapter = new ModelAdapter<>(getActivity(), OngoingActFragment$PlatformActInfoViewHolder.class);
        mActLv.setAdapter(adapter);
        // The adapter starts empty, so this text shows until a response supplies items.
        mActLv.setEmptyView(mEmptyTv);
    }

    @Override
    protected void handleItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {

    }
}
