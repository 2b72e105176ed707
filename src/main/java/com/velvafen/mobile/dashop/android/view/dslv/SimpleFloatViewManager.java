package com.velvafen.mobile.dashop.android.view.dslv;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Simple implementation of the DragSortListView.FloatViewManager class. Defaults
 * to use the list item currently being dragged as the floating View.
 */
public class SimpleFloatViewManager implements DragSortListView.FloatViewManager {

  private Bitmap dragBitmap;

  private ListView listView;

  public SimpleFloatViewManager(ListView lv) {
    listView = lv;
  }

  private int backgroundColor = Color.BLACK;

  public void setBackgroundColor(int color) {
    backgroundColor = color;
  }

  private ImageView floatView;

  /**
   * This simple implementation creates a Bitmap copy of the list item
   * currently being dragged.
   */
  @Override
  public View onCreateFloatView(int position) {

    // Adapter position is converted to a child index by adding the header count and subtracting
    // the first visible position. For example, position 5, 1 header and first visible 3 give child
    // 3. The result is null when the row is off screen.
    View v = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());

    if (v == null) {
      return null;
    }

    // The pressed state is cleared first so the snapshot does not show it.
    v.setPressed(false);

    // Create a copy of the drawing cache so that it does not get recycled
    // by the framework when the list tries to clean up memory
    v.setDrawingCacheEnabled(true);
    dragBitmap = Bitmap.createBitmap(v.getDrawingCache());
    v.setDrawingCacheEnabled(false);

    // One ImageView is reused across drags.
    if (floatView == null) {
      floatView = new ImageView(listView.getContext());
    }
    floatView.setBackgroundColor(backgroundColor);
    floatView.setPadding(0, 0, 0, 0);
    floatView.setImageBitmap(dragBitmap);
    floatView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));

    return floatView;
  }

  /**
   * This does nothing
   */
  @Override
  public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
  }

  /**
   * Removes the Bitmap from the ImageView created in
   * onCreateFloatView() and recycles it.
   */
  @Override
  public void onDestroyFloatView(View floatView) {
    ImageView iv = (ImageView) floatView;
    // The image is detached before recycling so the view never draws a recycled bitmap. This
    // requires a prior non-null onCreateFloatView, since dragBitmap is null afterwards.
    iv.setImageDrawable(null);
    dragBitmap.recycle();
    dragBitmap = null;
  }

}
