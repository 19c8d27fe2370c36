/*
 * Registers HTTP routes on the StubServer passed to the constructor, and keeps their state in the
 * public maps and lists, which tests can seed through the public helpers. Routes with a user id in
 * the path accept it only when it names the signed-in user. Domestic transfers debit the wallet or
 * the auto-debit account's bank row, then credit the recipient's row through s.history. An inbound
 * payout needs SearchTxn first, which opens a process with a session id; PayTxn then checks that
 * process, takes the payout off inboundYearlyLimit and marks the remittance paid. One counter
 * numbers linked accounts, inbound accounts and transactions.
 */
package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static com.galrorix.stubserver.StubServer.strOrNull;

/**
 * Stand-in server endpoints of linked accounts, inbound remittance and domestic transfers, and the state they keep.
 *
 * The server plays the Korean banks too: {@link #bankAccounts} holds the bank accounts it knows (bank code + account
 * number, holder, balance). An account number that no one holds yet, checked by a user who links it for auto-debit or
 * inbound payouts or gives it as the KYC primary account, is taken as that user's own account with
 * {@link #NEW_ACCOUNT_BALANCE} in it. Money moving in or out of an account writes the bank's row (s.history.bankEntry).
 *
 * Auto-debit registration: the real-name check hands a consent ticket back as a header; the registration address
 * (GetKftcParameters' URL) answers {"location": page} where the page is the consent form the server builds (a data: URL
 * holding plain HTML); the form's request to AutoDebitConsent links the account, and the page then calls the app's
 * web-view bridge (Android.onAutoDebitAccountResult) with the server's message.
 */
public final class LinkedAccountEndpoints {

    /** Fee of a domestic transfer from an auto-debit account and from the wallet, in KRW. */
    public static final BigDecimal FEE_AUTODEBIT = new BigDecimal("500");
    public static final BigDecimal FEE_WALLET = new BigDecimal("300");
    public static final BigDecimal NEW_ACCOUNT_BALANCE = new BigDecimal("1000000");

    /** Korean banks (bank code -> name). */
    public final Map<String, String> banks = new LinkedHashMap<>();
    /** Bank accounts the stand-in banks hold: "bankCode:accountNo" -> {bankCode, accountNo, holder, userId (owner, may be absent), balance}. */
    public final Map<String, JsonObject> bankAccounts = new ConcurrentHashMap<>();
    /** Auto-debit accounts per user id (the fields of AutoDebitAccount / PaymentSourceDTO). */
    public final Map<String, List<JsonObject>> autoDebitAccounts = new ConcurrentHashMap<>();
    /** Consent tickets of real-name checks not yet agreed to: ticket -> {userId, bankCode, accountNo}. */
    public final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    /** Domestic transfers made. */
    public final List<JsonObject> domesticTransfers = new CopyOnWriteArrayList<>();
    /** Inbound receiving accounts per user id (the fields of InboundAccount, plus the penny-test code "code"). */
    public final Map<String, List<JsonObject>> inboundAccounts = new ConcurrentHashMap<>();
    /** Inbound payout partners (fields of PartnerDTO). */
    public final List<JsonObject> partners = new CopyOnWriteArrayList<>();
    /**
     * Money sent from abroad, waiting to be paid out: "partnerId:txnNumber" -> {SenderName, ReceiverName, receiverUserId
     * (absent: anyone holding the number may claim it), SendingAmount, SendingCurrency, SendingCountry,
     * SendingCountryCode, PayoutRate, TxnDate, status ("unpaid"/"paid")}.
     */
    public final Map<String, JsonObject> inboundRemittances = new ConcurrentHashMap<>();
    /** Opened pay-out processes (from a search): processId -> {key, userId, sessionId}. */
    public final Map<String, JsonObject> inboundProcesses = new ConcurrentHashMap<>();
    /** Inbound payouts made: tranId -> receipt. */
    public final Map<String, JsonObject> inboundReceipts = new ConcurrentHashMap<>();

    private final StubServer s;
    private final AtomicLong sequence = new AtomicLong(70000000L);

