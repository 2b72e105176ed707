/*
 * Lists a shop's contact phone numbers and lets the user add or delete them, returning the final
 * list to the caller on back. phoneList holds the shared state: the adapter displays it, the add
 * screen (request code 205) replaces it, and removePhone rewrites it once the server confirms a
 * deletion. The add action allows at most three numbers. Tapping an entry deletes it only while
 * more than one remains; otherwise it leads to the add screen.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺电话
 */
public class ShopPhoneActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.lv_shop_phone) ListView mPhoneLv;
    @InjectView(R.id.empty) TextView mEmptyTv;

    /**
     * phoneList is the list the adapter shows and the list returned on back, so every change must
     * be followed by setItems.
     */
    List<String> phoneList;
    ModelAdapter<String> phoneAdapter;

    /**
     * Callers must pass an ArrayList, because any other List type makes this cast throw
     * ClassCastException.
     */
    public static Intent createIntent(Context context, List<String> phoneList) {
        return new Intent(context, ShopPhoneActivity.class)
                .putStringArrayListExtra("shop_phone", (ArrayList<String>)phoneList);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_phones;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phoneList = getIntentExtras().getStringArrayList("shop_phone");

        initAdapter();

        setTitle("商铺电话");
        addActionBarText("添加电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At three numbers a dialog replaces the add screen. Code 205 matches the check in
                // onActivityResult.
                if (phoneList.size() == 3) {
                    DialogUtil.showCannotAddPhoneDialog(ShopPhoneActivity.this);
                } else {
                    startActivityForResult(AddPhoneActivity.newIntent(ShopPhoneActivity.this, phoneList), 205);

                }

            }
        });
    }

    private void initAdapter() {
        phoneAdapter = new ModelAdapter<String>(this, PhoneViewHolder.class);
        mPhoneLv.setAdapter(phoneAdapter);
        phoneAdapter.setItems(phoneList);
        // With the empty view set, mEmptyTv shows in place of the list whenever it has no items.
        mPhoneLv.setEmptyView(mEmptyTv);
    }


    @OnItemClick(R.id.lv_shop_phone)
    void onPhoneItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Deletion is offered only when more than one number exists, so the shop keeps at least
        // one. With a single entry, the dialog's button opens the add screen instead.
        if (phoneAdapter.getItems().size() > 1) {
            DialogUtil.showDeleteContactPhoneDialog(this, phoneAdapter.getItem(position), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    removePhone(position);
                }
            });
        } else {
            DialogUtil.showAddPhoneFirstDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(AddPhoneActivity.newIntent(ShopPhoneActivity.this, phoneList), 205);

                }
            });
        }
    }

    /**
     * 上传更新电话
     */
    final void removePhone(int position) {
        // The work is done on a copy so that phoneList changes only after the server accepts.
        // Example: ["a","b","c"] with position 1 leaves ["a","c"], the loop builds "a,c,", and
        // deleteCharAt trims it to "a,c".
        final List<String> remaining = new ArrayList<String>(phoneList);
        remaining.remove(position);
        StringBuilder sb = new StringBuilder();
        for (String phone : remaining) {
            sb.append(phone).append(",");
        }
        // The single caller runs only when more than one number exists, so remaining is non-empty
        // and a trailing comma is there to remove.
        sb.deleteCharAt(sb.length() - 1);

        DaShopApi.getClientV1_0().updateShopPhone(sb.toString(), new DaShopCallback(
                getActivity(), true) {
            @Override
            public void onOk(ResponseBody responseBody) {
                Toasts.shortToastSuccess(getActivity(), "删除成功");
                // The list is refilled in place rather than replaced, and then handed to the
                // adapter again so the rows redraw.
                phoneList.clear();
                phoneList.addAll(remaining);
                phoneAdapter.setItems(phoneList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both add-screen launches use 205. The returned list replaces the phoneList instance, so
        // the next save or back press sees it.
        if (resultCode == Activity.RESULT_OK && requestCode == 205 && data != null) {
            phoneList = data.getExtras().getStringArrayList("shop_phone");
            phoneAdapter.setItems(phoneList);

        }

    }



    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, because a result set
        // after that would not reach the caller.
        Intent data = new Intent();
        data.putStringArrayListExtra("shop_phone", (ArrayList<String>)phoneList);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    /**
     * Row holder for the item_shop_phone layout. The update method delegates to bindPhone, which
     * shows the number as given.
     */
    @ItemViewId(R.layout.item_shop_phone)
    public static class PhoneViewHolder extends ModelAdapter.ViewHolder<String> {
        @InjectView(R.id.tv_shop_phone) TextView mPhoneTv;

        @Override
        public void update(String data, ModelAdapter adapter) {
            bindPhone(data, adapter);
        }

        public void bindPhone(String phone, ModelAdapter<String> adapter) {
            mPhoneTv.setText(phone);
        }
    }
}
