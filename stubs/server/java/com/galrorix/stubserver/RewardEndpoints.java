package com.galrorix.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static com.galrorix.stubserver.StubServer.strOrNull;

/** Stand-in server endpoints of rewards, reward points, loan calculator, notices and push messages, and the state they keep. */
public final class RewardEndpoints {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** Reward products by product code (productCode, productName, pointPrice, deliveryYN, productImgPath, rewardType). */
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Point history of each user (by userId): redeemed rewards and bought points, oldest first, under the names of RewardOrderedProductItemModel. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Point purchases: each is the request the server accepted, with the userId (also listed in the user's orders as points earned). */
    public final List<JsonObject> pointPurchases = new CopyOnWriteArrayList<>();
    /** Company notices for everyone (masterId, title, message, sendDate, ImageUrl). */
    public final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    /** Personal push messages of each user (by userId), same names as notices. */
    public final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    /** The older notice board (rowId, title, createDate, body, imageURL) and the rows each user has read. */
    public final List<JsonObject> boardNotices = new CopyOnWriteArrayList<>();
    public final Map<String, List<String>> boardRead = new ConcurrentHashMap<>();
    /** Rewards of the older catalogue shipped to an address, as the server recorded them (under the names of RewardAddressResponse). */
    public final List<JsonObject> rewardShipments = new CopyOnWriteArrayList<>();

    RewardEndpoints(StubServer s) {
        this.s = s;
        product("RW0011", "Coffee voucher", "3000", "N", "coupon");
        product("RW0024", "Convenience store voucher", "5000", "N", "coupon");
        product("RW0102", "Travel mug", "12000", "Y", "product");
        product("RW0105", "Rice cooker", "80000", "Y", "product");
        notices.add(item("N-1", "Service hours over the holidays", "Branches close at 3 pm on the holidays.", "2026-12-01 09:00:00"));
        notices.add(item("N-2", "New exchange rates", "Rates are updated every morning at 9.", "2026-12-10 09:00:00"));
        board("1", "Welcome", "2026-11-02", "Thank you for using the app.");
        board("2", "Holiday hours", "2026-12-01", "Branches close at 3 pm on the holidays.");
        olderCatalogue();

        s.route("POST", "v2/reward/productList", r -> {
            if (s.userOf(r) == null) return StubServer.fail("401", "Session expired");
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(products.values())));
        });

