/*
 * Gets a delivery-fee quote for an order and, when the reply holds usable tip options, opens
 * CallTransporterActivity. callTransporter runs an HttpAsyTask with a progress dialog. In the
 * background it measures the supplier-to-receiver distance, stores it on the shared
 * CallTransporterInfo and posts the order data to the V3 orderFee call. onOk then parses the reply
 * into a Tip and fills that same info object before handing it to the next screen.
 */
package com.velvafen.mobile.dashop.android.operation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.order.CallTransporterActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.Tip;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.Toasts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderOperation {
    /**
     * Not assigned in this class, so it holds 0 here. onOk passes this field into createIntent,
     * while startActivityForResult gets the parameter of the same name.
     */
    static int requestCode = 0;

    public static void callTransporter( final Activity activity,
            final CallTransporterInfo info, final int requestCode) {
        new HttpAsyTask<Void, Void, ResponseBody>(activity, Dialogs.progressDialog(activity, "请稍后", "操作进行中", false)) {

            @Override protected ResponseBody workInBackground(final Void... voids) {
                return queryOrderFee(voids);
            }

            // Sends a distance together with a type code. Distance -1 with type 0 means there are
            // no usable coordinates or the route had no paths. Type 1 uses the first walking
            // path's length; type 2 uses the straight-line distance after a route error.
            protected ResponseBody queryOrderFee(final Void... voids) {
                int distance, type;
                distance = -1;
                type = 0;
                DevUtil.d("OrderOperation",
                        "Receiver Lat & Lng: " + info.getReceiverLat() + "  " + info.getReceiverLng());
                // A coordinate of 1 or less on either axis counts as missing. Example: a receiver
                // at lat 0, lng 0 skips routing and sends distance -1 with type 0.
                if (info.getReceiverLat() > 1 && info.getReceiverLng() > 1) {
                    type = 0;
                    final RouteSearch search = new RouteSearch(activity);
                    final LatLonPoint from = new LatLonPoint(info.getSupplierAddr().getLat(),
                            info.getSupplierAddr().getLng());
                    final LatLonPoint start = new LatLonPoint(info.getReceiverLat(), info.getReceiverLng());
                    final RouteSearch.WalkRouteQuery query =
                            new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(from, start), 0);
                    WalkRouteResult result = null;

                    try {
                        // calculateWalkRoute is the synchronous AMap query, which is why it runs
                        // inside workInBackground.
                        result = search.calculateWalkRoute(query);
                        type = 0;
                    } catch (final AMapException e) {
                        e.printStackTrace();
                        // fall back to the straight-line distance
                        type = 2;
                        // result stays null on this path, so the check below cannot replace type
                        // 2.
                        distance = (int) AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(),
                                from.getLongitude()), new LatLng(start.getLatitude(), start.getLongitude()));
                    }

                    // Only the first path is used. A successful query with an empty path list
                    // leaves distance -1 and type 0.
                    if (result != null && result.getPaths() != null && result.getPaths()
                            .size() > 0) {
                        distance = (int) result.getPaths()
                                .get(0)
                                .getDistance();
                        type = 1;
                    }
                }
                // Stored on info so the distance travels with it into createIntent.
                info.setReceiverSupplierDistance(distance);
                // Float.parseFloat throws on a null or non-numeric cargo price, and then no
                // request is sent. The value 3 is passed as a fixed argument.
                return DaShopApi.getClientV3_0()
                        .orderFee(info.getShopId(), info.getSupplierAddr()
                                .getId(), info.getReceiverLat(), info.getReceiverLng(), info.getWeight(),
                                Float.parseFloat(info.getCargoprice()), distance, 3, type);
            }

            @Override public void onOk(final ResponseBody response) {
                final Tip tip = response.getContentAs(Tip.class);
                // All three checks must pass; null content, a negative fee or empty tip text falls
                // through to the retry toast.
                if (tip != null && tip.getDeliverFee() >= 0 && !TextUtils.isEmpty(tip.getTip())) {
                    final float deliverFee = tip.getDeliverFee();
                    // matches() needs the whole tip to match, and group 1 is the text between the
                    // first '[' and the next ']'. Example: "pick [2,5,10] extra" gives tips
                    // {"2","5","10"}. Text with no brackets, or with a line break (. skips
                    // newlines), does not match.
                    final Pattern pattern = Pattern.compile(".*?\\[(.*?)\\].*?");
                    final Matcher matcher = pattern.matcher(tip.getTip());
                    if (matcher.matches()) {
                        final String[] tips = matcher.group(1)
                                .split(",");
                        // A single option, such as "[5]", is treated as unusable and ends in the
                        // toast.
                        if (tips.length >= 2) {
                            info.setBalance(tip.getBalance());
                            info.setBaseDeliverFee(deliverFee);
                            info.setTips(tips);

                            // The intent gets the static field, which needs its qualified name
                            // because the parameter shadows it. The parameter is the code that
                            // onActivityResult will receive.
                            activity.startActivityForResult(
                                    CallTransporterActivity.createIntent(activity, info, OrderOperation.requestCode),
                                    requestCode);
                            activity.overridePendingTransition(R.anim.bottom_in, 0);
                            return;
                        }
                    }
                }
                // Reached on every path that did not open CallTransporterActivity.
                Toasts.shortToastWarn(activity, "很抱歉，请稍后重试");
            }

            @Override public void onFailed(final ResponseBody response) {
                super.onFailed(response);
                // Mirrors DaShopCallback.handleFailure: for code "5", a logged-in user on a live
                // activity goes to BlankActivity.
                if ("5".equals(response.getErrorCode())) {
                    if (ShopInfo.isLogin() && activity != null && !activity.isFinishing()) {
                        activity.startActivity(new Intent(activity, BlankActivity.class));
                        activity.finish();
                    }
                }
            }

            @Override protected void onPostException(final Exception e) {
                super.onPostException(e);
            }
        }.exec();
    }
}
