package com.pelbeza.commons.tools;

import android.os.AsyncTask;

/**
 * @des AsyncTask基类: 子类实现workInBackground, 调用exec执行
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * 后台线程执行的工作
     */
    protected abstract Result workInBackground(Params... params);

    @Override
    protected Result doInBackground(Params... params) {
        return workInBackground(params);
    }

    /**
     * Runs the task on the shared thread pool, so a slow task does not hold up the others.
     */
    public AsyncTask<Params, Progress, Result> exec(Params... params) {
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
