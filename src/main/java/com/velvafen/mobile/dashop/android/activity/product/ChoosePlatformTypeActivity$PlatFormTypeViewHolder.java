/*
 * Holds the views for one row of the platform list. The ItemViewId annotation names the row
 * layout, the text view is injected into platformTypeTV, and update shows the row's string by way
 * of bindText.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.view_text1)
public class ChoosePlatformTypeActivity$PlatFormTypeViewHolder extends ModelAdapter.ViewHolder<String>{

    @InjectView(R.id.text1)
    TextView platformTypeTV;

    @Override
    public void update(String string, ModelAdapter<String> itemModelAdapter) {
        bindText(string, itemModelAdapter);
    }

    public void bindText(String string, ModelAdapter<String> itemModelAdapter){
        // Shows the item string exactly as given, with no trimming or formatting, so the row text
        // matches the list entry.
        platformTypeTV.setText(string);
    }
}
