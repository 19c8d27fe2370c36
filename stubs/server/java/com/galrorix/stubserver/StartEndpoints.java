package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import static com.galrorix.stubserver.StubServer.strOrNull;

/**
 * Stand-in server endpoints of the start and the landing page: the ad id post, the receiving countries with their payout
 * modes, and the exchange-rate calculation (from the rates the server keeps).
 */
final class StartEndpoints {

    /** Flat transfer fee in KRW. */
    static final BigDecimal FEE = new BigDecimal("5000");

    private StartEndpoints() {
    }

    static void register(StubServer s) {
        s.route("POST", "v1/mobile/getADID", r -> {
            String adId = r.str("ADID");
            s.adIds.put(String.valueOf(r.header("Authorization")), adId == null ? "" : adId);
            return StubServer.ok("Success", null);
        });

        s.route("GET", "v1/mobile/countriesServices", r -> {
            JsonArray list = new JsonArray();
            int n = 0;
            for (Map.Entry<String, JsonObject> e : s.countries.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("countryId", String.valueOf(++n));
                c.addProperty("countryCode", e.getKey());
                c.addProperty("country", e.getValue().get("country").getAsString());
                c.addProperty("currency", e.getValue().get("currency").getAsString());
                JsonArray modes = new JsonArray();
                modes.add(mode("1", "Cash Payment", "Cash pick up at a branch"));
                modes.add(mode("2", "Bank Deposit", "Paid into a bank account"));
                c.add("serviceAvailable", modes);
                list.add(c);
            }
            return StubServer.ok("Success", list);
        });

        s.route("POST", "v1/mobile/calculateDefExRate", r -> calculate(s, r.body));
    }

    private static JsonObject mode(String id, String type, String description) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("type", type);
        m.addProperty("description", description);
        return m;
    }

    /** calcBy "p": the payout amount is given; otherwise the amount sent (in KRW, fee included) is given. */
    static JsonObject calculate(StubServer s, JsonObject body) {
        // the payout country by its code, or by its id in the countries list (today's rate and the send-money quote send the id)
        String code = s.transfer.countryCode(strOrNull(body, "pCountry"));
        JsonObject country = code == null ? null : s.countries.get(code);
        if (country == null) return StubServer.fail("1", "Service is not available for this country");
        BigDecimal rate = new BigDecimal(country.get("rate").getAsString());
        boolean byPayout = "p".equalsIgnoreCase(strOrNull(body, "calcBy"));
        BigDecimal sent;
        BigDecimal payout;
        if (byPayout) {
            payout = StubServer.decimal(strOrNull(body, "pAmount"));
            sent = payout.divide(rate, 0, RoundingMode.UP);
        } else {
            BigDecimal collected = StubServer.decimal(strOrNull(body, "cAmount"));
            sent = collected.subtract(FEE);
            payout = sent.multiply(rate);
        }
        if (sent.signum() <= 0) return StubServer.fail("1", "Amount must be more than the transfer fee");
        JsonObject d = new JsonObject();
        d.addProperty("Id", (String) null);
        d.addProperty("scCharge", StubServer.money(FEE, 0));
        d.addProperty("exRate", rate.toPlainString());
        d.addProperty("exRateDisplay", rate.toPlainString());
        d.addProperty("pCurr", country.get("currency").getAsString());
        d.addProperty("pAmt", StubServer.money(payout, 2));
        d.addProperty("sAmt", StubServer.money(sent, 0));
        d.addProperty("disc", "0");
        d.addProperty("collAmt", StubServer.money(sent.add(FEE), 0));
        d.addProperty("collCurr", "KRW");
        d.addProperty("amountLimitPerDay", "5000000");
        d.addProperty("minAmountLimitPerTran", "10000");
        d.addProperty("maxAmountLimitPerTran", "5000000");
        return StubServer.ok("Success", d);
    }
}
