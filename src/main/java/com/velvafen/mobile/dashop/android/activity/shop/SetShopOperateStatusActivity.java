/*
 * Screen for choosing whether the shop is open or resting. The incoming status extra decides which
 * of two CheckedTextViews starts checked. A tap on either view switches the pair and sets status
 * to 1 or 0, and the save button uploads the status. After a successful save, fetchPollingInterval
 * is called so that order polling restarts.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckedTextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;

public class SetShopOperateStatusActivity extends DashopBaseActionBarActivity {

	private static final String INTENT_SHOP_OPERATE_STATUS = "shop_operate_status";

	@InjectView( R.id.shop_open_ctv )
	CheckedTextView shopOpenCTV;

	@InjectView( R.id.shop_close_ctv )
	CheckedTextView shopCloseCTV;

	int status; // 0:休息  1：营业

	public static Intent createIntent( Context context, int status ) {
		return new Intent( context, SetShopOperateStatusActivity.class ).putExtra( INTENT_SHOP_OPERATE_STATUS, status );

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_operate_status;
	}


	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setTitle( "营业状态" );

		status = getIntentExtras().getInt( INTENT_SHOP_OPERATE_STATUS );

		// Any value other than 1 shows the closed state and is normalized to 0 by setCloseState.
		if( status == 1 ) {
			setOpenState();
		} else {
			setCloseState();
        }

		setRightButton( "保存", new SetShopOperateStatusActivity$1( this ) );

	}


	@OnClick( R.id.shop_open_ctv )
	void selectOpenStatus() {
		setOpenState();
	}

	@OnClick( R.id.shop_close_ctv )
	void selectCloseStatus() {
		setCloseState();
	}

	/**
	 * setOpenState and setCloseState keep the two views mutually exclusive, and status always
	 * matches the view that is checked.
	 */
	private void setOpenState() {
		shopCloseCTV.setChecked( false );
		shopOpenCTV.setChecked( true );
		status = 1;
	}

	private void setCloseState() {
		shopCloseCTV.setChecked( true );
		shopOpenCTV.setChecked( false );
		status = 0;
	}

	/**
	 * Package-visible so that the save callback can call it; the response goes to
	 * SetShopOperateStatusActivity$2, which restarts both polling services.
	 */
	final void fetchPollingInterval() {
		DaShopApi.getClientV1_0()
				.getPollingInterval( new SetShopOperateStatusActivity$2( this ) );
	}
}
