package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of overseas transfers: recipients, sending, receipt, lucky draw, resend, exchange rates and
 * coupons, and the state they keep. Recipients, transactions and coupons are kept per user (userId); banks,
 * their branches and the account holders a bank confirms are master data seeded here.
 */
public final class TransferEndpoints {

    /** Recipients of each user, under the names of recipientV3/model/recipientlistingV3/ReceiverInfoV3Model (+ createdDate). */
    public final Map<String, List<JsonObject>> recipients = new ConcurrentHashMap<>();
    /**
     * Transactions of each user, under the names of the receipt model (sendmoneyV2/model/SendMoneyTransactionCompleteModel)
     * and of the history and resend list items (PayoutAmt, PCurr, CollAmt, CollCurr, PayStatus, PayoutMode, SendDate,
     * PaidDate, PayoutAgent, ReceiverName, SenderName, BankName; the lists give controlNo / trnId as ControlNo / TranId),
     * with the request that made it
     * ("request": SendMoneyAPIRequestBody names, "exRateRequest": ExRateAPIRequestBody names) and "receiverId".
     */
    public final Map<String, List<JsonObject>> transactions = new ConcurrentHashMap<>();
    /** Discount coupons of each user, under the names of couponV2/model/CouponDTO; a coupon is used up by a transfer. */
    public final Map<String, List<JsonObject>> coupons = new ConcurrentHashMap<>();
    /** Payout banks of each receiving country (code), under the names of PaymentBankModel. */
    public final Map<String, List<JsonObject>> banks = new LinkedHashMap<>();
    /** Branches of each bank (bank id), under the names of BankBranchDTO. */
    public final Map<String, List<JsonObject>> branches = new LinkedHashMap<>();
    /** Accounts that a validating bank knows: "bankId:accountNo" -> holder's "FIRST LAST". */
    public final Map<String, String> bankAccounts = new LinkedHashMap<>();

