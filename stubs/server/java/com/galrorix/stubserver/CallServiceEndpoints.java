package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the counsellor call service that the bundled call SDK talks to (io/torberen TorberenApiClient), for
 * the calls made before any media: `log.php` opens a call log for a call button (the TorberenKey of a call-centre
 * group that SupportEndpoints keeps) and hands back that call's session parameters; `call/context` stores what the
 * app tells about the caller under the call's token. The signalling socket and media (WebRTC) are not played.
 * The app reaches it through the system property torberen.api.base, pointed at baseUrl().
 */
public final class CallServiceEndpoints {

    /** Call logs by token: {log_id, bid_id, type, context}. */
    public final Map<String, JsonObject> calls = new LinkedHashMap<>();

    private final StubServer s;

    CallServiceEndpoints(StubServer s) {
        this.s = s;

        s.route("POST", "callservice/log.php", r -> {
            Map<String, String> form = form(r);
            JsonObject group = null;
            for (JsonObject g : s.support.callGroups.values()) {
                if (StubServer.str(g, "TorberenKey").equals(form.get("bid_id"))) group = g;
            }
            // an unknown button gets an empty answer: the SDK reports that no session parameter was found
            if (group == null) return new JsonObject();
            String token = UUID.randomUUID().toString();
            JsonObject log = new JsonObject();
            log.addProperty("log_id", String.valueOf(calls.size() + 1));
            log.addProperty("bid_id", form.get("bid_id"));
            log.addProperty("type", form.get("type"));
            synchronized (calls) {
                calls.put(token, log);
            }

            JsonObject credentials = new JsonObject();
            credentials.addProperty("login", "caller" + StubServer.str(log, "log_id"));
            credentials.addProperty("passwd", UUID.randomUUID().toString());
            JsonObject websocket = new JsonObject();
            websocket.addProperty("socketUrl", baseUrl().replaceFirst("^http", "ws") + "socket");
            JsonObject ice = new JsonObject();
            ice.addProperty("urls", "turn:127.0.0.1:3478");
            ice.addProperty("username", token);
            ice.addProperty("credential", UUID.randomUUID().toString());
            JsonArray ices = new JsonArray();
            ices.add(ice);

            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("btn_name", StubServer.str(group, "GroupName"));
            session.addProperty("btn_brand", StubServer.str(group, "CountryName"));
            session.addProperty("destnum", StubServer.str(group, "TorberenKey"));
            session.addProperty("log_id", StubServer.str(log, "log_id"));
            session.addProperty("routing", "queue");
            session.add("credentials", credentials);
            session.add("websocket", websocket);
            session.add("iceServers", ices);
            return session;
        });

        s.route("POST", "callservice/call/context", r -> {
            Map<String, String> form = form(r);
            JsonObject log = calls.get(String.valueOf(form.get("id")));
            if (log == null) return StubServer.fail("404", "No such call");
            log.addProperty("context", form.get("context"));
            return new JsonObject();
        });
    }

    /** The address that torberen.api.base is set to. */
    public String baseUrl() {
        return s.baseUrl() + "callservice/";
    }

    private static Map<String, String> form(StubServer.Request r) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