    LinkedAccountEndpoints(StubServer s) {
        this.s = s;
        banks.put("004", "KB Kookmin Bank");
        banks.put("088", "Shinhan Bank");
        banks.put("020", "Woori Bank");
        banks.put("081", "KEB Hana Bank");
        banks.put("011", "NH Bank");
        banks.put("003", "IBK Industrial Bank");
        bankAccount("088", "110234567890", "Hong Gildong", null, "300000");
        bankAccount("004", "94420200123456", "Kim Minji", null, "150000");
        bankAccount("020", "1002345678901", "Lee Jiho", null, "80000");
        partner("P001", "Prabhu Money Transfer");
        partner("P002", "Cebuana Remit");
        inbound("P001", "100200300", "Ram Bahadur", "Test Receiver", null, "50000", "NPR", "Nepal", "NP", "9.95");

        // ---- domestic transfer ----
        s.route("POST", "v1/kftc/DomeRemitStart", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            JsonObject d = new JsonObject();
            JsonArray accounts = new JsonArray();
            for (JsonObject a : accountsOf(u)) accounts.add(a.deepCopy());
            d.add("accounts", accounts);
            d.add("banks", bankList(true));
            d.add("wallets", bankList(true));
            d.addProperty("servicefee", FEE_AUTODEBIT.toPlainString());
            d.addProperty("servicefee_wallet", FEE_WALLET.toPlainString());
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/kftc/GetWalletAccountList", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            JsonArray list = new JsonArray();
            for (JsonObject a : accountsOf(u)) list.add(a.deepCopy());
            JsonObject wallet = new JsonObject();
            wallet.addProperty("Type", "wallet");
            wallet.addProperty("BankName", "GME Wallet");
            wallet.addProperty("FintechUseNo", strOrNull(u, "walletNumber"));
            wallet.addProperty("AccountNum", strOrNull(u, "walletNumber"));
            wallet.addProperty("AccountNumMasked", strOrNull(u, "walletNumber"));
            wallet.addProperty("CustomerId", strOrNull(u, "userId"));
            list.add(wallet);
            return StubServer.ok("Success", list);
        });

        s.route("POST", "v1/kftc/CheckBalance", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            BigDecimal balance = balanceOf(u, r.str("type"), r.str("FintechUseNo"));
            if (balance == null) return StubServer.fail("1", "The account is not registered");
            JsonObject d = new JsonObject();
            d.addProperty("BalanceAmt", StubServer.money(balance, 0));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/kftc/GetRecipientInfo", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            JsonObject acc = bankAccounts.get(r.str("BankCode") + ":" + r.str("AccountNumber"));
            if (acc == null) return StubServer.fail("1", "No account with this number was found at the bank");
            JsonObject d = new JsonObject();
            d.addProperty("RecipientName", strOrNull(acc, "holder"));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/kftc/SendDomeRimit", r -> sendDomestic(r));

        s.route("POST", "v1/mobile/DomesticReceipt/{tranId}", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            for (JsonObject t : domesticTransfers) {
                if (t.get("trnId").getAsString().equals(r.pathParams.get("tranId")) && strOrNull(u, "userId").equals(strOrNull(t, "userId"))) {
                    JsonObject receipt = t.deepCopy();
                    receipt.remove("userId");
                    return StubServer.ok("Success", receipt);
                }
            }
            return StubServer.fail("1", "Transaction not found");
        });

