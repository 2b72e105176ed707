package com.pelbeza.commons.progress;

/**
 * @des 数据刷新监听: 加载失败后点击重试时回调
 */
public interface DataRefreshListener {

    void dataRefresh();
}
