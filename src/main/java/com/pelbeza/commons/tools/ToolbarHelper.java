package com.pelbeza.commons.tools;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelbeza.commons.R;

/**
 * @des Toolbar帮助类: 把Toolbar布局放在内容布局上方, 作为Activity的内容视图
 */
public class ToolbarHelper {

    private final Activity activity;
    private final int toolbarLayout;
    private View toolbarView;
    private Toolbar toolbar;

    /**
     * @param toolbarLayout layout whose root is the Toolbar, or holds one with id lib_toolbar
     */
    public ToolbarHelper(Activity activity, int toolbarLayout) {
        this.activity = activity;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Sets a vertical layout of the toolbar and the given content (filling the rest) as the
     * activity's content view. On an AppCompatActivity without an action bar of its own the
     * toolbar becomes the support action bar.
     */
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbarView = inflater.inflate(toolbarLayout, root, false);
        if (toolbarView instanceof Toolbar) {
            toolbar = (Toolbar) toolbarView;
        } else {
            toolbar = (Toolbar) toolbarView.findViewById(R.id.lib_toolbar);
        }
        root.addView(toolbarView);
        View content = inflater.inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
        if (toolbar != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            try {
                if (appCompatActivity.getSupportActionBar() == null) {
                    appCompatActivity.setSupportActionBar(toolbar);
                }
            } catch (IllegalStateException e) {
                // the window already has its own action bar; the toolbar stays a plain view
            }
        }
    }

    /**
     * @return the toolbar, or null before setContentView
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void hideToolbar() {
        if (toolbarView != null) {
            toolbarView.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (toolbarView != null) {
            toolbarView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isToolbarVisible() {
        return toolbarView != null && toolbarView.getVisibility() == View.VISIBLE;
    }
}
