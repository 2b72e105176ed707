/*
 * Lists the cities of one province and returns the one tapped. The caller passes the province
 * through createIntent. onCreate shows the province name in a list header and requests that
 * province's cities by code. The callback fills cities and cityAdapter and switches between the
 * loading, content and retry states. A tap returns the PayCity under "pay_city" with RESULT_OK.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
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

public class SelectPayCityActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.lv_city) OverScrollListView mCityLv;

    TextView provinceNameTv;
    /**
     * Filled by the request callback, which is why it is not private.
     */
    ModelAdapter cityAdapter;
    List<PayCity> cities;

    private PayProvince province;

    /**
     * Builds the only start intent this screen reads. onCreate expects the province under
     * "pay_province" and calls methods on it, so a start without this extra fails there.
     */
    public static Intent createIntent(Activity activity, PayProvince province) {
        Intent intent = new Intent(activity, SelectPayCityActivity.class);
        intent.putExtra("pay_province", province);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_select_pay_city;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        setupHeaderAndList();
        // The province is kept in a field because loadCities needs its code, including on every
        // retry.
        province = getIntentExtras().getParcelable("pay_province");
        provinceNameTv.setText(province.getProvinceName());
        loadCities();
    }

    private void setupHeaderAndList() {
        View header = getLayoutInflater().inflate(R.layout.layout_select_city_header, null);
        // The header is not part of the activity layout, so its view is found inside the inflated
        // header rather than by injection.
        provinceNameTv = ButterKnife.findById(header, R.id.tv_province_name);
        // Added before setAdapter and not selectable, so the header occupies position 0 and never
        // reports an item click.
        mCityLv.addHeaderView(header, null, false);
        cityAdapter = new ModelAdapter<>(this, SelectPayCityActivity$CityHolder.class);
        mCityLv.setAdapter(cityAdapter);
    }

    private void loadCities() {
        showLoading();
        // The province code selects which cities the server returns.
        DaShopApi.getClientV1_0()
            .getCity(this.province.getProvinceCode(), new SelectPayCityActivity$1(this));
    }

    @Override protected void onRetry() {
        loadCities();
    }

    @OnItemClick(R.id.lv_city)
    void onCityItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Goes through the list's own adapter, which includes the header. With one header,
        // position 1 maps to cityAdapter's first city.
        PayCity city = (PayCity) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("pay_city", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