    private final StubServer s;
    private final AtomicLong nextReceiverId = new AtomicLong(1000);
    private final AtomicLong nextTranId = new AtomicLong(50000);
    private final AtomicLong nextLuckyNumber = new AtomicLong(700001);

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    TransferEndpoints(StubServer s) {
        this.s = s;
        bank("NP", "NPR", "NP01", "NABIL", "Nabil Bank", true);
        bank("NP", "NPR", "NP02", "GLOBAL", "Global IME Bank", false);
        bank("PH", "PHP", "PH01", "BDO", "BDO Unibank", true);
        bank("VN", "VND", "VN01", "VCB", "Vietcombank", false);
        bank("IN", "INR", "IN01", "SBI", "State Bank of India", false);
        bank("BD", "BDT", "BD01", "DBBL", "Dutch-Bangla Bank", false);
        branch("NP01", "101", "NAB-KTM", "Kathmandu");
        branch("NP01", "102", "NAB-PKR", "Pokhara");
        branch("PH01", "201", "BDO-MNL", "Manila");
        bankAccounts.put("NP01:0123456789", "RAM SHAH");
        bankAccounts.put("PH01:5550001111", "MARIA SANTOS");

        // recipients (v3)
        s.route("POST", "v3/mobile/{senderId}/receiverinfo", r -> withUser(r, u -> {
            String from = r.str("FromDate"), to = r.str("ToDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : recipientsOf(u)) {
                String day = rec.get("createdDate").getAsString();
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                list.add(rec);
            }
            JsonObject d = new JsonObject();
            d.add("Receivers", StubServer.array(list));
            d.add("accounts", paymentSources(u));
            return StubServer.ok("Success", d);
        }));
        s.route("GET", "v3/mobile/{senderId}/FetchCountriesAndServiceTypes", r -> withUser(r, u -> {
            JsonArray list = new JsonArray();
            for (String code : s.countries.keySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("countryCode", code);
                c.addProperty("countryName", s.countries.get(code).get("country").getAsString());
                c.addProperty("countryId", countryId(code));
                JsonArray types = new JsonArray();
                types.add(serviceType(code, "1", "Cash Payment", "Cash pick up at a branch"));
                types.add(serviceType(code, "2", "Bank Deposit", "Paid into a bank account"));
                c.add("servicetypeAvailable", types);
                list.add(c);
            }
            return StubServer.ok("Success", list);
        }));
        s.route("POST", "v3/mobile/receiver/{senderId}/dynamicField", r -> withUser(r, u -> dynamicFields(r)));
        s.route("POST", "v3/mobile/{senderId}/receiverinfo/add", r -> withUser(r, u -> {
            String error = checkRecipient(r.body);
            if (error != null) return StubServer.fail("1", error);
            JsonObject rec = r.body.deepCopy();
            rec.addProperty("receiverId", String.valueOf(nextReceiverId.incrementAndGet()));
            rec.addProperty("createdDate", LocalDate.now().format(DAY));
            rec.addProperty("isPartnerChanged", false);
            fillNames(rec);
            recipientsOf(u).add(rec);
            return StubServer.ok("Recipient has been added successfully", rec);
        }));
        s.route("POST", "v3/mobile/{senderId}/receiverinfo/modify/{receiverId}", r -> withUser(r, u -> {
            JsonObject old = recipient(u, r.pathParams.get("receiverId"));
            if (old == null) return StubServer.fail("1", "Recipient not found");
            String error = checkRecipient(r.body);
            if (error != null) return StubServer.fail("1", error);
            JsonObject rec = r.body.deepCopy();
            rec.addProperty("receiverId", old.get("receiverId").getAsString());
            rec.addProperty("createdDate", old.get("createdDate").getAsString());
            rec.addProperty("isPartnerChanged", false);
            fillNames(rec);
            List<JsonObject> list = recipientsOf(u);
            list.set(list.indexOf(old), rec);
            return StubServer.ok("Recipient has been updated successfully", rec);
        }));
        s.route("POST", "v3/mobile/{senderId}/receiverinfo/remove/{receiverId}", r -> withUser(r, u -> {
            JsonObject old = recipient(u, r.pathParams.get("receiverId"));
            if (old == null) return StubServer.fail("1", "Recipient not found");
            recipientsOf(u).remove(old);
            return StubServer.ok("Recipient has been deleted successfully", null);
        }));
        s.route("POST", "v1/mobile/sendmoney/validation/account", r -> withUser(r, u -> validateAccount(r.body)));
        s.route("POST", "v1/mobile/sendmoney/load/branch/{countryCode}/{bankId}/", r -> withUser(r, u -> {
            List<JsonObject> list = branches.get(r.pathParams.get("bankId"));
            if (list == null) return StubServer.fail("1", "No branch found for this bank");
            String search = r.query.getOrDefault("search", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : list) if (b.get("Name").getAsString().toLowerCase().contains(search)) found.add(b);
            return StubServer.ok("Success", StubServer.array(found));
        }));

        // sending (the quote follows the rate rule of StartEndpoints.calculate)
        s.route("POST", "v1/mobile/sendmoney/calculate", r -> withUser(r, u -> quote(r.body)));
        s.route("POST", "v1/mobile/sendmoney/dotransaction", r -> withUser(r, u -> send(u, r.body)));
        s.route("POST", "v1/mobile/receipt/{tranId}", r -> withUser(r, u -> {
            JsonObject t = transaction(u, r.pathParams.get("tranId"));
            return t == null ? StubServer.fail("1", "Transaction not found") : StubServer.ok("Success", t);
        }));
        s.route("POST", "v1mobile/sendmoney/getLuckyDrawInfo", r -> withUser(r, u -> {
            JsonObject t = transaction(u, r.str("TranId"));
            if (t == null) return StubServer.fail("1", "Transaction not found");
            JsonObject d = new JsonObject();
            d.add("Event", t.get("Event"));
            return StubServer.ok("Success", d);
        }));

        // resend
        s.route("POST", "v1/resend/list", r -> withUser(r, u -> {
            String from = r.str("FromDate"), to = r.str("ToDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : transactionsOf(u)) {
                String day = t.get("SendDate").getAsString().substring(0, 10);
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                JsonObject row = t.deepCopy();
                row.addProperty("TranId", str(t, "trnId"));
                row.addProperty("ControlNo", str(t, "controlNo"));
                list.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("Transactions", StubServer.array(list));
            d.add("Accounts", paymentSources(u));
            return StubServer.ok("Success", d);
        }));
        s.route("POST", "v1/resend/detail", r -> withUser(r, u -> {
            JsonObject t = transaction(u, r.str("tranId"));
            if (t == null) return StubServer.fail("1", "Transaction not found");
            JsonObject rec = recipient(u, t.get("receiverId").getAsString());
            if (rec == null) return StubServer.fail("1", "The recipient of this transaction has been deleted");
            JsonObject receiver = new JsonObject();
            receiver.addProperty("rFullName", rec.get("fullName").getAsString());
            receiver.addProperty("rAddress", str(rec, "address"));
            receiver.addProperty("rCountry", str(rec, "country"));
            receiver.addProperty("rCountryCode", str(rec, "countryCode"));
            receiver.addProperty("deliveryMethod", t.get("payOutMode").getAsString());
            receiver.addProperty("rMobile", str(rec, "mobile"));
            JsonObject d = new JsonObject();
            d.add("ExRate", t.getAsJsonObject("exRateRequest").deepCopy());
            JsonObject remit = t.getAsJsonObject("request").deepCopy();
            remit.addProperty("schemeId", "");
            d.add("RemitDetail", remit);
            d.add("Receiver", receiver);
            return StubServer.ok("Success", d);
        }));

        // coupons
        s.route("POST", "v1/mobile/GetCouponList", r -> withUser(r, u -> StubServer.ok("Success", StubServer.array(couponsOf(u)))));
    }

    // ---- master data ----

    private void bank(String country, String currency, String id, String code, String name, boolean validated) {
        JsonObject b = new JsonObject();
        b.addProperty("Id", id);
        b.addProperty("Code", code);
        b.addProperty("Name", name);
        b.addProperty("IsAccountRequired", "True");
        b.addProperty("IsAccountValidation", validated ? "True" : "False");
        JsonArray curr = new JsonArray();
        curr.add(currency);
        b.add("PayCurrency", curr);
        b.add("BankBranchDTO", new JsonArray());
        b.addProperty("BranchRequired", "NP01".equals(id) ? "True" : "False");
        b.addProperty("PayoutPartner", "P-" + country);
        banks.computeIfAbsent(country, k -> new ArrayList<>()).add(b);
    }

    private void branch(String bankId, String branchId, String code, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("BranchId", branchId);
        b.addProperty("BranchCode", code);
        b.addProperty("Name", name);
        branches.computeIfAbsent(bankId, k -> new ArrayList<>()).add(b);
    }

    /** A country's id is its place in s.countries, as v1/mobile/countriesServices numbers them. */
    String countryId(String code) {
        int n = 0;
        for (String c : s.countries.keySet()) {
            n++;
            if (c.equalsIgnoreCase(code)) return String.valueOf(n);
        }
        return null;
    }

    /** The country code of an id or a code; null if neither. */
    String countryCode(String idOrCode) {
        if (idOrCode == null) return null;
        int n = 0;
        for (String c : s.countries.keySet()) {
            n++;
            if (c.equalsIgnoreCase(idOrCode) || String.valueOf(n).equals(idOrCode)) return c;
        }
        return null;
    }

    private JsonObject serviceType(String code, String id, String text, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("text", text);
        t.addProperty("description", description);
        JsonArray curr = new JsonArray();
        curr.add(s.countries.get(code).get("currency").getAsString());
        t.add("currency", curr);
        return t;
    }

    private static JsonObject rule(String field, String required, int min, int max, String keyboard) {
        JsonObject f = new JsonObject();
        f.addProperty("Field", field);
        f.addProperty("FieldRequired", required);
        f.addProperty("MinLength", min);
        f.addProperty("MaxLength", max);
        f.addProperty("Keyboard", keyboard);
        return f;
    }

    private static JsonArray dropDown(String... idText) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < idText.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("id", idText[i]);
            o.addProperty("text", idText[i + 1]);
            a.add(o);
        }
        return a;
    }

    /** The recipient form of a country and payout mode: its fields with their rules and its pick lists. */
    private JsonObject dynamicFields(StubServer.Request r) {
        String code = countryCode(r.query.get("countryId"));
        String type = r.query.get("serviceType");
        if (code == null) return StubServer.fail("1", "Service is not available for this country");
        if (!"1".equals(type) && !"2".equals(type)) return StubServer.fail("1", "This payout mode is not available for this country");
        boolean bank = "2".equals(type);
        JsonArray rules = new JsonArray();
        rules.add(rule("First Name", "M", 1, 50, "ANS"));
        rules.add(rule("Middle Name", "O", 0, 50, "ANS"));
        rules.add(rule("Last Name", "M", 1, 50, "ANS"));
        rules.add(rule("Mobile Number", "M", 7, 15, "N"));
        rules.add(rule("Address", "M", 3, 100, "ANS"));
        rules.add(rule("City", "O", 0, 50, "ANS"));
        rules.add(rule("Realation Group", "M", 0, 0, "A"));
        rules.add(rule("Transfer Reason", "M", 0, 0, "A"));
        if (bank) {
            rules.add(rule("Bank Name", "M", 0, 0, "A"));
            rules.add(rule("Branch Name", "M", 0, 0, "A"));
            rules.add(rule("Account No.", "M", 5, 20, "N"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("PayoutPartner", "P-" + code);
        d.add("DynamicField", rules);
        d.add("Reason", dropDown("1", "Family support", "2", "Education", "3", "Medical expenses", "4", "Savings"));
        d.add("Relations", dropDown("1", "Parent", "2", "Spouse", "3", "Sibling", "4", "Child", "5", "Friend"));
        d.add("ReceiverIdType", dropDown("1", "Passport", "2", "National ID"));
        JsonArray bankList = new JsonArray();
        if (bank) banks.getOrDefault(code, List.of()).forEach(bankList::add);
        d.add("BankList", bankList);
        d.add("Provinces", new JsonArray());
        return StubServer.ok("Success", d);
    }

    // ---- recipients ----

    private List<JsonObject> recipientsOf(JsonObject user) {
        return recipients.computeIfAbsent(user.get("userId").getAsString(), k -> new CopyOnWriteArrayList<>());
    }

    private JsonObject recipient(JsonObject user, String receiverId) {
        for (JsonObject rec : recipientsOf(user)) if (rec.get("receiverId").getAsString().equals(receiverId)) return rec;
        return null;
    }

    /** What the form's rules rest on: a name, a country served, a payout mode, and for a bank deposit a bank and account. */
    private String checkRecipient(JsonObject rec) {
        boolean named = (!str(rec, "firstName").isEmpty() && !str(rec, "lastName").isEmpty()) || !str(rec, "fullName").isEmpty();
        if (!named) return "Recipient name is required";
        String code = countryCode(str(rec, "countryId"));
        if (code == null) return "Service is not available for this country";
        JsonObject method = rec.has("paymentMethod") && rec.get("paymentMethod").isJsonObject() ? rec.getAsJsonObject("paymentMethod") : null;
        String mode = method == null ? "" : str(method, "id");
        if (!"1".equals(mode) && !"2".equals(mode)) return "Please select a payout mode";
        if ("2".equals(mode)) {
            JsonObject agent = rec.has("agent") && rec.get("agent").isJsonObject() ? rec.getAsJsonObject("agent") : new JsonObject();
            JsonObject bank = findBank(code, str(agent, "id"));
            if (bank == null) return "Please select a bank";
            JsonObject branch = agent.has("branch") && agent.get("branch").isJsonObject() ? agent.getAsJsonObject("branch") : new JsonObject();
            if ("True".equals(str(bank, "BranchRequired"))
                    && branches.getOrDefault(str(bank, "Id"), List.of()).stream().noneMatch(b -> str(b, "BranchId").equals(str(branch, "id"))))
                return "Please select a branch";
            if (str(agent, "accountNo").isEmpty()) return "Account number is required";
        }
        return null;
    }

    private static void fillNames(JsonObject rec) {
        if (str(rec, "fullName").isEmpty()) {
            StringBuilder b = new StringBuilder(str(rec, "firstName"));
            if (!str(rec, "middleName").isEmpty()) b.append(' ').append(str(rec, "middleName"));
            b.append(' ').append(str(rec, "lastName"));
            rec.addProperty("fullName", b.toString().trim());
        }
        if (!rec.has("middleName") || rec.get("middleName").isJsonNull()) rec.addProperty("middleName", "");
    }

    private JsonObject findBank(String countryCode, String bankId) {
        for (JsonObject b : banks.getOrDefault(countryCode, List.of())) if (b.get("Id").getAsString().equals(bankId)) return b;
        return null;
    }

    /** The bank's answer on an account: unknown account -> error; holder's name differs -> the holder's name to correct. */
    private JsonObject validateAccount(JsonObject body) {
        String key = str(body, "bankId") + ":" + str(body, "accountNo");
        String holder = bankAccounts.get(key);
        if (holder == null) return StubServer.fail("1", "Account number is not valid for this bank");
        String given = (str(body, "receiverFirstName") + " " + str(body, "receiverLastName")).trim().toUpperCase();
        if (holder.equals(given)) return StubServer.ok("Account is valid", null);
        int space = holder.indexOf(' ');
        JsonArray corrections = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("id", "First Name");
        first.addProperty("value", holder.substring(0, space));
        JsonObject last = new JsonObject();
        last.addProperty("id", "Last Name");
        last.addProperty("value", holder.substring(space + 1));
        corrections.add(first);
        corrections.add(last);
        JsonObject o = StubServer.fail("2", "The account holder's name does not match");
        o.add("Data", corrections);
        return o;
    }

    /** The wallet, then the bank accounts linked for auto-debit (kept by s.linked). */
    private JsonArray paymentSources(JsonObject user) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("Type", "wallet");
        wallet.addProperty("BankName", "GME Wallet");
        wallet.addProperty("AccountName", "GME Wallet");
        wallet.addProperty("WalletName", "GME Wallet");
        wallet.addProperty("AccountNum", str(user, "walletNumber"));
        wallet.addProperty("AccountNumMasked", str(user, "walletNumber"));
        wallet.addProperty("KftcAccountId", "");
        wallet.addProperty("AutoDebit", "N");
        JsonArray a = new JsonArray();
        a.add(wallet);
        s.linked.accountsOf(user).forEach(a::add);
        return a;
    }

    // ---- sending ----

    /** A quote by the rate rule of StartEndpoints.calculate; the payout country may come as its id or its code. */
    private JsonObject quote(JsonObject body) {
        JsonObject b = body.deepCopy();
        String code = countryCode(str(body, "pCountry"));
        b.addProperty("pCountry", code == null ? "" : code);
        return StartEndpoints.calculate(s, b);
    }

    private JsonObject send(JsonObject user, JsonObject body) {
        // the wallet is authorised by the login password, an auto-debit account by the SMS code that v1/kftc/GetOTP sent
        if ("autodebit".equalsIgnoreCase(str(body, "PaymentType"))) {
            String otp = s.account.otps.remove(str(user, "userId"));
            if (otp == null || !otp.equals(str(body, "TxnPassword"))) return StubServer.fail("1", "Invalid verification code. Please try again.");
        } else if (!str(user, "password").equals(str(body, "TxnPassword"))) {
            return StubServer.fail("1", "Invalid password. Please try again.");
        }
        JsonObject rec = recipient(user, str(body, "ReceiverId"));
        if (rec == null) return StubServer.fail("1", "Recipient not found");
        String code = str(rec, "countryCode");
        // the server's own quote for the amount collected
        JsonObject q = new JsonObject();
        q.addProperty("pCountry", code);
        q.addProperty("calcBy", "c");
        q.addProperty("cAmount", str(body, "CollAmt"));
        JsonObject answer = StartEndpoints.calculate(s, q);
        if (!"0".equals(answer.get("ErrorCode").getAsString())) return answer;
        JsonObject quote = answer.getAsJsonObject("Data");
        BigDecimal coll = StubServer.decimal(quote.get("collAmt").getAsString());
        BigDecimal fee = StubServer.decimal(quote.get("scCharge").getAsString());
        if (coll.compareTo(new BigDecimal(quote.get("minAmountLimitPerTran").getAsString())) < 0)
            return StubServer.fail("1", "The amount is below the minimum per transaction");
        if (coll.compareTo(new BigDecimal(quote.get("maxAmountLimitPerTran").getAsString())) > 0)
            return StubServer.fail("1", "The amount is above the maximum per transaction");

        JsonObject coupon = null;
        BigDecimal discount = BigDecimal.ZERO;
        String schemeId = str(body, "schemeId");
        if (!schemeId.isEmpty()) {
            for (JsonObject c : couponsOf(user)) if (schemeId.equals(str(c, "schemeId"))) coupon = c;
            if (coupon == null) return StubServer.fail("1", "The coupon is not available");
            BigDecimal value = StubServer.decimal(str(coupon, "discountValue"));
            discount = "1".equals(str(coupon, "discountType"))
                    ? fee.multiply(value).divide(new BigDecimal(100), 0, RoundingMode.DOWN) : value.min(fee);
        }
        BigDecimal debit = coll.subtract(discount);
        String payType = str(body, "PaymentType");
        BigDecimal balance = StubServer.decimal(str(user, "availableBalance"));
        BigDecimal limit = StubServer.decimal(str(user, "yearlyLimit"));
        JsonObject bankAccount = null;
        if ("autodebit".equalsIgnoreCase(payType)) {
            for (JsonObject a : s.linked.accountsOf(user))
                if (str(a, "KftcAccountId").equals(str(body, "KftcLogId")))
                    bankAccount = s.linked.bankAccounts.get(str(a, "BankCode") + ":" + str(a, "AccountNum"));
            if (bankAccount == null) return StubServer.fail("1", "This payment account is not available");
            if (StubServer.decimal(str(bankAccount, "balance")).compareTo(debit) < 0) return StubServer.fail("1", "Insufficient balance in your account");
        } else if (!"wallet".equalsIgnoreCase(payType)) {
            return StubServer.fail("1", "This payment account is not available");
        } else if (balance.compareTo(debit) < 0) {
            return StubServer.fail("1", "Insufficient balance in your wallet");
        }
        if (limit.compareTo(debit) < 0) return StubServer.fail("1", "This transfer exceeds your yearly limit");

        if (bankAccount != null) {
            s.history.bankEntry(bankAccount, "Transfer to " + str(rec, "fullName"), BigDecimal.ZERO, debit);
        } else {
            s.history.walletEntry(user, "Transfer to " + str(rec, "fullName"), BigDecimal.ZERO, debit);
        }
        limit = limit.subtract(debit);
        user.addProperty("yearlyLimit", StubServer.money(limit, 0));
        if (coupon != null) couponsOf(user).remove(coupon);

        JsonObject t = transactionOf(user, rec, body, quote, coupon, discount, debit);
        transactionsOf(user).add(t);
        String sent = "Your transfer " + t.get("controlNo").getAsString() + " of " + t.get("pAmount").getAsString()
                + " to " + str(rec, "fullName") + " has been sent.";
        s.home.notify(user, "GME", sent);
        s.reward.notify(str(user, "userId"), "Transfer sent", sent);
        JsonObject o = StubServer.ok("Transaction completed successfully", null);
        o.addProperty("Id", t.get("trnId").getAsString());
        o.addProperty("Extra", StubServer.money(HistoryEndpoints.balance(user), 0));
        o.addProperty("Extra2", StubServer.money(limit, 0));
        return o;
    }

    private JsonObject transactionOf(JsonObject user, JsonObject rec, JsonObject body, JsonObject quote,
                                     JsonObject coupon, BigDecimal discount, BigDecimal debit) {
        String tranId = String.valueOf(nextTranId.incrementAndGet());
        String controlNo = "GME" + (7100000000L + Long.parseLong(tranId));
        LocalDateTime now = LocalDateTime.now();
        String pCurr = quote.get("pCurr").getAsString();
        String pAmt = quote.get("pAmt").getAsString();
        String coll = quote.get("collAmt").getAsString();
        String fee = StubServer.money(StubServer.decimal(quote.get("scCharge").getAsString()).subtract(discount), 0);
        JsonObject method = rec.getAsJsonObject("paymentMethod");
        JsonObject agent = rec.has("agent") && rec.get("agent").isJsonObject() ? rec.getAsJsonObject("agent") : new JsonObject();
        JsonObject branch = agent.has("branch") && agent.get("branch").isJsonObject() ? agent.getAsJsonObject("branch") : new JsonObject();
        String sender = (str(user, "firstName") + " " + str(user, "lastName")).trim();
        if (sender.isEmpty()) sender = str(user, "userId");
        String agentName = str(agent, "name");

        JsonObject t = new JsonObject();
        t.addProperty("receiverId", str(rec, "receiverId"));
        // receipt
        t.addProperty("controlNo", controlNo);
        t.addProperty("trnId", tranId);
        t.addProperty("trnsDate", now.format(TIME));
        t.addProperty("trnDate", now.format(TIME));
        t.addProperty("transaction_datetime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS")));
        t.addProperty("rFirstName", str(rec, "firstName"));
        t.addProperty("rMiddleName", str(rec, "middleName").isEmpty() ? null : str(rec, "middleName"));
        t.addProperty("rLastName", str(rec, "lastName"));
        t.addProperty("rAddress", str(rec, "address"));
        t.addProperty("rCountryName", str(rec, "country"));
        t.addProperty("rContactNo", str(rec, "mobile"));
        t.addProperty("rCity", str(rec, "city"));
        t.addProperty("rEmail", str(rec, "email"));
        t.addProperty("relWithSender", str(rec, "relationship"));
        t.addProperty("rState", str(rec, "state"));
        t.addProperty("payoutCountry", str(rec, "country"));
        t.addProperty("pAmount", pAmt + " " + pCurr);
        t.addProperty("pAgentBank", agentName.isEmpty() ? "Any branch" : agentName);
        t.addProperty("accountNo", str(agent, "accountNo"));
        t.addProperty("payoutBankBranch", str(branch, "name"));
        t.addProperty("collAmount", coll + " KRW");
        t.addProperty("exRate", quote.get("exRate").getAsString());
        t.addProperty("serviceCharge", fee + " KRW");
        t.addProperty("payOutAmount", pAmt);
        t.addProperty("payOutMode", str(method, "name"));
        t.addProperty("couponName", coupon == null ? "" : str(coupon, "couponName"));
        t.addProperty("discountType", coupon == null ? "" : str(coupon, "discountType"));
        // the receipt shows the coupon's discount in KRW
        t.addProperty("discountValue", coupon == null ? "" : StubServer.money(discount, 0));
        t.addProperty("discountPercent", coupon != null && "1".equals(str(coupon, "discountType")) ? str(coupon, "discountValue") : "");
        t.addProperty("showPartnerLogo", "N");
        t.addProperty("logoUrl", "");
        t.addProperty("logoText", "");
        t.addProperty("note", "");
        t.addProperty("senderName", sender);
        t.addProperty("service_fee", fee);
        t.addProperty("payout_currency", pCurr);
        t.addProperty("payout_amount", pAmt);
        t.addProperty("collect_amount", StubServer.money(debit, 0));
        t.addProperty("collect_currency", "KRW");
        JsonArray events = new JsonArray();
        JsonObject draw = new JsonObject();
        draw.addProperty("Id", "LD-" + tranId);
        draw.addProperty("Name", "Lucky draw");
        draw.addProperty("ReceiptEventKey1", "lucky_draw_title_text");
        draw.addProperty("ReceiptEventKey2", "lucky_draw_number_text");
        draw.addProperty("ReceiptEventKey3", "lucky_draw_result_text");
        draw.addProperty("LuckyDrawNumber", String.valueOf(nextLuckyNumber.getAndIncrement()));
        draw.addProperty("ImageUrl", "");
        events.add(draw);
        t.add("Event", events);
        // history and resend list
        t.addProperty("User", str(user, "userId"));
        t.addProperty("PayoutAmt", pAmt);
        t.addProperty("PCurr", pCurr);
        t.addProperty("CollAmt", coll);
        t.addProperty("CollAmount", coll);
        t.addProperty("CollCurr", "KRW");
        t.addProperty("PayStatus", "Unpaid");
        t.addProperty("PayoutMode", str(method, "name"));
        t.addProperty("SendDate", now.format(TIME));
        t.addProperty("PaidDate", "");
        t.addProperty("PayoutAgent", agentName);
        t.addProperty("BankName", agentName);
        t.addProperty("ReceiverName", str(rec, "fullName"));
        t.addProperty("SenderName", sender);
        // the request that made it, for a resend
        JsonObject request = body.deepCopy();
        request.remove("TxnPassword");
        request.addProperty("ReceiverId", str(rec, "receiverId"));
        request.addProperty("DeliveryMethodId", str(method, "id"));
        request.addProperty("PAgent", str(agent, "id"));
        request.addProperty("PBranch", str(branch, "id"));
        request.addProperty("ReceiverAccountNo", str(agent, "accountNo"));
        request.addProperty("PayOutPartner", str(rec, "payoutPartner"));
        request.addProperty("PurposeOfRemittance", str(rec, "purposeOfRemitId"));
        request.addProperty("RelWithSender", str(rec, "relationshipId"));
        request.addProperty("PCurr", pCurr);
        request.addProperty("CollAmt", coll);
        request.addProperty("PayoutAmt", pAmt);
        request.addProperty("TransferAmt", quote.get("sAmt").getAsString());
        request.addProperty("ServiceCharge", quote.get("scCharge").getAsString());
        request.addProperty("ExRate", quote.get("exRate").getAsString());
        t.add("request", request);
        JsonObject ex = new JsonObject();
        ex.addProperty("sCountry", "118");
        ex.addProperty("sCurrency", "KRW");
        ex.addProperty("pCurrency", pCurr);
        ex.addProperty("cAmount", coll);
        ex.addProperty("pAmount", pAmt);
        ex.addProperty("serviceType", str(method, "id"));
        ex.addProperty("calcBy", "c");
        ex.addProperty("pCountry", str(rec, "countryId"));
        ex.addProperty("pCountryName", str(rec, "country"));
        ex.addProperty("pAgent", str(agent, "id"));
        ex.addProperty("payoutPartner", str(rec, "payoutPartner"));
        ex.addProperty("paymentType", str(body, "PaymentType"));
        ex.addProperty("userId", str(user, "userId"));
        t.add("exRateRequest", ex);
        return t;
    }

    public List<JsonObject> transactionsOf(JsonObject user) {
        return transactions.computeIfAbsent(user.get("userId").getAsString(), k -> new CopyOnWriteArrayList<>());
    }

    private JsonObject transaction(JsonObject user, String tranId) {
        for (JsonObject t : transactionsOf(user)) if (t.get("trnId").getAsString().equals(tranId)) return t;
        return null;
    }

    // ---- coupons ----

    /** A user's coupons; a new member starts with a welcome coupon of 50% off the transfer fee. */
    public List<JsonObject> couponsOf(JsonObject user) {
        return coupons.computeIfAbsent(user.get("userId").getAsString(), k -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            JsonObject c = new JsonObject();
            c.addProperty("schemeId", "WELCOME-" + k);
            c.addProperty("couponName", "Welcome coupon");
            c.addProperty("couponType", "1");
            c.addProperty("discountType", "1");
            c.addProperty("discountValue", "50");
            c.addProperty("buyDate", LocalDate.now().format(DAY));
            c.addProperty("expireDate", LocalDate.now().plusMonths(3).format(DAY));
            list.add(c);
            return list;
        });
    }

    // ---- helpers ----

    private interface UserHandler {
        JsonObject handle(JsonObject user);
    }

    private JsonObject withUser(StubServer.Request r, UserHandler h) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.fail("401", "Your session has expired. Please log in again.");
        synchronized (u) {
            return h.handle(u);
        }
    }
}
