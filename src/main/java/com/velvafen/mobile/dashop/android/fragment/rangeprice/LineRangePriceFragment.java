/*
 * Shows one editable row per straight-line delivery tier and saves all tiers in one call.
 * newInstance puts the tier list in the fragment arguments. onViewCreated reads that list only
 * while configs is still null, builds one row per tier, and stores each row's EditText in
 * deliveryEts at the same index as its tier. save depends on that index match: it checks every
 * row, builds fresh copies that carry the typed amounts, and sends them. Only when the call
 * succeeds do the copies replace configs.
 */
package com.velvafen.mobile.dashop.android.fragment.rangeprice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.LinearDistanceConfig;
import com.velvafen.mobile.library.base.BaseFragment;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

/**
 * The straight-line delivery tiers of the shop: one row per tier ("N公里内", its least order
 * amount to edit). "保存" sends every tier with its amount in one updateLinearDeliveryRange call.
 */
public class LineRangePriceFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes the tier list under and onViewCreated reads it back from.
     */
    private static final String EXTRA_LINEAR_DISTANCE_CONFIG = "extra_linear_distance_config";
    /**
     * Swatch colours are reused in turn: tier i takes RANGE_COLORS[i % 3], so the fourth tier (i =
     * 3) gets the first colour again.
     */
    private static final int[] RANGE_COLORS = {R.color.bg_item_first_distance,
            R.color.bg_item_second_distance, R.color.bg_item_third_distance};

    /**
     * Null until onViewCreated fills it. After a successful save it holds the copies that were
     * sent, not the list from the arguments.
     */
    List<LinearDistanceConfig> configs;
    /**
     * Row i's amount field for configs.get(i); save reads the two lists by the same index.
     */
    private final List<EditText> deliveryEts = new ArrayList<>();

    /**
     * The tiers travel as Parcelables, so they are rebuilt through LinearDistanceConfig's parcel
     * constructor when read back.
     */
    public static LineRangePriceFragment newInstance(ArrayList<LinearDistanceConfig> configs) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_LINEAR_DISTANCE_CONFIG, configs);
        LineRangePriceFragment fragment = new LineRangePriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line_range_price;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when configs is already set, so a view rebuilt on the same instance shows the
        // last saved amounts rather than the original arguments.
        if (configs == null) {
            configs = getArguments() == null ? null
                    : getArguments().<LinearDistanceConfig>getParcelableArrayList(EXTRA_LINEAR_DISTANCE_CONFIG);
        }
        // Missing arguments or a missing list fall back to an empty list: the empty notice then
        // shows and the save button is hidden.
        if (configs == null) {
            configs = new ArrayList<>();
        }
        LinearLayout rangeLl = (LinearLayout) view.findViewById(R.id.ll_line_range);
        TextView saveTv = (TextView) view.findViewById(R.id.tv_line_range_save);
        view.findViewById(R.id.tv_line_range_empty).setVisibility(configs.isEmpty() ? View.VISIBLE : View.GONE);
        saveTv.setVisibility(configs.isEmpty() ? View.GONE : View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Cleared before rebuilding so that index i still pairs with configs.get(i); otherwise
        // EditTexts from an earlier view would sit ahead of the new ones.
        deliveryEts.clear();
        for (int i = 0; i < configs.size(); i++) {
            LinearDistanceConfig config = configs.get(i);
            // The row is inflated against rangeLl for its layout params but not attached; addView
            // below attaches it.
            View row = inflater.inflate(R.layout.item_line_range_price, rangeLl, false);
            ((ImageView) row.findViewById(R.id.iv_line_range_color)).setBackgroundColor(
                    getResources().getColor(RANGE_COLORS[i % RANGE_COLORS.length]));
            ((TextView) row.findViewById(R.id.tv_line_range_distance)).setText(formatDistance(config.getDistance()));
            EditText deliveryEt = (EditText) row.findViewById(R.id.et_line_range_delivery);
            // Prefills the current amount, e.g. delivery 20 shows "20".
            deliveryEt.setText(String.valueOf(config.getDelivery()));
            deliveryEts.add(deliveryEt);
            rangeLl.addView(row);
        }
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 3000 gives "3公里内", 1500 gives "1.5公里内".
     */
    static String formatDistance(int meters) {
        // Whole kilometres print with no decimal; any other distance prints one decimal place from
        // the float division.
        if (meters % 1000 == 0) {
            return meters / 1000 + "公里内";
        }
        return String.format("%.1f公里内", meters / 1000f);
    }

    void save() {
        // Every row is checked before anything is sent. The first failing row shows its warning
        // and returns, so nothing is sent unless all rows pass.
        List<LinearDistanceConfig> changed = new ArrayList<>();
        for (int i = 0; i < configs.size(); i++) {
            String text = deliveryEts.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toasts.shortToastWarn(getActivity(), "请输入起送金额");
                return;
            }
            int delivery;
            try {
                // Rejects decimals such as "12.5" and numbers beyond the int range; both give the
                // same warning.
                delivery = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                Toasts.shortToastWarn(getActivity(), "请输入正确的整数起送金额");
                return;
            }
            // Zero is accepted; only negative amounts are refused.
            if (delivery < 0) {
                Toasts.shortToastWarn(getActivity(), "起送金额不能少于0元");
                return;
            }
            LinearDistanceConfig config = configs.get(i);
            // Building copies leaves configs untouched if the request fails; only onOk swaps them
            // in.
            LinearDistanceConfig copy = new LinearDistanceConfig();
            copy.setId(config.getId());
            copy.setDistance(config.getDistance());
            copy.setDelivery(delivery);
            changed.add(copy);
        }
        final List<LinearDistanceConfig> saved = changed;
        // All tiers go as one JSON array string, each with its id, distance and new delivery
        // amount.
        DaShopApi.getClientV1_0().updateLinearDeliveryRange(JSON.toJSONString(saved),
                new DaShopCallback(getActivity(), true) {
                    @Override
                    public void onOk(ResponseBody r) {
                        // The sent copies become the current tiers, so a later rebuild of the view
                        // shows the saved amounts.
                        configs = saved;
                        Toasts.shortToastSuccess(getActivity(), "保存成功");
                    }
                });
    }
}
