/*
 * Base for list screens that share one layout with a content area, a list, an empty-state text, a
 * waiting-progress block and a load text. After the view is created it calls the subclass's
 * initViews, then refresh, which shows the progress block, resets the page to 1 and calls
 * loadData. refresh also runs whenever the fragment becomes visible while added. The progress
 * block's visibility serves as the in-flight flag, so a load must end with showContent or later
 * refreshes are skipped.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.base.BaseFragment;

import net.neevek.android.lib.ptr.OverScrollListView;

public abstract class FragmentListBase extends BaseFragment {
    @InjectView(R.id.rl_content)
    RelativeLayout contentRL;
    @InjectView(R.id.mLstv)
    OverScrollListView mLstv;
    @InjectView(android.R.id.empty)
    TextView emptyViewTV;
    @InjectView(R.id.ll_waiting_progress)
    LinearLayout waitProgressLL;
    @InjectView(R.id.tv_load)
    TextView loadTV;

    /**
     * Page number for paged loads; it starts at 1 and is reset to 1 on each refresh.
     */
    protected int currentPage = 1;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currentPage = 1;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        refresh();
    }

    public void onDataChanged() {

    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps a visibility hint that arrives before the fragment is attached from
        // starting a load.
        if (isVisibleToUser && isAdded()) {
            refresh();
        }
    }

    protected abstract void initViews();

    protected abstract void loadData();

    public void refresh() {
        // Any exception from the view calls or from loadData is printed and swallowed, so refresh
        // never throws to its caller.
        try {
            // skip when a load is already in progress
            if (waitProgressLL.getVisibility() != View.VISIBLE) {
                showLoading();
                currentPage = 1;
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoading() {
        // INVISIBLE keeps the content's space in the layout while the progress block shows.
        contentRL.setVisibility(View.INVISIBLE);
        waitProgressLL.setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        contentRL.setVisibility(View.VISIBLE);
        // Setting the progress block to GONE is what lets the next refresh go ahead.
        waitProgressLL.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnItemClick(R.id.mLstv)
    void onItemClick(AdapterView<?> parent,
                     View view, int position, long id) {
        // Forwards the bound list click to the subclass.
        handleItemClick(parent,view,position,id);
    }

    protected abstract void handleItemClick(AdapterView<?> parent, View view, int position, long id);
}
