/*
 * Binds the product detail screen's views to ProductDetailActivity's fields and forwards view
 * events to its methods. inject looks up each required view in source through the finder, stores
 * it in the matching field and, for five of the views, attaches a listener. The click listeners
 * call changePhoto, toggleOnSale, onRightClick and selectProductType, and the text watchers on the
 * price and package-fee fields call limitDecimalPlaces after each edit. reset clears every field
 * inject set, so inject must run before the activity reads any of them.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class ProductDetailActivity$$ViewInjector {
  /**
   * Each lookup passes a string naming the field and method, which the finder uses in its error
   * when the view is missing from source.
   */
  public static void inject(Finder finder, final ProductDetailActivity target, Object source) {
    View view;
    target.picCardIV = (ImageView) finder.findRequiredView(source, R.id.picCardIV, "field 'picCardIV'");
    // The same local view is both stored in the field and given the listener, so the cast and the
    // listener refer to one widget.
    view = finder.findRequiredView(source, R.id.changePicTV, "field 'changePicTV' and method 'showPhotoCardDialog'");
    target.changePicTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.changePhoto();
        }
      });
    target.titleEdt = (EditText) finder.findRequiredView(source, R.id.titleEdt, "field 'titleEdt'");
    target.introduceEdt = (EditText) finder.findRequiredView(source, R.id.introduceEdt, "field 'introduceEdt'");
    view = finder.findRequiredView(source, R.id.priceEdt, "field 'priceEdt' and method 'onTextChanged'");
    target.priceEdt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3
        ) {
        }
        @Override public void beforeTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3
        ) {
        }
        @Override public void afterTextChanged(
          Editable p0
        ) {
          // Trimming the Editable fires this watcher again with the shortened text, which then has
          // at most two decimals, so the second pass changes nothing and the recursion stops.
          target.limitDecimalPlaces(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.packageFeeEdt, "field 'packageFeeEdt' and method 'onTextChanged'");
    target.packageFeeEdt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3
        ) {
        }
        @Override public void beforeTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3
        ) {
        }
        @Override public void afterTextChanged(
          Editable p0
        ) {
          target.limitDecimalPlaces(p0);
        }
      }
    );
    target.typeTV = (TextView) finder.findRequiredView(source, R.id.typeTV, "field 'typeTV'");
    // A click on leftTV flips the product's on-sale state through toggleOnSale.
    view = finder.findRequiredView(source, R.id.leftTV, "field 'leftTV' and method 'clickLeftTV'");
    target.leftTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.toggleOnSale();
        }
      });
    // A click on rightTV goes to onRightClick, which decides from the button's label whether to
    // save or to toggle stock.
    view = finder.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'clickRighttTV'");
    target.rightTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRightClick();
        }
      });
    // A click on the arrow opens product type selection.
    view = finder.findRequiredView(source, R.id.arrowRightTV, "field 'arrowRightTV' and method 'changeProductType'");
    target.arrowRightTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectProductType();
        }
      });
    target.typeLL = (LinearLayout) finder.findRequiredView(source, R.id.typeLL, "field 'typeLL'");
    target.picPromptTv = (TextView) finder.findRequiredView(source, R.id.picPromptTv, "field 'picPromptTv'");
  }

  /**
   * Nulls the same twelve fields inject assigned; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(ProductDetailActivity target) {
    target.picCardIV = null;
    target.changePicTV = null;
    target.titleEdt = null;
    target.introduceEdt = null;
    target.priceEdt = null;
    target.packageFeeEdt = null;
    target.typeTV = null;
    target.leftTV = null;
    target.rightTV = null;
    target.arrowRightTV = null;
    target.typeLL = null;
    target.picPromptTv = null;
  }
}
