/*
 * Shows a fixed list of three delivery platform names. When one is tapped, it opens
 * ImportProductActivity with that platform's number. onCreate sets the title and then fills the
 * list through initAdapter.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class ChoosePlatformTypeActivity extends DashopBaseActionBarActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_platform_type;
    }

    @InjectView(R.id.lstv)
    OverScrollListView mLstv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择平台");
        // Must run after super.onCreate, because initAdapter calls setAdapter on mLstv, which
        // stays null until the view injector has run.
        initAdapter();

    }

    private void initAdapter(){
        // List order decides each platform number: the first entry becomes 1, the second 2 and the
        // third 3, so inserting or reordering entries changes the numbers sent.
        List<String> list = new ArrayList<>();
        list.add("饿了么");
        list.add("美团外卖");
        list.add("百度外卖");

        ModelAdapter<String> adapter = new ModelAdapter<>(getActivity(), ChoosePlatformTypeActivity$PlatFormTypeViewHolder.class);
        adapter.setItems(list);
        mLstv.setAdapter(adapter);
    }

    // Platform types are numbered from 1 in list order
    @OnItemClick(R.id.lstv)
    public void onPlatformTypeClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping the second row gives position 1, so platformType 2 is passed to the
        // import screen.
        int platformType = position+1;
        startActivity(ImportProductActivity.createIntent(ChoosePlatformTypeActivity.this, platformType));
    }
}
