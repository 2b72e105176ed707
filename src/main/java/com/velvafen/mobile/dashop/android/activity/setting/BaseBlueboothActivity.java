/*
 * Serves as the base for activities that use InitService. onCreate binds the service with
 * auto-create, the connection callbacks store or clear the service instance taken from the binder,
 * and onDestroy unbinds. Subclasses must treat service as null before onServiceConnected runs and
 * after a disconnect.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.service.InitService;

public abstract class BaseBlueboothActivity extends DashopBaseActionBarActivity implements ServiceConnection {
    public InitService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, InitService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder b) {
        // The cast expects the bound binder to be an InitService.BluetoothBinder; any other binder
        // type throws ClassCastException.
        service = ((InitService.BluetoothBinder) b).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the bindService in onCreate. Unbinding does not invoke
        // onServiceDisconnected, so service keeps its last value after this.
        unbindService(this);
    }
}
