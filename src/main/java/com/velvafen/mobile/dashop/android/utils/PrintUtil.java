/*
 * Formats an order as a receipt and writes it to a Bluetooth printer socket as GB2312 text mixed
 * with ESC/POS command bytes. For each copy, both print methods write the same sequence: a
 * double-size order number, an optional booking block, a body with goods, package fee and coupon
 * rows, a bold total, the customer block, the order number again and two line feeds. The two row
 * helpers pad text to a 32-column line, using each character's GB2312 byte count as its width. On
 * an IOException the print methods reset the service's connection and return false.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.velvafen.mobile.dashop.android.pojo.NewOrder;
import com.velvafen.mobile.dashop.android.pojo.OrderContent;
import com.velvafen.mobile.dashop.android.pojo.OrderCoupon;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.InitService;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * printerCommands is a fixed table of ESC/POS sequences. The print methods pick rows by position:
 * row 0 is ESC @ (initialize, which also clears alignment, bold and size modes set before it), row
 * 4 is GS ! 0x11 (double width and height) and row 6 is ESC E 1 (bold on). Adding, removing or
 * reordering rows shifts these indices and changes what the receipts look like.
 */
public class PrintUtil {

    // 打印格式(ESC/POS 字符命令)
    public static final byte[][] printerCommands = {
            {0x1B, 0x40}, // 打印机初始化
            {0x1B, 0x4D, 0x00}, // 12点阵
            {0x1B, 0x4D, 0x01}, // 9点阵(字体更小)

            // 横向倍宽与纵向倍高
            {0x1D, 0x21, 0x00}, // 字体变小正常
            {0x1D, 0x21, 0x11}, // 横向倍宽与纵向倍高

            // 字体加粗
            {0x1B, 0x45, 0x00}, // 取消加粗模式
            {0x1B, 0x45, 0x01}, // 选择加粗模式

            // 倒置打印
            {0x1B, 0x7B, 0x00}, // 取消倒置打印
            {0x1B, 0x7B, 0x01}, // 选择倒置打印

            // 黑白反显
            {0x1D, 0x42, 0x00}, // 取消黑白反显
            {0x1D, 0x42, 0x01}, // 选择黑白反显

            // 顺时针旋转90度
            {0x1B, 0x56, 0x00}, // 取消顺时针旋转90度
            {0x1B, 0x56, 0x01} // 选择顺时针旋转90度
    };

    /**
     * Picked by the copy index i in the print loops, so copies must be at most 3. A fourth copy
     * indexes past the end and throws ArrayIndexOutOfBoundsException, which the IOException
     * handler does not catch.
     */
    private static final String[] copyLabels = {"第一联", "第二联", "第三联"};

    /**
     * The shop order number fills %s, and the same formatted string is printed at the top of each
     * copy and again at its bottom.
     */
    private static String orderNumberFormat = "#%s 示例店\n"; // %s为订单号

    /**
     * Only formatted when the order's booking flag equals 1, and then printed left-aligned in
     * double size under the header.
     */
    private static String bookingTimeFormat = "预订单\n" + "期望送达时间:\n" + "%s\n"; // %s为预定的送达时间

    /**
     * The dashed rules are 32 characters long, the same width the row helpers pad to. Goods, fee
     * and coupon rows are appended directly after the final heading line.
     */
    private static String orderBodyFormat
            = "%s\n" + "%s\n" + "--------------------------------\n"
            + "订单时间：%s\n" + "支付方式：%s\n"
            + "--------------------------------\n"
            + "顾客留言：%s\n"
            + "--------------------------------\n"
            + "商品详情：\n"; // %s#1为联次，%s#2为店名，%s#3为订单时间，%s#4为支付方式，%s#5为顾客留言

    /**
     * Printed after ESC E 1, so both lines come out bold; the payment method appears here as well
     * as in the body.
     */
    private static String totalFooterFormat
            = "--------------------------------\n"
            + "合计：             %s元\n" // %s#1为合计
            + "支付方式：     %s\n"; // %s#2为支付方式

