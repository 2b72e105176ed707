/*
 * Lets the user draw a new delivery range by tapping corners on an AMap 2D map, enter a
 * whole-number least order amount, and save. onCreate draws the shop marker, a 3000 m circle and
 * up to three existing ranges, each in its own colour. Taps grow the points list and redraw the
 * single newRange polygon. Saving validates locally, posts the corner list to checkCustomField,
 * and only on success sends it to addCustomDeliveryRange. The MapView's lifecycle callbacks are
 * forwarded by hand, which the map requires.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Coordinate;
import com.velvafen.mobile.dashop.android.pojo.CustomFieldConfig;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a delivery range drawn on the map. The map shows the shop, its 3 km circle and the
 * existing ranges; each tap adds a corner of the new range. "保存" checks the area with
 * checkCustomField and then adds it, with its least order amount, with addCustomDeliveryRange.
 */
public class MapRangeActivity extends DashopBaseActionBarActivity {
    /**
     * Each index pairs a fill colour with a border colour. Existing range i uses index i, and the
     * new range uses colorIndex, so only three colour slots exist.
     */
    private static final int[] FILL_COLORS = {R.color.st1, R.color.st2, R.color.st3};
    private static final int[] BORDER_COLORS = {R.color.st_border1, R.color.st_border2, R.color.st_border3};

    MapView mapView;
    EditText rangePriceEt;
    private AMap aMap;
    /**
     * This may be null if the extra is missing. In that case no marker or circle is drawn and the
     * camera is not moved.
     */
    private Coordinate supplierPos;
    private List<CustomFieldConfig> customFieldConfigs;
    /** Corners of the new range, in tap order. */
    final List<LatLng> points = new ArrayList<>();
    /**
     * This is null until the first tap and is reset to null by clearPoints, so the next tap
     * creates a new polygon.
     */
    private Polygon newRange;
    private int colorIndex;

    /**
     * CustomFieldConfig must be Parcelable, and Coordinate is put into a Parcelable extra, which
     * is where onCreate reads it back.
     */
    public static Intent newIntent(Activity activity, ArrayList<CustomFieldConfig> customFieldConfigs, Coordinate supplierPos) {
        Intent intent = new Intent(activity, MapRangeActivity.class);
        intent.putParcelableArrayListExtra("extra_custom_field_config", customFieldConfigs);
        intent.putExtra("extra_supplier_pos", supplierPos);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_range;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增配送范围");
        mapView = (MapView) findViewById(R.id.map_range_view);
        rangePriceEt = (EditText) findViewById(R.id.et_map_range_price);
        // The saved state is handed to the MapView before getMap, as the map requires.
        mapView.onCreate(savedInstanceState);
        supplierPos = getIntentExtras().getParcelable("extra_supplier_pos");
        customFieldConfigs = getIntentExtras().getParcelableArrayList("extra_custom_field_config");
        if (customFieldConfigs == null) {
            customFieldConfigs = new ArrayList<>();
        }
        // The new range takes the colour after the existing ones, capped at the last slot. With 0
        // ranges it gets index 0, with 1 range index 1, and with 2 or more ranges index 2.
        colorIndex = Math.min(customFieldConfigs.size(), FILL_COLORS.length - 1);
        ((ImageView) findViewById(R.id.iv_map_range_color)).setBackgroundColor(
                getResources().getColor(BORDER_COLORS[colorIndex]));
        aMap = mapView.getMap();
        if (supplierPos != null) {
            LatLng center = new LatLng(supplierPos.getLat(), supplierPos.getLng());
            // Zoom level 14 centred on the shop is the starting view. Without a shop position the
            // map keeps its default camera.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14));
            aMap.addMarker(new MarkerOptions().position(center)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_for_range)));
            // The radius is in metres, so the red ring marks 3 km around the shop.
            aMap.addCircle(new CircleOptions().center(center).radius(3000)
                    .strokeColor(Color.RED).strokeWidth(2));
        }
        // At most the first three existing ranges are drawn, one per colour slot. A range without
        // coordinates adds an empty polygon.
        for (int i = 0; i < customFieldConfigs.size() && i < FILL_COLORS.length; i++) {
            List<LatLng> latLngs = new ArrayList<>();
            List<Coordinate> coordinates = customFieldConfigs.get(i).getCoordinate();
            if (coordinates != null) {
                for (Coordinate coordinate : coordinates) {
                    latLngs.add(new LatLng(coordinate.getLat(), coordinate.getLng()));
                }
            }
            aMap.addPolygon(polygonOptions(latLngs, i));
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                addPoint(latLng);
            }
        });
        findViewById(R.id.tv_map_range_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPoints();
            }
        });
        addActionBarText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave();
            }
        });
    }

    private PolygonOptions polygonOptions(List<LatLng> latLngs, int index) {
        return new PolygonOptions().addAll(latLngs)
                .fillColor(getResources().getColor(FILL_COLORS[index]))
                .strokeColor(getResources().getColor(BORDER_COLORS[index]))
                .strokeWidth(4);
    }

    void addPoint(LatLng latLng) {
        points.add(latLng);
        if (newRange == null) {
            // The first tap creates the polygon from points. Later taps pass a copy of the list to
            // setPoints, so the polygon never shares the mutable list.
            newRange = aMap.addPolygon(polygonOptions(points, colorIndex));
        } else {
            newRange.setPoints(new ArrayList<>(points));
        }
    }

    /**
     * Both the corners and the drawn polygon are discarded, so the next tap starts a fresh range.
     */
    void clearPoints() {
        points.clear();
        if (newRange != null) {
            newRange.remove();
            newRange = null;
        }
    }

    /**
     * Checks run in order: at least three corners, then a non-empty amount, then an integer, then
     * non-negative. For example "15" passes, "1.5" fails parsing and "-3" is rejected.
     */
    void onClickSave() {
        if (points.size() < 3) {
            Toasts.shortToastWarn(this, "请在地图上至少点选三个点");
            return;
        }
        String amountText = rangePriceEt.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            Toasts.shortToastWarn(this, "请输入起送金额");
            return;
        }
        final int delivery;
        try {
            delivery = Integer.parseInt(amountText);
        } catch (NumberFormatException e) {
            Toasts.shortToastWarn(this, "请输入正确的整数起送金额");
            return;
        }
        if (delivery < 0) {
            Toasts.shortToastWarn(this, "起送金额不能少于0元");
            return;
        }
        List<Coordinate> coordinates = new ArrayList<>();
        for (LatLng point : points) {
            coordinates.add(new Coordinate(point.latitude, point.longitude));
        }
        // Corners are serialized in tap order, and the same JSON string is sent to the check and
        // then to the add.
        final String coordinateJson = JSON.toJSONString(coordinates);
        DaShopApi.getClientV1_0().checkCustomField(coordinateJson, new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody r) {
                addRange(coordinateJson, delivery);
            }
        });
    }

    private void addRange(String coordinateJson, int delivery) {
        JSONObject config = new JSONObject();
        config.put("delivery", delivery);
        // The string is parsed back into an array so the saved config holds "coordinate" as a JSON
        // array rather than as a quoted string.
        config.put("coordinate", JSON.parseArray(coordinateJson));
        DaShopApi.getClientV1_0().addCustomDeliveryRange(config.toJSONString(), new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody r) {
                Toasts.shortToastSuccess(MapRangeActivity.this, "添加成功");
                // The screen closes without setting a result, so the caller is not told about the
                // new range through onActivityResult.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView after the activity's own call, so the
        // map keeps pace with the activity.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
