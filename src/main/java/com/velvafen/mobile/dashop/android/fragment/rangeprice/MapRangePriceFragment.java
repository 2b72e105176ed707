/*
 * Shows a supplier's delivery ranges as a list and lets the user open one range's detail or add a
 * new range. newInstance packs the range configs and supplier position into arguments, and
 * onViewCreated reads them back, falls back to an empty list and binds them to a ModelAdapter
 * whose rows are MapRangePriceViewHolder. Both click handlers pass the same list and supplier
 * position to another activity. The add path is capped at three ranges and starts its activity
 * only from the dialog's listener. Each row shows its delivery value and a background color chosen
 * by its index.
 */
package com.velvafen.mobile.dashop.android.fragment.rangeprice;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.shop.MapRangeActivity;
import com.velvafen.mobile.dashop.android.activity.shop.MapRangeDetailActivity;
import com.velvafen.mobile.dashop.android.pojo.Coordinate;
import com.velvafen.mobile.dashop.android.pojo.CustomFieldConfig;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.base.BaseFragment;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

public class MapRangePriceFragment extends BaseFragment {
    @InjectView(R.id.tv_add_maprange)
    TextView mAddMapRangeTv;
    @InjectView(R.id.lv_maprange)
    ListView mapRangeLv;
    @InjectView(R.id.tv_empty)
    TextView emptyTv;

    private ModelAdapter<CustomFieldConfig> adapter;

    /**
     * Filled from the arguments in onViewCreated and never null after that; it is also passed to
     * the adapter and to both launched activities.
     */
    List<CustomFieldConfig> customFieldConfigs;
    Coordinate supplierPosition;

    /**
     * Configs and position go under two keys that onViewCreated reads back with the same names.
     */
    public static MapRangePriceFragment newInstance(ArrayList<CustomFieldConfig> customFieldConfigs, Coordinate supplierPosition) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_custom_field_config", customFieldConfigs);
        args.putParcelable("extra_supplier_pos", supplierPosition);
        MapRangePriceFragment fragment = new MapRangePriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.supplier_map_range_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customFieldConfigs = getArguments().getParcelableArrayList("extra_custom_field_config");
        supplierPosition = getArguments().getParcelable("extra_supplier_pos");

        // A missing argument list becomes an empty one, so the adapter and the size check in
        // onClickAddMapRange never get null.
        if (customFieldConfigs == null) {
            customFieldConfigs = new ArrayList<>();
        }
        setupAdapter();
        // With no configs the list is hidden and emptyTv is shown in its place.
        mapRangeLv.setEmptyView(emptyTv);
    }

    private void setupAdapter() {
        adapter = new ModelAdapter<>(getActivity(), MapRangePriceViewHolder.class);
        mapRangeLv.setAdapter(adapter);
        adapter.setItems(customFieldConfigs);
    }

    @OnClick(R.id.tv_add_maprange)
    void onClickAddMapRange() {
        // At most three ranges can be added
        if (customFieldConfigs.size() < 3) {
            // The activity starts only when the dialog's listener fires. For example, with two
            // configs the dialog opens, but with three the toast below appears instead.
            DialogUtil.showNewDeliveryRangeDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(MapRangeActivity.newIntent(getActivity(), (ArrayList) customFieldConfigs, supplierPosition));
                }
            });
        } else {
            Toasts.shortToast(getActivity(), "最多可添加三个范围");
        }
    }

    @OnItemClick(R.id.lv_maprange)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Passes the clicked row index i together with the whole list, rather than the single
        // clicked config.
        startActivity(MapRangeDetailActivity.newIntent(getActivity(), (ArrayList) customFieldConfigs, supplierPosition, i));
    }

    @ItemViewId(R.layout.list_item_supplier_range_price)
    public static class MapRangePriceViewHolder extends ModelAdapter.ViewHolder {
        @InjectView(R.id.iv_map)
        ImageView mapIv;
        @InjectView(R.id.tv_distance_price)
        TextView priceTv;

        private Activity activity;
        private int position;

        @Override
        public void update(Object o, ModelAdapter modelAdapter) {
            bindConfig((CustomFieldConfig) o, modelAdapter);
        }

        @Override
        public void init(View parent) {
            super.init(parent);
            // The row's context is cast to Activity so that bindConfig can read color resources; a
            // context that is not an Activity would throw ClassCastException here.
            activity = (Activity) parent.getContext();
        }

        public void bindConfig(CustomFieldConfig customFieldConfig, ModelAdapter<CustomFieldConfig> adapter) {
            // The position is looked up again on every bind, because a reused holder can serve a
            // different row each time.
            position = adapter.getPosition(customFieldConfig);
            priceTv.setText(customFieldConfig.getDelivery() + "元起送");
            // Each of the first three ranges gets its own color
            switch (position) {
                case 0:
                    mapIv.setBackgroundColor(activity.getResources().getColor(R.color.bg_item_first_distance));
                    break;
                case 1:
                    mapIv.setBackgroundColor(activity.getResources().getColor(R.color.bg_item_second_distance));
                    break;
                case 2:
                    mapIv.setBackgroundColor(activity.getResources().getColor(R.color.bg_item_third_distance));
                    break;
            }
        }
    }
}