    /**
     * Written right after an ESC @, so it prints normal size, not bold and left-aligned.
     */
    private static String customerInfoHeader
            = "--------------------------------\n"
            + "顾客信息：\n";

    /**
     * The print methods pass a fourth argument, the shop order number, which has no placeholder
     * here; String.format ignores extra arguments, so the block ends with the address and a blank
     * line.
     */
    private static String receiverFormat
            = "%s\n" + "%s\n" + "%s\n" + "\n"; // %s#1为收货人，%s#2为电话号码，%s#3为地址

    /**
     * Builds one goods row: the name on the left, then "X<quantity>" and the amount right-aligned
     * to column 32. Returns an empty string, so nothing is printed, if any field is empty.
     * Example: "米饭", "2", "10.5" gives a right block of "X2", 6 spaces and "10.5" (12 columns);
     * the name takes 4, so 16 padding spaces make 32.
     */
    private static String formatGoodsLine(String goods, String quantity, String goodsAmountMoney) {
        String line;
        if (!TextUtils.isEmpty(goods) && !TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(
                goodsAmountMoney)) {
            // Quantity and amount widths together choose between a fixed 12-column right block and
            // a wider one.
            int leftQuantityAmountMoneyLength = gb2312Length(quantity + goodsAmountMoney);
            StringBuilder stringBuilder = new StringBuilder("X");
            if (leftQuantityAmountMoneyLength <= 8) {
                stringBuilder.append(quantity);
                // 12 columns for the right block; the minus one accounts for the leading X. At the
                // limit of 8 bytes the gap is 12 - 8 - 1 = 3.
                int rightLen = 3 * 4;
                int rightGap = rightLen - leftQuantityAmountMoneyLength - 1;
                for (int i = 0; i < rightGap; i++) {
                    stringBuilder.append(" ");
                }
            } else {
                // Longer values get a fixed three-space gap, so the block grows past 12 columns:
                // "12" and "1234.50" (9 bytes) give "X12   1234.50", 13 columns.
                stringBuilder.append(quantity).append("   ");
            }
            stringBuilder.append(goodsAmountMoney);
            int leftLen = 32;
            StringBuilder stringBuilder1 = new StringBuilder(goods);
            // Width if the name and the right block share one line.
            int goodsTotalLength = gb2312Length(goods + stringBuilder.toString());
            // Strictly less than 32, so a pair totalling exactly 32 also takes the two-line
            // layout.
            if (goodsTotalLength < leftLen) {

                int leftGap = leftLen - goodsTotalLength;
                for (int i = 0; i < leftGap; i++) {
                    stringBuilder1.append(" ");
                }
            } else {
                // The name is too wide, so it keeps its own line and the right block is
                // right-aligned at column 32 on the next. A 14-character Chinese name (28 bytes)
                // plus a 12-column block is 40, so the block gets 32 - 12 = 20 leading spaces.
                stringBuilder1.append("\n");
                int leftGap = leftLen - gb2312Length(stringBuilder.toString());
                for (int i = 0; i < leftGap; i++) {
                    stringBuilder1.append(" ");
                }
            }
            stringBuilder1.append(stringBuilder.toString()).append("\n");

            line = stringBuilder1.toString();
        } else {
            line = "";
        }

        return line;
    }

    /**
     * Puts the label on the left and the value right-aligned at column 32. Returns an empty
     * string, so nothing is printed, if either is empty. Example: "餐盒费" (6 bytes) and "2" get
     * 32 - 7 = 25 spaces. Text wider than 32 columns gives a negative gap, so label and value are
     * joined with no space.
     */
    private static String formatLabelValueLine(String label, String value) {
        String line;
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(value)) {
            int leftLen = 32;
            // Measured on label and value together, so the value's last character lands in column
            // 32.
            int leftGap = leftLen - gb2312Length(label + value);
            StringBuilder stringBuilder = new StringBuilder(label);
            for (int i = 0; i < leftGap; i++) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(value).append("\n");

            line = stringBuilder.toString();
        } else {
            line = "";
        }

