/*
 * Callback for requestSelfExpressAmount: reads the integer selfExpressAmount from the reply's
 * content object, where optInt yields 0 for a missing key, and hands it to showSelfExpressDialog.
 */
package com.velvafen.mobile.dashop.android.fragment;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

class OrderListFragment$6 extends DaShopCallback {

    final OrderListFragment fragment;


    OrderListFragment$6(OrderListFragment orderListFragment)
    {
        super();
        fragment = orderListFragment;
    }

	@Override
	public void onOk(ResponseBody result) {
		int selfExpressAmount =
			result.getContentAsObject().optInt("selfExpressAmount");
		fragment.showSelfExpressDialog(selfExpressAmount);
	}
}
