/*
 * Screen for editing a shop's opening and closing times. createIntent passes the current times as
 * extras; onCreate reads them into openTime and closeTime, shows them, and installs the save
 * button. Tapping either time row builds a picker dialog on first use, seeded from the stored
 * string. The picker listeners rewrite the string and its label, and the save listener checks the
 * two strings, uploads them and returns them as the result.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.DevUtil;

public class SetShopBusinessTimeActivity extends DashopBaseActionBarActivity {

	/**
	 * On a successful save these same keys name the result extras, so the caller reads both values
	 * back under the same names.
	 */
	private static final String INTENT_ACTION_SET_SHOP_OPEN_TIME = "set_shop_open_time";
	private static final String INTENT_ACTION_SET_SHOP_CLOSE_TIME = "set_shop_close_time";

	@InjectView( R.id.shop_open_time_tv )
	TextView shopOpenTimeTV;

	@InjectView( R.id.shop_close_time_tv )
	TextView shopCloseTimeTV;

	String openTime;
	String closeTime;

	/**
	 * Produces zero-padded HH:mm, so 8 and 5 give 08:05; the save listener relies on this shape
	 * when it strips the colon and parses the remaining digits.
	 */
	String timeFormat = "%02d" + ":" + "%02d";

	public static Intent createIntent( Context context, String openTime, String closeTime ) {
		return new Intent( context, SetShopBusinessTimeActivity.class ).putExtra( INTENT_ACTION_SET_SHOP_OPEN_TIME, openTime )
			.putExtra( INTENT_ACTION_SET_SHOP_CLOSE_TIME, closeTime );
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_shop_business_time;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );


		// If an extra is absent the field holds null, and the matching label keeps the text it has
		// in the layout.
		openTime = getIntentExtras().getString( INTENT_ACTION_SET_SHOP_OPEN_TIME );
		closeTime = getIntentExtras().getString( INTENT_ACTION_SET_SHOP_CLOSE_TIME );


		setTitle( "设置营业时间" );

		if( !TextUtils.isEmpty( openTime ) ) {
			shopOpenTimeTV.setText( openTime );
		}

		if( !TextUtils.isEmpty( closeTime ) ) {
			shopCloseTimeTV.setText( closeTime );
		}

		setRightButton( "保存", new SetShopBusinessTimeActivity$1( this ) );

	}


	// 设置营业时间 开始

	private TimePickerDialog startTimePickerDialog;

	@OnClick( R.id.shop_open_time_layout )
	void showOpenTimePicker() {
		// The dialog is built once and then reused, so its starting time comes from openTime on
		// the first tap only; later taps show the dialog with the time it last held.
		if( startTimePickerDialog == null ) {

			int CurrentOpenHour = 0; //开始时间，小时
			int CurrentOpenMin = 0; //开始时间，分钟

			// Parse errors, including a null openTime, are logged and leave the picker at 0:00
			// instead of ending the screen; 21:30, for example, parses to hour 21 and minute 30.
			try {
				int commaIndex = openTime.indexOf( ":" );
				// With no colon, the picker opens at 0:00.
				if( commaIndex >= 0 ) { //有冒号才解析
					CurrentOpenHour = Integer.parseInt( openTime.substring( 0, commaIndex ) );
					CurrentOpenMin = Integer.parseInt( openTime.substring( commaIndex + 1, openTime.length() ) );
				}

			} catch( Exception ex ) {
				DevUtil.e("zf", ex.getMessage());
			}



			startTimePickerDialog = new SetShopBusinessTimeActivity$MyTimePickerDialog( this, this, new SetShopBusinessTimeActivity$2( this ),
				CurrentOpenHour, CurrentOpenMin, true );

			startTimePickerDialog.setTitle( "设置开始时间" );

		}

		startTimePickerDialog.show();
	}

	@OnClick( R.id.shop_close_time_layout )
	void showCloseTimePicker() {
		// Works like showOpenTimePicker, but reads closeTime and uses its own cached dialog and
		// listener.
		if( endTimePickerDialog == null ) {

			int CurrentCloseHour = 0; //结束时间，小时
			int CurrentCloseMin = 0; //结束时间，分钟

			try {
				int commaIndex = closeTime.indexOf( ":" );
				if( commaIndex >= 0 ) { //有冒号才解析
					CurrentCloseHour = Integer.parseInt( closeTime.substring( 0, commaIndex ) );
					CurrentCloseMin = Integer.parseInt( closeTime.substring( commaIndex + 1, closeTime.length() ) );
				}

			} catch( Exception ex ) {
				DevUtil.e("zf", ex.getMessage());
			}


			endTimePickerDialog = new SetShopBusinessTimeActivity$MyTimePickerDialog( this, this, new SetShopBusinessTimeActivity$3( this ),
				CurrentCloseHour, CurrentCloseMin, true );

			endTimePickerDialog.setTitle( "设置结束时间" );

		}



		endTimePickerDialog.show();
	}

	private TimePickerDialog endTimePickerDialog;
}
