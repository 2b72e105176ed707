/*
 * Binds the activity's views by resource id through a ButterKnife Finder and attaches the listener
 * relays for taps and list items. inject must run after the layout is in place and before any code
 * reads mDslv, line or the other view fields. reset nulls those fields again. Each lookup is
 * required, so a missing view stops injection at that lookup instead of leaving a null field.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView;

public class ProductManageActivity$$ViewInjector
{
  public static void inject(Finder finder, ProductManageActivity activity, Object source)
  {
    // The same view is stored as mDslv and given both the item tap and long-press relays, so it
    // must be a DragSortListView or the cast fails.
    View listView = finder.findRequiredView(source, 2131493207, "field 'mDslv', method 'onItemClick', and method 'onItemLongClick'");
    activity.mDslv = ((DragSortListView)listView);
    ((AdapterView)listView).setOnItemClickListener(new ProductManageActivity$$ViewInjector$1(activity));
    ((AdapterView)listView).setOnItemLongClickListener(new ProductManageActivity$$ViewInjector$2(activity));
    activity.line = finder.findRequiredView(source, 2131493119, "field 'line'");
    activity.contentBottomLL = ((LinearLayout)finder.findRequiredView(source, 2131493214, "field 'contentBottomLL'"));
    activity.contentNoProductLL = ((LinearLayout)finder.findRequiredView(source, 2131493220, "field 'contentNoProductLL'"));
    activity.mSortPromptTv = ((TextView)finder.findRequiredView(source, 2131493218, "field 'mSortPromptTv'"));
    activity.mLvline = finder.findRequiredView(source, 2131493219, "field 'mLvline'");
    // The five tappable views below are not kept in fields; only their listeners hold a link back
    // to the activity.
    View importProductView = finder.findRequiredView(source, 2131493221, "method 'clickImportProduct'");
    importProductView.setOnClickListener(new ProductManageActivity$$ViewInjector$3(activity));
    View importProductBottomView = finder.findRequiredView(source, 2131493215, "method 'clickImportProductBottom'");
    importProductBottomView.setOnClickListener(new ProductManageActivity$$ViewInjector$4(activity));
    View addTypeView = finder.findRequiredView(source, 2131493222, "method 'clickAddType'");
    addTypeView.setOnClickListener(new ProductManageActivity$$ViewInjector$5(activity));
    View addTypeBottomView = finder.findRequiredView(source, 2131493216, "method 'clickAddTypeBottom'");
    addTypeBottomView.setOnClickListener(new ProductManageActivity$$ViewInjector$6(activity));
    View addProductBottomView = finder.findRequiredView(source, 2131493217, "method 'clickAddProductBottom'");
    addProductBottomView.setOnClickListener(new ProductManageActivity$$ViewInjector$7(activity));
  }

  /**
   * Only the view fields are cleared; listeners already set on the views stay attached.
   */
  public static void reset(ProductManageActivity activity)
  {
    activity.mDslv = null;
    activity.line = null;
    activity.contentBottomLL = null;
    activity.contentNoProductLL = null;
    activity.mSortPromptTv = null;
    activity.mLvline = null;
  }
}
