/*
 * Part of the back-end replacement (see StubServer): the shop's wallet and statistics. Every figure
 * is summed from the shop's orders as OrderRoutes holds them (data/seed-orders.json): a day's
 * completed orders make that day's bill, a bill two days old or older is entered into the goods
 * money, and withdrawals lower it. Also the withdrawal account (Alipay or bank card) with its rules,
 * and the province, city, bank and branch lists. A bill's orders open through OrderRoutes' order
 * detail. Seeded withdrawals carry "daysAgo" and "time"; their dates are set from today when the
 * server starts.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WalletRoutes {
    /** How many days, today included, the bill list and the statistics cover. */
    static final int BILL_DAYS = 30;
    /** A day's bill is entered into the goods money once it is this many days old. */
    static final int SETTLE_DAYS = 2;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    static void register(final StubServer server) {
        final State state = server.state;
        dateFromDaysAgo(state.list("withdrawals"), "createTime");

        server.onUser("store", "GET", "/v1_0/supplier/finance/wallet", (req, user) -> {
            JSONObject content = new JSONObject();
            content.put("goodsMoney", goodsMoney(state, shopId(user)));
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/bill", (req, user) -> {
            JSONArray bills = new JSONArray();
            for (int daysAgo = 0; daysAgo < BILL_DAYS; daysAgo++) {
                LocalDate day = LocalDate.now().minusDays(daysAgo);
                if (!completedOrders(state, shopId(user), day).isEmpty()) {
                    bills.add(bill(state, shopId(user), day));
                }
            }
            JSONObject content = new JSONObject();
            content.put("bill", bills);
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/bill/detail", (req, user) -> {
            LocalDate day = billDay(state, shopId(user), req.intParam("bill_id"));
            if (day == null) {
                return StubServer.Reply.fail("2001", "账单不存在");
            }
            JSONObject content = new JSONObject();
            content.put("bill", bill(state, shopId(user), day));
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/bill/order", (req, user) -> {
            LocalDate day = billDay(state, shopId(user), req.intParam("bill_id"));
            if (day == null) {
                return StubServer.Reply.fail("2001", "账单不存在");
            }
            return StubServer.Reply.ok(OrderRoutes.page(completedOrders(state, shopId(user), day), req.intParam("page"),
                    OrderRoutes::billOrderView));
        });

        server.onUser("store", "GET", "/v2_0/supplier/business", (req, user) -> {
            JSONObject content = new JSONObject();
            content.put("today", bill(state, shopId(user), LocalDate.now()));
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/account", (req, user) -> {
            JSONObject wallet = wallet(state, shopId(user));
            JSONObject content = new JSONObject();
            content.put("withdraw", wallet.getJSONObject("withdrawAccount"));
            content.put("allowWithdraw", allowWithdraw(state, wallet) ? 1 : 0);
            content.put("allowModify", allowModify(state, wallet) ? 1 : 0);
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/rule", (req, user) -> rule(state, "withdrawRule"));
        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/account/rule",
                (req, user) -> rule(state, "withdrawAccountRule"));

        server.onUser("store", "POST", "/v1_0/supplier/finance/withdraw/add", (req, user) -> {
            JSONObject wallet = wallet(state, shopId(user));
            JSONObject account = wallet.getJSONObject("withdrawAccount");
            if (account == null || account.getIntValue("id") != req.intParam("withdraw_account_id")) {
                return StubServer.Reply.fail("2101", "请先添加提现账号");
            }
            BigDecimal amount = new BigDecimal(req.param("withdraw_amount"));
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 1) {
                return StubServer.Reply.fail("2102", "提现金额有误");
            }
            if (!allowWithdraw(state, wallet)) {
                return StubServer.Reply.fail("2103", "今天已申请过提现");
            }
            if (amount.compareTo(goodsMoney(state, shopId(user))) > 0) {
                return StubServer.Reply.fail("2104", "可提现金额不足");
            }
            JSONObject withdrawal = new JSONObject();
            withdrawal.put("id", state.newId());
            withdrawal.put("supplierId", shopId(user));
            withdrawal.put("accountId", account.getIntValue("id"));
            withdrawal.put("amount", amount);
            withdrawal.put("status", 0);
            withdrawal.put("createTime", LocalDateTime.now().format(TIME));
            state.list("withdrawals").add(withdrawal);
            return StubServer.Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/finance/withdraw/account/delete", (req, user) -> {
            JSONObject wallet = wallet(state, shopId(user));
            JSONObject account = wallet.getJSONObject("withdrawAccount");
            if (account == null || account.getIntValue("id") != req.intParam("account_id")) {
                return StubServer.Reply.fail("2105", "提现账号不存在");
            }
            if (!allowModify(state, wallet)) {
                return StubServer.Reply.fail("2106", "有提现正在处理，暂不能解除绑定");
            }
            wallet.remove("withdrawAccount");
            return StubServer.Reply.ok(new JSONObject());
        });

        server.on("store", "POST", "/v2_0/supplier/finance/withdraw/account/alipay/add", req -> {
            String account = req.param("account") == null ? "" : req.param("account").trim();
            if (!PHONE.matcher(account).matches() && !EMAIL.matcher(account).matches()) {
                return StubServer.Reply.fail("2107", "请填写正确的支付宝账号（手机号或邮箱）");
            }
            JSONObject alipay = new JSONObject();
            alipay.put("accountType", 0);
            alipay.put("account", account);
            alipay.put("bank", "");
            return addAccount(state, req, alipay);
        });

        server.on("store", "POST", "/v2_0/supplier/finance/withdraw/account/bank/add", req -> {
            String card = req.param("account") == null ? "" : req.param("account").replace(" ", "");
            if (!card.matches("\\d{16,19}")) {
                return StubServer.Reply.fail("2108", "银行卡号应为16到19位数字");
            }
            synchronized (state) {
                if (find(state.list("payBanks"), "bankName", req.param("bank")) == null
                        || find(state.list("payProvinces"), "provinceName", req.param("bank_province")) == null
                        || find(state.list("payCities"), "cityName", req.param("bank_city")) == null
                        || req.param("sub_bank") == null || req.param("sub_bank").trim().isEmpty()) {
                    return StubServer.Reply.fail("2109", "开户银行信息不完整");
                }
            }
            JSONObject bank = new JSONObject();
            bank.put("accountType", 1);
            bank.put("account", card);
            bank.put("bank", req.param("bank"));
            bank.put("bankProvince", req.param("bank_province"));
            bank.put("bankCity", req.param("bank_city"));
            bank.put("subBank", req.param("sub_bank").trim());
            return addAccount(state, req, bank);
        });

        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/pay-province", (req, user) ->
                list(state, "province", "payProvinces"));
        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/pay-city", (req, user) ->
                list(state, "city", "payCities", "provinceCode", req.intParam("province_code")));
        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/pay-bank", (req, user) ->
                list(state, "bank", "payBanks"));
        server.onUser("store", "GET", "/v1_0/supplier/finance/withdraw/pay-subbank", (req, user) ->
                list(state, "subBank", "paySubBanks", "provinceCode", req.intParam("province_code"),
                        "cityCode", req.intParam("city_code"), "bankId", req.intParam("bank_id")));
    }

    static int shopId(JSONObject user) {
        return OrderRoutes.shopId(user);
    }

    /** The shop's wallet entry, made empty on first use for a shop the seed has none for. */
    static JSONObject wallet(State state, int shopId) {
        for (Object item : state.list("wallets")) {
            if (((JSONObject) item).getIntValue("supplierId") == shopId) {
                return (JSONObject) item;
            }
        }
        JSONObject wallet = new JSONObject();
        wallet.put("supplierId", shopId);
        state.list("wallets").add(wallet);
        return wallet;
    }

    static List<JSONObject> withdrawals(State state, int shopId) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Object item : state.list("withdrawals")) {
            if (((JSONObject) item).getIntValue("supplierId") == shopId) {
                found.add((JSONObject) item);
            }
        }
        return found;
    }

    /** One withdrawal a day, to a bound account. */
    static boolean allowWithdraw(State state, JSONObject wallet) {
        if (wallet.getJSONObject("withdrawAccount") == null) {
            return false;
        }
        for (JSONObject withdrawal : withdrawals(state, wallet.getIntValue("supplierId"))) {
            if (day(withdrawal, "createTime").equals(LocalDate.now())) {
                return false;
            }
        }
        return true;
    }

    /** The account may be unbound while no withdrawal is being processed. */
    static boolean allowModify(State state, JSONObject wallet) {
        for (JSONObject withdrawal : withdrawals(state, wallet.getIntValue("supplierId"))) {
            if (withdrawal.getIntValue("status") == 0) {
                return false;
            }
        }
        return true;
    }

    /** Every entered bill's amount, less every withdrawal (a processed one and one in process). */
    static BigDecimal goodsMoney(State state, int shopId) {
        BigDecimal money = BigDecimal.ZERO;
        LocalDate lastEntered = LocalDate.now().minusDays(SETTLE_DAYS);
        for (JSONObject order : OrderRoutes.ordersOf(state, shopId, OrderRoutes.COMPLETE)) {
            if (!day(order, "orderTime").isAfter(lastEntered)) {
                money = money.add(entered(order));
            }
        }
        for (JSONObject withdrawal : withdrawals(state, shopId)) {
            money = money.subtract(withdrawal.getBigDecimal("amount"));
        }
        return money;
    }

    /** The shop's completed orders of one day, the latest first. */
    static List<JSONObject> completedOrders(State state, int shopId, LocalDate day) {
        return ordersOn(state, shopId, OrderRoutes.COMPLETE, day);
    }

    /** The shop's orders in one status placed on one day, the latest first. */
    static List<JSONObject> ordersOn(State state, int shopId, int status, LocalDate day) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject order : OrderRoutes.ordersOf(state, shopId, status)) {
            if (day(order, "orderTime").equals(day)) {
                found.add(order);
            }
        }
        return OrderRoutes.newestFirst(found);
    }

    /** A bill's id is its day written yyyyMMdd; null when the shop has no bill that day. */
    static LocalDate billDay(State state, int shopId, int billId) {
        try {
            LocalDate day = LocalDate.parse(String.valueOf(billId), DateTimeFormatter.BASIC_ISO_DATE);
            return completedOrders(state, shopId, day).isEmpty() ? null : day;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Paid in cash on delivery (payType other than 0, online). */
    static boolean isCash(JSONObject order) {
        return order.getIntValue("payType") != 0;
    }

    /** What an order brings into the account: online pay, allowance and delivery fee, less commission. */
    static BigDecimal entered(JSONObject order) {
        return order.getBigDecimal("onlinePay").add(order.getBigDecimal("platformAllowance")).add(order.getBigDecimal("deliveryFee"))
                .subtract(order.getBigDecimal("commission"));
    }

    /** One day's bill (Bill and BillDetail): the sums of the day's completed orders; its order count takes in the day's cancelled ones. */
    static JSONObject bill(State state, int shopId, LocalDate day) {
        BigDecimal online = BigDecimal.ZERO, cash = BigDecimal.ZERO, platform = BigDecimal.ZERO;
        BigDecimal supplier = BigDecimal.ZERO, commission = BigDecimal.ZERO, delivery = BigDecimal.ZERO;
        BigDecimal entered = BigDecimal.ZERO;
        int onlineOrders = 0, cashOrders = 0, allowanceOrders = 0;
        List<JSONObject> orders = completedOrders(state, shopId, day);
        for (JSONObject order : orders) {
            if (isCash(order)) {
                cash = cash.add(order.getBigDecimal("totalMoney"));
                cashOrders++;
            } else {
                online = online.add(order.getBigDecimal("totalMoney"));
                onlineOrders++;
            }
            BigDecimal allowance = order.getBigDecimal("platformAllowance").add(order.getBigDecimal("supplierAllowance"));
            if (allowance.signum() > 0) {
                allowanceOrders++;
            }
            platform = platform.add(order.getBigDecimal("platformAllowance"));
            supplier = supplier.add(order.getBigDecimal("supplierAllowance"));
            commission = commission.add(order.getBigDecimal("commission"));
            delivery = delivery.add(order.getBigDecimal("deliveryFee"));
            entered = entered.add(entered(order));
        }
        JSONObject bill = new JSONObject();
        bill.put("id", Integer.parseInt(day.format(DateTimeFormatter.BASIC_ISO_DATE)));
        bill.put("date", day.format(DateTimeFormatter.ofPattern("MM月dd日")));
        bill.put("billDate", day.toString());
        bill.put("status", day.isAfter(LocalDate.now().minusDays(SETTLE_DAYS)) ? 0 : 1);
        bill.put("orderAmount", orders.size() + ordersOn(state, shopId, OrderRoutes.CANCELLED, day).size());
        bill.put("onlinePay", money(online));
        bill.put("onlinePayOrder", onlineOrders);
        bill.put("cash", money(cash));
        bill.put("cashOrder", cashOrders);
        bill.put("businessAmount", money(online.add(cash)));
        bill.put("platformAllowance", money(platform));
        bill.put("supplierAllowance", money(supplier));
        bill.put("allowance", money(platform.add(supplier)));
        bill.put("allowanceOrder", allowanceOrders);
        bill.put("commission", money(commission));
        bill.put("deliveryFee", money(delivery));
        bill.put("enterAccountAmount", money(entered));
        bill.put("billAmount", money(entered));
        return bill;
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** The day of a dated row's date-time under the key ("yyyy-MM-dd HH:mm..."). */
    static LocalDate day(JSONObject dated, String key) {
        return LocalDate.parse(dated.getString(key).substring(0, 10));
    }

    /** Seeded rows carry "daysAgo" and "time" ("HH:mm"); this sets their date-time under the keys. */
    static void dateFromDaysAgo(JSONArray rows, String... keys) {
        for (Object item : rows) {
            JSONObject row = (JSONObject) item;
            if (row.containsKey("daysAgo")) {
                String time = row.getString("time") == null ? "09:00" : row.getString("time");
                for (String key : keys) {
                    row.put(key, LocalDate.now().minusDays(row.getIntValue("daysAgo")) + " " + time);
                }
            }
        }
    }

    static StubServer.Reply rule(State state, String key) {
        JSONObject content = new JSONObject();
        content.put("rule", state.data.getString(key));
        return StubServer.Reply.ok(content);
    }

    /** Binds the account (type, number and bank fields given) in the holder's real name. */
    static StubServer.Reply addAccount(State state, StubServer.Req req, JSONObject account) {
        JSONObject user = state.user(req);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        synchronized (state) {
            JSONObject wallet = wallet(state, shopId(user));
            if (wallet.getJSONObject("withdrawAccount") != null) {
                return StubServer.Reply.fail("2110", "已绑定提现账号，请先解除绑定");
            }
            String realName = user.getString("real_name");
            if (realName == null || realName.isEmpty()) {
                return StubServer.Reply.fail("2111", "请先完成实名认证");
            }
            account.put("id", state.newId());
            account.put("name", realName);
            account.put("createTime", LocalDateTime.now().format(TIME));
            wallet.put("withdrawAccount", account);
            return StubServer.Reply.ok(new JSONObject());
        }
    }

    static JSONObject find(JSONArray rows, String key, String value) {
        for (Object item : rows) {
            if (value != null && value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The rows of a seeded list whose keys hold the given codes (filter: key, code, key, code...). */
    static StubServer.Reply list(State state, String name, String key, Object... filter) {
        JSONArray rows = new JSONArray();
        for (Object item : state.list(key)) {
            JSONObject row = (JSONObject) item;
            boolean matches = true;
            for (int i = 0; i < filter.length; i += 2) {
                matches &= row.getIntValue((String) filter[i]) == (Integer) filter[i + 1];
            }
            if (matches) {
                rows.add(row);
            }
        }
        JSONObject content = new JSONObject();
        content.put(name, rows);
        return StubServer.Reply.ok(content);
    }
}
