/*
 * Shows an about screen. Its injected text view displays a version label built from the manifest
 * version name, and in debug builds a fixed timestamp line is appended below it.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.ManifestUtils;

public class AboutActivity extends DashopBaseActionBarActivity{
    @InjectView(R.id.tv_version)
    TextView versionTV;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于星辰商家");
        versionTV.setText("试运营\n当前版本" + ManifestUtils.getVersionName(this));
        // The extra line is appended only when DevUtil reports a debug build, so release builds
        // show just the version label.
        if(DevUtil.isDebug()){
            versionTV.append("\n2016-04-06 16:46:54");
        }
    }

}
