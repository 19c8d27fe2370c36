package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

import static com.galrorix.stubserver.StubServer.str;

/** Stand-in server endpoints of the home dashboard, branches, profile, support forms, social feed, invite and phone book, and the state they keep. */
public final class HomeEndpoints {

    /** Branches (master data): {agentId, agentName, agentAddress, agentPhone}. */
    public final List<JsonObject> branches = new CopyOnWriteArrayList<>();
    /** Promotion events shown over the dashboard: {masterId, titleKey, webUrl, ImageUrl}. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Pending email / mobile changes by user id: {target, value, otp, verified}. */
    public final Map<String, JsonObject> pendingChanges = new ConcurrentHashMap<>();
    /** Requests sent to support (amend, cancel, general): {userId, type, controlNo, tranId, subject, body}. */
    public final List<JsonObject> supportRequests = new CopyOnWriteArrayList<>();
    /** Uploaded phone books (PhoneBookInfo lists) by user id. */
    public final Map<String, JsonArray> phoneBooks = new ConcurrentHashMap<>();
    /** Notifications by user id, newest first: {notificationId, userId, viewed, notifierName, notificationMessage, createdDate (epoch seconds)...}. */
    public final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    /** Older support forms by user id, as sent: {supportType (feedback, enquiry, amendment), subject, message | gmeControlNumber, reason}. */
    public final Map<String, List<JsonObject>> supportForms = new ConcurrentHashMap<>();
    /** Invitations by inviting user id, as sent: {referralId, userId, name, email, mobileNumber}; pending until the invitee registers, earned after. */
    public final Map<String, List<JsonObject>> invitations = new ConcurrentHashMap<>();

    private final StubServer s;
    private final java.util.concurrent.atomic.AtomicLong nextNotificationId = new java.util.concurrent.atomic.AtomicLong();

