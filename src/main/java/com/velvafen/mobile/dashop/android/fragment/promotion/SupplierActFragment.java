/*
 * Fragment for supplier activities that inflates fragment_supplier_act through getLayoutId and
 * holds its event list view and empty-text view. It caches the host activity in onCreate. Nothing
 * in this class sets an adapter on the list or sends a request.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.base.BaseFragment;

public class SupplierActFragment extends BaseFragment
{
    @InjectView(R.id.listSupplierEvent)
    ListView mSupplierEventLv;
    @InjectView(R.id.tvEmpty) TextView mNoSupplierEventTv;
    private Activity activity;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_supplier_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, before the fragment's view is created.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
}
