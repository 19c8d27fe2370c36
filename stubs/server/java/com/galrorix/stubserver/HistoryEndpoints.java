package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of transaction history, statements, wallet withdrawal and smart withdraw, and the
 * state they keep. Each list is keyed by the server's userId; rows are kept under the app's wire names. The history lists
 * the transfers abroad that s.transfer keeps and the domestic transfers and inbound payouts that s.linked keeps.
 */
public final class HistoryEndpoints {

    /** Refund (withdraw to own bank): charge per refund and the least amount, in KRW. */
    public static final BigDecimal REFUND_CHARGE = new BigDecimal("1000");
    public static final BigDecimal REFUND_MINIMUM = new BigDecimal("10000");
    /** Smart withdraw: fee per withdraw, the most per withdraw, and the unit of the amount, in KRW. */
    public static final BigDecimal ER_FEE = new BigDecimal("1000");
    public static final BigDecimal ER_LIMIT = new BigDecimal("300000");
    public static final BigDecimal ER_UNIT = new BigDecimal("10000");
    /** Bank statement: inquiries a user may make before buying more; rows per page. */
    public static final int FREE_INQUIRIES = 3;
    public static final int PAGE = 25;

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A bank row shows its tranDate and tranTime joined by a space: the app's own "yyyy-MM-dd HH:mm:ss". */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final StubServer s;
    private final Random random = new Random();

    /**
     * Wallet ledger, oldest first (WalletStatementV2ItemModel names; amounts grouped, "0" for none). Parts that move wallet
     * money call {@link #walletEntry} so that the statement shows it.
     */
    public final Map<String, List<JsonObject>> wallet = new ConcurrentHashMap<>();
    /**
     * The stand-in bank's transactions of each account it holds, by "bankCode:accountNo", oldest first
     * (TransactionListResponseData names). Parts that move bank money call {@link #bankEntry}; a linked account with none
     * shows its balance as one row.
     */
    public final Map<String, List<JsonObject>> bankTransactions = new ConcurrentHashMap<>();
    /** Bank statement inquiries left per user. */
    public final Map<String, Integer> inquiries = new ConcurrentHashMap<>();
    /** Smart withdraw service providers (ERServiceProviderDTO names): master data. */
    public final List<JsonObject> providers = new ArrayList<>();
    /** Smart withdraws of a user, oldest first (ERHistoryModelDTO names plus AtmID, OTPnumber, ExpiredDT). */
    public final Map<String, List<JsonObject>> withdraws = new ConcurrentHashMap<>();

