/*
 * Shows a paged list of order appraisals under three filters, sent to the server as codes 0, 1 and
 * 2, together with the overall score. Each filter keeps its own page number, page total and list.
 * Once a filter has loaded, switching back to it shows the cached list without a request.
 * loadAppraisals fetches one page, stores it in the matching filter's state and updates the list
 * view only if that filter is still current. onViewCreated resets every page to 1 and every list
 * to null each time the view is built.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Appraisal;
import com.velvafen.mobile.dashop.android.pojo.OrderMultiAppraisal;
import com.velvafen.mobile.library.base.BaseFragment;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class AppraisalFragment extends BaseFragment {

    @InjectView(R.id.rg_evaluation_filter) RadioGroup mEvaluationFilterRg;
    @InjectView(R.id.rb_all) RadioButton mAllRb;
    @InjectView(R.id.tv_total_score) TextView mTotalScoreTv;
    @InjectView(R.id.lv_appraisal) OverScrollListView mAppraisalLv;
    @InjectView(R.id.tv_empty) TextView mEmptyTv;

    ModelAdapter<OrderMultiAppraisal> adapter;

    /**
     * This is the last page requested for each filter. It starts at 1 and onLoadMore increments it
     * before each further request.
     */
    int allPage, goodPage, badPage;
    /**
     * These are the page totals from each filter's latest response. They stay zero until a filter
     * loads, so page < amount keeps load-more off until then.
     */
    int allPageAmount, goodPageAmount, badPageAmount;
    /**
     * Holds 0, 1 or 2, the same code passed to loadAppraisals, and selects which counters
     * onLoadMore advances.
     */
    int currentFilter;
    /**
     * null means the filter has not loaded yet, and the checked-change handler uses that to choose
     * between requesting page 1 and showing the cached list.
     */
    List<OrderMultiAppraisal> allAppraisals, goodAppraisals, badAppraisals;

    /**
     * True from onCreate until the first onDestroyView, so mAllRb is checked here only on the
     * first view build; later builds leave the group's selection alone.
     */
    private boolean shouldCheckAll = false;

    public static AppraisalFragment newInstance() {
        AppraisalFragment fragment = new AppraisalFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldCheckAll = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appraisal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting on every view creation discards the cached lists, so each filter refetches
        // page 1 the first time it is selected afterwards.
        allPage = goodPage = badPage = 1;
        allAppraisals = goodAppraisals = badAppraisals = null;
        setupListView();
        mEvaluationFilterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        currentFilter = 0;
                        // On the first visit load-more stays off while page 1 is fetched with the
                        // progress flag set; the response then decides whether to enable it.
                        if (allAppraisals == null) {
                            mAppraisalLv.enableLoadMore(false);
                            loadAppraisals(allPage, 0, true);
                        } else {
                            adapter.setItems(allAppraisals);
                            adapter.notifyDataSetChanged();
                            // For a cached list the rule is the same as after a response:
                            // load-more is on only while pages remain.
                            if (allPage < allPageAmount) {
                                mAppraisalLv.enableLoadMore(true);
                            } else {
                                mAppraisalLv.enableLoadMore(false);
                            }
                        }
                        break;
                    case R.id.rb_good:
                        currentFilter = 1;
                        if (goodAppraisals == null) {
                            mAppraisalLv.enableLoadMore(false);
                            loadAppraisals(goodPage, 1, true);
                        } else {
                            adapter.setItems(goodAppraisals);
                            adapter.notifyDataSetChanged();
                            if (goodPage < goodPageAmount) {
                                mAppraisalLv.enableLoadMore(true);
                            } else {
                                mAppraisalLv.enableLoadMore(false);
                            }
                        }
                        break;
                    case R.id.rb_bad:
                        currentFilter = 2;
                        if (badAppraisals == null) {
                            mAppraisalLv.enableLoadMore(false);
                            loadAppraisals(badPage, 2, true);
                        } else {
                            adapter.setItems(badAppraisals);
                            adapter.notifyDataSetChanged();
                            if (badPage < badPageAmount) {
                                mAppraisalLv.enableLoadMore(true);
                            } else {
                                mAppraisalLv.enableLoadMore(false);
                            }
                        }
                        break;
                }
            }
        });
        // The listener must be set first, because checking mAllRb fires it when the button was not
        // already checked, which loads or shows the filter with code 0.
        if (shouldCheckAll) {
            mAllRb.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shouldCheckAll = false;
    }

    final void loadAppraisals(final int page, final int filter, boolean showProgress) {
        DaShopApi.getClientV1_0().getOrderMultiAppraisal(page, filter, new DaShopCallback(getActivity(), showProgress) {
            @Override
            public void onOk(ResponseBody body) {
                // The total score label updates on every response, even one for a filter that is
                // no longer shown.
                Appraisal appraisal = body.getContentAs(Appraisal.class);
                mTotalScoreTv.setText(String.valueOf(appraisal.getTotalScore()));
                switch (filter) {
                    case 0:
                        allPageAmount = appraisal.getPageAmount();
                        // Page 1 replaces the cached list with the response list, and later pages
                        // are appended to it, which needs an earlier page 1 to have set it.
                        if (page == 1) {
                            allAppraisals = appraisal.getOrderMultiAppraisal();
                        } else {
                            allAppraisals.addAll(appraisal.getOrderMultiAppraisal());
                        }
                        break;
                    case 1:
                        goodPageAmount = appraisal.getPageAmount();
                        if (page == 1) {
                            goodAppraisals = appraisal.getOrderMultiAppraisal();
                        } else {
                            goodAppraisals.addAll(appraisal.getOrderMultiAppraisal());
                        }
                        break;
                    case 2:
                        badPageAmount = appraisal.getPageAmount();
                        if (page == 1) {
                            badAppraisals = appraisal.getOrderMultiAppraisal();
                        } else {
                            badAppraisals.addAll(appraisal.getOrderMultiAppraisal());
                        }
                        break;
                }
                // A response for a filter the user has left only updates that filter's cache and
                // page total.
                if (filter != currentFilter) {
                    // The list's one load-more has ended, whichever filter it was for.
                    if (page != 1) {
                        mAppraisalLv.finishLoadingMore();
                    }
                    return;
                }
                if (page == 1) {
                    mAppraisalLv.resetLoadMoreFooterView();
                    adapter.setItems(appraisal.getOrderMultiAppraisal());
                } else {
                    mAppraisalLv.finishLoadingMore();
                    // The adapter shows the filter's own list, which got the page above.
                    adapter.notifyDataSetChanged();
                }
                // For example, page 1 with pageAmount 3 enables load-more, and page 3 of 3
                // disables it.
                int pageAmount = appraisal.getPageAmount();
                if (page < pageAmount) {
                    mAppraisalLv.enableLoadMore(true);
                } else {
                    mAppraisalLv.enableLoadMore(false);
                }
            }
        });
    }

    private void setupListView() {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.load_more_footer_view, null);
        mAppraisalLv.setPullToLoadMoreFooterView(footerView);
        // Disabled until the first response arrives. loadAppraisals then sets it from the page
        // total.
        mAppraisalLv.enableLoadMore(false);
        mAppraisalLv.setOnLoadMoreListener(new OverScrollListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is increased before the request, so loadAppraisals receives the next
                // page, e.g. allPage 1 becomes 2.
                switch (currentFilter) {
                    case 0:
                        allPage++;
                        loadAppraisals(allPage, 0, false);
                        break;
                    case 1:
                        goodPage++;
                        loadAppraisals(goodPage, 1, false);
                        break;
                    case 2:
                        badPage++;
                        loadAppraisals(badPage, 2, false);
                        break;
                }
            }
        });
        // mEmptyTv is what the list shows whenever the adapter has no items.
        mAppraisalLv.setEmptyView(mEmptyTv);
        // Each row is rendered by AppraisalFragment$MultiAppraisalHolder. setupListView runs
        // before the checked-change listener is set, because that listener uses adapter.
        adapter = new ModelAdapter<OrderMultiAppraisal>(getActivity(), AppraisalFragment$MultiAppraisalHolder.class);
        mAppraisalLv.setAdapter(adapter);
    }

}
