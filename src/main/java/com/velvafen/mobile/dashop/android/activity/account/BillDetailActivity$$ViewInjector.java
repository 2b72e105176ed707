/*
 * Binds BillDetailActivity's order list, its summary amount text views and its optional commission
 * and delivery-fee rows to the activity's fields. List item clicks are forwarded to
 * onOrderItemClick with the list's own arguments. reset nulls each of the nine fields that inject
 * set.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.neevek.android.lib.ptr.OverScrollListView;

public class BillDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillDetailActivity target, Object source) {
    View view;
    // Every lookup is required, so the layout in source must contain all nine ids or injection
    // fails at the first one missing. The cast to OverScrollListView must match the view's real
    // class.
    view = finder.findRequiredView(source, 2131493042, "field 'mLstv' and method 'onItemClick'");
    target.mLstv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          // position still counts list header rows; onOrderItemClick subtracts the header count
          // itself before indexing the adapter.
          target.onOrderItemClick(parent, itemView, position, id);
        }
      });
    // The two LinearLayout containers are bound alongside their text views, so the activity can
    // show a whole row rather than only its amount.
    target.mEnterAccountAmountTv = (TextView) finder.findRequiredView(source, 2131493071, "field 'mEnterAccountAmountTv'");
    target.mOnlinePayTv = (TextView) finder.findRequiredView(source, 2131493072, "field 'mOnlinePayTv'");
    target.mPlatformAllowanceTv = (TextView) finder.findRequiredView(source, 2131493073, "field 'mPlatformAllowanceTv'");
    target.mCommissionTv = (TextView) finder.findRequiredView(source, 2131493075, "field 'mCommissionTv'");
    target.mRemarkTv = (TextView) finder.findRequiredView(source, 2131493078, "field 'mRemarkTv'");
    target.mCommissionLl = (LinearLayout) finder.findRequiredView(source, 2131493074, "field 'mCommissionLl'");
    target.mDeliveryFeeLl = (LinearLayout) finder.findRequiredView(source, 2131493076, "field 'mDeliveryFeeLl'");
    target.mDeliveryFeeTv = (TextView) finder.findRequiredView(source, 2131493077, "field 'mDeliveryFeeTv'");
  }

  /**
   * Field order mirrors inject. After this the activity holds no references to the views.
   */
  public static void reset(BillDetailActivity target) {
    target.mLstv = null;
    target.mEnterAccountAmountTv = null;
    target.mOnlinePayTv = null;
    target.mPlatformAllowanceTv = null;
    target.mCommissionTv = null;
    target.mRemarkTv = null;
    target.mCommissionLl = null;
    target.mDeliveryFeeLl = null;
    target.mDeliveryFeeTv = null;
  }
}
