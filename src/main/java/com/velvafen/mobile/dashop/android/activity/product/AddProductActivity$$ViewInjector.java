/*
 * Fills AddProductActivity's view fields by looking up each required view by id in source and
 * casting it to the field's type. It also attaches listeners: a click on the photo card,
 * after-change watchers on the price and package fee fields, and a click on the type row. inject
 * must run before the activity reads any of these fields. reset nulls every field that inject set.
 * The text passed with each lookup names the field and method, so that a missing view can be
 * reported.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class AddProductActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.product.AddProductActivity target, Object source) {
    View view;
    // The looked-up view is kept in a local so it can be stored in the field and given its
    // listener without a second lookup.
    view = finder.findRequiredView(source, 2131493007, "field 'photoCardIV' and method 'showPhotoCardDialog'");
    target.photoCardIV = (ImageView) view;
    view.setOnClickListener(
      new AddProductActivity$$ViewInjector$1(target));
    target.takePhotoIV = (ImageView) finder.findRequiredView(source, 2131493006, "field 'takePhotoIV'");
    target.takePhotoFailedLL = (RelativeLayout) finder.findRequiredView(source, 2131493008, "field 'takePhotoFailedLL'");
    target.titleEdt = (EditText) finder.findRequiredView(source, 2131493010, "field 'titleEdt'");
    target.introduceEdt = (EditText) finder.findRequiredView(source, 2131493011, "field 'introduceEdt'");
    // The view is cast to EditText for the field but to TextView for the watcher, because
    // addTextChangedListener is declared on TextView.
    view = finder.findRequiredView(source, 2131493012, "field 'priceEdt' and method 'onTextChanged'");
    target.priceEdt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new AddProductActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131493013, "field 'packageFeeEdt' and method 'onTextChanged'");
    target.packageFeeEdt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new AddProductActivity$$ViewInjector$3(target));
    target.inventoryRG = (RadioGroup) finder.findRequiredView(source, 2131493017, "field 'inventoryRG'");
    target.onSaleStatusRG = (RadioGroup) finder.findRequiredView(source, 2131493020, "field 'onSaleStatusRG'");
    view = finder.findRequiredView(source, 2131493014, "field 'mTypeLl' and method 'onCliclSelectType'");
    target.mTypeLl = (LinearLayout) view;
    view.setOnClickListener(
      new AddProductActivity$$ViewInjector$4(target));
    target.mTypeTv = (TextView) finder.findRequiredView(source, 2131493015, "field 'mTypeTv'");
    target.mArrowRightTv = (TextView) finder.findRequiredView(source, 2131493016, "field 'mArrowRightTv'");
  }

  /**
   * Only the field references are cleared. Listeners stay attached to the views themselves.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.product.AddProductActivity target) {
    target.photoCardIV = null;
    target.takePhotoIV = null;
    target.takePhotoFailedLL = null;
    target.titleEdt = null;
    target.introduceEdt = null;
    target.priceEdt = null;
    target.packageFeeEdt = null;
    target.inventoryRG = null;
    target.onSaleStatusRG = null;
    target.mTypeLl = null;
    target.mTypeTv = null;
    target.mArrowRightTv = null;
  }
}
