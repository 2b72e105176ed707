/*
 * Runs the first half of a two-step place picker. It lists provinces, and a tap opens
 * SelectPayCityActivity for that province under request code 31111. When a city comes back with
 * RESULT_OK, the city and the remembered province are returned together under "pay_city" and
 * "pay_province", and the screen closes. The province is kept across saved state, because the city
 * screen can outlive this activity's instance.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.velvafen.mobile.dashop.android.pojo.PayProvince;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectPayProvinceActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.lv_province) OverScrollListView mProvinceLv;

    ModelAdapter<PayProvince> provinceAdapter;
    List<PayProvince> provinces;

    /**
     * Set on a province tap and read again when the city result arrives, so it must survive
     * between those two calls.
     */
    private PayProvince selectedProvince;

    @Override protected int getLayoutId() {
        return R.layout.activity_select_pay_province;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the province saved in onSaveInstanceState. If the activity is recreated while
        // the city screen is open, the returned result would otherwise be paired with a null
        // province.
        if (savedInstanceState != null) {
            selectedProvince = savedInstanceState.getParcelable("pay_province");
        }
        setTitle("选择开户城市");
        setupList();
        loadProvinces();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "pay_province" key that onCreate reads back. The key also matches
        // the extra name used in the result intent.
        outState.putParcelable("pay_province", selectedProvince);
    }

    private void setupList() {
        View v = View.inflate(getActivity(), R.layout.layout_select_province_header, null);
        // The header is added before setAdapter and is not selectable, so it takes position 0 and
        // never counts as a province tap.
        mProvinceLv.addHeaderView(v, null, false);
        provinceAdapter = new ModelAdapter<>(this, SelectPayProvinceActivity$ProvinceHolder.class);
        mProvinceLv.setAdapter(provinceAdapter);
    }

    private void loadProvinces() {
        showLoading();
        DaShopApi.getClientV1_0().getProvince(new SelectPayProvinceActivity$1(this));
    }

    @Override protected void onRetry() {
        // The base retry handling runs first, then the request is reissued.
        super.onRetry();
        loadProvinces();
    }

    @OnItemClick(R.id.lv_province)
    void onProvinceItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's own adapter counts the header. With one header, position 1 is
        // provinceAdapter's first province.
        selectedProvince = (PayProvince) parent.getAdapter().getItem(position);
        // The request code here must match the case checked in onActivityResult, or the city
        // result is ignored.
        startActivityForResult(SelectPayCityActivity.createIntent(this, selectedProvince), 31111);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled or empty result, leaves this screen open so
        // another province can be chosen.
        switch (requestCode) {
            // City picked for the selected province: return both to the caller
            case 31111:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            // Reads the city that SelectPayCityActivity put under "pay_city".
                            PayCity city = (PayCity) data.getExtras().getParcelable("pay_city");
                            Intent intent = new Intent();
                            intent.putExtra("pay_city", city);
                            // Adds the province from the earlier tap, so the caller gets both in
                            // one result.
                            intent.putExtra("pay_province", selectedProvince);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
                break;
        }
    }
}
