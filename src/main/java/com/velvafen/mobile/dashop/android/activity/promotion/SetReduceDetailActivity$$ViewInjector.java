/*
 * Wires SetReduceDetailActivity's views to its fields and its event methods, then clears those
 * fields on reset. inject looks up each view by id in source, stores it in the matching field and
 * attaches a listener that calls back into the activity. The listeners cover the six plus/minus
 * image buttons, the three editable amount fields and the save button. The platform-part field and
 * the prompt text get no listener. reset nulls the same twelve fields that inject fills, so the
 * activity holds no view references after it.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SetReduceDetailActivity$$ViewInjector {
  /**
   * Bindings run in layout order. Each findRequiredView string names the field and method, and is
   * used in the error ButterKnife raises when a view with that id is absent.
   */
  public static void inject(final Finder finder, final com.velvafen.mobile.dashop.android.activity.promotion.SetReduceDetailActivity target, Object source) {
    View view;
    // A click on the threshold minus button lowers the activity's threshold by one.
    view = finder.findRequiredView(source, R.id.iv_content_value_minus, "field 'mContentValueMinusIv' and method 'onClickContentValueMinus'");
    target.mContentValueMinusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.decreaseContentValue();
        }
      });
    view = finder.findRequiredView(source, R.id.et_content_value, "field 'mContentValueEt' and method 'onContentValueChanged'");
    target.mContentValueEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentValueTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // Threshold plus; clicks raise the threshold by one.
    view = finder.findRequiredView(source, R.id.iv_content_value_plus, "field 'mContentValuePlusIv' and method 'onClickContentValuePlus'");
    target.mContentValuePlusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.increaseContentValue();
        }
      });
    // The three reduction controls follow the same pattern as the threshold controls above.
    view = finder.findRequiredView(source, R.id.iv_reduce_value_minus, "field 'mReduceValueMinusIv' and method 'onClickReduceValueMinus'");
    target.mReduceValueMinusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.decreaseReduceValue();
        }
      });
    view = finder.findRequiredView(source, R.id.et_reduce_value, "field 'mReduceValueEt' and method 'onReduceValueChanged'");
    target.mReduceValueEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onReduceValueTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reduce_value_plus, "field 'mReduceValuePlusIv' and method 'onClickReduceValuePlus'");
    target.mReduceValuePlusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.increaseReduceValue();
        }
      });
    // The supplier-share controls are wired in the same way; in the activity each of their clicks
    // also moves the reduction value.
    view = finder.findRequiredView(source, R.id.iv_supplier_part_minus, "field 'mSupplierPartMinusIv' and method 'onClickSupplierPartMinus'");
    target.mSupplierPartMinusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.decreaseSupplierPart();
        }
      });
    view = finder.findRequiredView(source, R.id.et_supplier_part, "field 'mSupplierPartEt' and method 'onSupplierPartChanged'");
    target.mSupplierPartEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSupplierPartTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_supplier_part_plus, "field 'mSupplierPartPlusIv' and method 'onClickSupplierPartPlus'");
    target.mSupplierPartPlusIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.increaseSupplierPart();
        }
      });
    // The platform-part field and the prompt are stored for display only, with no listener.
    view = finder.findRequiredView(source, R.id.et_platform_part, "field 'mPlatformPartEt'");
    target.mPlatformPartEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'mPromptTv'");
    target.mPromptTv = (TextView) view;
    // The save button returns the edited values through the activity's save method.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClickSave'");
    target.mSaveTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
  }

  /**
   * Nulls every injected field and leaves the listeners on the views untouched.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.promotion.SetReduceDetailActivity target) {
    target.mContentValueMinusIv = null;
    target.mContentValueEt = null;
    target.mContentValuePlusIv = null;
    target.mReduceValueMinusIv = null;
    target.mReduceValueEt = null;
    target.mReduceValuePlusIv = null;
    target.mSupplierPartMinusIv = null;
    target.mSupplierPartEt = null;
    target.mSupplierPartPlusIv = null;
    target.mPlatformPartEt = null;
    target.mPromptTv = null;
    target.mSaveTv = null;
  }
}
