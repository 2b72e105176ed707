/*
 * Base activity that shows the subclass's content layout either under a toolbar or on its own.
 * onCreate picks the mode from toolbarView() and the use_toolbar intent extra, and creates the
 * toolbar helper only in toolbar mode. The accessors treat a missing helper as no toolbar.
 * showToolbar can build the helper later.
 */
package com.pelbeza.commons.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pelbeza.commons.R;
import com.pelbeza.commons.tools.ToolbarHelper;

/**
 * @des 带有Toolbar的Activity基类
 */
public abstract class ToolbarActivity extends CommonV2Activity {

    public static final String EXTRA_USE_TOOLBAR = "use_toolbar";

    // Toolbar Helper
    private ToolbarHelper toolbarHelper;

    /**
     * Override to return 0 or less to never show a toolbar; showToolbar checks the same value.
     */
    protected int toolbarView() {
        return R.layout.library_toolbar;
    }

    @Override
    protected ToolbarActivity getActivity() {
        return this;
    }

    /**
     * 主页内容布局ID
     * @return 内容视图ID
     */
    protected abstract int contentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int toolbarRes = toolbarView();
        // The extra defaults to true, so a toolbar is shown unless the caller passes false.
        boolean useToolbar = getIntentExtras().getBoolean(EXTRA_USE_TOOLBAR, true);
        if (toolbarRes > 0 && useToolbar) {
            // 显示Toolbar
            toolbarHelper = new ToolbarHelper(this, toolbarRes);
            toolbarHelper.setContentView(contentView());

        } else {
            // 不显示Toolbar
            setContentView(contentView());
        }
    }

    public Toolbar getToolbar() {
        return toolbarHelper != null ? toolbarHelper.getToolbar() : null;
    }

    public void hideToolbar() {
        if (toolbarHelper != null)
            toolbarHelper.hideToolbar();
    }

    public boolean isToolbarVisiable() {
        if (toolbarHelper != null) {
            return toolbarHelper.isToolbarVisible();
        }
        return false;
    }

    public void showToolbar() {
        if (toolbarView() > 0) {
            // A null helper means onCreate took the no-toolbar branch; building it now lays out
            // the content view again inside the toolbar layout.
            if (toolbarHelper == null) {
                toolbarHelper = new ToolbarHelper(this, toolbarView());
                toolbarHelper.setContentView(contentView());
            } else {
                toolbarHelper.showToolbar();
            }
        }
    }

}
