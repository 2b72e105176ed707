/*
 * Screen for editing the shop's broadcast text. createIntent passes in the current text. onCreate
 * loads it, caps it at 100 characters, puts it in the EditText with the cursor at the end and
 * installs the save listener, which compares against broadcastText and uploads only changed text.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;

public class ShopBroadcastActivity extends DashopBaseActionBarActivity {

	private static final String INTENT_SHOP_BROADCAST = "shop_broadcast";

	@InjectView( R.id.shop_broadcast_edt )
	EditText shopBroadcastEdt;

	String broadcastText;

	public static Intent createIntent( Context context, String text ) {
		return new Intent( context, ShopBroadcastActivity.class ).putExtra( INTENT_SHOP_BROADCAST, text );
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_broadcast;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setTitle( "店铺公告" );

		// The empty default keeps broadcastText non-null when the extra is missing, which both the
		// length check below and the save listener's equals test depend on.
		broadcastText = getIntentExtras().getString( INTENT_SHOP_BROADCAST, "" );
		if( broadcastText.length() > 100 ) {
			// 超过100字则截断
			broadcastText = broadcastText.substring( 0, 100 );
		}

		shopBroadcastEdt.setText( broadcastText );
        // Places the cursor after the last character, so a 12-character text puts it at index 12.
        shopBroadcastEdt.setSelection( broadcastText.length() );
        setRightButton( "保存", new ShopBroadcastActivity$1( this ) );

	}
}
