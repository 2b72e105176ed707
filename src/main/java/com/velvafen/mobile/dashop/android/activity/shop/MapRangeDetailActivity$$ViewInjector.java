/*
 * Binds MapRangeDetailActivity's views. inject finds the map view, the range price input, the save
 * label and the colour swatch by id, assigns them to the activity's fields, and makes taps on the
 * save label call onClickSave. reset nulls those four fields.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.amap.api.maps2d.MapView;
import com.velvafen.mobile.dashop.android.R;

public class MapRangeDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final MapRangeDetailActivity target, Object source) {
    target.mapView = (MapView) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.rangePriceEt = (EditText) finder.findRequiredView(source, R.id.et_range_price, "field 'rangePriceEt'");
    View view;
    // The save label is both stored and given a click listener, which is why it goes through the
    // shared local view.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv' and method 'onClickSave'");
    target.saveTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickSave();
        }
      });
    target.promptColorIv = (ImageView) finder.findRequiredView(source, R.id.iv_prompt_color, "field 'promptColorIv'");
  }

  public static void reset(MapRangeDetailActivity target) {
    target.mapView = null;
    target.rangePriceEt = null;
    target.saveTv = null;
    target.promptColorIv = null;
  }
}
