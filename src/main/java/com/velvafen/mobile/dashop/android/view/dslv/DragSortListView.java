package com.velvafen.mobile.dashop.android.view.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velvafen.mobile.dashop.android.R;

/**
 * A ListView whose rows can be moved by dragging while drag is enabled. A drag starts at once
 * when a row is touched on its visible drag handle (the view with id dragHandleIv), or when a
 * row is pressed for the long-press time. While dragging, a floating picture of the row (from
 * the FloatViewManager) follows the finger; on release the DropListener gets the row's adapter
 * position and the adapter position it was dropped on. The list itself changes nothing: the
 * listener moves the item in its adapter.
 */
public class DragSortListView extends ListView {

    /**
     * Called once per finished drag with adapter positions (header rows not counted).
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * Makes, moves and disposes of the view drawn under the finger during a drag.
     */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDragFloatView(View floatView, Point floatPoint, Point touchPoint);

        void onDestroyFloatView(View floatView);
    }

    private DropListener dropListener;
    private FloatViewManager floatViewManager;
    private boolean dragEnabled = true;
    private boolean dragging;
    /** Set when a drag starts in the middle of the list's own gesture, which is then cancelled. */
    private boolean cancelOwnGesture;
    /** List positions (header rows counted) of the dragged row and of the row under the finger. */
    private int dragFrom = INVALID_POSITION;
    private int dragTo = INVALID_POSITION;
    private View floatView;
    private final Point floatPoint = new Point();
    private final Point touchPoint = new Point();
    private int touchOffsetY;
    private int downX;
    private int downY;
    private int pendingPosition = INVALID_POSITION;
    private final int touchSlop;
    private final Runnable longPressDrag = new Runnable() {
        @Override
        public void run() {
            if (pendingPosition != INVALID_POSITION && dragEnabled && !dragging) {
                startDrag(pendingPosition, downY);
                cancelOwnGesture = true;
            }
        }
    };

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        floatViewManager = new SimpleFloatViewManager(this);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    /**
     * Turning drag off also ends a drag in progress, without a drop.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        if (!enabled) {
            cancelPending();
            stopDrag();
        }
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        if (dragging) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startOnHandle(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {
            return super.onTouchEvent(ev);
        }
        if (dragging) {
            if (cancelOwnGesture) {
                cancelOwnGesture = false;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            onDragEvent(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (startOnHandle(ev)) {
                    return true;
                }
                int position = itemPositionAt((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION) {
                    pendingPosition = position;
                    postDelayed(longPressDrag, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs((int) ev.getY() - downY) > touchSlop
                        || Math.abs((int) ev.getX() - downX) > touchSlop) {
                    cancelPending();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPending();
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Records the down point and starts a drag when it lies on a row's visible drag handle.
     */
    private boolean startOnHandle(MotionEvent ev) {
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        int position = itemPositionAt(downX, downY);
        if (position == INVALID_POSITION || !isOnDragHandle(position, downX, downY)) {
            return false;
        }
        startDrag(position, downY);
        return true;
    }

    private void onDragEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveFloat(x, y);
                autoScroll(y);
                break;
            case MotionEvent.ACTION_UP:
                moveFloat(x, y);
                int headers = getHeaderViewsCount();
                int from = dragFrom - headers;
                int to = dragTo - headers;
                stopDrag();
                if (dropListener != null && from >= 0 && to >= 0) {
                    dropListener.drop(from, to);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
    }

    private void startDrag(int position, int y) {
        cancelPending();
        View row = getChildAt(position - getFirstVisiblePosition());
        touchOffsetY = row != null ? y - row.getTop() : 0;
        dragging = true;
        dragFrom = position;
        dragTo = position;
        floatView = null;
        if (floatViewManager != null) {
            try {
                floatView = floatViewManager.onCreateFloatView(position - getHeaderViewsCount());
            } catch (RuntimeException e) {
                // No picture of the row can be made (e.g. it has no size yet): drag without one.
                floatView = null;
            }
        }
        if (floatView != null) {
            ViewGroup.LayoutParams lp = floatView.getLayoutParams();
            int width = lp != null && lp.width > 0 ? lp.width : getWidth();
            int height = lp != null && lp.height > 0 ? lp.height : (row != null ? row.getHeight() : 0);
            floatView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            floatView.layout(0, 0, width, height);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        moveFloat(downX, y);
    }

    private void moveFloat(int x, int y) {
        touchPoint.set(x, y);
        floatPoint.set(0, y - touchOffsetY);
        dragTo = targetPosition(y);
        if (floatView != null && floatViewManager != null) {
            floatViewManager.onDragFloatView(floatView, floatPoint, touchPoint);
        }
        invalidate();
    }

    private void stopDrag() {
        if (floatView != null && floatViewManager != null) {
            floatViewManager.onDestroyFloatView(floatView);
        }
        floatView = null;
        dragging = false;
        cancelOwnGesture = false;
        dragFrom = INVALID_POSITION;
        dragTo = INVALID_POSITION;
        invalidate();
    }

    private void cancelPending() {
        pendingPosition = INVALID_POSITION;
        removeCallbacks(longPressDrag);
    }

    /**
     * Scrolls the list a little when the finger is near its top or bottom edge.
     */
    private void autoScroll(int y) {
        int edge = getHeight() / 6;
        if (edge <= 0) {
            return;
        }
        if (y < edge && canScrollList(-1)) {
            scrollListBy(-Math.max(1, (edge - y) / 4));
        } else if (y > getHeight() - edge && canScrollList(1)) {
            scrollListBy(Math.max(1, (y - getHeight() + edge) / 4));
        }
    }

    /**
     * The list position (headers counted) of the row at y, held to the first and last item row.
     */
    private int targetPosition(int y) {
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        if (last < first) {
            return dragFrom;
        }
        int position = pointToPosition(getWidth() / 2, y);
        if (position == INVALID_POSITION) {
            View top = getChildAt(0);
            position = top != null && y < top.getTop() ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        return Math.max(first, Math.min(last, position));
    }

    private int itemPositionAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position < getHeaderViewsCount() || position >= getCount() - getFooterViewsCount()) {
            return INVALID_POSITION;
        }
        return position;
    }

    private boolean isOnDragHandle(int position, int x, int y) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        View handle = row.findViewById(R.id.dragHandleIv);
        if (handle == null || handle.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(handle, rect);
        return rect.contains(x, y);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && floatView != null) {
            int save = canvas.save();
            canvas.translate(floatPoint.x, floatPoint.y);
            floatView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPending();
        stopDrag();
        super.onDetachedFromWindow();
    }
}
