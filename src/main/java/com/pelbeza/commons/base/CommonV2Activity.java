package com.pelbeza.commons.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * @des Activity基类(V2): 传入参数; subclasses may narrow getActivity's return type
 */
public abstract class CommonV2Activity extends AppCompatActivity {

    private Bundle intentExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state wins over the intent, so values saved back in onSaveInstanceState
        // survive a restart.
        if (savedInstanceState == null) {
            intentExtras = getIntent().getExtras();
        } else {
            intentExtras = savedInstanceState;
        }
        super.onCreate(savedInstanceState);
    }

    protected Activity getActivity() {
        return this;
    }

    /**
     * 获得Activity的传入参数
     *
     * @return never null; an empty Bundle when the activity was started without extras
     */
    public Bundle getIntentExtras() {
        if (intentExtras == null) {
            intentExtras = new Bundle();
        }
        return intentExtras;
    }

    /**
     * The kept values go in first, so the state saved now by the framework and by subclasses
     * replaces what an earlier save left in them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (intentExtras != null) {
            outState.putAll(intentExtras);
        }
        super.onSaveInstanceState(outState);
    }
}
