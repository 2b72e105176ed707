/*
 * Binds the drag handle image and the type name text of one product type row by resource id, and
 * reset clears both. inject must run before the holder's bindData reads these fields.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ProductManageActivity$ProductTypeViewHolder$$ViewInjector
{
  public static void inject(Finder finder, ProductManageActivity$ProductTypeViewHolder holder, Object source)
  {
    holder.dragHandleIv = ((ImageView)finder.findRequiredView(source, 2131492878, "field 'dragHandleIv'"));
    holder.typeNameTv = ((TextView)finder.findRequiredView(source, 2131493498, "field 'typeNameTv'"));
  }

  public static void reset(ProductManageActivity$ProductTypeViewHolder holder)
  {
    holder.dragHandleIv = null;
    holder.typeNameTv = null;
  }
}