        s.route("POST", "v2/reward/productOrderedList", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            String from = r.str("startDate");
            String to = r.str("endDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders.getOrDefault(userId(u), List.of())) {
                String day = o.get("createdDate").getAsString().substring(0, 10);
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                list.add(0, o);
            }
            return StubServer.ok("Success", StubServer.array(list));
        });

        s.route("POST", "v2/reward/productBuy", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            JsonObject p = products.get(String.valueOf(r.str("productCode")));
            if (p == null) return StubServer.fail("1", "No such reward product");
            BigDecimal price = StubServer.decimal(p.get("pointPrice").getAsString());
            BigDecimal points = StubServer.decimal(u.get("rewardPoint").getAsString());
            if (points.compareTo(price) < 0) return StubServer.fail("1", "Not enough reward points");
            if ("Y".equals(p.get("deliveryYN").getAsString()) && empty(r.str("branchCode")) && empty(r.str("recvAddress"))) {
                return StubServer.fail("1", "Choose where to receive the reward");
            }
            BigDecimal left = points.subtract(price);
            u.addProperty("rewardPoint", StubServer.money(left, 0));
            JsonObject o = new JsonObject();
            o.addProperty("orderId", String.valueOf(ids.incrementAndGet()));
            for (String k : new String[]{"productCode", "orderType", "recvType", "branchCode", "recvAddress", "recvZipCode", "recvPhoneNumber", "recvName"}) {
                o.addProperty(k, r.str(k));
            }
            o.addProperty("productName", p.get("productName").getAsString());
            o.addProperty("usePoint", StubServer.money(price, 0));
            // a coupon is received at once (status 3); goods are ordered (status 1) until the branch hands them over
            boolean coupon = "coupon".equals(p.get("rewardType").getAsString());
            String now = LocalDateTime.now().format(STAMP);
            o.addProperty("orderStatus", coupon ? "3" : "1");
            o.addProperty("createdDate", now);
            o.addProperty("recvDate", coupon ? now : "");
            o.addProperty("branchName", "");
            for (JsonObject b : s.home.branches) {
                if (String.valueOf(r.str("branchCode")).equals(strOrNull(b, "agentId"))) o.addProperty("branchName", strOrNull(b, "agentName"));
            }
            o.addProperty("category", p.get("rewardType").getAsString());
            o.addProperty("getPoint", "0");
            o.addProperty("Remainprice", StubServer.money(left, 0));
            orders.computeIfAbsent(userId(u), k -> new CopyOnWriteArrayList<>()).add(o);
            return StubServer.ok("Success", o);
        });

        s.route("POST", "v2/reward/purchase", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            boolean biometric = r.body.has("isUseBiometric") && r.body.get("isUseBiometric").getAsBoolean();
            if (!biometric && !String.valueOf(strOrNull(u, "password")).equals(r.str("PassWord"))) return StubServer.fail("1", "Incorrect password");
            BigDecimal amount = StubServer.decimal(r.str("BuyPoint"));
            if (amount.compareTo(new BigDecimal("1000")) < 0 || amount.compareTo(new BigDecimal("1000000")) > 0) {
                return StubServer.fail("1", "Points can be bought from 1,000 to 1,000,000");
            }
            // paid from the wallet or from one of the user's auto-debit accounts (its bank account's balance)
            JsonObject payer = u;
            String field = "availableBalance";
            if (!"wallet".equalsIgnoreCase(r.str("TranType"))) {
                payer = s.linked.sourceBankAccount(u, r.str("FintechUseNo"));
                field = "balance";
                if (payer == null) return StubServer.fail("1", "The account is not registered");
            }
            BigDecimal balance = StubServer.decimal(strOrNull(payer, field));
            if (balance.compareTo(amount) < 0) return StubServer.fail("1", "Not enough balance in the account");
            if (payer == u) s.history.walletEntry(u, "Reward points purchase", BigDecimal.ZERO, amount);
            else s.history.bankEntry(payer, "Reward points purchase", BigDecimal.ZERO, amount);
            BigDecimal points = StubServer.decimal(u.get("rewardPoint").getAsString()).add(amount);
            u.addProperty("rewardPoint", StubServer.money(points, 0));
            JsonObject rec = r.body.deepCopy();
            rec.addProperty("userId", userId(u));
            pointPurchases.add(rec);
            // the purchase shows in the point history as points earned
            JsonObject h = new JsonObject();
            h.addProperty("orderId", String.valueOf(ids.incrementAndGet()));
            h.addProperty("getPoint", StubServer.money(amount, 0));
            h.addProperty("usePoint", "0");
            h.addProperty("pointName", "Points bought");
            h.addProperty("productName", "Points bought");
            h.addProperty("orderType", "1");
            h.addProperty("category", "wallet".equalsIgnoreCase(r.str("TranType")) ? "Wallet" : "Auto debit");
            h.addProperty("orderStatus", "3");
            h.addProperty("createdDate", LocalDateTime.now().format(STAMP));
            h.addProperty("Remainprice", StubServer.money(points, 0));
            orders.computeIfAbsent(userId(u), k -> new CopyOnWriteArrayList<>()).add(h);
            return StubServer.ok("Points bought", null);
        });

        s.route("POST", "v1/mobile/getPushNotice/{customerId}", r -> {
            if (customerOf(r) == null) return StubServer.fail("401", "Session expired");
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(notices)));
        });

        s.route("POST", "v1/mobile/getPushNotification/{customerId}", r -> {
            JsonObject u = customerOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(notificationsOf(u))));
        });

        s.route("POST", "v1/mobile/getDetailNotiByOne", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            String id = String.valueOf(r.str("masterId"));
            for (JsonObject n : notices) if (id.equals(n.get("masterId").getAsString())) return StubServer.ok("Success", n);
            for (JsonObject n : notificationsOf(u)) if (id.equals(n.get("masterId").getAsString())) return StubServer.ok("Success", n);
            return StubServer.fail("1", "The notice no longer exists");
        });

        s.route("POST", "v1/mobile/deleteNotification", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            String id = String.valueOf(r.str("masterId"));
            boolean removed = notificationsOf(u).removeIf(n -> id.equals(n.get("masterId").getAsString()));
            return removed ? StubServer.ok("Deleted", null) : StubServer.fail("1", "The message no longer exists");
        });

        s.route("POST", "v1/mobile/GetNotifyInfo", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            List<String> read = boardRead.getOrDefault(userId(u), List.of());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : boardNotices) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"rowId", "title", "createDate"}) row.add(k, n.get(k));
                row.addProperty("isRead", read.contains(n.get("rowId").getAsString()) ? "1" : "0");
                list.add(row);
            }
            return StubServer.ok("Success", StubServer.array(list));
        });

        s.route("POST", "v1/mobile/GetNotifyDetailInfo", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.fail("401", "Session expired");
            String id = String.valueOf(r.str("rowId"));
            for (JsonObject n : boardNotices) {
                if (!id.equals(n.get("rowId").getAsString())) continue;
                List<String> read = boardRead.computeIfAbsent(userId(u), k -> new CopyOnWriteArrayList<>());
                if (!read.contains(id)) read.add(id);
                return StubServer.ok("Success", n);
            }
            return StubServer.fail("1", "The notice no longer exists");
        });
    }

    /** The older reward catalogue: the same products under the names of reward_points' Reward, shipped to an address for points. */
    private void olderCatalogue() {
        s.route("GET", "v1/mobile/rewards", r -> {
            if (s.userOf(r) == null) return StubServer.fail("401", "Session expired");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products.values()) list.add(reward(p));
            return StubServer.ok("Success", StubServer.array(list));
        });

        s.route("POST", "v1/mobile/rewards/{rewardId}", r -> {
            JsonObject u = s.userOf(r);
            if (u == null || !userId(u).equals(r.str("userId"))) return StubServer.fail("401", "Session expired");
            JsonObject p = products.get(r.pathParams.get("rewardId"));
            if (p == null) return StubServer.fail("1", "No such reward");
            if (empty(r.str("userAddress"))) return StubServer.fail("1", "Enter the shipping address");
            BigDecimal price = StubServer.decimal(p.get("pointPrice").getAsString());
            BigDecimal points = StubServer.decimal(u.get("rewardPoint").getAsString());
            if (points.compareTo(price) < 0) return StubServer.fail("1", "Not enough reward points");
            String left = StubServer.money(points.subtract(price), 0);
            u.addProperty("rewardPoint", left);
            JsonObject o = reward(p);
            o.addProperty("userId", userId(u));
            o.addProperty("userAddress", r.str("userAddress"));
            o.addProperty("redeemDate", LocalDateTime.now().format(STAMP));
            o.addProperty("remainingRedeemPoints", left);
            rewardShipments.add(o);
            return StubServer.ok("Success", o);
        });
    }

    private static JsonObject reward(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("rewardId", p.get("productCode").getAsString());
        o.addProperty("rewardName", p.get("productName").getAsString());
        o.addProperty("redeemPoints", p.get("pointPrice").getAsString());
        o.addProperty("rewardUrl", p.get("productImgPath").getAsString());
        return o;
    }

    /** A personal push message for the user, as the server stores it when it sends one. */
    public JsonObject notify(String userId, String title, String message) {
        JsonObject n = item("P-" + ids.incrementAndGet(), title, message, LocalDateTime.now().format(STAMP));
        notifications.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(n);
        return n;
    }

    private List<JsonObject> notificationsOf(JsonObject user) {
        return notifications.computeIfAbsent(userId(user), k -> new CopyOnWriteArrayList<>());
    }

    /** The signed-in user whose customer id (senderId) the path names; null if it names another. */
    private JsonObject customerOf(StubServer.Request r) {
        JsonObject u = s.userOf(r);
        if (u == null) return null;
        String id = r.pathParams.get("customerId");
        return id.equals(strOrNull(u, "senderId")) || id.equals(userId(u)) ? u : null;
    }

    private static String userId(JsonObject u) {
        return u.get("userId").getAsString();
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private void product(String code, String name, String points, String delivery, String type) {
        JsonObject p = new JsonObject();
        p.addProperty("productCode", code);
        p.addProperty("productName", name);
        p.addProperty("pointPrice", points);
        p.addProperty("deliveryYN", delivery);
        p.addProperty("productImgPath", "");
        p.addProperty("rewardType", type);
        products.put(code, p);
    }

    private static JsonObject item(String id, String title, String message, String date) {
        JsonObject n = new JsonObject();
        n.addProperty("masterId", id);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("sendDate", date);
        n.addProperty("ImageUrl", "");
        return n;
    }

    private void board(String rowId, String title, String date, String body) {
        JsonObject n = new JsonObject();
        n.addProperty("rowId", rowId);
        n.addProperty("title", title);
        n.addProperty("createDate", date);
        n.addProperty("body", body);
        n.addProperty("imageURL", "");
        boardNotices.add(n);
    }
}