        return line;
    }

    /**
     * Byte count under GB2312, which the layout uses as printed width: ASCII characters encode to
     * one byte and Chinese characters to two, counted as one and two columns.
     */
    private static int gb2312Length(String label) {
        byte[] bytes = label.getBytes(Charset.forName("GB2312"));
        int length = bytes.length;
        return length;
    }

    /**
     * Returns true only when every write and the final flush succeed, and false without writing if
     * initService or order is null. With copies of 0 or less nothing is printed, but it still
     * flushes and returns true. Being static synchronized, this and printOrderDetail share the
     * class lock, so their bytes never interleave on the socket.
     */
    public static synchronized boolean printOrder(InitService initService, NewOrder order,
                                                  int copies) {
        boolean printedSuccessfully = false;
        if (initService != null && order != null) {
            // The socket comes from the service; this method writes to it but never closes it.
            BluetoothSocket socket = initService.getSocket();
            OutputStream outputStream;
            try {
                outputStream = socket.getOutputStream();
                for (int i = 0; i < copies; i++) {
                    {// 打印订单信息

                        String orderNumber = String.format(orderNumberFormat,
                                order.getShopOrderNum());

                        // Stays null for non-booking orders; it is only used below under the same
                        // flag test.
                        String bookingTime = null;
                        if (order.getIsBookingOrder() == 1) {
                            // 预订单期望送达时间
                            bookingTime = String.format(bookingTimeFormat,
                                    order.getExpectedDeliveryTime());
                        }

                        // copyLabels[i] labels this copy and SupplierInfo.get() supplies the shop
                        // name shown under it.
                        String orderBody = String.format(orderBodyFormat, copyLabels[i],
                                SupplierInfo.get().getSupplierName(), order.getOrderTime(),
                                order.getPayMethod(), order.getNote());

                        //  商品名 数量 小计

                        StringBuilder contentsBuilder = new StringBuilder(orderBody);
                        // Each item becomes one or two rows; an item with an empty name, quantity
                        // or amount adds nothing.
                        for (OrderContent content : order.getOrderDetail()) {
                            String goodsLine = formatGoodsLine(content.getGoods(),
                                    String.valueOf(content.getGoodsQuantity()),
                                    content.getGoodsAmountMoney());
                            contentsBuilder.append(goodsLine);
                        }

                        // 餐盒费与优惠券
                        if (!TextUtils.isEmpty(order.getPackageFee()) && Float.parseFloat(
                                order.getPackageFee()) > 0) {
                            // Reached only for a non-empty fee that parses above zero. isEmpty is
                            // checked first, so parseFloat never sees an empty string; the fee
                            // must otherwise be numeric, as NumberFormatException is not caught
                            // here.
                            String packageFeeLine = formatLabelValueLine("餐盒费",
                                    order.getPackageFee());
                            contentsBuilder.append(packageFeeLine);
                        }
                        // A coupon with an empty method or amount yields an empty row and so
                        // prints nothing.
                        for (OrderCoupon coupon : order.getOrderCouponList()) {
                            String couponLine = formatLabelValueLine(coupon.getCouponMethod(),
                                    coupon.getCouponMoney());
                            contentsBuilder.append(couponLine);
                        }

                        String orderContents = contentsBuilder.toString();

                        // 合计与支付方式
                        String totalFooter = String.format(totalFooterFormat, order.getTotalMoney(),
                                order.getPayMethod());

                        // 收货人、电话、地址
                        String receiverInfo = String.format(receiverFormat, order.getReceiver(),
                                order.getPhone(), order.getAddress(), order.getShopOrderNum());

                        // Every block is encoded as GB2312, the same encoding gb2312Length
                        // measures, so the padding computed above matches the bytes sent.
                        byte[] shopOrderNumContents = orderNumber.getBytes("GB2312");

                        // 打印订单号
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        // Centre and double size stay in effect for the header until the ESC @
                        // written before the body.
                        outputStream.write(printerCommands[4]); // 倍宽倍高
                        outputStream.write(shopOrderNumContents, 0, shopOrderNumContents.length);
                        // 打印预订单送达时间
                        if (order.getIsBookingOrder() == 1) {
                            // bookingTime is non-null here because it was formatted under the same
                            // condition.
                            byte[] bookingTimeContents = bookingTime.getBytes("GB2312");
                            outputStream.write(PrinterCmdUtils.alignLeftCommand());
                            outputStream.write(printerCommands[4]); // 倍宽倍高
                            outputStream.write(bookingTimeContents, 0, bookingTimeContents.length);
                        }

                        //  商品信息
                        byte[] orderContentsContents = orderContents.getBytes("GB2312");

                        outputStream.write(PrinterCmdUtils.alignLeftCommand());
                        // ESC @ resets the double size left over from the header, so the body and
                        // goods rows print at normal size.
                        outputStream.write(printerCommands[0]);
                        outputStream.write(orderContentsContents, 0, orderContentsContents.length);

                        //  合计
                        byte[] totalFooterContents = totalFooter.getBytes("GB2312");
                        // Bold covers the total footer and stays on until the next ESC @.
                        outputStream.write(printerCommands[6]); // 加粗
                        outputStream.write(totalFooterContents, 0, totalFooterContents.length);

                        //  顾客信息
                        byte[] customerHeaderContents = customerInfoHeader.getBytes("GB2312");
                        // Clears bold before the customer header.
                        outputStream.write(printerCommands[0]);
                        outputStream.write(customerHeaderContents, 0, customerHeaderContents.length);

                        //  收货人信息
                        byte[] receiverInfoContents = receiverInfo.getBytes("GB2312");
                        // Double size stays on through the closing order number, so it prints as
                        // large as the opening one.
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        outputStream.write(printerCommands[4]); // 倍宽倍高
                        outputStream.write(receiverInfoContents, 0, receiverInfoContents.length);

                        //  打印订单号
                        byte[] orderNumberContents = orderNumber.getBytes("GB2312");
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        outputStream.write(orderNumberContents, 0, orderNumberContents.length);

                        // 走纸两行
                        outputStream.write(PrinterCmdUtils.feedLines(2));

                    }

                }
                // A single flush after all copies; no earlier step flushes.
                outputStream.flush();
                printedSuccessfully = true;
            } catch (IOException e) {
                // A failure on any write skips all remaining copies, so the method returns false.
                e.printStackTrace();
                // 打印出错时，重置连接
                initService.resetConnection();
            }

        }

        return printedSuccessfully;
    }

    /**
     * Prints the same layout as printOrder from an OrderDetail.
     */
    public static synchronized boolean printOrderDetail(InitService initService,
                                                        OrderDetail orderDetail, int copies) {
        // Same null checks, return value and limit of three copies as printOrder; only the source
        // of the fields differs.
        boolean printedSuccessfully = false;
        if (initService != null && orderDetail != null) {
            BluetoothSocket socket = initService.getSocket();
            OutputStream outputStream;
            try {
                outputStream = socket.getOutputStream();
                for (int i = 0; i < copies; i++) {
                    {// 打印订单信息

                        String orderNumber = String.format(orderNumberFormat,
                                orderDetail.getShopOrderNum());

                        String bookingTime = null;
                        if (orderDetail.getIsBookingOrder() == 1) {
                            // 预订单期望送达时间
                            bookingTime = String.format(bookingTimeFormat,
                                    orderDetail.getExpectedDeliveryTime());
                        }

                        String orderBody = String.format(orderBodyFormat, copyLabels[i],
                                SupplierInfo.get().getSupplierName(), orderDetail.getOrderTime(),
                                orderDetail.getPayMethod(), orderDetail.getNote());

                        //  商品名 数量 小计

                        StringBuilder contentsBuilder = new StringBuilder(orderBody);
                        for (OrderContent content : orderDetail.getOrderDetail()) {
                            String goodsLine = formatGoodsLine(content.getGoods(),
                                    String.valueOf(content.getGoodsQuantity()),
                                    content.getGoodsAmountMoney());
                            contentsBuilder.append(goodsLine);
                        }

                        // 餐盒费与优惠券
                        if (!TextUtils.isEmpty(orderDetail.getPackageFee()) && Float.parseFloat(
                                orderDetail.getPackageFee()) > 0) {
                            String packageFeeLine = formatLabelValueLine("餐盒费",
                                    orderDetail.getPackageFee());
                            contentsBuilder.append(packageFeeLine);
                        }
                        for (OrderCoupon coupon : orderDetail.getOrderCouponList()) {
                            String couponLine = formatLabelValueLine(coupon.getCouponMethod(),
                                    coupon.getCouponMoney());
                            contentsBuilder.append(couponLine);
                        }

                        String orderContents = contentsBuilder.toString();

                        // 合计与支付方式
                        String totalFooter = String.format(totalFooterFormat,
                                orderDetail.getTotalMoney(), orderDetail.getPayMethod());

                        // 收货人、电话、地址
                        String receiverInfo = String.format(receiverFormat,
                                orderDetail.getReceiver(), orderDetail.getPhone(),
                                orderDetail.getAddress(), orderDetail.getShopOrderNum());

                        byte[] shopOrderNumContents = orderNumber.getBytes("GB2312");

                        // 打印订单号
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        outputStream.write(printerCommands[4]); // 倍宽倍高
                        outputStream.write(shopOrderNumContents, 0, shopOrderNumContents.length);
                        // 打印预订单送达时间
                        if (orderDetail.getIsBookingOrder() == 1) {
                            // bookingTime is non-null here because it was set under the same flag
                            // test.
                            byte[] bookingTimeContents = bookingTime.getBytes("GB2312");
                            outputStream.write(PrinterCmdUtils.alignLeftCommand());
                            outputStream.write(printerCommands[4]); // 倍宽倍高
                            outputStream.write(bookingTimeContents, 0, bookingTimeContents.length);
                        }

                        //  商品信息
                        byte[] orderContentsContents = orderContents.getBytes("GB2312");

                        outputStream.write(PrinterCmdUtils.alignLeftCommand());
                        outputStream.write(printerCommands[0]);
                        outputStream.write(orderContentsContents, 0, orderContentsContents.length);

                        //  合计
                        byte[] totalFooterContents = totalFooter.getBytes("GB2312");
                        outputStream.write(printerCommands[6]); // 加粗
                        outputStream.write(totalFooterContents, 0, totalFooterContents.length);

                        //  顾客信息
                        byte[] customerHeaderContents = customerInfoHeader.getBytes("GB2312");
                        outputStream.write(printerCommands[0]);
                        outputStream.write(customerHeaderContents, 0, customerHeaderContents.length);

                        //  收货人信息
                        byte[] receiverInfoContents = receiverInfo.getBytes("GB2312");
                        // Centre and double size carry through to the closing order number written
                        // next.
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        outputStream.write(printerCommands[4]); // 倍宽倍高
                        outputStream.write(receiverInfoContents, 0, receiverInfoContents.length);

                        //  打印订单号

                        byte[] orderNumberContents = orderNumber.getBytes("GB2312");
                        outputStream.write(PrinterCmdUtils.alignCenterCommand());
                        outputStream.write(orderNumberContents, 0, orderNumberContents.length);

                        // 走纸两行
                        outputStream.write(PrinterCmdUtils.feedLines(2));

                    }

                }
                // Flushed once after every copy is written; true follows only if this succeeds.
                outputStream.flush();
                printedSuccessfully = true;
            } catch (IOException e) {
                e.printStackTrace();
                // 打印出错时，重置连接
                initService.resetConnection();
            }

        }

        return printedSuccessfully;
    }
}
