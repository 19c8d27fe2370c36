package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of start and account access: sign-in, register, password reset, terms, settings,
 * PIN, transaction OTP, and the state they keep. Membership deletion goes through the customer centre: a user whose
 * "isWithdrawUserAccount" is true can no longer sign in, and the profile (HomeEndpoints) reports it.
 */
public final class AccountEndpoints {

    /** The message the app matches to tell a wrong password from other failures. */
    public static final String PW_NOT_MATCHED = "The username/password do not match.";

    /** Mails the server sent: address -> the new password of a reset. */
    public final Map<String, String> mailbox = new ConcurrentHashMap<>();
    /** Transaction PINs set by the users: user id -> PIN (as the keypad sent it). */
    public final Map<String, String> pins = new ConcurrentHashMap<>();
    /** One-time codes sent by SMS for transfers: user id -> code. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Native countries a customer may register with: id -> {code, name} (the ids the app's bundled list gives). */
    public final Map<String, String[]> nativeCountries = new LinkedHashMap<>();
    /** The consents that registering asks for (TermsDTO: pdfName, pdfPath). */
    public final JsonArray terms = new JsonArray();

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    AccountEndpoints(StubServer s) {
        this.s = s;
        for (String c : ("050:BD:Bangladesh 116:KH:Cambodia 156:CN:China 356:IN:India 360:ID:Indonesia 392:JP:Japan "
                + "398:KZ:Kazakhstan 410:KR:Korea 417:KG:Kyrgyzstan 418:LA:Laos 458:MY:Malaysia 496:MN:Mongolia 104:MM:Myanmar "
                + "524:NP:Nepal 586:PK:Pakistan 608:PH:Philippines 643:RU:Russia 144:LK:Sri_Lanka 764:TH:Thailand "
                + "626:TL:Timor-Leste 792:TR:Turkey 840:US:United_States 860:UZ:Uzbekistan 704:VN:Vietnam").split(" ")) {
            String[] f = c.split(":");
            nativeCountries.put(f[0], new String[]{f[1], f[2].replace('_', ' ')});
        }
        term("Terms of use", "terms/usage.pdf");
        term("Electronic financial transactions", "terms/electronic_transactions.pdf");
        term("Collection and use of personal information", "terms/personal_info.pdf");
        term("Provision of personal information to third parties", "terms/third_party.pdf");
        term("Unique identification information", "terms/unique_id.pdf");
        term("Overseas remittance agreement", "terms/remittance.pdf");
        term("Wallet service agreement", "terms/wallet.pdf");

        s.route("POST", "v1/users/access-code", r -> {
            if (!basic(r)) return StubServer.fail("401", "Unauthorized");
            JsonObject user = find(r.str("userId"));
            String password = r.str("password");
            if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
                return StubServer.fail("1", PW_NOT_MATCHED);
            }
            if (flag(user, "isWithdrawUserAccount")) {
                JsonObject reply = StubServer.fail("1", "This membership has been withdrawn");
                JsonObject d = new JsonObject();
                d.addProperty("isWithdrawUserAccount", true);
                reply.add("Data", d);
                return reply;
            }
            s.openSession(user);
            JsonObject d = user.deepCopy();
            d.remove("password");
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v3/mobile/customerRegister", r -> {
            if (!basic(r)) return StubServer.fail("401", "Unauthorized");
            String userId = trim(r.str("userId"));
            String password = r.str("password");
            String mobile = trim(r.str("mobileNumber"));
            if (userId.isEmpty() || password == null || password.isEmpty()) return StubServer.fail("1", "User ID and password are required");
            if (find(userId) != null) return StubServer.fail("1", "This user ID is already taken");
            if (!mobile.matches("\\d{9,15}")) return StubServer.fail("1", "Invalid mobile number");
            String[] country = nativeCountries.get(trim(r.str("nativeCountry")));
            if (country == null) return StubServer.fail("1", "Invalid native country");
            JsonObject u = s.addUser(userId, password);
            u.addProperty("mobileNumber", mobile);
            u.addProperty("countryCode", country[0]);
            u.addProperty("country", country[1]);
            u.addProperty("senderId", String.valueOf(500000 + s.users.size()));
            u.addProperty("agreeYn", "0");
            u.addProperty("createdDate", java.time.LocalDate.now().toString());
            return StubServer.ok("Registered successfully", null);
        });

