// Part of the server stand-in: placing orders (buy now or from the cart), paying them through the
// payment services, the payment services' notices, the buyer's and the seller's order lists, order
// actions (cancel, ship, confirm receipt) and refunds. Each order holds one good. State lives in
// ShopStore.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.ShopStore.Address;
import server.ShopStore.CartItem;
import server.ShopStore.Good;
import server.ShopStore.Order;
import server.ShopStore.Payment;
import server.ShopStore.Shop;
import server.ShopStore.Spec;

import static server.ShopApi.loggedOut;
import static server.ShopApi.map;
import static server.ShopApi.user;

final class OrderApi {

    static final int ALIPAY = 2;
    static final int WECHAT = 3;
    static final String[] REFUND_REASONS = {"不想要了", "商品与描述不符", "质量问题", "卖家未按约定时间发货"};

    static void register() {
        ApiServer.route("Shoppay/payType", call -> ApiServer.ok(new Object[]{
                map("pt_id", ALIPAY, "name", "支付宝", "icon", ""), map("pt_id", WECHAT, "name", "微信支付", "icon", "")}));
        // shop_type 1 buys one spec now (gid, attrs_id, number); 0 orders cart rows (shop_cart_id);
        // sa_id is the delivery address. One order per good, all paid with one payment.
        ApiServer.route("Shoppay/orderAddNew", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Address address = ShopStore.addresses.get(call.intParam("sa_id", 0));
            if (address == null || !address.uid.equals(user.uid)) return ApiServer.fail("please choose a delivery address");
            List<int[]> lines = new ArrayList<>();
            if (call.intParam("shop_type", 0) == 1) {
                lines.add(new int[]{call.intParam("gid", 0), call.intParam("attrs_id", 0), call.intParam("number", 0), 0});
            } else {
                for (String id : String.valueOf(call.param("shop_cart_id")).split(",")) {
                    CartItem item = ShopStore.carts.get(CartApi.toInt(id));
                    if (item == null || !item.uid.equals(user.uid)) return ApiServer.fail("not in the cart");
                    lines.add(new int[]{item.gid, item.sa_id, item.num, item.id});
                }
            }
            for (int[] line : lines) {
                Good good = ShopStore.goods.get(line[0]);
                Spec spec = good == null ? null : good.spec(line[1]);
                if (spec == null || good.status != 11 || line[2] < 1) return ApiServer.fail("the good is not on sale");
                if (good.uid.equals(user.uid)) return ApiServer.fail("you cannot buy your own goods");
                if (spec.stockCount() < line[2]) return ApiServer.fail("not enough stock");
            }
            Payment payment = newPayment(call.intParam("pt_id", ALIPAY));
            for (int[] line : lines) {
                Good good = ShopStore.goods.get(line[0]);
                Spec spec = good.spec(line[1]);
                Order order = new Order();
                order.so_id = ShopStore.nextId();
                order.order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.so_id;
                order.uid = user.uid;
                order.sid = good.sid;
                order.gid = good.gid;
                order.sa_id = spec.sa_id;
                order.attr_name = spec.name;
                order.number = line[2];
                order.fee = good.fee;
                order.money = spec.price * line[2] + good.fee;
                order.add_time = System.currentTimeMillis() / 1000;
                order.name = address.name;
                order.tel = address.tel;
                order.address = ShopApi.regionName(ShopApi.PROVINCES, address.province) + ShopApi.regionName(ShopApi.CITIES, address.city)
                        + ShopApi.regionName(ShopApi.COUNTIES, address.district) + address.address;
                order.user_remark = remark(call.param("user_remark"), good.sid);
                order.lid = call.param("lid") == null ? "" : call.param("lid");
                ShopStore.orders.put(order.so_id, order);
                ShopStore.carts.remove(line[3]);
                payment.orders.add(order.so_id);
                payment.money += order.money;
            }
            return ApiServer.ok(payAnswer(payment));
        }));
        // Pays an unpaid order again.
        ApiServer.route("Shoppay/doPayNew", ShopStore.locked(call -> {
            Order order = ownOrder(call, false);
            if (order == null || order.status != 0) return ApiServer.fail("the order cannot be paid");
            Payment payment = newPayment(call.intParam("pt_id", ALIPAY));
            payment.orders.add(order.so_id);
            payment.money = order.money;
            return ApiServer.ok(payAnswer(payment));
        }));
        // The payment service's notice that a payment went through: its orders are paid.
        ApiServer.route("shoppay/notify", ShopStore.locked(call -> {
            Payment payment = ShopStore.payments.get(call.param("out_trade_no"));
            if (payment == null || !"TRADE_SUCCESS".equals(call.param("trade_status"))) return ApiServer.fail("unknown payment");
            if (!payment.paid) {
                payment.paid = true;
                for (int soId : payment.orders) {
                    Order order = ShopStore.orders.get(soId);
                    if (order.status != 0) continue;
                    order.status = 1;
                    order.pay_type = payment.pt_id;
                    Spec spec = ShopStore.goods.get(order.gid).spec(order.sa_id);
                    if (spec != null) spec.stock = String.valueOf(spec.stockCount() - order.number);
                }
            }
            return ApiServer.ok(null);
        }));
        ApiServer.route("userorder/userOrderList", ShopStore.locked(call -> orderList(call, false)));
        ApiServer.route("shoporder/shopOrderList", ShopStore.locked(call -> orderList(call, true)));
        // type 1: the seller asks, 2: the buyer.
        ApiServer.route("Shoporder/getOrderInfo", ShopStore.locked(call -> {
            Order order = ownOrder(call, call.intParam("type", 2) == 1);
            return order == null ? ApiServer.fail("no such order") : ApiServer.ok(row(order));
        }));
        // The buyer: 4 cancels an unpaid order, 3 confirms receipt, 1, 2 or 14 (the order's own
        // status) asks for a refund with a reason.
        ApiServer.route("Userorder/changeOrderStatus", ShopStore.locked(call -> {
            Order order = ownOrder(call, false);
            int status = call.intParam("status", -1);
            if (order == null) return ApiServer.fail("no such order");
            if (status == 4 && order.status == 0 || status == 3 && (order.status == 2 || order.status == 14)) {
                order.status = status;
            } else if ((status == 1 || status == 2 || status == 14) && order.status == status) {
                if (call.param("reason_id") == null || call.param("reason_id").isEmpty()) return ApiServer.fail("please choose a reason");
                order.status = 11;
                order.reason = call.param("reason");
                order.reason_id = call.param("reason_id");
                order.refund_content = call.param("content");
                order.refund_img = call.param("refund_img");
                order.refund_time = System.currentTimeMillis() / 1000;
            } else {
                return ApiServer.fail("the order cannot change to this state");
            }
            return ApiServer.ok(null);
        }));
        // The seller: 2 ships a paid order (express company id and number), 4 cancels it, 12 agrees
        // to a refund, 14 refuses it.
        ApiServer.route("Shoporder/requestOrderStatus", ShopStore.locked(call -> {
            Order order = ownOrder(call, true);
            int status = call.intParam("status", -1);
            if (order == null) return ApiServer.fail("no such order");
            if (status == 2 && order.status == 1) {
                String number = call.param("express_number");
                String company = ShopApi.name(ShopApi.EXPRESS, String.valueOf(call.param("express_name")));
                if (company.isEmpty() || number == null || number.isEmpty()) return ApiServer.fail("please fill in the express");
                order.express_name = company;
                order.express_number = number;
            } else if (!(status == 4 && order.status == 1 || (status == 12 || status == 14) && order.status == 11)) {
                return ApiServer.fail("the order cannot change to this state");
            }
            order.status = status;
            return ApiServer.ok(null);
        }));
        ApiServer.route("userorder/getReasonRefund", call -> {
            List<Object> reasons = new ArrayList<>();
            for (int i = 0; i < REFUND_REASONS.length; i++) reasons.add(map("id", String.valueOf(i + 1), "reason_name", REFUND_REASONS[i]));
            return ApiServer.ok(reasons);
        });
        ApiServer.route("Shoporder/getRefundInfo", ShopStore.locked(call -> {
            Order order = ownOrder(call, false);
            if (order == null) order = ownOrder(call, true);
            if (order == null || order.status < 11) return ApiServer.fail("no refund for this order");
            Good good = ShopStore.goods.get(order.gid);
            return ApiServer.ok(map("status", order.status, "order_id", order.order_id, "goods_title", good.title,
                    "goods_icon", good.icon(), "attr_name", order.attr_name, "money", String.valueOf(order.money),
                    "number", String.valueOf(order.number), "tel", order.tel, "reason", order.reason,
                    "time_format", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.refund_time * 1000))));
        }));
    }

    /** Status 22 lists all, 11 all refunds, any other that status; newest first. */
    private static Object orderList(Call call, boolean seller) {
        User user = user(call);
        if (user == null) return loggedOut();
        Shop shop = ShopStore.shopOf(user.uid);
        int status = call.intParam("status", 22);
        List<Object> rows = new ArrayList<>();
        for (Order order : ShopStore.orders.values()) {
            boolean mine = seller ? shop != null && order.sid == shop.sid : order.uid.equals(user.uid);
            if (mine && (status == 22 || status == 11 && order.status >= 11 || status == order.status)) rows.add(0, row(order));
        }
        return ApiServer.ok(ShopApi.page(rows, call));
    }

    private static Map<String, Object> row(Order order) {
        Good good = ShopStore.goods.get(order.gid);
        return map("so_id", String.valueOf(order.so_id), "order_id", order.order_id, "status", order.status,
                "pay_type", order.pay_type, "money", order.money, "number", String.valueOf(order.number),
                "free_shipping", order.fee / 100.0, "add_time", order.add_time, "goods_title", good.title,
                "goods_icon", good.icon(), "attr_name", order.attr_name, "name", order.name, "tel", order.tel,
                "address", order.address, "user_remark", order.user_remark, "express_name", order.express_name,
                "express_number", order.express_number);
    }

    /** The order so_id of the signed-in buyer, or with seller true of the signed-in seller's shop. */
    private static Order ownOrder(Call call, boolean seller) {
        User user = user(call);
        Order order = ShopStore.orders.get(call.intParam("so_id", 0));
        if (user == null || order == null) return null;
        Shop shop = ShopStore.shopOf(user.uid);
        return seller ? shop != null && order.sid == shop.sid ? order : null : order.uid.equals(user.uid) ? order : null;
    }

    private static Payment newPayment(int ptId) {
        Payment payment = new Payment();
        payment.trade_no = "P" + ShopStore.nextId() + System.currentTimeMillis();
        payment.pt_id = ptId == WECHAT ? WECHAT : ALIPAY;
        ShopStore.payments.put(payment.trade_no, payment);
        return payment;
    }

    /**
     * type "1" Alipay with its signed order string, "2" WeChat with its signed order as JSON; the
     * amount in cents. The payment service reports the payment to notify_url.
     */
    private static Map<String, Object> payAnswer(Payment payment) {
        String notify = "http://live-api.example/api/shoppay/notify";
        String payInfo;
        if (payment.pt_id == ALIPAY) {
            payInfo = "app_id=stand-in&out_trade_no=" + payment.trade_no + "&total_amount="
                    + String.format("%.2f", payment.money / 100.0) + "&notify_url=" + notify + "&sign=stand-in";
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("appid", "stand-in");
            order.addProperty("partnerid", "stand-in");
            order.addProperty("prepayid", payment.trade_no);
            IWXAPI.unifiedOrder(payment.trade_no, notify);
            order.addProperty("package", "Sign=WXPay");
            order.addProperty("noncestr", payment.trade_no);
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("sign", "stand-in");
            payInfo = order.toString();
        }
        return map("type", payment.pt_id == ALIPAY ? "1" : "2", "pay_info", payInfo, "money", String.valueOf(payment.money));
    }

    /** The buyer's note for the shop from [{"sid":..,"user_remark":..}]. */
    private static String remark(String json, int sid) {
        try {
            JsonArray marks = new Gson().fromJson(json, JsonArray.class);
            for (JsonElement mark : marks) {
                JsonObject object = mark.getAsJsonObject();
                if (String.valueOf(sid).equals(object.get("sid").getAsString())) return object.get("user_remark").getAsString();
            }
        } catch (RuntimeException e) {
            // no note
        }
        return "";
    }
}
