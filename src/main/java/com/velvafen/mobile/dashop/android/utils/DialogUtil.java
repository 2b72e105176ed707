/*
 * Static helpers that build AlertDialogs on the given Activity. Most of them create and show the
 * dialog at once, wire the caller's listener to one button, and pass a null listener to the other
 * button so that tapping it only dismisses the dialog. createShopPausedDialog is the exception: it
 * returns a dialog that has not been shown and that the user cannot dismiss with Back or an
 * outside tap. showOrderActionDialog inflates a custom layout, attaches seven caller-supplied
 * click handlers, and hides or shows each action according to the fields of the Order.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.pelbeza.commons.tools.PhoneUtil;

public class DialogUtil {

    /**
     * Only the positive button reaches okOnclickListener; the negative button has a null listener
     * and just closes the dialog, so the caller gets no callback when the user declines.
     */
    public static void showBluetoothPrinterDialog(Activity activity, DialogInterface.OnClickListener okOnclickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认设置蓝牙打印机")
                .setMessage("蓝牙打印机未连接，是否立即设置连接蓝牙打印机？")
                .setPositiveButton("确认", okOnclickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    public static void showDeleteProductDialog(Activity activity, DialogInterface.OnClickListener okOnclickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认是否删除")
                .setMessage("您是否要删除该商品？")
                .setPositiveButton("确认", okOnclickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * The positive button continues with the delete through okOnclickListener, and the negative
     * button only dismisses; the message warns that the products inside the category are removed
     * with it.
     */
    public static void showDeleteCategoryDialog(Activity activity, DialogInterface.OnClickListener okOnclickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("删除分类及分类下商品")
                .setMessage("删除分类将同时将分类及分类下的所有商品同时删除\n确认删除?")
                .setPositiveButton("继续删除", okOnclickListener)
                .setNegativeButton("暂不删除", null)
                .create()
                .show();
    }

    /**
     * Both buttons carry a listener: the positive one goes to okOnclickListener and the negative
     * one to agreeCacelOrderListener. The builder is cancelable by default, so Back still closes
     * the dialog without calling either listener.
     */
    public static void showCancelOrderDialog(Activity activity, DialogInterface.OnClickListener okOnclickListener,
                                             DialogInterface.OnClickListener agreeCacelOrderListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认取消订单")
                .setMessage("您是否已经联系顾客并与顾客达成一致？若没有，请先联系顾客")
                .setPositiveButton("电话联系", okOnclickListener)
                .setNegativeButton("已协商取消", agreeCacelOrderListener)
                .create()
                .show();
    }

    /**
     * The dialog is returned without show(), so the caller must show it and may keep the reference
     * to dismiss it later. setCancelable(false) blocks the Back key and
     * setCanceledOnTouchOutside(false) blocks outside taps, which leaves the two buttons as the
     * only way to close it.
     */
    public static AlertDialog createShopPausedDialog(Activity activity, DialogInterface.OnClickListener okOnclickListener,
                                                     DialogInterface.OnClickListener cancelOnclickListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("店铺已暂停接单")
                .setMessage("您有超过2单未及时处理，店铺已暂停接单，如需开启接单请前往店铺设置")
                .setPositiveButton("开启接单", okOnclickListener)
                .setNegativeButton("我知道了", cancelOnclickListener)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;


    }

    /**
     * The message is shopPhone exactly as passed in. modifyOnClickListener is attached to the
     * positive button, and the other button has no listener and only dismisses.
     */
    public static void showShopPhoneDialog(Activity activity, String shopPhone,
                                           DialogInterface.OnClickListener modifyOnClickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认店铺电话")
                .setMessage(shopPhone)
                .setPositiveButton("保存", modifyOnClickListener)
                .setNegativeButton("修改", null)
                .create()
                .show();
    }

    /**
     * The branch depends on selfDeliveryCount: any value above zero shows the remaining count
     * through %d (for example, 2 puts 2 into the message) with a confirm button wired to
     * okOnclickListener. Zero or a negative value shows a dialog with only a dismiss button, so
     * the listener is never called. Builder.show() creates and shows the dialog in one step.
     */
    public static void showSelfDeliveryDialog(Activity activity, int selfDeliveryCount,
                                              DialogInterface.OnClickListener okOnclickListener) {

        if (selfDeliveryCount > 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("是否选择自配送")
                    .setMessage(String.format("您今天还有%d次自配送机会\n请确认是否选择自配送？", selfDeliveryCount))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("自配送", okOnclickListener)
                    .show();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("自配送次数已达上限")
                    .setMessage("对不起，您今天的自配送次数已达上限\n请选择召唤飞骑")
                    .setNegativeButton("我知道了", null)
                    .show();
        }
    }

    public static void showConfirmDeleteAllNotificationsDialog(Activity activity,
                                                               DialogInterface.OnClickListener confirmListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认是否删除")
                .setMessage("您是否要删除全部通知?")
                .setPositiveButton("确认", confirmListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * info is used as the message text as given; only the positive button runs confirmListener,
     * and the other button just closes the dialog.
     */
    public static void showWithdrawAccountDialog(Activity activity, String info,
                                                 DialogInterface.OnClickListener confirmListener) {

        new AlertDialog.Builder(activity)
                .setTitle("确认提现账号信息")
                .setMessage(info)
                .setPositiveButton("确认", confirmListener)
                .setNegativeButton("修改", null)
                .create()
                .show();
    }

    /**
     * This dialog has a title but no message; confirmListener runs only from the positive button.
     */
    public static void showUnbindDialog(Activity activity, DialogInterface.OnClickListener confirmListener) {

        new AlertDialog.Builder(activity)
                .setTitle("是否解除绑定")
                .setPositiveButton("解除绑定", confirmListener)
                .setNegativeButton("点错了", null)
                .create()
                .show();
    }

    public static void showAbandonWithdrawAccountDialog(Activity activity, DialogInterface.OnClickListener
            confirmListener) {

        new AlertDialog.Builder(activity)
                .setTitle("是否放弃添加提现账号")
                .setPositiveButton("放弃", confirmListener)
                .setNegativeButton("继续绑定", null)
                .create()
                .show();
    }

    /**
     * activity and number are final because the anonymous listener captures them, and the confirm
     * button hands both to PhoneUtil.callSysPhoneUI; the cancel button has no listener.
     */
    public static void showCallConfirmDialog(final Activity activity, final String number) {

        new AlertDialog.Builder(activity)
                .setTitle("确认拨打")
                .setMessage(number)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtil.callSysPhoneUI(activity, number);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * confirmListener is on the positive button, and the negative button only dismisses, leaving
     * the order unchanged.
     */
    public static void showChangeToSelfDeliveryDialog(Activity activity, DialogInterface.OnClickListener confirmListener) {

        new AlertDialog.Builder(activity)
                .setTitle("将订单改为自配送？")
                .setPositiveButton("改为自配送", confirmListener)
                .setNegativeButton("继续等待飞骑", null)
                .create()
                .show();
    }

    /**
     * The dialog is purely informational: its single button has a null listener and only closes
     * it.
     */
    public static void showSelfDeliveryChangedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("订单已改为自配送")
                .setMessage("自配送订单将在3小时后自动完成,且不影响你的自配送使用额度")
                .setPositiveButton("我知道了", null)
                .create()
                .show();
    }

    /**
     * The positive button goes to confirmListener, while the retry button has no listener and only
     * dismisses, so the caller's input screen stays as it was.
     */
    public static void showShopPasswordErrorDialog(Activity activity, DialogInterface.OnClickListener confirmListener) {
        new AlertDialog.Builder(activity)
                .setTitle("店铺管理密码错误")
                .setPositiveButton("忘记密码", confirmListener)
                .setNegativeButton("重试", null)
                .create()
                .show();
    }

    /**
     * Every label and text comes from the caller. setCancelable(false) stops the Back key from
     * closing the dialog, so the user has to pick one of the two buttons, and only the confirm
     * button calls back.
     */
    public static void showCustomDialog(Activity activity,
                                        String title,
                                        String content,
                                        String cancelLabel,
                                        String confirmLabel,
                                        DialogInterface.OnClickListener confirmListener) {

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(confirmLabel, confirmListener)
                .setNegativeButton(cancelLabel, null)
                .create()
                .show();
    }

    /**
     * The message tells the user that three numbers is the limit, and the only button just
     * dismisses.
     */
    public static void showCannotAddPhoneDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("无法添加新号码")
                .setMessage("你已经添加了3个电话号码，无法添加新号码\n\n如需更换，请先删除一个原有号码")
                .setPositiveButton("我知道了", null)
                .create()
                .show();
    }

    public static void showAddPhoneFirstDialog(Activity activity,
                                               DialogInterface.OnClickListener addNewPhoneOnclickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("至少保留一个联系电话")
                .setMessage("请先添加一个号码再删除当前号码")
                .setNegativeButton("关闭", null)
                .setPositiveButton("添加新号码", addNewPhoneOnclickListener)
                .create()
                .show();
    }

    /**
     * The message is built by placing contactPhone between two fixed strings; a null contactPhone
     * would appear as the text "null". Only the positive button runs the delete listener.
     */
    public static void showDeleteContactPhoneDialog(Activity activity,
                                                    String contactPhone,
                                                    DialogInterface.OnClickListener deleteContactPhoneOnclickListener) {
        StringBuilder builder = new StringBuilder();
        builder.append("确认删除 ").append(contactPhone).append(" 这个联系电话？");
        new AlertDialog.Builder(activity)
                .setTitle("删除联系电话？")
                .setMessage(builder.toString())
                .setNegativeButton("关闭", null)
                .setPositiveButton("确认删除", deleteContactPhoneOnclickListener)
                .create()
                .show();
    }

    /**
     * The dialog is shown before the listeners are wired. findViewById works on the inflated
     * customView either way, so the order does not matter for lookup. The handlers are
     * View.OnClickListeners on plain TextViews, so a tap does not dismiss the dialog by itself,
     * and callers use the returned Dialog to close it. Each id must exist in dialog_order_action
     * as a TextView, or the cast or setOnClickListener fails.
     */
    public static Dialog showOrderActionDialog(Activity activity, Order order,
                                               View.OnClickListener selfDeliverClick,
                                               View.OnClickListener cacelOrderListener,
                                               View.OnClickListener changeToSelfDeliveryClick,
                                               View.OnClickListener mobileDeliveryClick,
                                               View.OnClickListener moreInfoClick,
                                               View.OnClickListener customerContactClick,
                                               View.OnClickListener shopContactClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View customView = activity.getLayoutInflater().inflate(R.layout.dialog_order_action, null);
        builder.setView(customView).setCancelable(true);

        Dialog dialog = builder.create();
        dialog.show();

        TextView tvSelfDeliver = (TextView) customView.findViewById(R.id.tv_self_deliver);
        tvSelfDeliver.setOnClickListener(selfDeliverClick);

        TextView tvCancelOrder = (TextView) customView.findViewById(R.id.tv_cancel_order);
        tvCancelOrder.setOnClickListener(cacelOrderListener);

        // tvWaitForCourier holds the tv_change_to_self_delivery view and receives
        // changeToSelfDeliveryClick.
        TextView tvWaitForCourier = (TextView) customView.findViewById(R.id.tv_change_to_self_delivery);
        tvWaitForCourier.setOnClickListener(changeToSelfDeliveryClick);

        TextView tvChangeToMobileDelivery = (TextView) customView.findViewById(R.id.tv_change_to_mobile_delivery);
        tvChangeToMobileDelivery.setOnClickListener(mobileDeliveryClick);

        TextView tvMoreInfo = (TextView) customView.findViewById(R.id.tv_more_info);
        tvMoreInfo.setOnClickListener(moreInfoClick);

        TextView tvCustomerContact = (TextView) customView.findViewById(R.id.tv_customer_contact);
        tvCustomerContact.setOnClickListener(customerContactClick);

        TextView tvShopContact = (TextView) customView.findViewById(R.id.tv_shop_contact);
        tvShopContact.setOnClickListener(shopContactClick);

        // 按订单状态决定各操作项是否显示
        if (1 == order.getOrderStatus()) {
            // Under status 1, self-delivery appears only when getUseSelfExpress is nonzero. The
            // change-to-self-delivery and mobile-delivery entries appear or hide together
            // depending on whether getInStationTime is nonzero. Cancel, more info and customer
            // contact are always visible, and shop contact is hidden.
            if (order.getUseSelfExpress() == 0) {
                tvSelfDeliver.setVisibility(View.GONE);
            } else {
                tvSelfDeliver.setVisibility(View.VISIBLE);
            }
            if (order.getInStationTime() == 0) {
                tvWaitForCourier.setVisibility(View.GONE);
                tvChangeToMobileDelivery.setVisibility(View.GONE);
            } else {
                tvWaitForCourier.setVisibility(View.VISIBLE);
                tvChangeToMobileDelivery.setVisibility(View.VISIBLE);
            }

            tvCancelOrder.setVisibility(View.VISIBLE);
            tvMoreInfo.setVisibility(View.VISIBLE);
            tvCustomerContact.setVisibility(View.VISIBLE);
            tvShopContact.setVisibility(View.GONE);

        } else if (2 == order.getOrderStatus()) {
            // Under status 2, the only actions that can remain are more info, which is always
            // visible, and shop contact, which shows only when getOrderExpress is 0.
            if (order.getOrderExpress() == 0) {
                tvShopContact.setVisibility(View.VISIBLE);
            } else {
                tvShopContact.setVisibility(View.GONE);
            }
            tvMoreInfo.setVisibility(View.VISIBLE);
            tvSelfDeliver.setVisibility(View.GONE);
            tvWaitForCourier.setVisibility(View.GONE);
            tvChangeToMobileDelivery.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvCustomerContact.setVisibility(View.GONE);

        } else if (3 == order.getOrderExpress() && 1 == order.getShippingMethod()) {
            tvSelfDeliver.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvWaitForCourier.setVisibility(View.GONE);
            tvCustomerContact.setVisibility(View.GONE);
            tvShopContact.setVisibility(View.GONE);
            tvChangeToMobileDelivery.setVisibility(View.GONE);
            tvMoreInfo.setVisibility(View.VISIBLE);
        }

        return dialog;
    }

    public static void showConfirmDeleteDialog(Activity activity, DialogInterface.OnClickListener confirmListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确认删除？")
                .setPositiveButton("确认", confirmListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * confirmListener is on the acknowledge (positive) button, and cancel only dismisses.
     */
    public static void showNewDeliveryRangeDialog(Activity activity, DialogInterface.OnClickListener confirmListener) {
        new AlertDialog.Builder(activity)
                .setTitle("新增地图配送范围")
                .setMessage("您已选择在地图上画范围，直线配送范围设置将无效")
                .setNegativeButton("取消", null)
                .setPositiveButton("我知道了", confirmListener)
                .create()
                .show();
    }

    /**
     * The button roles are reversed from the other dialogs: the positive button has a null
     * listener, and the negative button runs complaintListener to confirm the complaint.
     */
    public static void showComplaintConfirmDialog(Activity activity, DialogInterface.OnClickListener complaintListener) {
        new AlertDialog.Builder(activity)
                .setTitle("确定投诉该条评论")
                .setMessage("选择投诉后\n此条评论在审核期间将暂时隐藏")
                .setPositiveButton("取消投诉", null)
                .setNegativeButton("确认投诉", complaintListener)
                .create()
                .show();
    }
}