        s.route("POST", "v1/mobile/passwordReset", r -> {
            if (!basic(r)) return StubServer.fail("401", "Unauthorized");
            String email = trim(r.str("username"));
            JsonObject user = null;
            for (JsonObject u : s.users.values()) {
                if (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))) user = u;
            }
            if (user == null) return StubServer.fail("1", "No user is registered with this email");
            String dob = digits(r.str("dob"));
            if (dob.isEmpty() || !dob.equals(digits(str(user, "userDob")))) return StubServer.fail("1", "The date of birth does not match");
            String temp = "Gme" + (100000 + random.nextInt(900000)) + "!";
            user.addProperty("password", temp);
            mailbox.put(email.toLowerCase(), temp);
            // the mail that the user's inbox gets
            if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in server: mail to " + email + ": your new password is " + temp);
            return StubServer.ok("A new password has been sent to " + email, null);
        });

        s.route("POST", "v1/mobile/CheckInfoAgree/{userID}", r -> {
            if (find(r.pathParams.get("userID")) == null) return StubServer.fail("1", "Invalid user");
            return StubServer.ok("Success", terms.deepCopy());
        });

        s.route("GET", "v3/mobile/customerInfoAgree/{userID}", r -> {
            JsonObject user = find(r.pathParams.get("userID"));
            if (user == null) return StubServer.fail("1", "Invalid user");
            if (!"Y".equalsIgnoreCase(r.query.get("agreeYn"))) return StubServer.fail("1", "Agreement to all the terms is required");
            user.addProperty("agreeYn", "1");
            return StubServer.ok("Success", null);
        });

        s.route("POST", "v1/mobile/ChangePinCode", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!user.get("userId").getAsString().equalsIgnoreCase(trim(r.str("UserId")))) return StubServer.fail("1", "Invalid user");
            String pin = r.str("NewPinCode");
            if (pin == null || pin.trim().isEmpty()) return StubServer.fail("1", "Enter the new PIN");
            if (!pin.equals(r.str("ConfirmPinCode"))) return StubServer.fail("1", "The PIN codes do not match");
            pins.put(user.get("userId").getAsString(), pin);
            user.addProperty("checkPinCode", true);
            return StubServer.ok("Success", null);
        });

        s.route("POST", "v1/mobile/marketingreceiveOption", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            String customerId = r.str("customerId");
            if (customerId != null && user.has("senderId") && !customerId.equals(str(user, "senderId"))) return StubServer.fail("1", "Invalid user");
            if (!r.body.has("isAgreeMarketing")) return StubServer.fail("1", "Choose whether to receive marketing messages");
            user.addProperty("agreeMarketing", r.body.get("isAgreeMarketing").getAsBoolean());
            JsonObject reply = StubServer.ok("Success", null);
            reply.addProperty("Extra", java.time.LocalDate.now().toString());
            return reply;
        });

        s.route("POST", "v1/kftc/GetOTP", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!user.get("userId").getAsString().equalsIgnoreCase(trim(r.str("userId")))) return StubServer.fail("1", "Invalid user");
            String otp = String.format("%04d", random.nextInt(10000));
            otps.put(user.get("userId").getAsString(), otp);
            // the SMS that the user's phone gets
            if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in server: SMS code for " + user.get("userId").getAsString() + " is " + otp);
            return StubServer.ok("The verification code has been sent to your mobile number", null);
        });
    }

    private void term(String name, String path) {
        JsonObject t = new JsonObject();
        t.addProperty("pdfName", name);
        t.addProperty("pdfPath", path);
        terms.add(t);
    }

    /** A user by id, ignoring case, or null. */
    private JsonObject find(String userId) {
        if (userId == null) return null;
        for (JsonObject u : s.users.values()) {
            if (u.get("userId").getAsString().equalsIgnoreCase(userId.trim())) return u;
        }
        return null;
    }

    /** Requests made before signing in carry the app's client credentials. */
    private static boolean basic(StubServer.Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("Basic ") && auth.length() > 6;
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }
}
