package com.pelbeza.commons.progress;

/**
 * @des 加载状态切换: 加载中, 内容, 加载失败
 */
public interface ProgressOperation {

    /**
     * 加载失败, 显示重试
     */
    void showFailed();

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示加载中
     */
    void showProgress();
}
