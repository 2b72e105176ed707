/*
 * Part of the back-end replacement (see StubServer): the shop's product types and products with
 * their order, sale and stock states, and the requests to import products from other platforms.
 * Seeded from data/seed-products.json; a shop sees and changes only its own (supplierId).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ProductRoutes {
    static final String TYPES = "productTypes";
    static final String PRODUCTS = "products";
    static final String IMPORTS = "importRequests";

    static void register(final StubServer server) {
        final State state = server.state;

        server.onUser("store", "GET", "/v1_0/supplier/goods/type", (req, user) -> {
            JSONArray types = new JSONArray();
            for (JSONObject type : mine(state, TYPES, user)) {
                types.add(typeView(type));
            }
            JSONObject content = new JSONObject();
            content.put("goodsType", types);
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/goods", (req, user) -> {
            JSONArray goods = new JSONArray();
            for (JSONObject product : mine(state, PRODUCTS, user)) {
                if (product.getIntValue("typeId") == req.intParam("type")
                        && product.getIntValue("onSale") == req.intParam("on_sale")) {
                    goods.add(productView(state, product));
                }
            }
            JSONObject content = new JSONObject();
            content.put("goods", goods);
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/goods/detail", (req, user) -> {
            JSONObject product = find(state, PRODUCTS, "goodsId", req.intParam("goods_id"), user);
            if (product == null) {
                return StubServer.Reply.fail("3001", "商品不存在");
            }
            JSONObject content = new JSONObject();
            content.put("goods", productView(state, product));
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/goods/add", (req, user) -> {
            JSONObject product = new JSONObject();
            product.put("goodsId", state.newId());
            product.put("supplierId", supplierId(user));
            StubServer.Reply refused = applyForm(state, req, user, product);
            if (refused != null) {
                return refused;
            }
            product.put("position", nextPosition(state, PRODUCTS, user));
            state.list(PRODUCTS).add(product);
            JSONObject content = new JSONObject();
            content.put("goodsId", product.getIntValue("goodsId"));
            return StubServer.Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/goods/modify", (req, user) -> {
            JSONObject product = find(state, PRODUCTS, "goodsId", req.intParam("goods_id"), user);
            if (product == null) {
                return StubServer.Reply.fail("3001", "商品不存在");
            }
            JSONObject changed = (JSONObject) product.clone();
            StubServer.Reply refused = applyForm(state, req, user, changed);
            if (refused != null) {
                return refused;
            }
            if (changed.getIntValue("typeId") != product.getIntValue("typeId")) {
                changed.put("position", nextPosition(state, PRODUCTS, user));
            }
            product.putAll(changed);
            return StubServer.Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/goods/delete", (req, user) -> {
            JSONObject product = find(state, PRODUCTS, "goodsId", req.intParam("goods_id"), user);
            if (product == null) {
                return StubServer.Reply.fail("3001", "商品不存在");
            }
            state.list(PRODUCTS).remove(product);
            return StubServer.Reply.ok(new JSONObject());
        });

        // The shop's products in the order sent, with their sale and stock states; those not sent
        // keep their order after them.
        server.onUser("store", "POST", "/v1_0/supplier/goods/batch-modify", (req, user) -> {
            JSONArray sent = (JSONArray) req.json();
            List<JSONObject> ordered = new ArrayList<JSONObject>();
            for (Object item : sent) {
                JSONObject given = (JSONObject) item;
                JSONObject product = find(state, PRODUCTS, "goodsId", given.getIntValue("goodsId"), user);
                if (product == null) {
                    return StubServer.Reply.fail("3001", "商品不存在");
                }
                if (!isOneOf(given.getIntValue("onSale"), 0, 1) || !isOneOf(given.getIntValue("inventoryStatus"), 0, 2)) {
                    return StubServer.Reply.fail("3003", "商品状态不正确");
                }
                ordered.add(product);
            }
            for (int i = 0; i < sent.size(); i++) {
                ordered.get(i).put("onSale", sent.getJSONObject(i).getIntValue("onSale"));
                ordered.get(i).put("inventoryStatus", sent.getJSONObject(i).getIntValue("inventoryStatus"));
            }
            renumber(mine(state, PRODUCTS, user), ordered);
            return StubServer.Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/goods/type/add", (req, user) -> {
            String name = req.param("name") == null ? "" : req.param("name").trim();
            if (name.isEmpty()) {
                return StubServer.Reply.fail("3004", "商品类型名称不能为空");
            }
            List<JSONObject> types = mine(state, TYPES, user);
            JSONObject type = new JSONObject();
            type.put("typeId", state.newId());
            type.put("supplierId", supplierId(user));
            type.put("name", name);
            state.list(TYPES).add(type);
            types.add(Math.max(0, Math.min(req.intParam("position"), types.size())), type);
            renumber(types, types);
            return StubServer.Reply.ok(typeView(type));
        });

        // The shop's whole type list in its new order and with its names; a type left out is
        // deleted together with its products.
        server.onUser("store", "POST", "/v1_0/supplier/goods/type/batch-modify", (req, user) -> {
            JSONArray sent = (JSONArray) req.json();
            List<JSONObject> ordered = new ArrayList<JSONObject>();
            for (Object item : sent) {
                JSONObject given = (JSONObject) item;
                JSONObject type = find(state, TYPES, "typeId", given.getIntValue("typeId"), user);
                if (type == null) {
                    return StubServer.Reply.fail("3002", "商品类型不存在");
                }
                if (given.getString("name") == null || given.getString("name").trim().isEmpty()) {
                    return StubServer.Reply.fail("3004", "商品类型名称不能为空");
                }
                ordered.add(type);
            }
            for (int i = 0; i < sent.size(); i++) {
                ordered.get(i).put("name", sent.getJSONObject(i).getString("name").trim());
            }
            for (JSONObject type : mine(state, TYPES, user)) {
                if (!ordered.contains(type)) {
                    state.list(TYPES).remove(type);
                    for (JSONObject product : mine(state, PRODUCTS, user)) {
                        if (product.getIntValue("typeId") == type.getIntValue("typeId")) {
                            state.list(PRODUCTS).remove(product);
                        }
                    }
                }
            }
            renumber(ordered, ordered);
            return StubServer.Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/spider/add", (req, user) -> {
            String shopNum = req.param("shop_num") == null ? "" : req.param("shop_num").trim();
            if (!isOneOf(req.intParam("platform_type"), 1, 2, 3)) {
                return StubServer.Reply.fail("3005", "不支持的平台");
            }
            if (shopNum.isEmpty()) {
                return StubServer.Reply.fail("3006", "请输入有效的平台商家编号");
            }
            JSONObject request = new JSONObject();
            request.put("id", state.newId());
            request.put("supplierId", supplierId(user));
            request.put("platformType", req.intParam("platform_type"));
            request.put("shopNum", shopNum);
            request.put("status", "waiting");
            state.list(IMPORTS).add(request);
            return StubServer.Reply.ok(new JSONObject());
        });
    }

    /**
     * Fills a product from the add/modify form; refuses an empty name, a price or packing fee that
     * is not an amount, a type not of the shop and states out of range.
     */
    static StubServer.Reply applyForm(State state, StubServer.Req req, JSONObject user, JSONObject product) {
        String name = req.param("name") == null ? "" : req.param("name").trim();
        if (name.isEmpty()) {
            return StubServer.Reply.fail("3004", "商品名称不能为空");
        }
        String price = req.param("list_price");
        String packageFee = req.param("package_fee") == null || req.param("package_fee").isEmpty()
                ? "0" : req.param("package_fee");
        if (!isAmount(price) || !isAmount(packageFee)) {
            return StubServer.Reply.fail("3007", "商品价格格式不正确");
        }
        if (find(state, TYPES, "typeId", req.intParam("type_id"), user) == null) {
            return StubServer.Reply.fail("3002", "商品类型不存在");
        }
        if (!isOneOf(req.intParam("on_sale"), 0, 1) || !isOneOf(req.intParam("inventory_status"), 0, 2)) {
            return StubServer.Reply.fail("3003", "商品状态不正确");
        }
        product.put("name", name);
        product.put("intro", req.param("intro") == null ? "" : req.param("intro"));
        product.put("image", req.param("image") == null ? "" : req.param("image"));
        product.put("listPrice", price);
        product.put("packageFee", packageFee);
        product.put("typeId", req.intParam("type_id"));
        product.put("onSale", req.intParam("on_sale"));
        product.put("inventoryStatus", req.intParam("inventory_status"));
        return null;
    }

    static boolean isAmount(String text) {
        return text != null && text.matches("\\d+(\\.\\d{1,2})?");
    }

    static boolean isOneOf(int value, int... allowed) {
        for (int one : allowed) {
            if (value == one) {
                return true;
            }
        }
        return false;
    }

    static int supplierId(JSONObject user) {
        return user.getIntValue("supplier_id");
    }

    /** The shop's items of a list, in their order. */
    static List<JSONObject> mine(State state, String key, JSONObject user) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Object item : state.list(key)) {
            if (((JSONObject) item).getIntValue("supplierId") == supplierId(user)) {
                items.add((JSONObject) item);
            }
        }
        items.sort(Comparator.comparingInt(item -> item.getIntValue("position")));
        return items;
    }

    static JSONObject find(State state, String key, String idKey, int id, JSONObject user) {
        for (JSONObject item : mine(state, key, user)) {
            if (item.getIntValue(idKey) == id) {
                return item;
            }
        }
        return null;
    }

    static int nextPosition(State state, String key, JSONObject user) {
        List<JSONObject> items = mine(state, key, user);
        return items.isEmpty() ? 0 : items.get(items.size() - 1).getIntValue("position") + 1;
    }

    /** Puts the given items first, in the order given, then the rest of all in their order. */
    static void renumber(List<JSONObject> all, List<JSONObject> first) {
        Map<JSONObject, Integer> order = new IdentityHashMap<JSONObject, Integer>();
        int position = 0;
        for (JSONObject item : first) {
            order.put(item, position++);
        }
        for (JSONObject item : all) {
            if (!order.containsKey(item)) {
                order.put(item, position++);
            }
        }
        for (Map.Entry<JSONObject, Integer> entry : order.entrySet()) {
            entry.getKey().put("position", entry.getValue());
        }
    }

    static JSONObject typeView(JSONObject type) {
        JSONObject view = new JSONObject();
        view.put("typeId", type.getIntValue("typeId"));
        view.put("name", type.getString("name"));
        return view;
    }

    static JSONObject productView(State state, JSONObject product) {
        JSONObject view = (JSONObject) product.clone();
        view.remove("supplierId");
        view.remove("position");
        for (Object type : state.list(TYPES)) {
            if (((JSONObject) type).getIntValue("typeId") == product.getIntValue("typeId")) {
                view.put("typeName", ((JSONObject) type).getString("name"));
            }
        }
        return view;
    }
}
