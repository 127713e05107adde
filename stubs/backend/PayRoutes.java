// Stand-in for the game's backend: the pay endpoints (advance orders for a one-time product or a
// subscription, the recharge report of a store purchase). An advance order number is made from
// the kind, a running count and the product id it was asked for; the orders and the reported
// recharges are kept in the backend's state ("payOrders", "payRecharges") so that a run can show
// them. The store signature cannot be checked here (its key is the store's): a recharge is taken
// when it carries purchase data naming a product.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class PayRoutes {
    /** The code answered for a recharge with no purchase data or no product. */
    static final int BAD_PURCHASE = 400;

    private PayRoutes() {
    }

    static void install(LocalBackend backend) {
        Map<String, Map<String, Object>> orders = Collections.synchronizedMap(new LinkedHashMap<>());
        List<Map<String, Object>> recharges = Collections.synchronizedList(new ArrayList<>());
        AtomicLong count = new AtomicLong();
        backend.state.put("payOrders", orders);
        backend.state.put("payRecharges", recharges);

        backend.route("PUT", "/pay/api/v1/pay/disposable/advance/order", r -> order(orders, count, "disposable", r));
        backend.route("PUT", "/pay/api/v1/pay/sub/advance/order", r -> order(orders, count, "sub", r));
        backend.route("POST", "/pay/api/v2/pay/users/recharge", r -> {
            JsonObject param = r.json().getAsJsonObject();
            String purchaseData = param.has("purchaseData") ? param.get("purchaseData").getAsString() : "";
            if (purchaseData.isEmpty()) throw new LocalBackend.ApiError(BAD_PURCHASE, "no purchase data");
            JsonObject purchase = JsonParser.parseString(purchaseData).getAsJsonObject();
            JsonArray products = purchase.has("productIds") ? purchase.getAsJsonArray("productIds") : new JsonArray();
            if (products.size() == 0) throw new LocalBackend.ApiError(BAD_PURCHASE, "no product in the purchase");
            String userId = String.valueOf(r.header("userId"));
            String orderNo = purchase.has("obfuscatedAccountId") ? purchase.get("obfuscatedAccountId").getAsString() : null;
            Map<String, Object> order = orderNo == null ? null : orders.get(orderNo);
            boolean firstPunch;
            synchronized (recharges) {
                firstPunch = recharges.stream().noneMatch(it -> userId.equals(it.get("userId")));
                Map<String, Object> recharge = new LinkedHashMap<>();
                recharge.put("userId", userId);
                recharge.put("orderNo", orderNo);
                recharge.put("productId", products.get(0).getAsString());
                recharge.put("purchaseToken", purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : null);
                recharge.put("gameType", r.query.get("gameType"));
                recharge.put("type", r.query.get("type"));
                recharge.put("videoStarUserId", r.header("videoStarUserId"));
                recharge.put("videoStarCode", r.header("videoStarCode"));
                recharges.add(recharge);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userId", LocalBackend.parseLong(userId));
            answer.put("rewardQuantity", products.size());
            answer.put("firstPunch", firstPunch);
            // An order opened by another user is not this user's; a purchase with no advance
            // order of ours (a restored one) is taken as the sender's.
            answer.put("sameUser", order == null || userId.equals(order.get("userId")));
            return answer;
        });
    }

    private static String order(Map<String, Map<String, Object>> orders, AtomicLong count, String kind, LocalBackend.Request r) {
        String productId = r.query.getOrDefault("productId", "");
        if (productId.isEmpty()) throw new LocalBackend.ApiError(BAD_PURCHASE, "no productId");
        String orderNo = kind.charAt(0) + "-" + count.incrementAndGet() + "-" + productId;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("kind", kind);
        order.put("productId", productId);
        order.put("data", r.query.getOrDefault("data", ""));
        order.put("userId", String.valueOf(r.header("userId")));
        orders.put(orderNo, order);
        return orderNo;
    }
}
