/*
 * Shows one delivery range of a supplier on an AMap map and lets the user change that range's
 * minimum order amount or delete it. newIntent packs all range configs, the supplier position and
 * the index of the selected range, and onCreate reads them back. onCreate then centres the camera
 * on the supplier, marks it, draws a fixed circle around it, and draws a coloured polygon for each
 * of the first three ranges. Save and delete each call the API with the selected config's id and
 * close the activity on success. The MapView receives onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy from the activity.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Coordinate;
import com.velvafen.mobile.dashop.android.pojo.CustomFieldConfig;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

public class MapRangeDetailActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.mapView)
    MapView mapView;

    private AMap aMap;
    private LatLng center;

    @InjectView(R.id.et_range_price)
    EditText rangePriceEt;

    @InjectView(R.id.tv_save)
    TextView saveTv;

    private Coordinate supplierPos;
    private List<CustomFieldConfig> customFieldConfigs;
    /**
     * Index into customFieldConfigs of the range being edited; it also picks the swatch colour.
     */
    private int position;

    CustomFieldConfig customFieldConfig;

    @InjectView(R.id.iv_prompt_color)
    ImageView promptColorIv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_range_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded before any map use so the MapView can restore its state; the getMap call in
        // initMap comes after it.
        mapView.onCreate(savedInstanceState);

        // Both extras are required, since onCreate dereferences supplierPos and customFieldConfigs
        // directly.
        supplierPos = getIntentExtras().getParcelable("extra_supplier_pos");
        customFieldConfigs = getIntentExtras().getParcelableArrayList("extra_custom_field_config");
        position = getIntentExtras().getInt("extra_position");

        // Throws if position is outside the list, so callers must pass a valid index.
        customFieldConfig = customFieldConfigs.get(position);
        center = new LatLng(supplierPos.getLat(), supplierPos.getLng());
        rangePriceEt.setText(String.valueOf(customFieldConfig.getDelivery()));

        // Only indices 0 to 2 have colours; for any other position the swatch keeps its layout
        // background.
        switch (position) {
            case 0: promptColorIv.setBackgroundColor(getResources().getColor(R.color.st1));break;
            case 1: promptColorIv.setBackgroundColor(getResources().getColor(R.color.st2));break;
            case 2: promptColorIv.setBackgroundColor(getResources().getColor(R.color.st3));break;
        }

        // initMap must run first because moveCamera and the add methods all call through aMap.
        initMap();
        moveCamera(center, 14);
        addCenterMarker();
        addRangeCircle();

        // Draws every range, not only the selected one, using its index to pick the fill and
        // border colours; configs at index 3 or above are left undrawn.
        for (int i = 0; i < customFieldConfigs.size(); i++) {
            List<LatLng> latLngs = new ArrayList<>();
            for (Coordinate coordinate : customFieldConfigs.get(i).getCoordinate()) {
                latLngs.add(new LatLng(coordinate.getLat(), coordinate.getLng()));
            }
            switch (i) {
                case 0: addPolygon(latLngs, R.color.st1, R.color.st_border1);break;
                case 1: addPolygon(latLngs, R.color.st2, R.color.st_border2);break;
                case 2: addPolygon(latLngs, R.color.st3, R.color.st_border3);break;
            }
        }

        // The listener passed to the confirmation dialog sends deleteDeliveryRange for the
        // selected config's id and finishes the activity on success.
        addActionButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showConfirmDeleteDialog(MapRangeDetailActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DaShopApi.getClientV1_0().deleteDeliveryRange(customFieldConfig.getId(),new DaShopCallback(MapRangeDetailActivity.this, true) {
                            @Override
                            public void onOk(ResponseBody r) {
                                Toasts.shortToast(MapRangeDetailActivity.this, "删除成功");
                                finish();
                            }
                        });
                    }
                });
            }
        });

    }


    private void initMap() {
        // Fetches the map only once, so calling initMap again keeps the same instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    private void addCenterMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_for_range));
        aMap.addMarker(markerOptions);
    }

    private void addRangeCircle() {
        CircleOptions circleOptions = new CircleOptions();
        // The radius is fixed at 3000 whatever the range, drawn as a red outline of width 2 around
        // the supplier.
        circleOptions.center(this.center)
                .radius(3000)
                .strokeColor(Color.RED)
                .strokeWidth(2);
        aMap.addCircle(circleOptions);
    }


    /**
     * color and strokeColor are colour resource ids, resolved here to colour values before
     * drawing.
     */
    private void addPolygon(List<LatLng> latLngs, int color, int strokeColor) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngs)
                .fillColor(getResources().getColor(color))
                .strokeColor(getResources().getColor(strokeColor))
                .strokeWidth(4);
        aMap.addPolygon(polygonOptions);
    }


    /**
     * zoom is the map zoom level; onCreate uses 14.
     */
    private void moveCamera(LatLng latLng, float zoom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }



    @OnClick(R.id.tv_save)
    void onClickSave() {
        String leastOrderAmountStr = rangePriceEt.getText().toString().trim();
        if (TextUtils.isEmpty(leastOrderAmountStr)) {
            Toasts.shortToast(this, "请输入起送金额");
            return;
        }
        int leastOrderAmount;
        // Only whole numbers pass: "12" gives 12, while "12.5" or "abc" throws and shows a warning
        // instead of sending. Negative values are not rejected here.
        try {
            leastOrderAmount = Integer.parseInt(leastOrderAmountStr);
        } catch (NumberFormatException e) {
            Toasts.shortToast(this, "请输入正确的整数起送金额");
            return;
        }

        // Only the amount is sent for the selected range. The polygon is not changed, and the
        // activity finishes without setting a result.
        DaShopApi.getClientV1_0().updateCustomDeliveryRange(customFieldConfig.getId(),leastOrderAmount,new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody r) {
                Toasts.shortToast(MapRangeDetailActivity.this, "保存成功");
                finish();
            }
        });
    }



    /**
     * The extra keys must match the ones onCreate reads, and position must index into
     * customFieldConfigs.
     */
    public static Intent newIntent(Activity activity, ArrayList<CustomFieldConfig> customFieldConfigs, Coordinate supplierPos, int position) {
        Intent intent = new Intent(activity, MapRangeDetailActivity.class);
        intent.putParcelableArrayListExtra("extra_custom_field_config", customFieldConfigs);
        intent.putExtra("extra_supplier_pos", supplierPos);
        intent.putExtra("extra_position", position);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

}