        s.route("POST", "v1/kftc/GetRecentHistories", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            LocalDate from = date(r.str("FromDate"));
            LocalDate to = date(r.str("ToDate"));
            String senderType = r.str("senderType");
            JsonArray list = new JsonArray();
            Map<String, Boolean> seen = new LinkedHashMap<>();
            for (int i = domesticTransfers.size() - 1; i >= 0; i--) {
                JsonObject t = domesticTransfers.get(i);
                if (!strOrNull(u, "userId").equals(strOrNull(t, "userId"))) continue;
                if (senderType != null && !senderType.isEmpty() && !senderType.equalsIgnoreCase(strOrNull(t, "senderType"))) continue;
                LocalDate day = LocalDate.parse(strOrNull(t, "trnsDate"));
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
                String key = strOrNull(t, "bankCode") + ":" + strOrNull(t, "accountNo");
                if (seen.put(key, true) != null) continue;
                JsonObject h = new JsonObject();
                JsonObject bank = new JsonObject();
                bank.addProperty("RowId", strOrNull(t, "bankCode"));
                bank.addProperty("BankCode", strOrNull(t, "bankCode"));
                bank.addProperty("BankName", strOrNull(t, "pAgentBank"));
                h.add("bank", bank);
                h.addProperty("recipient_account", strOrNull(t, "accountNo"));
                h.addProperty("recipient_name", strOrNull(t, "rFirstName"));
                list.add(h);
            }
            return StubServer.ok("Success", list);
        });

        // ---- auto-debit accounts ----
        s.route("GET", "v1/kftc/KFTCBankList", r -> {
            if (s.userOf(r) == null) return unauthorized();
            return StubServer.ok("Success", bankList(false));
        });

        StubServer.Handler kftcParameters = r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            JsonObject d = new JsonObject();
            JsonArray accounts = new JsonArray();
            for (JsonObject a : accountsOf(u)) {
                JsonObject copy = a.deepCopy();
                copy.addProperty("IsInboundPennyTestRequested", inboundAccount(u, strOrNull(a, "BankCode"), strOrNull(a, "AccountNum")) != null);
                accounts.add(copy);
            }
            d.add("AccountList", accounts);
            d.addProperty("URL", s.baseUrl() + "v1/kftc/AutoDebitRegister?customer=" + strOrNull(u, "userId") + "&lang=");
            JsonArray header = new JsonArray();
            header.add(keyValue("CustomerId", strOrNull(u, "userId")));
            d.add("Header", header);
            JsonArray languages = new JsonArray();
            languages.add(keyValue("en", "English"));
            languages.add(keyValue("ko", "Korean"));
            d.add("Language", languages);
            return StubServer.ok("Success", d);
        };
        s.route("GET", "v1/kftc/GetKftcParameters/{userId}", kftcParameters);
        s.route("GET", "v4/GetKftcParameters/{userId}", kftcParameters);

        // Renewing the agreement of the user's accounts: the same consent page, with a renewal ticket.
        s.route("GET", "v1/kftc/CheckKFTCAccounts/{userId}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            if (accountsOf(u).isEmpty()) return StubServer.fail("1", "You have no auto-debit account to renew");
            String ticket = UUID.randomUUID().toString();
            JsonObject c = new JsonObject();
            c.addProperty("userId", strOrNull(u, "userId"));
            c.addProperty("renew", true);
            consents.put(ticket, c);
            JsonObject d = new JsonObject();
            d.addProperty("URL", s.baseUrl() + "v1/kftc/AutoDebitRegister?customer=" + strOrNull(u, "userId") + "&lang=");
            JsonArray header = new JsonArray();
            header.add(keyValue("ConsentTicket", ticket));
            d.add("Header", header);
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/kftc/CheckRealName", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            String bankCode = r.str("BankCode");
            String accountNo = r.str("AccountNumber");
            if (!banks.containsKey(bankCode)) return StubServer.fail("1", "Unknown bank");
            if (accountNo == null || !accountNo.matches("\\d{9,14}")) return StubServer.fail("1", "The account number must have 9 to 14 digits");
            JsonObject acc = bankAccounts.get(bankCode + ":" + accountNo);
            if (acc != null && !strOrNull(u, "userId").equals(strOrNull(acc, "userId")))
                return StubServer.fail("1", "The account holder's name does not match your name");
            for (JsonObject a : accountsOf(u))
                if (bankCode.equals(strOrNull(a, "BankCode")) && accountNo.equals(strOrNull(a, "AccountNum")))
                    return StubServer.fail("1", "This account is already registered");
            String ticket = UUID.randomUUID().toString();
            JsonObject c = new JsonObject();
            c.addProperty("userId", strOrNull(u, "userId"));
            c.addProperty("bankCode", bankCode);
            c.addProperty("accountNo", accountNo);
            consents.put(ticket, c);
            JsonArray headers = new JsonArray();
            headers.add(keyValue("ConsentTicket", ticket));
            return StubServer.ok("Success", headers);
        });

        // The registration address that GetKftcParameters names: answers the page to load (not the envelope).
        s.route("GET", "v1/kftc/AutoDebitRegister", r -> {
            String ticket = r.header("ConsentTicket");
            JsonObject c = ticket == null ? null : consents.get(ticket);
            if (c == null || !strOrNull(c, "userId").equals(r.query.get("customer")))
                return StubServer.fail("1", "Please verify the bank account first");
            JsonObject page = new JsonObject();
            page.addProperty("location", consentPage(ticket, c, r.query.get("lang")));
            JsonObject o = StubServer.ok("Success", page);
            o.addProperty("location", page.get("location").getAsString());
            return o;
        });

        // What the consent page's form asks for.
        s.route("GET", "v1/kftc/AutoDebitConsent", r -> {
            r.exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
            JsonObject c = consents.get(String.valueOf(r.query.get("ticket")));
            if (c == null) return StubServer.fail("1", "This request has expired. Please start again");
            if (!"Y".equals(r.query.get("agree"))) return StubServer.fail("1", "Please agree to the auto-debit terms");
            consents.remove(r.query.get("ticket"));
            JsonObject u = s.users.get(strOrNull(c, "userId"));
            issueToken(u);
            if (c.has("renew")) {
                for (JsonObject a : accountsOf(u)) a.addProperty("IsShowRefresh", "N");
                return StubServer.ok("Your auto-debit agreement has been renewed", null);
            }
            linkAutoDebit(u, strOrNull(c, "bankCode"), strOrNull(c, "accountNo"));
            return StubServer.ok("Your account has been registered for auto-debit", null);
        });

        s.route("POST", "v1/kftc/DeleteAccount/{userId}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            String id = r.str("KftcLogId");
            if (!accountsOf(u).removeIf(a -> strOrNull(a, "KftcAccountId").equals(id)))
                return StubServer.fail("1", "The account was not found");
            JsonObject d = new JsonObject();
            d.addProperty("Msg", "The account has been deleted");
            return StubServer.ok("The account has been deleted", d);
        });

        // ---- inbound receiving accounts ----
        s.route("POST", "v1/inbound/mobile/bankaccounts/{userId}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            JsonArray list = new JsonArray();
            for (JsonObject a : inboundOf(u)) {
                JsonObject copy = a.deepCopy();
                copy.remove("code");
                list.add(copy);
            }
            return StubServer.ok("Success", list);
        });

        s.route("POST", "v1/inbound/mobile/pennytest/start/{userId}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            String bankCode = r.str("bankCode");
            String accountNo = r.str("accountNo");
            if (!banks.containsKey(bankCode)) return StubServer.fail("1", "Unknown bank");
            if (accountNo == null || !accountNo.matches("\\d{9,14}")) return StubServer.fail("1", "The account number must have 9 to 14 digits");
            JsonObject acc = bankAccounts.get(bankCode + ":" + accountNo);
            if (acc != null && !strOrNull(u, "userId").equals(strOrNull(acc, "userId")))
                return StubServer.fail("1", "The account holder's name does not match your name");
            JsonObject a = inboundAccount(u, bankCode, accountNo);
            if (a != null && a.get("IsPennyTestSuccess").getAsBoolean()) return StubServer.fail("1", "This account is already registered");
            acc = ownBankAccount(u, bankCode, accountNo);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("Id", String.valueOf(sequence.incrementAndGet()));
                a.addProperty("BankCode", bankCode);
                a.addProperty("Bank", banks.get(bankCode));
                a.addProperty("AccountNo", accountNo);
                a.addProperty("IsPennyTestSuccess", false);
                a.addProperty("IsPrimary", false);
                inboundOf(u).add(a);
            }
            String code = String.format("%04d", (int) (Math.random() * 10000));
            a.addProperty("code", code);
            s.history.bankEntry(acc, "GME" + code, BigDecimal.ONE, BigDecimal.ZERO);
            acc.addProperty("lastDepositMemo", "GME" + code);
            if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in bank: 1 KRW paid into " + bankCode + " " + accountNo + ", sender's name GME" + code);
            return StubServer.ok("We sent 1 KRW to your account. Enter the 4 digits after GME in the sender's name of that deposit.", null);
        });

        s.route("POST", "v1/inbound/mobile/pennytest/getcertified", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            JsonObject a = inboundAccount(u, r.str("BankCode"), r.str("AccountNo"));
            if (a == null || !a.has("code")) return StubServer.fail("1", "Please request the penny test first");
            if (!strOrNull(a, "code").equals(r.str("CertNumber"))) return StubServer.fail("1", "The code does not match. Please check the deposit again");
            a.addProperty("IsPennyTestSuccess", true);
            a.remove("code");
            boolean hasPrimary = inboundOf(u).stream().anyMatch(x -> x.get("IsPrimary").getAsBoolean());
            if (!hasPrimary) a.addProperty("IsPrimary", true);
            return StubServer.ok("Your account has been verified", null);
        });

        s.route("POST", "v1/inbound/mobile/deleteInboundAccount/{userId}/{account}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            String id = r.pathParams.get("account");
            if (!inboundOf(u).removeIf(a -> strOrNull(a, "Id").equals(id))) return StubServer.fail("1", "The account was not found");
            return StubServer.ok("The account has been deleted", null);
        });

        // ---- inbound remittance ----
        s.route("POST", "v1/inbound/mobile/LoadPartners", r -> {
            if (s.userOf(r) == null) return unauthorized();
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            partners.forEach(list::add);
            d.add("Partners", list);
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/inbound/mobile/quotation", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            if (partner(r.str("PartnerId")) == null) return StubServer.fail("1", "Unknown partner");
            JsonObject d = new JsonObject();
            d.addProperty("CustomerName", fullName(u));
            d.addProperty("ReceivingLimit", strOrNull(u, "inboundYearlyLimit"));
            // the rate of the transfer waiting for the user at this partner: one sent to the user first, else one for whoever holds its number
            JsonObject waiting = null;
            for (Map.Entry<String, JsonObject> e : inboundRemittances.entrySet()) {
                JsonObject t = e.getValue();
                if (!e.getKey().startsWith(r.str("PartnerId") + ":") || !"unpaid".equals(strOrNull(t, "status"))) continue;
                if (strOrNull(u, "userId").equals(strOrNull(t, "receiverUserId"))) { waiting = t; break; }
                if (!t.has("receiverUserId") && waiting == null) waiting = t;
            }
            d.addProperty("PCurrencyCostRate", waiting == null ? "" : "1 " + strOrNull(waiting, "SendingCurrency") + " = " + strOrNull(waiting, "PayoutRate") + " KRW");
            JsonObject primary = inboundOf(u).stream().filter(a -> a.get("IsPrimary").getAsBoolean()).findFirst().orElse(null);
            d.addProperty("PrimaryBankName", primary == null ? "" : strOrNull(primary, "Bank"));
            d.addProperty("ReceiverAccountNo", primary == null ? "" : strOrNull(primary, "AccountNo"));
            d.addProperty("MobileNo", strOrNull(u, "mobileNumber"));
            d.addProperty("DetailInfoUrl", s.baseUrl() + "v1/inbound/mobile/terms.pdf");
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/inbound/mobile/SearchTxn", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            String key = r.str("PartnerId") + ":" + (r.str("TxnNumber") == null ? "" : r.str("TxnNumber").trim());
            JsonObject t = inboundRemittances.get(key);
            if (t == null || (t.has("receiverUserId") && !strOrNull(u, "userId").equals(strOrNull(t, "receiverUserId"))))
                return StubServer.fail("1", "No transaction with this number was found for you");
            if ("paid".equals(strOrNull(t, "status"))) return StubServer.fail("1", "This transaction has already been paid");
            String processId = UUID.randomUUID().toString().replace("-", "");
            JsonObject p = new JsonObject();
            p.addProperty("key", key);
            p.addProperty("userId", strOrNull(u, "userId"));
            p.addProperty("sessionId", UUID.randomUUID().toString());
            inboundProcesses.put(processId, p);
            JsonObject d = new JsonObject();
            d.addProperty("ProcessId", processId);
            d.addProperty("SessionId", strOrNull(p, "sessionId"));
            d.addProperty("SenderName", strOrNull(t, "SenderName"));
            d.addProperty("ReceiverName", strOrNull(t, "ReceiverName"));
            d.addProperty("SendingAmount", strOrNull(t, "SendingAmount"));
            d.addProperty("SendingCurrency", strOrNull(t, "SendingCurrency"));
            d.addProperty("PayoutRate", strOrNull(t, "PayoutRate"));
            d.addProperty("PayoutAmount", StubServer.money(payout(t), 0));
            d.addProperty("TxnDate", strOrNull(t, "TxnDate"));
            d.addProperty("TXNNumber", r.str("TxnNumber").trim());
            d.addProperty("SendingCountry", strOrNull(t, "SendingCountry"));
            d.addProperty("SendingCountryCode", strOrNull(t, "SendingCountryCode"));
            d.addProperty("SendingPartner", strOrNull(partner(r.str("PartnerId")), "Name"));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/inbound/mobile/PayTxn/{processId}", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return unauthorized();
            JsonObject p = inboundProcesses.get(r.pathParams.get("processId"));
            if (p == null || !strOrNull(u, "userId").equals(strOrNull(p, "userId")) || !strOrNull(p, "sessionId").equals(r.str("SessionId")))
                return StubServer.fail("1", "The request has expired. Please search the transaction again");
            if (!strOrNull(u, "password").equals(r.str("TxnPassword"))) return StubServer.fail("1", "The password is incorrect");
            JsonObject a = inboundAccount(u, r.str("ReceiverBank"), r.str("ReceiverAccountNo"));
            if (a == null || !a.get("IsPennyTestSuccess").getAsBoolean())
                return StubServer.fail("1", "Please choose a verified receiving account");
            JsonObject t = inboundRemittances.get(strOrNull(p, "key"));
            if ("paid".equals(strOrNull(t, "status"))) return StubServer.fail("1", "This transaction has already been paid");
            BigDecimal payout = payout(t);
            BigDecimal limit = StubServer.decimal(strOrNull(u, "inboundYearlyLimit"));
            if (limit.compareTo(payout) < 0) return StubServer.fail("1", "This payout exceeds your inbound yearly limit");
            u.addProperty("inboundYearlyLimit", StubServer.money(limit.subtract(payout), 0));
            t.addProperty("status", "paid");
            inboundProcesses.remove(r.pathParams.get("processId"));
            JsonObject acc = ownBankAccount(u, strOrNull(a, "BankCode"), strOrNull(a, "AccountNo"));
            s.history.bankEntry(acc, "Inbound remittance from " + strOrNull(t, "SenderName"), payout, BigDecimal.ZERO);
            String tranId = String.valueOf(sequence.incrementAndGet());
            JsonObject receipt = new JsonObject();
            receipt.addProperty("trnId", tranId);
            receipt.addProperty("controlNo", r.str("TxnNumber"));
            receipt.addProperty("trnsDate", LocalDate.now().toString());
            receipt.addProperty("trnDate", LocalDate.now().toString());
            receipt.addProperty("rFirstName", fullName(u));
            receipt.addProperty("rContactNo", strOrNull(u, "mobileNumber"));
            receipt.addProperty("payoutCountry", "South Korea");
            receipt.addProperty("rCountryName", strOrNull(t, "SendingCountry"));
            receipt.addProperty("pAgentBank", strOrNull(a, "Bank"));
            receipt.addProperty("accountNo", strOrNull(a, "AccountNo"));
            receipt.addProperty("collAmount", strOrNull(t, "SendingAmount"));
            receipt.addProperty("sendingCurrency", strOrNull(t, "SendingCurrency"));
            receipt.addProperty("sendingCountryCode", strOrNull(t, "SendingCountryCode"));
            receipt.addProperty("bankCode", strOrNull(a, "BankCode"));
            receipt.addProperty("exRate", strOrNull(t, "PayoutRate"));
            receipt.addProperty("serviceCharge", "0");
            receipt.addProperty("payOutAmount", StubServer.money(payout, 0));
            receipt.addProperty("pAmount", StubServer.money(payout, 0));
            receipt.addProperty("payOutMode", "Bank Deposit");
            receipt.addProperty("relWithSender", strOrNull(t, "SenderName"));
            receipt.addProperty("userId", strOrNull(u, "userId"));
            inboundReceipts.put(tranId, receipt);
            JsonObject reply = StubServer.ok("The money has been paid into your account", null);
            reply.addProperty("Extra", tranId);
            return reply;
        });

        s.route("POST", "v1/inbound/mobile/tranHistory/{userId}/{tranId}", r -> {
            JsonObject u = userNamed(r, r.pathParams.get("userId"));
            if (u == null) return s.userOf(r) == null ? unauthorized() : StubServer.fail("1", "Unknown customer");
            JsonObject t = inboundReceipts.get(r.pathParams.get("tranId"));
            if (t == null || !strOrNull(u, "userId").equals(strOrNull(t, "userId"))) return StubServer.fail("1", "Transaction not found");
            JsonObject d = new JsonObject();
            d.addProperty("receivingCountryName", "South Korea");
            d.addProperty("receivingCountryCode", "KR");
            d.addProperty("sendingCountryName", strOrNull(t, "rCountryName"));
            d.addProperty("sendingCountryCode", strOrNull(t, "sendingCountryCode"));
            d.addProperty("sentAmount", strOrNull(t, "collAmount"));
            d.addProperty("sendingCurrency", strOrNull(t, "sendingCurrency"));
            d.addProperty("receivedAmount", strOrNull(t, "payOutAmount"));
            d.addProperty("serviceFee", strOrNull(t, "serviceCharge"));
            d.addProperty("controlNo", strOrNull(t, "controlNo"));
            d.addProperty("bank", strOrNull(t, "pAgentBank"));
            d.addProperty("bankCode", strOrNull(t, "bankCode"));
            d.addProperty("accountNo", strOrNull(t, "accountNo"));
            d.addProperty("IsAccountReg", true);
            d.addProperty("MobileNo", strOrNull(t, "rContactNo"));
            d.addProperty("tranDate", strOrNull(t, "trnDate"));
            d.addProperty("senderName", strOrNull(t, "relWithSender"));
            d.addProperty("status", "Paid");
            return StubServer.ok("Success", d);
        });
    }

    private JsonObject sendDomestic(StubServer.Request r) {
        JsonObject u = s.userOf(r);
        if (u == null) return unauthorized();
        String type = r.str("type");
        boolean wallet = "wallet".equalsIgnoreCase(type);
        BigDecimal amount = StubServer.decimal(r.str("SentAmount"));
        if (amount.signum() <= 0) return StubServer.fail("1", "Please enter the amount to send");
        BigDecimal fee = wallet ? FEE_WALLET : FEE_AUTODEBIT;
        BigDecimal balance = balanceOf(u, type, r.str("FintechUseNo"));
        if (balance == null) return StubServer.fail("1", "The account is not registered");
        String secret = r.str("txnPassword");
        if (secret == null || secret.isEmpty()) return StubServer.fail("1", wallet ? "The password is incorrect" : "Please enter the OTP number");
        if (!secret.equals(wallet ? strOrNull(u, "password") : s.account.otps.remove(strOrNull(u, "userId"))))
            return StubServer.fail("1", wallet ? "The password is incorrect" : "Invalid verification code. Please try again.");
        JsonObject to = bankAccounts.get(r.str("RecipientBankCode") + ":" + r.str("RecipientAccountNo"));
        if (to == null) return StubServer.fail("1", "No account with this number was found at the bank");
        if (!strOrNull(to, "holder").equals(r.str("RecipientName"))) return StubServer.fail("1", "The recipient's name does not match the account");
        if (balance.compareTo(amount.add(fee)) < 0) return StubServer.fail("1", "The balance is not enough for this transfer");
        if (wallet) {
            s.history.walletEntry(u, "Domestic transfer to " + r.str("RecipientName"), BigDecimal.ZERO, amount.add(fee));
        } else {
            s.history.bankEntry(sourceBankAccount(u, r.str("FintechUseNo")), "Transfer to " + strOrNull(to, "holder"), BigDecimal.ZERO, amount.add(fee));
        }
        s.history.bankEntry(to, "Transfer from " + fullName(u), amount, BigDecimal.ZERO);
        String tranNo = String.valueOf(sequence.incrementAndGet());
        JsonObject t = new JsonObject();
        t.addProperty("userId", strOrNull(u, "userId"));
        t.addProperty("senderType", wallet ? "wallet" : "autodebit");
        t.addProperty("trnId", tranNo);
        t.addProperty("controlNo", tranNo);
        t.addProperty("trnsDate", LocalDate.now().toString());
        t.addProperty("senderName", fullName(u));
        t.addProperty("rFirstName", strOrNull(to, "holder"));
        t.addProperty("rContactNo", r.str("RecipientPhone"));
        t.addProperty("bankCode", r.str("RecipientBankCode"));
        t.addProperty("pAgentBank", banks.get(r.str("RecipientBankCode")));
        t.addProperty("accountNo", r.str("RecipientAccountNo"));
        t.addProperty("payOutAmount", StubServer.money(amount, 0));
        t.addProperty("serviceCharge", StubServer.money(fee, 0));
        t.addProperty("collAmount", StubServer.money(amount.add(fee), 0));
        t.addProperty("memo", r.str("Remark"));
        domesticTransfers.add(t);
        JsonObject d = new JsonObject();
        d.addProperty("CustomerId", strOrNull(u, "userId"));
        d.addProperty("TranNo", tranNo);
        return StubServer.ok("Success", d);
    }

    // ---- state helpers (public ones let tests seed) ----

    /** A bank account the stand-in bank holds; userId may be null for someone who does not use the app. */
    public JsonObject bankAccount(String bankCode, String accountNo, String holder, String userId, String balance) {
        JsonObject a = new JsonObject();
        a.addProperty("bankCode", bankCode);
        a.addProperty("accountNo", accountNo);
        a.addProperty("holder", holder);
        if (userId != null) a.addProperty("userId", userId);
        a.addProperty("balance", balance);
        bankAccounts.put(bankCode + ":" + accountNo, a);
        return a;
    }

    /** Money sent from abroad to receiverUserId (null: to whoever holds the number), waiting at the partner. */
    public JsonObject inbound(String partnerId, String txnNumber, String senderName, String receiverName, String receiverUserId,
                              String amount, String currency, String country, String countryCode, String krwPerUnit) {
        JsonObject t = new JsonObject();
        t.addProperty("SenderName", senderName);
        t.addProperty("ReceiverName", receiverName);
        if (receiverUserId != null) t.addProperty("receiverUserId", receiverUserId);
        t.addProperty("SendingAmount", amount);
        t.addProperty("SendingCurrency", currency);
        t.addProperty("SendingCountry", country);
        t.addProperty("SendingCountryCode", countryCode);
        t.addProperty("PayoutRate", krwPerUnit);
        t.addProperty("TxnDate", LocalDate.now().toString());
        t.addProperty("status", "unpaid");
        inboundRemittances.put(partnerId + ":" + txnNumber, t);
        if (Boolean.getBoolean("gme.stub.log"))
            System.err.println("stand-in server: " + senderName + " (" + country + ") sent " + amount + " " + currency + " to " + receiverName
                    + " through " + strOrNull(partner(partnerId), "Name") + ", transaction number " + txnNumber);
        return t;
    }

    /** Links the user's account (opened at the stand-in bank if no one holds it) for auto-debit, as an agreed consent does. */
    public JsonObject linkAutoDebit(JsonObject u, String bankCode, String accountNo) {
        JsonObject acc = ownBankAccount(u, bankCode, accountNo);
        JsonObject a = new JsonObject();
        String id = String.valueOf(sequence.incrementAndGet());
        a.addProperty("KftcAccountId", id);
        a.addProperty("FintechUseNo", "F" + id);
        a.addProperty("CustomerId", strOrNull(u, "userId"));
        a.addProperty("UserSeqNo", "U" + id);
        a.addProperty("BankCode", bankCode);
        a.addProperty("BankCodeStd", bankCode);
        a.addProperty("BankName", banks.get(bankCode));
        a.addProperty("AccountNum", accountNo);
        a.addProperty("AccountNumMasked", mask(accountNo));
        a.addProperty("AccountName", strOrNull(acc, "holder"));
        a.addProperty("FullAccountName", banks.get(bankCode) + " " + mask(accountNo));
        a.addProperty("Type", "autodebit");
        a.addProperty("AutoDebit", "Y");
        a.addProperty("IsApproved", "Y");
        a.addProperty("IsShowRefresh", "N");
        accountsOf(u).add(a);
        return a;
    }

    public List<JsonObject> accountsOf(JsonObject user) {
        return autoDebitAccounts.computeIfAbsent(strOrNull(user, "userId"), k -> new CopyOnWriteArrayList<>());
    }

    public List<JsonObject> inboundOf(JsonObject user) {
        return inboundAccounts.computeIfAbsent(strOrNull(user, "userId"), k -> new CopyOnWriteArrayList<>());
    }

    private void partner(String id, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("Id", id);
        p.addProperty("Name", name);
        p.addProperty("ImgUrl", "");
        partners.add(p);
    }

    private JsonObject partner(String id) {
        return partners.stream().filter(p -> strOrNull(p, "Id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject inboundAccount(JsonObject user, String bankCode, String accountNo) {
        for (JsonObject a : inboundOf(user))
            if (strOrNull(a, "BankCode").equals(bankCode) && strOrNull(a, "AccountNo").equals(accountNo)) return a;
        return null;
    }

    /** The user's own account at the stand-in bank, opened with NEW_ACCOUNT_BALANCE if no one holds that number yet. */
    JsonObject ownBankAccount(JsonObject user, String bankCode, String accountNo) {
        JsonObject acc = bankAccounts.get(bankCode + ":" + accountNo);
        if (acc == null) acc = bankAccount(bankCode, accountNo, fullName(user), strOrNull(user, "userId"), NEW_ACCOUNT_BALANCE.toPlainString());
        return acc;
    }

    /** The bank account behind the user's auto-debit account with this fintech number; null when the user has none. */
    JsonObject sourceBankAccount(JsonObject user, String fintechUseNo) {
        for (JsonObject a : accountsOf(user))
            if (strOrNull(a, "FintechUseNo").equals(fintechUseNo)) return bankAccounts.get(strOrNull(a, "BankCode") + ":" + strOrNull(a, "AccountNum"));
        return null;
    }

    /** Balance of the user's wallet or of one of the user's auto-debit accounts; null if it is not the user's. */
    private BigDecimal balanceOf(JsonObject user, String type, String fintechUseNo) {
        if ("wallet".equalsIgnoreCase(type)) return StubServer.decimal(strOrNull(user, "availableBalance"));
        JsonObject acc = sourceBankAccount(user, fintechUseNo);
        return acc == null ? null : StubServer.decimal(strOrNull(acc, "balance"));
    }

    private static BigDecimal payout(JsonObject t) {
        return StubServer.decimal(strOrNull(t, "SendingAmount")).multiply(StubServer.decimal(strOrNull(t, "PayoutRate")));
    }

    /** The signed-in user if the id of the path names that user (user id or customer id); else null. */
    private JsonObject userNamed(StubServer.Request r, String id) {
        JsonObject u = s.userOf(r);
        if (u == null || id == null) return null;
        return id.equals(strOrNull(u, "userId")) || id.equals(strOrNull(u, "senderId")) ? u : null;
    }

    private JsonArray bankList(boolean withRowId) {
        JsonArray list = new JsonArray();
        banks.forEach((code, name) -> {
            JsonObject b = new JsonObject();
            if (withRowId) b.addProperty("RowId", code);
            b.addProperty("BankCode", code);
            b.addProperty("BankName", name);
            list.add(b);
        });
        return list;
    }

    /** The bank's access token that an agreed consent gives the user, good for a year: the profile's accessTokenRegTime / accessTokenExpTime. */
    private static void issueToken(JsonObject u) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
        u.addProperty("accessTokenRegTime", now.format(DepositEndpoints.STAMP));
        u.addProperty("accessTokenExpTime", now.plusYears(1).format(DepositEndpoints.STAMP));
    }

    private String consentPage(String ticket, JsonObject c, String lang) {
        String action = s.baseUrl() + "v1/kftc/AutoDebitConsent";
        String html = "<!DOCTYPE html><html lang=\"" + (lang == null ? "en" : lang) + "\"><head><meta charset=\"utf-8\">"
                + "<title>Auto-debit registration</title></head><body>"
                + (c.has("renew") ? "<h3>Renew the auto-debit agreement of your accounts</h3>"
                : "<h3>Register " + banks.get(strOrNull(c, "bankCode")) + " " + mask(strOrNull(c, "accountNo")) + " for auto-debit</h3>")
                + "<form id=\"consent\" method=\"get\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"ticket\" value=\"" + ticket + "\">"
                + "<label><input type=\"checkbox\" name=\"agree\" value=\"Y\"> I agree to auto-debit from this account</label>"
                + "<button type=\"submit\">Register</button></form><p id=\"msg\"></p>"
                + "<script>document.getElementById('consent').onsubmit=function(e){e.preventDefault();"
                + "fetch(this.action+'?'+new URLSearchParams(new FormData(this))).then(function(r){return r.json();})"
                + ".then(function(j){if(j.ErrorCode==='0'){Android.onAutoDebitAccountResult(j.Msg);}"
                + "else{document.getElementById('msg').textContent=j.Msg;}});};</script></body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Value", value);
        return o;
    }

    private static String mask(String accountNo) {
        if (accountNo == null || accountNo.length() < 6) return accountNo;
        return accountNo.substring(0, 3) + "*".repeat(accountNo.length() - 6) + accountNo.substring(accountNo.length() - 3);
    }

    private static String fullName(JsonObject u) {
        String first = strOrNull(u, "firstName");
        String last = strOrNull(u, "lastName");
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        return name.isEmpty() ? strOrNull(u, "userId") : name;
    }

    private static LocalDate date(String text) {
        if (text == null) return null;
        try {
            return LocalDate.parse(text.trim().replace('/', '-').replace('.', '-'), java.time.format.DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject unauthorized() {
        return StubServer.fail("401", "Please log in again");
    }
}
