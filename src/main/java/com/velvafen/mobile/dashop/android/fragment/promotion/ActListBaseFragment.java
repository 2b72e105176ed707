/*
 * Base fragment for a list of promotion activities. It supplies the shared layout; once the view
 * exists, it lets the subclass set up its adapter and then starts a load. The progress bar itself
 * carries the loading state: showLoading hides the content and shows the bar, and showContent
 * reverses that. refreshList reads the bar's visibility so it does not start a second request.
 * Subclasses supply requestActs, whose response handling must end in showContent, or refreshList
 * will never request again.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.base.BaseFragment;

public abstract class ActListBaseFragment extends BaseFragment {
    @InjectView(R.id.lv_act)
    ListView mActLv;
    @InjectView(R.id.tv_act_empty)
    TextView mEmptyTv;
    @InjectView(R.id.ll_act_content)
    LinearLayout mActLl;
    @InjectView(R.id.pb_wait)
    ProgressBar mWaitPb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_act_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs first so the subclass's adapter is attached before any response tries to
        // fill it.
        setupViews();
        refreshList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible. isAdded skips calls made while the fragment
        // is not attached to an activity.
        if (isVisibleToUser && isAdded()) {
            refreshList();
        }
    }

    public void refreshList() {
        // Any exception is printed and swallowed, such as a null progress bar when this runs
        // before views are bound.
        try {
            // skip if a request is already in progress
            if (mWaitPb.getVisibility() != View.VISIBLE) {
                showLoading();
                requestActs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnItemClick(R.id.lv_act)
    void onListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        handleItemClick(adapterView, view, position, id);
    }

    protected abstract void handleItemClick(AdapterView<?> adapterView, View view, int position, long id);

    protected abstract void requestActs();

    protected abstract void setupViews();

    protected void showLoading() {
        // INVISIBLE keeps the content's space in the layout while loading. Setting the bar to GONE
        // in showContent is what lets refreshList run again.
        mActLl.setVisibility(View.INVISIBLE);
        mWaitPb.setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        mActLl.setVisibility(View.VISIBLE);
        mWaitPb.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
