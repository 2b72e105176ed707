package com.pelbeza.commons.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * @des Activity基类: 传入参数 (CommonV2Activity), 跳转Intent, ActionBar右侧按钮, 加载状态的别名
 *
 * The action-bar text button and the content/retry switching are left to the subclass
 * (BaseActionBarActivity holds them); the members here only name them the way screens call them.
 */
public abstract class CommonActivity extends CommonV2Activity {

    /**
     * Public so that listener classes outside the activity can reach it.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * @return an Intent from this activity to cls
     */
    public Intent intent(Class<?> cls) {
        return new Intent(this, cls);
    }

    /**
     * 在ActionBar右侧添加文字按钮, replacing any earlier custom view.
     */
    public abstract TextView addActionBarText(String title, View.OnClickListener listener);

    /**
     * 显示内容, 隐藏加载中和重试
     */
    public abstract void showContent();

    /**
     * 显示重试按钮, 隐藏内容和加载中
     */
    public abstract void showRetry();

    public void setRightButton(String title, View.OnClickListener listener) {
        addActionBarText(title, listener);
    }

    public void addActionButton(String title, View.OnClickListener listener) {
        addActionBarText(title, listener);
    }

    public TextView addActionBarButton(String title, View.OnClickListener listener) {
        return addActionBarText(title, listener);
    }

    /**
     * 隐藏加载中, 显示内容
     */
    public void dismissLoading() {
        showContent();
    }

    /**
     * 加载失败: 显示重试
     */
    public void showLoadError() {
        showRetry();
    }

    /**
     * 加载失败: 显示重试
     */
    public void showFailure() {
        showRetry();
    }
}
