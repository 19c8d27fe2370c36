package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of deposits, pay wallet, convenience-store coupons and mobile top-up, and the state
 * they keep. The wallet balance is the user's "availableBalance" (moved through {@code s.history.walletEntry}); the pay
 * wallet balance is the user's "gmePayBalance", so the profile answer carries both.
 */
public final class DepositEndpoints {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The apply-deposit answer's validOn (the app's DATE_FORMAT_YEAR_UTIL_SECOND). */
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final BigDecimal STORE_DEPOSIT_MIN = new BigDecimal("10000");
    static final BigDecimal STORE_DEPOSIT_ONE_TIME = new BigDecimal("1000000");
    static final BigDecimal STORE_DEPOSIT_ONE_DAY = new BigDecimal("2000000");
    /** International top-up fee in KRW. */
    static final BigDecimal TOP_UP_FEE = new BigDecimal("1000");

    /** Bank-transfer deposit applications by user id (ApplyDepositItem names), newest last. */
    public final Map<String, List<JsonObject>> applications = new ConcurrentHashMap<>();
    /** Convenience-store deposits by user id (the galaxia answer's names plus Status and TxnDate). */
    public final Map<String, List<JsonObject>> storeDeposits = new ConcurrentHashMap<>();
    /** Pay wallet shop master data: categories with brands and products (GmePayCategoryEntity names). */
    public final List<JsonObject> categories = new ArrayList<>();
    /** The categories' and brands' logos by file name (their imagePath is img/brand/NAME): the colour of each one's placeholder. */
    private final Map<String, Integer> logos = new ConcurrentHashMap<>();
    private static final int[] LOGO_COLOURS = {0x7B1FA2, 0x1E88E5, 0x2E7D32, 0xEF6C00};
    /** Coupons bought by user id (GmePayBoxProductItem names plus barcode and used). */
    public final Map<String, List<JsonObject>> coupons = new ConcurrentHashMap<>();
    /** Pay wallet orders by user id (GmePayOrderItem names plus receipt fields). */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Korean top-up products by kind (Regular, Fixed, Data): the GetCardList answer. */
    public final Map<String, JsonObject> localCards = new ConcurrentHashMap<>();
    /** Korean top-ups by user id (LocalTopUpHistoryDTO names). */
    public final Map<String, List<JsonObject>> localTopUps = new ConcurrentHashMap<>();
    /** International carriers by id (CarrierData names plus country and dialling prefix) and their products by carrier id. */
    public final Map<String, JsonObject> carriers = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    public final Map<String, List<JsonObject>> carrierProducts = new ConcurrentHashMap<>();
    /** International top-ups by user id (TopUpReceiptData names plus the history's). */
    public final Map<String, List<JsonObject>> globalTopUps = new ConcurrentHashMap<>();

    private final AtomicLong serial = new AtomicLong(100000);
    private final StubServer s;

    DepositEndpoints(StubServer s) {
        this.s = s;
        seed();

        // ---- bank-transfer deposit ----
        s.route("POST", "kj/TxnDetails", r -> {
            JsonObject u = s.owner(r, r.str("UserId"));
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : listOf(applications, u)) {
                if ("Pending".equals(str(a, "status")) && inRange(str(a, "createdDate"), r.str("fromDate"), r.str("toDate"))) list.add(0, a);
            }
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("POST", "kj/DepositRequest", r -> {
            JsonObject u = s.owner(r, r.str("UserId"));
            if (u == null) return s.unauthorized(r);
            BigDecimal amount = amount(r.str("Amount"));
            if (amount == null || amount.signum() <= 0) return StubServer.fail("1", "Enter the amount to deposit");
            for (JsonObject a : listOf(applications, u)) {
                if ("Pending".equals(str(a, "status"))) return StubServer.fail("1", "A deposit application is already in progress");
            }
            LocalDateTime now = LocalDateTime.now().withNano(0);
            String id = String.valueOf(serial.incrementAndGet());
            JsonObject a = new JsonObject();
            a.addProperty("rowId", id);
            a.addProperty("accountTransactionRestrictId", "R" + id);
            a.addProperty("obpId", "OBP" + id);
            a.addProperty("virtualAccountNo", "5620" + str(u, "walletNumber"));
            a.addProperty("processDivision", "DEPOSIT");
            a.addProperty("amount", amount.toPlainString());
            a.addProperty("occurredOn", now.format(COMPACT));
            a.addProperty("validOn", now.plusHours(24).format(COMPACT));
            a.addProperty("createdDate", now.format(STAMP));
            a.addProperty("expiryDate", now.plusHours(24).format(STAMP));
            a.addProperty("status", "Pending");
            listOf(applications, u).add(a);
            u.addProperty("isDeposit", true);
            return StubServer.ok("Success", a.deepCopy());
        });
        s.route("POST", "kj/CancelDeposit", r -> {
            JsonObject u = s.owner(r, r.str("UserId"));
            if (u == null) return s.unauthorized(r);
            JsonObject a = find(listOf(applications, u), "rowId", r.str("rowId"));
            if (a == null || !"Pending".equals(str(a, "status"))) return StubServer.fail("1", "No deposit application to cancel");
            a.addProperty("status", "Cancelled");
            u.addProperty("isDeposit", false);
            return StubServer.ok("Deposit application cancelled", null);
        });

        // ---- convenience-store deposit ----
        s.route("POST", "galaxia/Checkdeposit", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject d = new JsonObject();
            d.addProperty("VirtualAccountNo", str(u, "walletNumber"));
            d.addProperty("IsProcessing", pendingStoreDeposit(u) != null);
            return StubServer.ok("Success", d);
        });
        s.route("POST", "galaxia/OpenGalaxiaDeposit", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject d = new JsonObject();
            d.addProperty("VirtualAccountNo", str(u, "walletNumber"));
            JsonArray prices = new JsonArray();
            for (String p : new String[]{"10000", "50000", "100000", "300000"}) {
                JsonObject b = new JsonObject();
                b.addProperty("Price", p);
                prices.add(b);
            }
            d.add("PriceButtons", prices);
            d.addProperty("OneTime", STORE_DEPOSIT_ONE_TIME.toPlainString());
            d.addProperty("OneDay", STORE_DEPOSIT_ONE_DAY.toPlainString());
            return StubServer.ok("Success", d);
        });
        s.route("POST", "galaxia/ApplyDeposit", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            if (!str(u, "password").equals(r.str("Password"))) return StubServer.fail("1", "Incorrect password");
            if (pendingStoreDeposit(u) != null) return StubServer.fail("1", "A convenience store deposit is already waiting");
            BigDecimal amount = amount(r.str("DepositAmount"));
            if (amount == null || amount.compareTo(STORE_DEPOSIT_MIN) < 0) return StubServer.fail("1", "The minimum deposit is 10,000 KRW");
            if (amount.compareTo(STORE_DEPOSIT_ONE_TIME) > 0) return StubServer.fail("1", "The amount is over the one-time deposit limit");
            LocalDateTime now = LocalDateTime.now().withNano(0);
            String txn = String.valueOf(serial.incrementAndGet());
            JsonObject d = new JsonObject();
            d.addProperty("VirtualAccountNo", str(u, "walletNumber"));
            d.addProperty("Password", String.valueOf(1000 + (int) (serial.get() % 9000)));
            d.addProperty("DepositAmount", StubServer.money(amount, 0));
            d.addProperty("UserName", (str(u, "firstName") + " " + str(u, "lastName")).trim());
            d.addProperty("ExpiryDate", now.plusMinutes(50).format(STAMP));
            d.addProperty("QRCodeValue", "8801" + txn + "0000");
            d.addProperty("SerialNumber", txn);
            // the app counts the barcode's time down in milliseconds
            d.addProperty("RemainingTime", String.valueOf(50 * 60 * 1000));
            d.addProperty("TXNNumber", txn);
            d.addProperty("TxnDate", now.format(STAMP));
            d.addProperty("Status", "PENDING");
            listOf(storeDeposits, u).add(d);
            return StubServer.ok("Success", d.deepCopy());
        });
        s.route("POST", "galaxia/GetDepositResult", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject d = pendingStoreDeposit(u);
            if (d == null) return StubServer.fail("1", "No convenience store deposit is waiting");
            JsonObject out = d.deepCopy();
            long left = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(d, "ExpiryDate"), STAMP)).getSeconds();
            out.addProperty("RemainingTime", String.valueOf(Math.max(0, left) * 1000));
            return StubServer.ok("Success", out);
        });
        s.route("POST", "galaxia/CancelDeposit", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            if (!str(u, "password").equals(r.str("Password"))) return StubServer.fail("1", "Incorrect password");
            JsonObject d = find(listOf(storeDeposits, u), "TXNNumber", r.str("TXNNumber"));
            if (d == null || !"PENDING".equals(str(d, "Status"))) return StubServer.fail("1", "No convenience store deposit to cancel");
            d.addProperty("Status", "CANCELLED");
            return StubServer.ok("Deposit cancelled", null);
        });
        s.route("POST", "galaxia/DepositHistory", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : listOf(storeDeposits, u)) {
                if (!inRange(str(d, "TxnDate"), r.str("FromDate"), r.str("ToDate"))) continue;
                JsonObject h = new JsonObject();
                for (String f : new String[]{"TXNNumber", "DepositAmount", "TxnDate", "Status"}) h.add(f, d.get(f));
                list.add(0, h);
            }
            if (list.isEmpty()) return StubServer.fail("1", "No Charge History");
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("POST", "galaxia/Receipt", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject d = find(listOf(storeDeposits, u), "TXNNumber", r.str("TXNNumber"));
            if (d == null || !"SUCCESS".equals(str(d, "Status"))) return StubServer.fail("1", "No receipt for this deposit");
            JsonObject rc = new JsonObject();
            rc.add("TXNNumber", d.get("TXNNumber"));
            rc.addProperty("UserID", str(u, "userId"));
            rc.add("DepositAmount", d.get("DepositAmount"));
            rc.add("CustomerName", d.get("UserName"));
            rc.add("AgentName", d.get("Store"));
            rc.add("AccountNo", d.get("VirtualAccountNo"));
            rc.addProperty("ServiceFee", "0");
            rc.add("TxnDate", d.get("PaidDate"));
            rc.addProperty("Currency", "KRW");
            return StubServer.ok("Success", rc);
        });

        // ---- pay wallet ----
        s.route("GET", "v1/gmepay/product/list", r -> {
            if (s.userOf(r) == null) return s.unauthorized(r);
            JsonObject d = new JsonObject();
            d.add("category", StubServer.array(categories));
            return StubServer.ok("Success", d);
        });
        s.route("GET", "v1/gmepay/main", r -> {
            if (s.userOf(r) == null) return s.unauthorized(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : categories) {
                JsonObject p = new JsonObject();
                p.add("id", c.get("id"));
                p.add("name", c.get("name"));
                p.add("imagePath", c.get("imagePath"));
                list.add(p);
            }
            JsonObject d = new JsonObject();
            d.add("category", list);
            return StubServer.ok("Success", d);
        });
        s.route("POST", "v1/gmepay/point/purchase", r -> {
            JsonObject u = s.owner(r, r.str("customerId"));
            if (u == null) return s.unauthorized(r);
            if (!authorised(u, r)) return StubServer.fail("1", "Incorrect password");
            BigDecimal amount = amount(r.str("amount"));
            if (amount == null || amount.signum() <= 0) return StubServer.fail("1", "Enter the amount to recharge");
            if ("wallet".equalsIgnoreCase(r.str("paymentType"))) {
                if (amount.compareTo(StubServer.decimal(str(u, "availableBalance"))) > 0) return StubServer.fail("1", "Insufficient wallet balance");
                s.history.walletEntry(u, "Pay wallet recharge", BigDecimal.ZERO, amount);
            } else if (!debit(u, r.str("fintechUseNo"), amount, "Pay wallet recharge")) return StubServer.fail("1", "Insufficient balance in the account");
            payBalance(u, amount);
            return StubServer.ok("Recharged", null);
        });
        s.route("POST", "v1/gmepay/point/refund", r -> {
            JsonObject u = s.owner(r, r.str("customerId"));
            if (u == null) return s.unauthorized(r);
            BigDecimal amount = amount(r.str("amount"));
            if (amount == null || amount.signum() <= 0) return StubServer.fail("1", "Enter the amount to refund");
            if (amount.compareTo(payBalance(u)) > 0) return StubServer.fail("1", "The amount is more than your pay balance");
            payBalance(u, amount.negate());
            s.history.walletEntry(u, "Pay wallet refund", amount, BigDecimal.ZERO);
            return StubServer.ok("Refunded", null);
        });

        // ---- store coupons ----
        s.route("POST", "v1/gmepay/product/purchase", r -> {
            JsonObject u = s.owner(r, r.str("customerId"));
            if (u == null) return s.unauthorized(r);
            if (!authorised(u, r)) return StubServer.fail("1", "Incorrect password");
            JsonObject[] found = product(r.str("productId"));
            if (found == null) return StubServer.fail("1", "No such product");
            JsonObject category = found[0], brand = found[1], product = found[2];
            BigDecimal price = StubServer.decimal(str(product, "price"));
            if (price.compareTo(payBalance(u)) > 0) return StubServer.fail("1", "Insufficient pay balance");
            payBalance(u, price.negate());
            LocalDateTime now = LocalDateTime.now().withNano(0);
            String no = "GP" + serial.incrementAndGet();
            JsonObject c = new JsonObject();
            c.add("categoryId", category.get("id"));
            c.add("categoryName", category.get("name"));
            c.add("brandId", brand.get("id"));
            c.add("brandName", brand.get("name"));
            c.addProperty("orderNumber", no);
            c.addProperty("orderId", no.substring(2));
            c.add("productName", product.get("name"));
            c.addProperty("price", price.toPlainString());
            c.addProperty("startDate", now.toLocalDate().toString());
            c.addProperty("endDate", now.toLocalDate().plusDays(90).toString());
            c.addProperty("barcode", "9900" + no.substring(2) + "77");
            listOf(coupons, u).add(c);
            JsonObject o = new JsonObject();
            o.addProperty("orderNumber", no);
            o.addProperty("orderId", no.substring(2));
            o.add("brand", brand.get("name"));
            o.addProperty("price", price.toPlainString());
            o.add("place", brand.get("name"));
            o.addProperty("status", "ORDERED");
            o.addProperty("orderDate", now.format(STAMP));
            o.add("productName", product.get("name"));
            o.addProperty("expireDate", c.get("endDate").getAsString());
            listOf(orders, u).add(o);
            JsonObject d = new JsonObject();
            d.addProperty("orderNumber", no);
            return StubServer.ok("Success", d);
        });
        s.route("GET", "v1/gmepay/box/list", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : listOf(coupons, u)) {
                JsonObject item = c.deepCopy();
                item.remove("barcode");
                list.add(0, item);
            }
            if (list.isEmpty()) return StubServer.fail("1", "Empty product.");
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("POST", "v1/gmepay/box/barcode", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return s.unauthorized(r);
            JsonObject c = find(listOf(coupons, u), "orderNumber", r.str("orderNumber"));
            if (c == null) return StubServer.fail("1", "Empty Barcode.");
            JsonObject d = new JsonObject();
            d.add("orderNumber", c.get("orderNumber"));
            d.add("orderId", c.get("orderId"));
            d.add("productName", c.get("productName"));
            d.addProperty("receiver", str(u, "mobileNumber"));
            d.add("barcode", c.get("barcode"));
            d.add("value", c.get("price"));
            d.add("expireDate", c.get("endDate"));
            d.addProperty("useYN", "N");
            return StubServer.ok("Success", d);
        });
        s.route("POST", "v1/gmepay/product/cancel", r -> {
            JsonObject u = s.owner(r, r.str("customerId"));
            if (u == null) return s.unauthorized(r);
            if (!authorised(u, r)) return StubServer.fail("1", "Incorrect password");
            JsonObject c = find(listOf(coupons, u), "orderNumber", r.str("orderNumber"));
            if (c == null) return StubServer.fail("1", "No such coupon");
            listOf(coupons, u).remove(c);
            payBalance(u, StubServer.decimal(str(c, "price")));
            JsonObject o = find(listOf(orders, u), "orderNumber", r.str("orderNumber"));
            if (o != null) o.addProperty("status", "CANCELLED");
            return StubServer.ok("Coupon cancelled", null);
        });

        // ---- orders ----
        s.route("GET", "v1/gmepay/order/list", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : listOf(orders, u)) {
                if (inRange(str(o, "orderDate"), r.query.get("fromDate"), r.query.get("toDate"))) list.add(0, o);
            }
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("POST", "v1/gmepay/order/receipt", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return s.unauthorized(r);
            JsonObject o = find(listOf(orders, u), "orderNumber", r.str("orderNumber"));
            if (o == null) return StubServer.fail("1", "No such order");
            JsonObject d = new JsonObject();
            d.add("orderId", o.get("orderId"));
            d.addProperty("receiver", str(u, "mobileNumber"));
            d.addProperty("mobile", str(u, "mobileNumber"));
            d.add("productName", o.get("productName"));
            d.add("price", o.get("price"));
            d.add("status", o.get("status"));
            d.add("orderDate", o.get("orderDate"));
            d.add("expireDate", o.get("expireDate"));
            return StubServer.ok("Success", d);
        });

        // ---- Korean mobile top-up ----
        s.route("POST", "v1/powerCall/GetCardList", r -> {
            JsonObject u = s.owner(r, r.str("CustomerId"));
            if (u == null) return s.unauthorized(r);
            String phone = r.str("PhoneNo");
            if (phone == null || !phone.matches("01[016789][0-9]{7,8}")) return StubServer.fail("1", "Invalid mobile number");
            JsonObject cards = localCards.get(String.valueOf(r.str("GetcardType")));
            if (cards == null) return StubServer.fail("1", "No top-up products for this type");
            return StubServer.ok("Success", cards.deepCopy());
        });
        s.route("POST", "v1/powerCall/VerificationAndBuy", r -> {
            JsonObject u = s.owner(r, r.str("CustomerId"));
            if (u == null) return s.unauthorized(r);
            if (!Boolean.TRUE.equals(bool(r.body, "isUseBiometric")) && !secretMatches(u, r.str("TranType"), r.str("PassWord")))
                return StubServer.fail("1", "Incorrect password");
            String phone = r.str("PhoneNo");
            if (phone == null || !phone.matches("01[016789][0-9]{7,8}")) return StubServer.fail("1", "Invalid mobile number");
            BigDecimal price = amount(r.str("ProductPrice"));
            if (price == null || price.signum() <= 0 || !localPriceExists(r.str("ChargeType"), price)) return StubServer.fail("1", "No such top-up product");
            BigDecimal fromWallet = StubServer.decimal(r.str("UseBalancePrice"));
            if (fromWallet.compareTo(StubServer.decimal(str(u, "availableBalance"))) > 0) return StubServer.fail("1", "Insufficient wallet balance");
            BigDecimal fromAccount = price.subtract(fromWallet);
            if (fromAccount.signum() > 0 && !debit(u, r.str("FintechUseNo"), fromAccount, "Mobile top-up " + phone)) return StubServer.fail("1", "Insufficient balance in the account");
            if (fromWallet.signum() > 0) s.history.walletEntry(u, "Mobile top-up " + phone, BigDecimal.ZERO, fromWallet);
            JsonObject h = new JsonObject();
            h.addProperty("Status", "0");
            h.addProperty("PhoneNo", phone);
            h.addProperty("CardName", r.str("CardName"));
            h.addProperty("ChargeType", r.str("ChargeType"));
            h.addProperty("ProductPrice", price.toPlainString());
            h.addProperty("RequestTime", LocalDateTime.now().withNano(0).format(STAMP));
            h.addProperty("ControllNo", "PC" + serial.incrementAndGet());
            h.addProperty("ErrorMsg", "");
            listOf(localTopUps, u).add(h);
            return StubServer.ok("Top-up completed for " + phone, null);
        });

        // ---- international top-up ----
        s.route("GET", "v1/topup/global/lookup/{mobile}", r -> {
            if (s.userOf(r) == null) return s.unauthorized(r);
            String mobile = r.pathParams.get("mobile").replaceAll("[^0-9]", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : carriers.values()) {
                if (!mobile.startsWith(str(e, "prefix"))) continue;
                JsonObject c = new JsonObject();
                c.add("id", e.get("id"));
                c.add("name", e.get("name"));
                c.addProperty("identified", true);
                list.add(c);
            }
            if (list.isEmpty()) return StubServer.fail("1", "No carrier found for this number");
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("GET", "v1/topup/global/products", r -> {
            if (s.userOf(r) == null) return s.unauthorized(r);
            List<JsonObject> list = carrierProducts.get(String.valueOf(r.query.get("operator")));
            if (list == null) return StubServer.fail("1", "No products for this carrier");
            return StubServer.ok("Success", StubServer.array(list));
        });
        s.route("POST", "v1/topup/global/transaction", r -> {
            JsonObject u = s.owner(r, r.str("customerId"));
            if (u == null) return s.unauthorized(r);
            if (!authorised(u, r)) return StubServer.fail("1", "Incorrect password");
            JsonObject product = null;
            JsonObject carrier = null;
            for (JsonObject c : carriers.values()) {
                JsonObject p = find(carrierProducts.getOrDefault(str(c, "id"), new ArrayList<>()), "id", r.str("productId"));
                if (p != null) { product = p; carrier = c; }
            }
            if (product == null) return StubServer.fail("1", "No such top-up product");
            String mobile = String.valueOf(r.str("mobile")).replaceAll("[^0-9]", "");
            if (mobile.length() < 7) return StubServer.fail("1", "Invalid mobile number");
            BigDecimal total = StubServer.decimal(str(product, "krw")).add(StubServer.decimal(str(product, "fee")));
            if ("wallet".equalsIgnoreCase(r.str("paymentType"))) {
                if (total.compareTo(StubServer.decimal(str(u, "availableBalance"))) > 0) return StubServer.fail("1", "Insufficient wallet balance");
                s.history.walletEntry(u, "International top-up " + mobile, BigDecimal.ZERO, total);
            } else if (!debit(u, r.str("fintechUseNo"), total, "International top-up " + mobile)) return StubServer.fail("1", "Insufficient balance in the account");
            String id = "GT" + serial.incrementAndGet();
            String now = LocalDateTime.now().withNano(0).format(STAMP);
            JsonObject t = new JsonObject();
            t.addProperty("processId", id);
            t.addProperty("status", "SUCCESS");
            t.addProperty("mobile", str(r.body, "mobileCode") + mobile);
            t.add("operator", carrier.get("name"));
            t.add("productName", product.get("name"));
            t.add("krw", product.get("krw"));
            t.add("fee", product.get("fee"));
            t.add("exRate", product.get("exRate"));
            t.add("amount", product.get("usd"));
            t.addProperty("currency", "USD");
            t.addProperty("date", now);
            t.addProperty("update", now);
            listOf(globalTopUps, u).add(t);
            JsonObject reply = StubServer.ok("Success", null);
            reply.addProperty("Id", id);
            return reply;
        });
        s.route("GET", "v1/topup/global/{id}/receipt", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return s.unauthorized(r);
            JsonObject t = find(listOf(globalTopUps, u), "processId", r.pathParams.get("id"));
            if (t == null) return StubServer.fail("1", "No such top-up");
            return StubServer.ok("Success", t.deepCopy());
        });

        // ---- top-up history ----
        s.route("POST", "v1/powerCall/GetChargeHistory", r -> {
            JsonObject u = s.owner(r, r.str("CustomerId"));
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : listOf(localTopUps, u)) {
                if (inRange(str(h, "RequestTime"), r.str("FromDate"), r.str("ToDate"))) list.add(0, h);
            }
            return StubServer.ok(list.isEmpty() ? "No Charge History" : "Success", StubServer.array(list));
        });
        s.route("POST", "v1/topup/global/GetChargeHistory", r -> {
            JsonObject u = s.owner(r, r.str("CustomerId"));
            if (u == null) return s.unauthorized(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : listOf(globalTopUps, u)) {
                if (!inRange(str(t, "date"), r.str("FromDate"), r.str("ToDate"))) continue;
                JsonObject h = new JsonObject();
                h.add("Status", t.get("status"));
                h.addProperty("ErrorMsg", "");
                h.add("PhoneNo", t.get("mobile"));
                h.add("CardName", t.get("productName"));
                h.addProperty("ChargeType", "Global");
                h.add("ProductPrice", t.get("krw"));
                h.add("RequestTime", t.get("date"));
                h.add("ControlNo", t.get("processId"));
                list.add(0, h);
            }
            return StubServer.ok(list.isEmpty() ? "No Charge History" : "Success", StubServer.array(list));
        });
    }

    // ---- what the store's till and tests call ----

    /** The store's till took the cash of the user's waiting convenience-store deposit: the wallet is credited. */
    public synchronized JsonObject payStoreDeposit(String userId, String store) {
        JsonObject u = s.users.get(userId);
        JsonObject d = u == null ? null : pendingStoreDeposit(u);
        if (d == null) return null;
        d.addProperty("Status", "SUCCESS");
        d.addProperty("Store", store);
        d.addProperty("PaidDate", LocalDateTime.now().withNano(0).format(STAMP));
        s.history.walletEntry(u, "Convenience store deposit", StubServer.decimal(str(d, "DepositAmount")), BigDecimal.ZERO);
        return d;
    }

    /** The user's pay wallet balance. */
    public BigDecimal payBalance(JsonObject user) {
        return StubServer.decimal(str(user, "gmePayBalance"));
    }

    private synchronized void payBalance(JsonObject user, BigDecimal change) {
        user.addProperty("gmePayBalance", payBalance(user).add(change).toPlainString());
    }

    // ---- master data ----

    private void seed() {
        JsonObject store = category("1", "Convenience store");
        brand(store, "11", "CU", new String[][]{{"111", "CU gift card 5,000", "5000"}, {"112", "CU gift card 10,000", "10000"}});
        brand(store, "12", "GS25", new String[][]{{"121", "GS25 gift card 5,000", "5000"}, {"122", "GS25 gift card 10,000", "10000"}});
        JsonObject cafe = category("2", "Cafe");
        brand(cafe, "21", "Coffee house", new String[][]{{"211", "Americano", "4500"}});

        JsonObject regular = new JsonObject();
        regular.addProperty("CardListType", "Regular");
        regular.add("ButtonsGrid", buttons("10000", "20000", "30000", "50000"));
        JsonArray regularCards = new JsonArray();
        regularCards.add(card("SKT", "KT prepaid", "KT", "0", null));
        regularCards.add(card("LGU", "LG U+ prepaid", "LG", "0", null));
        regular.add("CardInfo", regularCards);
        regular.addProperty("CountryPriceCode", "KRW");
        localCards.put("Regular", regular);

        JsonObject fixed = new JsonObject();
        fixed.addProperty("CardListType", "Fixed");
        fixed.add("ButtonsGrid", new JsonArray());
        JsonArray fixedCards = new JsonArray();
        JsonObject plans = card("KT", "KT monthly plan", "KTM", "0", null);
        JsonArray sub = new JsonArray();
        sub.add(card("KT", "KT 19,800 plan", "KTM19", "19800", plan("3GB", "100 min", "100")));
        sub.add(card("KT", "KT 29,800 plan", "KTM29", "29800", plan("10GB", "Unlimited", "Unlimited")));
        plans.add("Sub_info", sub);
        fixedCards.add(plans);
        fixedCards.add(card("LGU", "LG U+ 25,000 plan", "LGM25", "25000", plan("6GB", "200 min", "200")));
        fixed.add("CardInfo", fixedCards);
        fixed.addProperty("CountryPriceCode", "KRW");
        localCards.put("Fixed", fixed);

        JsonObject data = new JsonObject();
        data.addProperty("CardListType", "Data");
        data.add("ButtonsGrid", new JsonArray());
        JsonArray dataCards = new JsonArray();
        dataCards.add(card("KT", "KT data 2GB", "KTD2", "11000", plan("2GB", "", "")));
        data.add("CardInfo", dataCards);
        data.addProperty("CountryPriceCode", "KRW");
        localCards.put("Data", data);

        carrier("97798", "NTC", "Nepal Telecom", "NP", new String[][]{{"NTC100", "NPR 100", "1200", "0.75"}, {"NTC500", "NPR 500", "5400", "3.75"}});
        carrier("97798", "NCELL", "Ncell", "NP", new String[][]{{"NCELL200", "NPR 200", "2300", "1.50"}});
        carrier("639", "GLOBE", "Globe Telecom", "PH", new String[][]{{"GLOBE100", "PHP 100", "2600", "1.80"}});
    }

    private JsonObject category(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("imagePath", logoPath(name));
        c.add("brand", new JsonArray());
        categories.add(c);
        return c;
    }

    /** The imagePath of a category's or brand's logo, whose placeholder colour is taken in turn. */
    private String logoPath(String name) {
        String logo = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") + ".png";
        logos.put(logo, LOGO_COLOURS[logos.size() % LOGO_COLOURS.length]);
        return "img/brand/" + logo;
    }

    private void brand(JsonObject category, String id, String name, String[][] products) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("name", name);
        b.addProperty("imagePath", logoPath(name));
        JsonArray list = new JsonArray();
        for (String[] p : products) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p[0]);
            o.addProperty("name", p[1]);
            o.addProperty("price", p[2]);
            o.addProperty("imagePath", "");
            list.add(o);
        }
        b.add("product", list);
        category.getAsJsonArray("brand").add(b);
    }

    /** Serves a category's or brand's logo (/img/brand/NAME): a plain placeholder, one solid disc in its own colour, as a PNG. */
    void logo(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in server: " + exchange.getRequestMethod() + " " + path);
        Integer colour = logos.get(path.substring(path.lastIndexOf('/') + 1));
        if (colour == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(96, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour));
        g.fillOval(28, 4, 40, 40);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static JsonArray buttons(String... prices) {
        JsonArray a = new JsonArray();
        for (String p : prices) {
            JsonObject b = new JsonObject();
            b.addProperty("Price", p);
            a.add(b);
        }
        return a;
    }

    private static JsonObject card(String telecom, String name, String type, String price, JsonObject plan) {
        JsonObject c = new JsonObject();
        c.addProperty("Telecom_code", telecom);
        c.addProperty("Card_name", name);
        c.addProperty("Product_name", name);
        c.addProperty("Card_type", type);
        c.addProperty("Face_price", price);
        c.addProperty("Sale_price", price);
        if (plan != null) c.add("Plan_info", plan);
        return c;
    }

    private static JsonObject plan(String data, String voice, String sms) {
        JsonObject p = new JsonObject();
        p.addProperty("Data", data);
        p.addProperty("Voice", voice);
        p.addProperty("Sms", sms);
        return p;
    }

    private void carrier(String prefix, String id, String name, String country, String[][] products) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("country", country);
        c.addProperty("prefix", prefix);
        carriers.put(id, c);
        List<JsonObject> list = new ArrayList<>();
        for (String[] p : products) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p[0]);
            o.addProperty("name", p[1]);
            o.addProperty("krw", p[2]);
            o.addProperty("usd", p[3]);
            o.addProperty("fee", TOP_UP_FEE.toPlainString());
            o.addProperty("exRate", "1380");
            o.addProperty("margin", "0");
            list.add(o);
        }
        carrierProducts.put(id, list);
    }

    // ---- helpers ----

    private boolean localPriceExists(String kind, BigDecimal price) {
        JsonObject cards = localCards.get(String.valueOf(kind));
        if (cards == null) return false;
        for (JsonElement b : cards.getAsJsonArray("ButtonsGrid")) {
            if (StubServer.decimal(str(b.getAsJsonObject(), "Price")).compareTo(price) == 0) return true;
        }
        for (JsonElement e : cards.getAsJsonArray("CardInfo")) {
            JsonObject c = e.getAsJsonObject();
            if (StubServer.decimal(str(c, "Sale_price")).compareTo(price) == 0) return true;
            if (c.has("Sub_info")) for (JsonElement p : c.getAsJsonArray("Sub_info")) {
                if (StubServer.decimal(str(p.getAsJsonObject(), "Sale_price")).compareTo(price) == 0) return true;
            }
        }
        return false;
    }

    private JsonObject[] product(String productId) {
        for (JsonObject c : categories) {
            for (JsonElement b : c.getAsJsonArray("brand")) {
                for (JsonElement p : b.getAsJsonObject().getAsJsonArray("product")) {
                    if (str(p.getAsJsonObject(), "id").equals(productId)) return new JsonObject[]{c, b.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonObject pendingStoreDeposit(JsonObject u) {
        for (JsonObject d : listOf(storeDeposits, u)) if ("PENDING".equals(str(d, "Status"))) return d;
        return null;
    }

    /** A biometric sign-off stands for the password; otherwise the password (the SMS code for an auto-debit account) must match. */
    private boolean authorised(JsonObject u, StubServer.Request r) {
        return Boolean.TRUE.equals(bool(r.body, "isBio")) || secretMatches(u, r.str("paymentType"), r.str("password"));
    }

    /** The wallet and the pay balance are authorised by the login password, an auto-debit account by the SMS code that v1/kftc/GetOTP sent. */
    private boolean secretMatches(JsonObject u, String paymentType, String given) {
        String secret = "autodebit".equalsIgnoreCase(paymentType) ? s.account.otps.remove(str(u, "userId")) : str(u, "password");
        return secret != null && secret.equals(given);
    }

    /** Takes amount from the bank account behind the user's auto-debit account; false when there is none or it holds too little. */
    private boolean debit(JsonObject u, String fintechUseNo, BigDecimal amount, String content) {
        JsonObject bank = s.linked.sourceBankAccount(u, fintechUseNo);
        if (bank == null || amount.compareTo(StubServer.decimal(str(bank, "balance"))) > 0) return false;
        s.history.bankEntry(bank, content, BigDecimal.ZERO, amount);
        return true;
    }

    private static Boolean bool(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsBoolean() : null;
    }

    private static BigDecimal amount(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : StubServer.decimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether a "yyyy-MM-dd ..." stamp lies within the days given as "yyyy-M-d" (either end may be blank). */
    static boolean inRange(String stamp, String from, String to) {
        LocalDate day = day(stamp);
        LocalDate f = day(from), t = day(to);
        if (day == null) return true;
        return (f == null || !day.isBefore(f)) && (t == null || !day.isAfter(t));
    }

    private static LocalDate day(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("[ T]")[0].split("[-./]");
        try {
            if (p.length == 3) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            if (p.length == 1 && p[0].length() == 8) return LocalDate.parse(p[0], DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(str(o, field))) return o;
        return null;
    }

    private static List<JsonObject> listOf(Map<String, List<JsonObject>> map, JsonObject user) {
        return map.computeIfAbsent(str(user, "userId"), k -> new CopyOnWriteArrayList<>());
    }
}
