/*
 * Stand-in for neevek's OverScrollListView (net.neevek.android.lib.ptr), which no registry serves:
 * only its load-more part, without the bounce. While load-more is enabled the footer view is the
 * list's last footer; when the list is scrolled (by touch, setSelection or a moved first row) so
 * that the footer shows, the listener is called once, and not again until finishLoadingMore() or
 * resetLoadMoreFooterView().
 */
package net.neevek.android.lib.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class OverScrollListView extends ListView {
    private View loadMoreFooter;
    private boolean loadMoreEnabled;
    private boolean loading;
    /** Set when the list has been scrolled since the footer was last checked. */
    private boolean scrolled;
    private int lastFirstVisible = -1;
    private int lastTotal = -1;
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener appScrollListener;

    public OverScrollListView(Context context) {
        super(context);
        init();
    }

    public OverScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrolled = true;
                    checkLoadMore(getFirstVisiblePosition(), getChildCount(), getCount());
                }
                if (appScrollListener != null) {
                    appScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A moved first row is a scroll unless the rows themselves changed (or this is the
                // first layout).
                if (firstVisibleItem != lastFirstVisible && totalItemCount == lastTotal && lastFirstVisible != -1) {
                    scrolled = true;
                }
                lastFirstVisible = firstVisibleItem;
                lastTotal = totalItemCount;
                checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
                if (appScrollListener != null) {
                    appScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /** The footer is the last item, so it shows when the last visible position reaches the end. */
    private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrolled && loadMoreEnabled && loadMoreFooter != null && !loading && onLoadMoreListener != null
                && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
        scrolled = false;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        appScrollListener = l;
    }

    @Override
    public void setSelection(int position) {
        scrolled = true;
        super.setSelection(position);
    }

    public void setPullToLoadMoreFooterView(View footer) {
        if (loadMoreFooter != null && loadMoreEnabled) {
            removeFooterView(loadMoreFooter);
        }
        loadMoreFooter = footer;
        if (loadMoreEnabled) {
            addFooterView(footer, null, false);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void enableLoadMore(boolean enable) {
        if (enable != loadMoreEnabled && loadMoreFooter != null) {
            if (enable) {
                addFooterView(loadMoreFooter, null, false);
            } else {
                removeFooterView(loadMoreFooter);
            }
        }
        loadMoreEnabled = enable;
    }

    public void finishLoadingMore() {
        loading = false;
    }

    /** For a list that starts over (page 1): no load is running and nothing has been scrolled. */
    public void resetLoadMoreFooterView() {
        loading = false;
        scrolled = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