    HistoryEndpoints(StubServer s) {
        this.s = s;
        providers.add(provider("1", "lotte", "Lotte ATM"));
        providers.add(provider("2", "hyosungtns", "Hyosung ATM"));
        providers.add(provider("3", "nice", "Nice ATM"));
        providers.add(provider("4", "hannet", "Hannet ATM"));
        JsonObject stores = provider("10", "store", "Convenience store");
        JsonArray atms = new JsonArray();
        atms.add(provider("11", "cu", "CU"));
        atms.add(provider("12", "gs25", "GS25"));
        atms.add(provider("13", "emart", "Emart24"));
        stores.add("Atm", atms);
        providers.add(stores);

        // ---- transaction history ----
        s.route("POST", "v1/mobile/tranhistory/{userId}", r -> history(r, this::outboundOf, "SendDate"));
        s.route("POST", "v1/inbound/mobile/tranhistory/{userId}", r -> history(r, this::inboundOf, "tranDate"));
        s.route("POST", "v1/inbound/mobile/tranhistory/", r -> history(r, this::inboundOf, "tranDate"));
        s.route("POST", "v1/mobile/DomestricTranhistory/{userId}", r -> history(r, this::domesticOf, "SendDate"));

        // ---- wallet statement ----
        s.route("POST", "v1/mobile/walletstatement/{userId}", this::walletStatement);

        // ---- withdraw to own bank ----
        s.route("GET", "v1/refund/{username}", r -> {
            JsonObject u = s.owner(r, r.pathParams.get("username"));
            if (u == null) return s.unauthorized(r);
            JsonObject d = new JsonObject();
            d.addProperty("MinimumAmount", REFUND_MINIMUM.toPlainString());
            d.addProperty("CurrentBalance", balance(u).toPlainString());
            d.addProperty("RefundCharge", REFUND_CHARGE.toPlainString());
            return StubServer.ok("Success", d);
        });
        s.route("POST", "v1/refund/proceed", this::refund);

        // ---- bank statement ----
        s.route("GET", "v1/kftc/bankStatement/{customerId}", this::bankStatement);
        s.route("GET", "v1/kftc/bankStatement/", this::bankStatement);
        s.route("POST", "v1/kftc/transactionList", this::transactionList);

        // ---- smart withdraw ----
        s.route("POST", "v1/ksATM/atms", r -> {
            if (s.userOf(r) == null) return s.unauthorized(r);
            return StubServer.ok("Success", StubServer.array(providers));
        });
        s.route("POST", "v1/ksATM/CheckWithdraw", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject w = pending(u);
            JsonObject d = new JsonObject();
            d.addProperty("IsProcessing", w == null ? "False" : "True");
            d.addProperty("VirtualAccountNo", str(u, "walletNumber"));
            return StubServer.ok("Success", d);
        });
        s.route("POST", "v1/ksATM/OpenSmartWithdraw", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            if (atm(r.str("AtmID")) == null) return StubServer.fail("1", "Unknown ATM");
            JsonObject d = new JsonObject();
            d.addProperty("VirtualAccountNo", str(u, "walletNumber"));
            d.addProperty("AvailableAmount", balance(u).toPlainString());
            d.addProperty("WithdrawLimit", ER_LIMIT.toPlainString());
            d.addProperty("ServiceFee", ER_FEE.toPlainString());
            JsonArray prices = new JsonArray();
            for (String p : new String[]{"10000", "50000", "100000", "300000"}) {
                JsonObject o = new JsonObject();
                o.addProperty("Price", p);
                prices.add(o);
            }
            d.add("PriceButtons", prices);
            return StubServer.ok("Success", d);
        });
        s.route("POST", "v1/ksATM/ApplyWithdraw", this::applyWithdraw);
        s.route("POST", "v1/ksATM/GetWithdraw", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonObject w = pending(u);
            if (w == null) return StubServer.fail("1", "There is no smart withdraw in progress");
            return StubServer.ok("Success", review(w));
        });
        s.route("POST", "v1/ksATM/ResendOTP", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            if (!str(u, "password").equals(r.str("Password"))) return StubServer.fail("1", "Incorrect password");
            JsonObject w = pending(u);
            if (w == null) return StubServer.fail("1", "There is no smart withdraw in progress");
            newOtp(w);
            return StubServer.ok("Success", review(w));
        });
        s.route("POST", "v1/ksATM/CancelWithdraw", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            if (!str(u, "password").equals(r.str("Password"))) return StubServer.fail("1", "Incorrect password");
            JsonObject w = pending(u);
            if (w == null) return StubServer.fail("1", "There is no smart withdraw in progress");
            w.addProperty("Status", "CANCELED");
            BigDecimal amount = StubServer.decimal(str(w, "WithdrawAmount"));
            walletEntry(u, "Smart withdraw cancelled", amount.add(ER_FEE), BigDecimal.ZERO);
            return message("Smart withdraw cancelled");
        });
        s.route("POST", "v1/ksATM/WithdrawHistory", r -> {
            JsonObject u = s.owner(r, r.str("UserID"));
            if (u == null) return s.unauthorized(r);
            JsonArray list = new JsonArray();
            for (JsonObject w : newestFirst(withdraws.get(str(u, "userId")), "ApplyDate")) {
                if (!inRange(str(w, "ApplyDate"), r.str("FromDate"), r.str("ToDate"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"VirtualAccountNo", "WithdrawAmount", "ApplyDate", "Status"}) o.add(k, w.get(k));
                list.add(o);
            }
            return StubServer.ok("Success", list);
        });
    }

    // ---- records that other parts (and tests) add ----

    /** Moves money in or out of the user's wallet (availableBalance) and writes the statement row. */
    public synchronized JsonObject walletEntry(JsonObject user, String particular, BigDecimal in, BigDecimal out) {
        BigDecimal closing = balance(user).add(in).subtract(out);
        user.addProperty("availableBalance", closing.toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("TransactionDate", LocalDate.now().format(DAY));
        row.addProperty("Particular", particular);
        row.addProperty("WalletIn", won(in));
        row.addProperty("WalletOut", won(out));
        row.addProperty("ClosingAmount", won(closing));
        wallet.computeIfAbsent(str(user, "userId"), k -> new CopyOnWriteArrayList<>()).add(row);
        return row;
    }

    /** Moves money in or out of an account that the stand-in bank holds (s.linked.bankAccounts) and writes the bank's row. */
    public synchronized JsonObject bankEntry(JsonObject account, String content, BigDecimal in, BigDecimal out) {
        BigDecimal closing = StubServer.decimal(str(account, "balance")).add(in).subtract(out);
        account.addProperty("balance", StubServer.money(closing, 0));
        LocalDateTime now = LocalDateTime.now();
        JsonObject t = new JsonObject();
        t.addProperty("tranDate", now.format(DAY));
        t.addProperty("tranTime", now.format(TIME));
        t.addProperty("inoutType", in.signum() > 0 ? "입금" : "출금");
        t.addProperty("tranType", in.signum() > 0 ? "Deposit" : "Withdrawal");
        t.addProperty("printContent", content);
        t.addProperty("tranAmt", StubServer.money(in.signum() > 0 ? in : out, 0));
        t.addProperty("afterBalanceAmt", StubServer.money(closing, 0));
        t.addProperty("branchName", s.linked.banks.get(str(account, "bankCode")));
        bankTransactions.computeIfAbsent(str(account, "bankCode") + ":" + str(account, "accountNo"), k -> new CopyOnWriteArrayList<>()).add(t);
        return t;
    }

    // ---- handlers ----

    private JsonObject history(StubServer.Request r, java.util.function.Function<JsonObject, List<JsonObject>> records, String dateField) {
        JsonObject u = s.owner(r, r.pathParams.getOrDefault("userId", ""));
        if (u == null) return s.unauthorized(r);
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(records.apply(u), dateField)) {
            if (inRange(str(row, dateField), r.str("FromDate"), r.str("ToDate"))) list.add(row);
        }
        return StubServer.ok(list.size() + " transactions", list);
    }

    /** The user's transfers abroad (s.transfer), with the names of the history's item model only. */
    private List<JsonObject> outboundOf(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.transfer.transactionsOf(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("TranId", str(t, "trnId"));
            o.addProperty("ControlNo", str(t, "controlNo"));
            for (String k : new String[]{"User", "PayoutAmt", "PCurr", "CollAmt", "CollCurr", "PayStatus",
                    "PayoutMode", "SendDate", "PaidDate", "PayoutAgent"}) {
                if (t.has(k)) o.add(k, t.get(k));
            }
            rows.add(o);
        }
        return rows;
    }

    /** The user's domestic transfers (s.linked) as the domestic history lists them. */
    private List<JsonObject> domesticOf(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.linked.domesticTransfers) {
            if (!str(u, "userId").equals(str(t, "userId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("User", str(t, "rFirstName"));
            o.addProperty("TranId", str(t, "trnId"));
            o.addProperty("ControlNo", str(t, "controlNo"));
            o.addProperty("PayoutAmt", str(t, "payOutAmount"));
            o.addProperty("PCurr", "KRW");
            o.addProperty("CollAmt", str(t, "collAmount"));
            o.addProperty("CollCurr", "KRW");
            o.addProperty("PayStatus", "Success");
            o.addProperty("PayoutMode", str(t, "pAgentBank"));
            o.addProperty("SendDate", str(t, "trnsDate"));
            o.addProperty("PaidDate", str(t, "trnsDate"));
            rows.add(o);
        }
        return rows;
    }

    /** Money from abroad paid out to the user (s.linked) as the inbound history lists it. */
    private List<JsonObject> inboundOf(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.linked.inboundReceipts.values()) {
            if (!str(u, "userId").equals(str(t, "userId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("receivingCountryName", "South Korea");
            o.addProperty("receivingCountryCode", "KR");
            o.addProperty("sendingCountryName", str(t, "rCountryName"));
            o.addProperty("sentAmount", str(t, "collAmount"));
            o.addProperty("receivedAmount", str(t, "payOutAmount"));
            o.addProperty("controlNo", str(t, "controlNo"));
            o.addProperty("bank", str(t, "pAgentBank"));
            o.addProperty("accountNo", str(t, "accountNo"));
            o.addProperty("serviceFee", str(t, "serviceCharge"));
            o.addProperty("tranDate", str(t, "trnDate"));
            o.addProperty("senderName", str(t, "relWithSender"));
            o.addProperty("status", "Paid");
            rows.add(o);
        }
        return rows;
    }

    private JsonObject walletStatement(StubServer.Request r) {
        JsonObject u = s.owner(r, r.pathParams.get("userId"));
        if (u == null) return s.unauthorized(r);
        JsonArray list = new JsonArray();
        // The first row carries the closing balance; the app shows the others as the statement.
        JsonObject closing = new JsonObject();
        closing.addProperty("TransactionDate", LocalDate.now().format(DAY));
        closing.addProperty("Particular", "Closing Balance");
        closing.addProperty("WalletIn", "0");
        closing.addProperty("WalletOut", "0");
        closing.addProperty("ClosingAmount", won(balance(u)));
        list.add(closing);
        for (JsonObject row : newestFirst(wallet.get(str(u, "userId")), "TransactionDate")) {
            if (inRange(str(row, "TransactionDate"), r.str("FromDate"), r.str("ToDate"))) list.add(row);
        }
        return StubServer.ok((list.size() - 1) + " wallet txn", list);
    }

    private JsonObject refund(StubServer.Request r) {
        JsonObject u = s.owner(r, r.str("UserId"));
        if (u == null) return s.unauthorized(r);
        BigDecimal amount;
        try {
            amount = StubServer.decimal(r.str("Amount"));
        } catch (NumberFormatException e) {
            return StubServer.fail("1", "Invalid amount");
        }
        if (amount.compareTo(REFUND_MINIMUM) < 0) return StubServer.fail("1", "Amount cannot be less than " + REFUND_MINIMUM.toPlainString() + " KRW");
        if (amount.add(REFUND_CHARGE).compareTo(balance(u)) > 0) return StubServer.fail("1", "Insufficient wallet balance");
        String bank = str(u, "primaryBankName");
        walletEntry(u, "Withdraw to own bank account" + (bank.isEmpty() ? "" : " (" + bank + ")"), BigDecimal.ZERO, amount);
        walletEntry(u, "Withdraw charge", BigDecimal.ZERO, REFUND_CHARGE);
        // The money reaches the user's own (KYC) account at the stand-in bank.
        JsonObject own = s.linked.bankAccounts.get(str(u, "primaryBankCode") + ":" + str(u, "primaryBankAccount"));
        if (own != null) bankEntry(own, "GME wallet withdrawal", amount, BigDecimal.ZERO);
        JsonObject reply = message("Withdraw of " + amount.toPlainString() + " KRW to your bank account is complete");
        reply.addProperty("Extra", str(u, "availableBalance"));
        return reply;
    }

    private JsonObject bankStatement(StubServer.Request r) {
        JsonObject u = s.owner(r, r.pathParams.getOrDefault("customerId", ""));
        if (u == null) return s.unauthorized(r);
        JsonObject d = new JsonObject();
        d.addProperty("AvailablePackageCount", String.valueOf(inquiriesOf(u)));
        return StubServer.ok("Success", d);
    }

    private JsonObject transactionList(StubServer.Request r) {
        JsonObject u = s.owner(r, r.str("CustomerId"));
        if (u == null) return s.unauthorized(r);
        String accountId = r.str("KftcAccountId");
        JsonObject account = null;
        for (JsonObject a : s.linked.accountsOf(u)) if (str(a, "KftcAccountId").equals(accountId)) account = a;
        if (account == null) return StubServer.fail("1", "Account not found");
        LocalDate from;
        String scope = String.valueOf(r.str("Scope"));
        switch (scope) {
            case "one_week": from = LocalDate.now().minusWeeks(1); break;
            case "one_month": from = LocalDate.now().minusMonths(1); break;
            case "three_month": from = LocalDate.now().minusMonths(3); break;
            default: return StubServer.fail("1", "Invalid inquiry period");
        }
        String trace = r.str("BeforeInquiryTrace");
        int offset;
        if (trace == null || trace.isEmpty()) {
            // A new inquiry uses one of the user's inquiries; further pages of it are free.
            synchronized (this) {
                int left = inquiriesOf(u);
                if (left <= 0) return StubServer.fail("1", "You have no bank statement inquiries left");
                inquiries.put(str(u, "userId"), left - 1);
            }
            offset = 0;
        } else {
            try {
                offset = Integer.parseInt(trace);
            } catch (NumberFormatException e) {
                return StubServer.fail("1", "Invalid inquiry trace");
            }
        }
        String since = from.format(DAY);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : bankTransactionsOf(account)) {
            if (str(t, "tranDate").compareTo(since) >= 0) rows.add(t);
        }
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "tranDate") + str(t, "tranTime")).reversed());
        int end = Math.min(rows.size(), offset + PAGE);
        JsonObject d = new JsonObject();
        d.addProperty("hasNextPage", end < rows.size() ? "Y" : "N");
        d.addProperty("beforeInquiryTrace", String.valueOf(end));
        d.addProperty("availablePackageCount", String.valueOf(inquiriesOf(u)));
        d.add("transactionList", StubServer.array(offset < end ? rows.subList(offset, end) : List.of()));
        return StubServer.ok("Success", d);
    }

    private JsonObject applyWithdraw(StubServer.Request r) {
        JsonObject u = s.owner(r, r.str("UserID"));
        if (u == null) return s.unauthorized(r);
        JsonObject atm = atm(r.str("AtmID"));
        if (atm == null) return StubServer.fail("1", "Unknown ATM");
        if (!str(u, "password").equals(r.str("Password"))) return StubServer.fail("1", "Incorrect password");
        if (pending(u) != null) return StubServer.fail("1", "A smart withdraw is already in progress");
        BigDecimal amount;
        try {
            amount = StubServer.decimal(r.str("WithdrawAmount"));
        } catch (NumberFormatException e) {
            return StubServer.fail("1", "Invalid amount");
        }
        if (amount.signum() <= 0 || amount.remainder(ER_UNIT).signum() != 0) return StubServer.fail("1", "Amount must be in units of 10,000 KRW");
        if (amount.compareTo(ER_LIMIT) > 0) return StubServer.fail("1", "Amount exceeds the limit per withdraw");
        if (amount.add(ER_FEE).compareTo(balance(u)) > 0) return StubServer.fail("1", "Insufficient wallet balance");
        walletEntry(u, "Smart withdraw at " + str(atm, "Name"), BigDecimal.ZERO, amount.add(ER_FEE));
        JsonObject w = new JsonObject();
        w.addProperty("VirtualAccountNo", str(u, "walletNumber"));
        w.addProperty("AtmID", str(atm, "RowId"));
        w.addProperty("WithdrawAmount", amount.toPlainString());
        w.addProperty("ApplyDate", LocalDateTime.now().format(STAMP));
        w.addProperty("Status", "WAITING");
        newOtp(w);
        withdraws.computeIfAbsent(str(u, "userId"), k -> new CopyOnWriteArrayList<>()).add(w);
        return StubServer.ok("Success", review(w));
    }

    // ---- helpers ----

    private static JsonObject message(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("Msg", msg);
        return StubServer.ok(msg, data);
    }

    private List<JsonObject> bankTransactionsOf(JsonObject account) {
        String key = str(account, "BankCode") + ":" + str(account, "AccountNum");
        List<JsonObject> rows = bankTransactions.get(key);
        if (rows != null && !rows.isEmpty()) return rows;
        JsonObject held = s.linked.bankAccounts.get(key);
        if (held == null) return List.of();
        String balance = StubServer.money(StubServer.decimal(str(held, "balance")), 0);
        JsonObject t = new JsonObject();
        t.addProperty("tranDate", LocalDate.now().format(DAY));
        t.addProperty("tranTime", "00:00:00");
        t.addProperty("inoutType", "입금");
        t.addProperty("tranType", "Balance");
        t.addProperty("printContent", "Balance brought forward");
        t.addProperty("tranAmt", balance);
        t.addProperty("afterBalanceAmt", balance);
        t.addProperty("branchName", str(account, "BankName"));
        return List.of(t);
    }

    private int inquiriesOf(JsonObject u) {
        return inquiries.getOrDefault(str(u, "userId"), FREE_INQUIRIES);
    }

    private JsonObject pending(JsonObject u) {
        for (JsonObject w : withdraws.getOrDefault(str(u, "userId"), List.of())) {
            if ("WAITING".equals(str(w, "Status"))) return w;
        }
        return null;
    }

    private void newOtp(JsonObject w) {
        w.addProperty("OTPnumber", String.format("%06d", random.nextInt(1000000)));
        w.addProperty("ExpiredDT", LocalDateTime.now().plusMinutes(30).format(STAMP));
    }

    private static JsonObject review(JsonObject w) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"VirtualAccountNo", "OTPnumber", "ExpiredDT", "WithdrawAmount"}) d.add(k, w.get(k));
        return d;
    }

    private JsonObject atm(String id) {
        for (JsonObject p : providers) {
            if (p.has("Atm")) {
                for (JsonElement a : p.getAsJsonArray("Atm")) {
                    if (str(a.getAsJsonObject(), "RowId").equals(id)) return a.getAsJsonObject();
                }
            } else if (str(p, "RowId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject provider(String rowId, String code, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("RowId", rowId);
        p.addProperty("Code", code);
        p.addProperty("Name", name);
        p.addProperty("ImageUrl", "");
        return p;
    }

    /** An amount as the statement shows it: "0", or grouped in thousands ("12,000"). */
    static String won(BigDecimal amount) {
        return String.format(java.util.Locale.US, "%,d", amount.setScale(0, java.math.RoundingMode.HALF_UP).longValueExact());
    }

    static BigDecimal balance(JsonObject u) {
        return StubServer.decimal(str(u, "availableBalance"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String dateField) {
        List<JsonObject> list = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        java.util.Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, dateField)).reversed());
        return list;
    }

    /** A date (yyyy-MM-dd...) against the range the app sends (yyyy-MM-dd, either end may be empty). */
    static boolean inRange(String date, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        if (from != null && !from.isEmpty() && day.compareTo(from) < 0) return false;
        return to == null || to.isEmpty() || day.compareTo(to) <= 0;
    }
}
