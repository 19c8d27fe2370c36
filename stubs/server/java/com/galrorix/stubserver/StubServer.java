package com.galrorix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's remote API server (the endpoints of https/ServerApi.kt), for the start command and the tests.
 * It listens on 127.0.0.1 on the port it is told and answers from the state it keeps in memory (users, sessions, ad ids,
 * exchange rates, ...) and the requests it gets. Every answer uses the app's envelope: ErrorCode ("0" = success), Msg,
 * Id and Data.
 *
 * Run alone: java -cp <test class path> com.galrorix.stubserver.StubServer PORT
 */
public class StubServer {

    /** A request as the handlers see it: path parameters, query, headers and the JSON body. */
    public static final class Request {
        public final String method;
        public final Map<String, String> pathParams;
        public final Map<String, String> query;
        public final HttpExchange exchange;
        public final JsonObject body;
        /** The body's bytes as sent (multipart forms are read from them). */
        public final byte[] raw;

        Request(String method, Map<String, String> pathParams, Map<String, String> query, HttpExchange exchange, byte[] raw) {
            this.method = method;
            this.pathParams = pathParams;
            this.query = query;
            this.exchange = exchange;
            this.raw = raw;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            this.body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public interface Handler {
        JsonObject handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
            this.handler = handler;
        }
    }

    /** The server's memory. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> adIds = new ConcurrentHashMap<>();
    /** Receiving countries: code -> {country name, currency, units of that currency per 1 KRW, payout modes}. */
    public final Map<String, JsonObject> countries = new LinkedHashMap<>();

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private static StubServer shared;

    /** Each area's endpoints and the state they keep. */
    public final AccountEndpoints account = new AccountEndpoints(this);
    public final HomeEndpoints home = new HomeEndpoints(this);
    public final KycEndpoints kyc = new KycEndpoints(this);
    public final TransferEndpoints transfer = new TransferEndpoints(this);
    public final LinkedAccountEndpoints linked = new LinkedAccountEndpoints(this);
    public final HistoryEndpoints history = new HistoryEndpoints(this);
    public final DepositEndpoints deposit = new DepositEndpoints(this);
    public final RewardEndpoints reward = new RewardEndpoints(this);
    public final SupportEndpoints support = new SupportEndpoints(this);
    public final SocialEndpoints social = new SocialEndpoints(this);
    public final FirebaseEndpoints firebase = new FirebaseEndpoints(this);
    public final CallServiceEndpoints callService = new CallServiceEndpoints(this);

    public StubServer() {
        country("NP", "Nepal", "NPR", "0.0990");
        country("PH", "Philippines", "PHP", "0.0420");
        country("VN", "Vietnam", "VND", "18.30");
        country("IN", "India", "INR", "0.0620");
        country("BD", "Bangladesh", "BDT", "0.0880");
        StartEndpoints.register(this);
    }

    private void country(String code, String name, String currency, String ratePerKrw) {
        JsonObject c = new JsonObject();
        c.addProperty("country", name);
        c.addProperty("currency", currency);
        c.addProperty("rate", ratePerKrw);
        countries.put(code, c);
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, "/api/" + template, handler));
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/img/brand/", deposit::logo);
        server.start();
        return this;
    }

    /**
     * The one server of this JVM, started on a free port, with the app pointed at it (the app keeps the first server
     * address it is given for good).
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gme.api.base", shared.baseUrl());
            System.setProperty("gme.image.base", shared.imageBaseUrl());
        }
        return shared;
    }

    /**
     * A registered user kept by the server, under the names of the app's user model (homeV2/model/UserInfoModelV2),
     * with its password; signing in opens a session whose token is the user's accessCode.
     */
    public JsonObject addUser(String userId, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("password", password);
        u.addProperty("accessCode", java.util.UUID.randomUUID().toString());
        u.addProperty("active", true);
        u.addProperty("kyc", false);
        u.addProperty("verified", false);
        u.addProperty("referred", false);
        u.addProperty("availableBalance", "0");
        u.addProperty("gmePayBalance", "0");
        u.addProperty("rewardPoint", "0");
        u.addProperty("yearlyLimit", "50000000");
        u.addProperty("inboundYearlyLimit", "50000000");
        u.addProperty("walletNumber", String.valueOf(1000000000L + users.size()));
        users.put(userId, u);
        return u;
    }

    /** Opens a session for the user: the token that its Authorization header carries. */
    public String openSession(JsonObject user) {
        String token = user.get("accessCode").getAsString();
        sessions.put(token, user.get("userId").getAsString());
        return token;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address the app is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The address that the app's image paths are relative to (the Pay wallet brands' logos). */
    public String imageBaseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in server: " + method + " " + path);
        JsonObject reply = null;
        int status = 200;
        try {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), m.group(i + 1));
                reply = r.handler.handle(new Request(method, params, query(exchange.getRequestURI().getRawQuery()), exchange, raw(exchange)));
                break;
            }
            if (reply == null) {
                status = 404;
                reply = fail("404", "No such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = fail("1", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] raw(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- envelope helpers shared by the endpoint classes ----

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", "0");
        o.addProperty("Msg", msg);
        o.add("Id", null);
        o.add("Data", data);
        return o;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", code);
        o.addProperty("Msg", msg);
        o.add("Id", null);
        o.add("Data", null);
        return o;
    }

    /** The signed-in user of a request (its Authorization header carries the session token), or null. */
    public JsonObject userOf(Request request) {
        String auth = request.header("Authorization");
        if (auth == null) return null;
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        String userId = sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    /**
     * The signed-in user of the request, when the id the app sends (path or body) is theirs: empty or their userId or
     * senderId; null otherwise.
     */
    public JsonObject owner(Request r, String id) {
        JsonObject u = userOf(r);
        if (u == null) return null;
        if (id == null || id.isEmpty() || id.equals(str(u, "userId")) || id.equals(str(u, "senderId"))) return u;
        return null;
    }

    /** The answer when owner() finds no user: the session has ended, or the id is someone else's. */
    public JsonObject unauthorized(Request r) {
        return userOf(r) == null ? fail("401", "Session expired. Please log in again") : fail("1", "Not allowed for this user");
    }

    /** A field's text; "" when the object or the field is missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field's text; null when the object or the field is missing or null. */
    public static String strOrNull(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static BigDecimal decimal(String s) {
        if (s == null || s.trim().isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(s.replace(",", "").trim());
    }

    public static String money(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8002;
        StubServer s = new StubServer().start(port);
        System.out.println("stand-in API server on " + s.baseUrl());
    }
}
