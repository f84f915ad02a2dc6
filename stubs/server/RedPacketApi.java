// Part of the server stand-in: red packets a viewer sends the host. The order is paid through Alipay
// or WeChat pay; once the payment service reports it paid (to the notify_url that the order names)
// the red packet goes to the room's IM group.
package server;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RedPacketApi {

    static final int RED_PACKET = 11;
    /** The amounts offered, in yuan. */
    static final String[] AMOUNTS = {"5", "10", "50"};

    static void register() {
        ApiServer.route("live/get_red_bag", call -> {
            List<Object> amounts = new ArrayList<>();
            for (String money : AMOUNTS) amounts.add(java.util.Collections.singletonMap("money", money));
            return ApiServer.ok(amounts);
        });
        // A red packet order (genre 4) of money for room lid, to pay with pt_id.
        ApiServer.route("pay/order_add_money", call -> {
            User user = Store.userByToken(call.param("token"));
            Room room = LiveStore.room(call.param("lid"));
            if (user == null || room == null) return ApiServer.fail("直播间不存在");
            BigDecimal money;
            try {
                money = new BigDecimal(call.param("money"));
            } catch (RuntimeException e) {
                return ApiServer.fail("请输入红包金额");
            }
            if (money.signum() <= 0) return ApiServer.fail("请输入红包金额");
            Map<String, Object> packet = LiveApi.person(user);
            packet.put("content", call.param("content") == null || call.param("content").isEmpty() ? "恭喜发财，大吉大利" : call.param("content"));
            packet.put("money", money.toPlainString());
            String tradeNo;
            synchronized (LiveStore.class) {
                tradeNo = "H" + (LiveStore.redPacketOrders.size() + 1) + System.currentTimeMillis();
                LiveStore.redPacketOrders.put(tradeNo, new Object[]{room, user, packet});
            }
            Map<String, Object> data = new LinkedHashMap<>();
            boolean wechat = call.intParam("pt_id", OrderApi.ALIPAY) == OrderApi.WECHAT;
            if (wechat) {
                JsonObject order = new JsonObject();
                for (String key : new String[]{"appid", "partnerid", "sign"}) order.addProperty(key, "stand-in");
                order.addProperty("prepayid", tradeNo);
                IWXAPI.unifiedOrder(tradeNo, "http://live-api.example/api/pay/red_packet_notify");
                order.addProperty("package", "Sign=WXPay");
                order.addProperty("noncestr", tradeNo);
                order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.put("pay_info", order.toString());
            } else {
                data.put("pay_info", "app_id=stand-in&out_trade_no=" + tradeNo + "&total_amount=" + money.toPlainString()
                        + "&notify_url=http://live-api.example/api/pay/red_packet_notify&sign=stand-in");
            }
            data.put("type", wechat ? "2" : "1");
            data.put("money", money.toPlainString());
            return ApiServer.ok(data);
        });
        // The payment service's notice that a red packet was paid: it goes to the room.
        ApiServer.route("pay/red_packet_notify", call -> {
            Object[] order;
            synchronized (LiveStore.class) {
                order = "TRADE_SUCCESS".equals(call.param("trade_status")) ? LiveStore.redPacketOrders.remove(call.param("out_trade_no")) : null;
            }
            if (order == null) return ApiServer.fail("unknown payment");
            Room room = (Room) order[0];
            User user = (User) order[1];
            @SuppressWarnings("unchecked")
            Map<String, Object> packet = (Map<String, Object>) order[2];
            synchronized (room) {
                room.redPackets.add(packet);
            }
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("type", RED_PACKET);
            msg.put("sender", LiveApi.person(user));
            msg.put("room_id", room.lid);
            msg.put("info", packet);
            LiveApi.post(room, user, msg);
            return ApiServer.ok("");
        });
    }
}
