/*
 * Progress bar that switches its host activity among three states: loading, content and load
 * failed. The view with id container holds the content. showFailed hides it and adds a centred
 * refresh button to the activity once; clicking the button calls the activity's dataRefresh when
 * the activity implements DataRefreshListener. showContent shows the container and hides the bar
 * and the button, while showProgress only makes the bar visible and leaves the other two views as
 * they are.
 */
package com.pelbeza.commons.progress;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelbeza.commons.R;

public class ToolbarProgress extends ProgressBar implements ProgressOperation {

    private View container;
    private Activity activity;
    private Button refreshBtn;
    //监听回调
    DataRefreshListener refreshListener;

    public ToolbarProgress(Context context) {
        super(context);
        init();
    }

    public ToolbarProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The context must be an Activity, or the cast fails. container is looked up here, and again
     * by the show methods while it is still missing. Clicks trigger a refresh only when
     * the activity implements DataRefreshListener.
     */
    private void init() {
        activity = (Activity) getContext();
        container = activity.findViewById(R.id.container);
        if (activity instanceof DataRefreshListener) {
            refreshListener = (DataRefreshListener) activity;
        }
    }

    @Override
    public void showFailed() {
        // The button is inflated and added with addContentView only on the first failure; later
        // calls reuse it and just toggle its visibility.
        if (refreshBtn == null) {
            // 初始化刷新按钮
            refreshBtn = (Button) View.inflate(activity, R.layout.lib_view_refresh_failed, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            activity.addContentView(refreshBtn, params);
            refreshBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // refreshListener is read at click time, so a null listener makes the click do
                    // nothing.
                    if (refreshListener != null) {
                        //刷新数据
                        refreshListener.dataRefresh();
                    }
                }
            });
        }
        if (container == null)
            container = activity.findViewById(R.id.container);
        if (container != null)
            container.setVisibility(View.GONE);
        if (refreshBtn != null) {
            refreshBtn.setVisibility(View.VISIBLE);
        }
        this.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        if (container == null)
            container = activity.findViewById(R.id.container);
        if (container != null)
            container.setVisibility(View.VISIBLE);
        this.setVisibility(View.GONE);
        if (refreshBtn != null) {
            refreshBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the container and the refresh button untouched, so after showFailed the button stays
     * visible alongside the bar.
     */
    @Override
    public void showProgress() {
        this.setVisibility(View.VISIBLE);
    }

}