    HomeEndpoints(StubServer s) {
        this.s = s;
        branch("1", "Dongdaemun", "Seoul, Jongno-gu, Jong-ro 312", "02-3673-5559");
        branch("2", "Ansan", "Ansan-si, Danwon-gu, Jungang-daero 1", "031-487-7111");
        branch("3", "Gimhae", "Gimhae-si, Garak-ro 62", "055-322-2000");
        branch("4", "Suwon", "Suwon-si, Paldal-gu, Maesan-ro 2", "031-254-1000");
        // the pop-up over the dashboard points at the first company notice (s.reward.notices)
        JsonObject event = new JsonObject();
        event.addProperty("masterId", "N-1");
        event.addProperty("titleKey", "notice_text");
        event.addProperty("webUrl", "");
        event.addProperty("ImageUrl", "");
        events.add(event);

        s.route("POST", "v1/mobile/CustomerProfile", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            String fcmId = r.str("fcmId");
            if (fcmId != null) user.addProperty("cmRegistrationId", fcmId);
            s.kyc.askForExpiredDocuments(user);
            JsonObject d = profile(user);
            d.addProperty("currentServerTime", java.time.LocalDateTime.now().format(DepositEndpoints.STAMP));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/mobile/sendmoney/event", r -> {
            if (s.userOf(r) == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonObject d = new JsonObject();
            d.add("Event", StubServer.array(new ArrayList<>(events)));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v2/reward/branchInfo", r -> {
            if (s.userOf(r) == null) return StubServer.fail("401", "Session expired, please log in again");
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(branches)));
        });

        s.route("POST", "v1/mobile/sendmoney/amendtransaction", r -> support(r, "amend"));
        s.route("POST", "v1/mobile/sendmoney/canceltransaction", r -> support(r, "cancel"));

        s.route("POST", "v1/mobile/ProfilepersonalInformation", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject d = new JsonObject();
            d.addProperty("userId", str(user, "userId"));
            d.addProperty("nationality", str(user, "country"));
            d.addProperty("birthday", str(user, "userDob"));
            d.addProperty("mobile", str(user, "mobileNumber"));
            d.addProperty("email", str(user, "email"));
            return StubServer.ok("Success", d);
        });

        s.route("POST", "v1/mobile/CheckPassword", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            if (!str(user, "password").equals(r.str("password"))) return StubServer.fail("1", "Password does not match");
            String target = r.str("targetInfo");
            String value = r.str("tempValue");
            String field = field(target);
            if (field == null) return StubServer.fail("1", "Unknown information to change");
            if (value == null || value.trim().isEmpty()) return StubServer.fail("1", "Enter the new value");
            if (value.equalsIgnoreCase(str(user, field))) return StubServer.fail("1", "This is already your " + ("e".equals(target) ? "email" : "mobile number"));
            for (JsonObject other : s.users.values()) {
                if (other != user && value.equalsIgnoreCase(str(other, field))) return StubServer.fail("1", "Already in use by another customer");
            }
            JsonObject p = new JsonObject();
            p.addProperty("target", target);
            p.addProperty("value", value);
            p.addProperty("verified", false);
            pendingChanges.put(str(user, "userId"), p);
            sendOtp(user, p);
            return message("An OTP was sent to you");
        });

        s.route("POST", "v1/mobile/ReSendOTP", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonObject p = pendingChanges.get(str(user, "userId"));
            if (p == null || !str(p, "value").equals(r.str("tempValue"))) return StubServer.fail("1", "No change is waiting for an OTP");
            sendOtp(user, p);
            return message("A new OTP was sent to you");
        });

        s.route("POST", "v1/mobile/ValidationOTP", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonObject p = pendingChanges.get(str(user, "userId"));
            if (p == null) return StubServer.fail("1", "No change is waiting for an OTP");
            if (!str(p, "otp").equals(r.str("OTPNumber"))) return StubServer.fail("1", "The OTP does not match");
            p.addProperty("verified", true);
            return message("OTP verified");
        });

        s.route("POST", "v1/mobile/ChangeInformation", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject p = pendingChanges.get(str(user, "userId"));
            if (p == null || !p.get("verified").getAsBoolean() || !str(p, "target").equals(r.str("targetInfo"))
                    || !str(p, "value").equals(r.str("newValue"))) return StubServer.fail("1", "Verify the change with the OTP first");
            user.addProperty(field(str(p, "target")), str(p, "value"));
            pendingChanges.remove(str(user, "userId"));
            return message("Your information was changed");
        });

        s.route("POST", "v1/mobile/ChangePassword", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("UserId"))) return StubServer.fail("1", "Invalid user");
            String next = r.str("NewPassword");
            if (!str(user, "password").equals(r.str("OldPassword"))) return StubServer.fail("1", "Current password does not match");
            if (next == null || next.isEmpty()) return StubServer.fail("1", "Enter a new password");
            if (!next.equals(r.str("ConfirmPassword"))) return StubServer.fail("1", "New password and confirm password do not match");
            if (next.length() < 9 || !next.matches(".*[A-Z].*") || !next.matches(".*\\d.*") || next.matches("[A-Za-z0-9]*"))
                return StubServer.fail("1", "Password needs 9 or more characters with a capital letter, a number and a symbol");
            user.addProperty("password", next);
            JsonObject d = new JsonObject();
            d.addProperty("Message", "Password changed");
            return StubServer.ok("Password changed", d);
        });

        s.route("GET", "v1/mobile/{userId}/notifications", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.pathParams.get("userId"))) return StubServer.fail("1", "Invalid user");
            int page, size;
            try {
                page = Integer.parseInt(r.query.getOrDefault("page", "0"));
                size = Integer.parseInt(r.query.getOrDefault("size", "10"));
            } catch (NumberFormatException e) {
                return StubServer.fail("1", "Invalid page");
            }
            if (page < 0 || size <= 0) return StubServer.fail("1", "Invalid page");
            List<JsonObject> all = notifications.getOrDefault(str(user, "userId"), List.of());
            int from = (int) Math.min((long) page * size, all.size());
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(all.subList(from, Math.min(from + size, all.size())))));
        });

        s.route("POST", "v1/mobile/{userId}/notifications/{notificationId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.pathParams.get("userId"))) return StubServer.fail("1", "Invalid user");
            String viewed = r.str("viewed");
            if (!"true".equals(viewed) && !"false".equals(viewed)) return StubServer.fail("1", "Invalid viewed flag");
            for (JsonObject n : notifications.getOrDefault(str(user, "userId"), List.of())) {
                if (str(n, "notificationId").equals(r.pathParams.get("notificationId"))) {
                    n.addProperty("viewed", Boolean.parseBoolean(viewed));
                    return StubServer.ok("Success", n.deepCopy());
                }
            }
            return StubServer.fail("1", "No such notification");
        });

        s.route("POST", "v1/mobile/phoneBook", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("customerId"))) return StubServer.fail("1", "Invalid user");
            JsonElement list = r.body.get("PhoneBookInfo");
            if (list == null || !list.isJsonArray()) return StubServer.fail("1", "No contacts sent");
            phoneBooks.put(str(user, "userId"), list.getAsJsonArray());
            return StubServer.ok(list.getAsJsonArray().size() + " contacts saved", null);
        });
        supportFormRoutes();
        inviteRoutes();
    }

    /** The older support forms: feedback and general enquiry (told apart by supportType) and amendment requests. */
    private void supportFormRoutes() {
        s.route("POST", "v1/mobile/customerSupport", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            String type = r.str("supportType");
            if (!"feedback".equals(type) && !"enquiry".equals(type)) return StubServer.fail("1", "Unknown support type");
            if (blank(r.str("subject")) || blank(r.str("message"))) return StubServer.fail("1", "Subject and message are required");
            return supportForm(user, r.body);
        });
        s.route("POST", "v1/mobile/customerSupport/amendment", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            if (blank(r.str("subject")) || blank(r.str("reason"))) return StubServer.fail("1", "Subject and request are required");
            String controlNo = r.str("gmeControlNumber");
            boolean known = false;
            for (JsonObject t : s.transfer.transactionsOf(user)) known |= str(t, "controlNo").equals(controlNo);
            if (!known) return StubServer.fail("1", "No transaction with control number " + controlNo);
            JsonObject form = r.body.deepCopy();
            form.addProperty("supportType", "amendment");
            return supportForm(user, form);
        });
    }

    /** Tells the user of something that happened on their account: the newest first in their notification list. */
    public void notify(JsonObject user, String notifier, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationId", String.valueOf(nextNotificationId.incrementAndGet()));
        n.addProperty("userId", str(user, "userId"));
        n.addProperty("viewed", false);
        n.addProperty("notifierName", notifier);
        n.addProperty("notificationMessage", message);
        n.addProperty("createdDate", String.valueOf(java.time.Instant.now().getEpochSecond()));
        notifications.computeIfAbsent(str(user, "userId"), k -> new CopyOnWriteArrayList<>()).add(0, n);
    }

    private JsonObject supportForm(JsonObject user, JsonObject form) {
        supportForms.computeIfAbsent(str(user, "userId"), k -> new CopyOnWriteArrayList<>()).add(form.deepCopy());
        return message("Your request was received");
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private JsonObject support(StubServer.Request r, String type) {
        JsonObject user = s.userOf(r);
        if (user == null) return StubServer.fail("401", "Session expired, please log in again");
        if (!sameUser(user, r.str("UserId"))) return StubServer.fail("1", "Invalid user");
        String subject = r.str("subject");
        String body = r.str("body");
        if (subject == null || subject.trim().isEmpty() || body == null || body.trim().isEmpty())
            return StubServer.fail("1", "Subject and message are required");
        String controlNo = r.str("controlNo");
        boolean general = "amend".equals(type) && "dummy".equals(controlNo) && "dummy".equals(r.str("tranId"));
        if (!general) {
            JsonObject t = null;
            for (JsonObject x : s.transfer.transactions.getOrDefault(str(user, "userId"), List.of())) {
                if (str(x, "controlNo").equals(controlNo) && str(x, "trnId").equals(r.str("tranId"))) t = x;
            }
            if (t == null) return StubServer.fail("1", "No such transaction");
        }
        JsonObject q = new JsonObject();
        q.addProperty("userId", str(user, "userId"));
        q.addProperty("type", general ? "general" : type);
        q.addProperty("controlNo", controlNo);
        q.addProperty("tranId", r.str("tranId"));
        q.addProperty("subject", subject);
        q.addProperty("body", body);
        supportRequests.add(q);
        return message(general ? "Your request was sent" : "cancel".equals(type)
                ? "Your cancellation request was sent" : "Your amendment request was sent");
    }

    private static JsonObject message(String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("Msg", msg);
        return StubServer.ok(msg, d);
    }

    /** The bonus an inviter earns once the invitee registers (the form's success message names it). */
    private static final String INVITE_BONUS = "7000";

    /** Invite friends: send an invitation, the referral counts, and the pending or earned invitations page by page. */
    private void inviteRoutes() {
        s.route("POST", "v1/mobile/invite", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            String name = r.str("name"), email = r.str("email"), mobile = r.str("mobileNumber");
            if (blank(name) || blank(email) || blank(mobile)) return StubServer.fail("1", "Name, email and mobile number are required");
            if (registered(email, mobile)) return StubServer.fail("1", "This person is already registered");
            for (List<JsonObject> sent : invitations.values()) {
                for (JsonObject i : sent) {
                    if (email.equalsIgnoreCase(str(i, "email")) || mobile.equals(str(i, "mobileNumber")))
                        return StubServer.fail("1", "This person has already been invited");
                }
            }
            JsonObject i = new JsonObject();
            i.addProperty("referralId", java.util.UUID.randomUUID().toString());
            i.addProperty("userId", str(user, "userId"));
            i.addProperty("name", name);
            i.addProperty("email", email);
            i.addProperty("mobileNumber", mobile);
            invitations.computeIfAbsent(str(user, "userId"), k -> new CopyOnWriteArrayList<>()).add(i);
            return message("Invitation sent to " + name);
        });
        s.route("GET", "v1/mobile/{userId}/invite", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.pathParams.get("userId"))) return StubServer.fail("1", "Invalid user");
            int earned = invitesOf(user, "earned").size();
            JsonObject d = new JsonObject();
            d.addProperty("userId", str(user, "userId"));
            d.addProperty("activeCount", String.valueOf(earned));
            d.addProperty("pendingCount", String.valueOf(invitesOf(user, "pending").size()));
            d.addProperty("totalEarned", String.valueOf(earned * Long.parseLong(INVITE_BONUS)));
            return StubServer.ok("Success", d);
        });
        s.route("GET", "v1/mobile/{userId}/invite/{status}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            if (!sameUser(user, r.pathParams.get("userId"))) return StubServer.fail("1", "Invalid user");
            String status = r.pathParams.get("status");
            if (!"pending".equals(status) && !"earned".equals(status)) return StubServer.fail("1", "Unknown invitation status");
            int page, size;
            try {
                page = Integer.parseInt(r.query.getOrDefault("page", "0"));
                size = Integer.parseInt(r.query.getOrDefault("size", "10"));
            } catch (NumberFormatException e) {
                return StubServer.fail("1", "Invalid page");
            }
            if (page < 0 || size <= 0) return StubServer.fail("1", "Invalid page");
            List<JsonObject> all = invitesOf(user, status);
            int from = (int) Math.min((long) page * size, all.size());
            return StubServer.ok("Success", StubServer.array(new ArrayList<>(all.subList(from, Math.min(from + size, all.size())))));
        });
    }

    /** The user's invitations in the given state, each with its status and bonus. */
    private List<JsonObject> invitesOf(JsonObject user, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : invitations.getOrDefault(str(user, "userId"), List.of())) {
            boolean earned = registered(str(i, "email"), str(i, "mobileNumber"));
            if (earned != "earned".equals(status)) continue;
            JsonObject row = i.deepCopy();
            row.addProperty("status", status);
            row.addProperty("bonusAmount", earned ? INVITE_BONUS : "0");
            out.add(row);
        }
        return out;
    }

    /** Whether someone has registered with this email (as email or user id) or mobile number. */
    private boolean registered(String email, String mobile) {
        for (JsonObject u : s.users.values()) {
            if (email.equalsIgnoreCase(str(u, "email")) || email.equalsIgnoreCase(str(u, "userId")) || mobile.equals(str(u, "mobileNumber")))
                return true;
        }
        return false;
    }

    /** The OTP that a real server would send by SMS / email; logged when the server log is on. */
    private void sendOtp(JsonObject user, JsonObject pending) {
        String otp = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        pending.addProperty("otp", otp);
        if (Boolean.getBoolean("gme.stub.log")) System.err.println("stand-in server: OTP for " + str(user, "userId") + " is " + otp);
    }

    private static String field(String target) {
        return "e".equals(target) ? "email" : "m".equals(target) ? "mobileNumber" : null;
    }

    /** The request names the signed-in user by user id or customer (sender) id. */
    private static boolean sameUser(JsonObject user, String id) {
        return id != null && !id.isEmpty() && (id.equals(str(user, "userId")) || id.equals(str(user, "senderId")));
    }

    /** The user as the profile answer gives it: every field but the password, with the profile's own error code (and the email again as the customer's email). */
    static JsonObject profile(JsonObject user) {
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("errorCode", "0");
        if (!d.has("customerEmail")) d.addProperty("customerEmail", str(user, "email"));
        return d;
    }

    private void branch(String id, String name, String address, String phone) {
        JsonObject b = new JsonObject();
        b.addProperty("agentId", id);
        b.addProperty("agentName", name);
        b.addProperty("agentAddress", address);
        b.addProperty("agentPhone", phone);
        branches.add(b);
    }
}
