package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of live chat and video call with support: what the chat is started with (the
 * user's mobile number, wallet and latest transactions) and the call-centre group of each country with its key.
 */
public final class SupportEndpoints {

    /** Call-centre groups: country name -> {GroupName, CountryName, TorberenKey}. */
    public final Map<String, JsonObject> callGroups = new LinkedHashMap<>();

    private final StubServer s;

    SupportEndpoints(StubServer s) {
        this.s = s;
        group("Nepal", "Nepal");
        group("Vietnam", "Vietnam");
        group("Philippines", "Philippines");
        group("Uzbekistan & CIS", "Uzbekistan");
        group("Uzbekistan & CIS", "Russian Federation");

        s.route("POST", "v1/mobile/getChannelTalk/{customerId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonArray recent = new JsonArray();
            for (String no : recentControlNumbers(user)) {
                JsonObject t = new JsonObject();
                t.addProperty("TransactonNo", no);
                recent.add(t);
            }
            JsonObject d = new JsonObject();
            d.addProperty("mobileNumber", str(user, "mobileNumber"));
            d.addProperty("walletAccountNo", str(user, "walletNumber"));
            d.add("recentTransactonNo", recent);
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/mobile/torbeRen/{customerId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonArray recent = new JsonArray();
            for (String no : recentControlNumbers(user)) {
                JsonObject c = new JsonObject();
                c.addProperty("ControlNo", no);
                recent.add(c);
            }
            JsonArray groups = new JsonArray();
            callGroups.values().forEach(groups::add);
            JsonObject d = new JsonObject();
            d.add("recentControlNo", recent);
            d.add("torberenKeyValue", groups);
            return StubServer.ok("Success", d);
        });
    }

    private void group(String groupName, String country) {
        JsonObject g = new JsonObject();
        g.addProperty("GroupName", groupName);
        g.addProperty("CountryName", country);
        g.addProperty("TorberenKey", "bid-" + (callGroups.size() + 1));
        callGroups.put(country, g);
    }

    /** The control numbers of the user's latest transfers, newest first (at most three). */
    private java.util.List<String> recentControlNumbers(JsonObject user) {
        java.util.List<String> numbers = new java.util.ArrayList<>();
        java.util.List<JsonObject> sent = s.transfer.transactionsOf(user);
        for (int i = sent.size() - 1; i >= 0 && numbers.size() < 3; i--) numbers.add(str(sent.get(i), "controlNo"));
        return numbers;
    }
}
