package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galrorix.stubserver.StubServer.str;

/**
 * Stand-in server endpoints of identity verification (KYC), penny test and document re-upload, and the state they
 * keep: the form's master data (banks, ID types, cities, occupations, branches, provinces, sources of fund), each user's
 * KYC answers and uploaded pictures, the penny-test codes deposited with the test amount, the ID numbers already
 * registered, and the documents re-uploaded.
 */
public final class KycEndpoints {

    /** ID numbers (passport, alien card, licence...) are 14 characters for the Korean cards. */
    static final int ID_CARD_LENGTH = 14;

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    /** Master data: each entry {id, text} (ID types also {dependent}). */
    public final List<JsonObject> banks = new ArrayList<>();
    public final List<JsonObject> idTypes = new ArrayList<>();
    public final List<JsonObject> cities = new ArrayList<>();
    public final List<JsonObject> occupations = new ArrayList<>();
    public final List<JsonObject> branches = new ArrayList<>();
    public final List<JsonObject> provinces = new ArrayList<>();
    public final List<JsonObject> sourcesOfFund = new ArrayList<>();

    /** userId -> the KYC answers so far: {PersonalInformation, PrimaryInformation, Pictures}. */
    public final Map<String, JsonObject> forms = new ConcurrentHashMap<>();
    /** userId -> name of each uploaded picture part -> its size in bytes. */
    public final Map<String, Map<String, Integer>> pictures = new ConcurrentHashMap<>();
    /** userId -> the 4-digit code that came with the penny-test deposit. */
    public final Map<String, String> pennyCodes = new ConcurrentHashMap<>();
    /** "idType:idNumber" -> the user that registered it. */
    public final Map<String, String> documentOwners = new ConcurrentHashMap<>();
    /** userId -> names of the documents re-uploaded (last submission). */
    public final Map<String, List<String>> reuploads = new ConcurrentHashMap<>();

    KycEndpoints(StubServer s) {
        this.s = s;
        item(banks, "004", "KB Kookmin Bank");
        item(banks, "088", "Shinhan Bank");
        item(banks, "020", "Woori Bank");
        item(banks, "081", "KEB Hana Bank");
        item(banks, "011", "NH Nonghyup Bank");
        item(idTypes, "1302", "Alien Registration Card").add("dependent", names("docIssueDate", "docExpiryDate"));
        item(idTypes, "8011", "Driving License").add("dependent", names("docIssueDate", "docExpiryDate"));
        item(idTypes, "8008", "National ID").add("dependent", names("docIssueDate"));
        item(cities, "SEOUL", "Seoul");
        item(cities, "BUSAN", "Busan");
        item(cities, "INCHEON", "Incheon");
        item(cities, "ANSAN", "Ansan");
        item(occupations, "1", "Factory worker");
        item(occupations, "2", "Farmer");
        item(occupations, "3", "Student");
        item(occupations, "4", "Office worker");
        item(branches, "2080", "Head Office (Seoul)");
        item(branches, "2081", "Ansan Branch");
        item(branches, "2082", "Busan Branch");
        item(provinces, "1", "Seoul");
        item(provinces, "2", "Gyeonggi-do");
        item(provinces, "3", "Busan");
        item(sourcesOfFund, "1", "Salary");
        item(sourcesOfFund, "2", "Business");
        item(sourcesOfFund, "3", "Savings");

        // Form data: v4 (KYCV3Activity) for the customer of the path; v1 (legacy KYC pages) for the signed-in user.
        s.route("GET", "v4/mobile/loadform/{customer}/{type}", r -> {
            JsonObject user = s.users.get(r.pathParams.get("customer"));
            if (user == null) return StubServer.fail("1", "Customer not found");
            JsonObject data = new JsonObject();
            data.add("Bank", StubServer.array(banks));
            data.add("IdType", StubServer.array(idTypes));
            data.add("City", StubServer.array(cities));
            data.add("Occupation", StubServer.array(occupations));
            data.add("Branch", StubServer.array(branches));
            JsonObject form = form(user);
            for (Map.Entry<String, JsonElement> e : form.entrySet()) data.add(e.getKey(), e.getValue().deepCopy());
            return StubServer.ok("Success", data);
        });
        s.route("GET", "v1/mobile/loadform/kyc", r -> {
            if (s.userOf(r) == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonObject lists = new JsonObject();
            JsonArray countries = new JsonArray();
            int n = 0;
            for (Map.Entry<String, JsonObject> c : s.countries.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(++n));
                o.addProperty("text", c.getValue().get("country").getAsString());
                o.addProperty("code", c.getKey());
                countries.add(o);
            }
            lists.add("NativeCountry", countries);
            lists.add("Occupation", StubServer.array(occupations));
            lists.add("Province", StubServer.array(provinces));
            lists.add("Bank", StubServer.array(banks));
            lists.add("IdType", StubServer.array(idTypes));
            lists.add("SourceOfFund", StubServer.array(sourcesOfFund));
            JsonObject data = new JsonObject();
            data.add("KycRelatedData", lists);
            return StubServer.ok("Success", data);
        });

        // The signed-in user's KYC profile, as the older edit-profile screen reads it, with the fields changed there.
        s.route("GET", "v1/mobile/{userId}/kyc", r -> {
            JsonObject user = s.owner(r, r.pathParams.get("userId"));
            if (user == null) return s.unauthorized(r);
            JsonObject personal = form(user).getAsJsonObject("PersonalInformation"), primary = form(user).getAsJsonObject("PrimaryInformation");
            JsonObject p = new JsonObject();
            // the ID shown is the other ID when there is one, else the passport; dates go as epoch seconds, as the screen reads them
            String id = str(primary, "anotherIDType").isEmpty() ? "passport" : "anotherID";
            JsonObject occupation = find(occupations, str(personal, "Occupation")), city = find(cities, str(personal, "city"));
            for (String[] k : new String[][]{{"userId", str(user, "userId")}, {"firstName", str(personal, "fullName")}, {"mobileNumber", str(user, "mobileNumber")},
                    {"email", str(personal, "email")}, {"gender", str(personal, "gender")}, {"dateOfBirth", epochSeconds(str(personal, "dob"))},
                    {"nativeCountry", str(personal, "nativeCountry")}, {"country", str(user, "country")}, {"occupation", str(occupation, "text")},
                    {"province", city == null ? str(personal, "city") : str(city, "text")},
                    {"primaryBankName", str(user, "primaryBankName")}, {"primaryAccountNumber", str(primary, "bankAccount")},
                    {"verificationIdType", id.equals("passport") ? "Passport" : str(find(idTypes, str(primary, "anotherIDType")), "text")}, {"verificationIdNumber", str(primary, id + "Number")},
                    {"expiryDate", epochSeconds(str(primary, id + "ExpiryDate"))}})
                p.addProperty(k[0], k[1]);
            if (user.has("kycChanges")) for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("kycChanges").entrySet()) p.add(e.getKey(), e.getValue());
            return StubServer.ok("Success", p);
        });

        s.route("POST", "v1/mobile/{userId}/kyc", r -> {
            JsonObject user = s.owner(r, r.pathParams.get("userId"));
            if (user == null) return s.unauthorized(r);
            if (!user.has("kycChanges")) user.add("kycChanges", new JsonObject());
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) user.getAsJsonObject("kycChanges").add(e.getKey(), e.getValue());
            return StubServer.ok("Your profile is updated", null);
        });

        // A document number is valid when it is well formed and nobody else registered it.
        s.route("POST", "v3/validation", r -> {
            String type = r.str("idType");
            String number = r.str("idNumber");
            if (type == null || number == null || number.trim().isEmpty()) return StubServer.fail("1", "ID type and number are required");
            if ("Passport".equalsIgnoreCase(type) ? !number.matches("[A-Za-z0-9]{6,12}") : number.length() != ID_CARD_LENGTH)
                return StubServer.fail("1", "Invalid " + type + " number");
            JsonObject user = s.userOf(r);
            String owner = documentOwners.get(type.toUpperCase() + ":" + number.toUpperCase());
            if (owner != null && (user == null || !owner.equals(user.get("userId").getAsString())))
                return StubServer.fail("1", "This " + type + " number is already registered");
            return StubServer.ok("Valid", null);
        });

        // The app's path has a double slash (v4//mobile/RegisterKyc).
        s.route("POST", "v4//mobile/RegisterKyc", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, Integer> files = new LinkedHashMap<>();
            if (!multipart(r, fields, files)) return StubServer.fail("1", "The form could not be read");
            return registerKycV4(user, fields, files);
        });
        s.route("POST", "v3/mobile/RegisterKyc", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, Integer> files = new LinkedHashMap<>();
            if (!multipart(r, fields, files)) return StubServer.fail("1", "The form could not be read");
            return registerKycV3(user, fields, files);
        });

        // Penny test: the server deposits 1 KRW into the user's primary account with a 4-digit code in the sender's name.
        s.route("POST", "v1/mobile/pennytest/start/{uId}", r -> {
            JsonObject user = s.users.get(r.pathParams.get("uId"));
            if (user == null) return StubServer.fail("1", "Customer not found");
            if (!bool(user, "kyc") || str(user, "primaryBankAccount").isEmpty())
                return StubServer.fail("1", "Please submit your KYC with a bank account first");
            String code = String.format("%04d", random.nextInt(10000));
            pennyCodes.put(str(user, "userId"), code);
            user.addProperty("pennyTestStatus", "1");
            // a row of the account's statement at the stand-in bank, the code in the sender's name
            s.history.bankEntry(s.linked.ownBankAccount(user, str(user, "primaryBankCode"), str(user, "primaryBankAccount")),
                    "GME" + code, java.math.BigDecimal.ONE, java.math.BigDecimal.ZERO);
            if (Boolean.getBoolean("gme.stub.log"))
                System.err.println("stand-in bank: 1 KRW paid into " + str(user, "primaryBankCode") + " " + str(user, "primaryBankAccount") + ", sender's name GME" + code);
            return StubServer.ok("1 KRW has been sent to your account " + str(user, "primaryBankName") + " "
                    + str(user, "primaryBankAccount") + ". Enter the 4-digit code shown with the deposit in your bank statement.", null);
        });
        s.route("POST", "v1/mobile/pennytest/getcertified", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            String expected = pennyCodes.get(str(user, "userId"));
            if (expected == null) return StubServer.fail("1", "No penny test was requested for this account");
            if (!expected.equals(r.str("CertNumber"))) return StubServer.fail("1", "The code does not match the deposit");
            pennyCodes.remove(str(user, "userId"));
            user.addProperty("pennyTestStatus", "2");
            // the staff's review of the submitted KYC is not played here: a certified bank account approves the customer
            user.addProperty("verified", true);
            String verified = "Your account is verified. You can now send money abroad.";
            s.home.notify(user, "GME", verified);
            s.reward.notify(str(user, "userId"), "Account verified", verified);
            return StubServer.ok("Your bank account is verified", null);
        });

        // Re-upload: one image part for each document the server asked for (the user's documentReUploadRequest).
        s.route("POST", "v1/mobile/ReUploadDocument", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return StubServer.fail("401", "Session expired, please log in again");
            JsonArray requested = user.has("documentReUploadRequest") && user.get("documentReUploadRequest").isJsonArray()
                    ? user.getAsJsonArray("documentReUploadRequest") : new JsonArray();
            if (requested.size() == 0) return StubServer.fail("1", "No document was requested");
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, Integer> files = new LinkedHashMap<>();
            boolean read = multipart(r, fields, files);
            List<String> names = new ArrayList<>();
            for (JsonElement e : requested) {
                String name = str(e.getAsJsonObject(), "name");
                if (read && !files.containsKey(name)) return StubServer.fail("1", "Please add " + str(e.getAsJsonObject(), "label"));
                names.add(name);
            }
            reuploads.put(str(user, "userId"), names);
            user.add("documentReUploadRequest", new JsonArray());
            return StubServer.ok("Your documents have been submitted for review", null);
        });
    }

    /**
     * The rule the staff follow: an ID document of the user's KYC whose expiry date has come is asked for again (the
     * user's documentReUploadRequest), until a picture of it is re-uploaded.
     */
    public void askForExpiredDocuments(JsonObject user) {
        JsonObject form = forms.get(str(user, "userId"));
        if (form == null || !bool(user, "verified")) return;
        JsonObject primary = form.getAsJsonObject("PrimaryInformation");
        List<String> sent = reuploads.getOrDefault(str(user, "userId"), List.of());
        JsonArray requested = user.has("documentReUploadRequest") && user.get("documentReUploadRequest").isJsonArray()
                ? user.getAsJsonArray("documentReUploadRequest") : new JsonArray();
        JsonObject idType = find(idTypes, str(primary, "anotherIDType"));
        String[][] documents = {{"1", "passportPicture", "Passport", str(primary, "passportExpiryDate")},
                {"2", "anotherIDPicture", idType == null ? "" : idType.get("text").getAsString(), str(primary, "anotherIDExpiryDate")}};
        for (String[] d : documents) {
            if (d[3].isEmpty() || d[3].compareTo(java.time.LocalDate.now().toString()) > 0 || sent.contains(d[1])) continue;
            boolean asked = false;
            for (JsonElement e : requested) asked |= d[1].equals(str(e.getAsJsonObject(), "name"));
            if (asked) continue;
            JsonObject doc = new JsonObject();
            doc.addProperty("type", d[0]);
            doc.addProperty("name", d[1]);
            doc.addProperty("label", d[2]);
            requested.add(doc);
        }
        user.add("documentReUploadRequest", requested);
    }

    /** A yyyy-MM-dd date as the epoch seconds of its start (UTC); empty stays empty. */
    private static String epochSeconds(String date) {
        return date.isEmpty() ? "" : String.valueOf(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
    }

    private JsonObject registerKycV4(JsonObject user, Map<String, String> f, Map<String, Integer> files) {
        String userId = str(user, "userId");
        if (f.get("userId") != null && !f.get("userId").isEmpty() && !userId.equals(f.get("userId")))
            return StubServer.fail("1", "Customer not found");
        String type = f.getOrDefault("type", "");
        if (!type.matches("[012]")) return StubServer.fail("1", "Unknown form type");
        JsonObject form = form(user);
        // the step's fields are kept only once its checks pass
        JsonObject personal = form.getAsJsonObject("PersonalInformation").deepCopy();
        for (String k : new String[]{"fullName", "gender", "dob", "email", "city", "address", "nativeCountry"})
            if (f.containsKey(k)) personal.addProperty(k, f.get(k));
        if (f.containsKey("occupation")) personal.addProperty("Occupation", f.get("occupation"));
        for (String k : new String[]{"fullName", "gender", "dob", "email", "city", "address"})
            if (str(personal, k).isEmpty()) return StubServer.fail("1", "Please fill in " + k);
        boolean korean = "KR".equalsIgnoreCase(str(personal, "nativeCountry"));
        JsonObject primary = form.getAsJsonObject("PrimaryInformation").deepCopy();
        if (!type.equals("0")) {
            for (String k : new String[]{"bankId", "bankAccount", "passportNumber", "passportIssueDate", "passportExpiryDate",
                    "anotherIDType", "anotherIDNumber", "anotherIDIssueDate", "anotherIDExpiryDate", "branchId", "refferalCode"})
                if (f.containsKey(k)) primary.addProperty(k, f.get(k));
            if (find(banks, str(primary, "bankId")) == null) return StubServer.fail("1", "Please choose your bank");
            if (str(primary, "bankAccount").isEmpty()) return StubServer.fail("1", "Please enter your bank account number");
            if (!korean && str(primary, "passportNumber").isEmpty()) return StubServer.fail("1", "Please enter your passport number");
            if (!str(primary, "anotherIDType").isEmpty() && find(idTypes, str(primary, "anotherIDType")) == null)
                return StubServer.fail("1", "Unknown ID type");
            String taken = takenDocument(userId, primary);
            if (taken != null) return StubServer.fail("1", "This " + taken + " number is already registered");
        }
        form.add("PersonalInformation", personal);
        form.add("PrimaryInformation", primary);
        if (type.equals("2")) {
            Map<String, Integer> pics = pictures.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
            pics.putAll(files);
            if (!korean && !pics.containsKey("passportPicture")) return StubServer.fail("1", "Please add a picture of your passport");
            if (!str(primary, "anotherIDType").isEmpty() && !pics.containsKey("anotherIDPicture"))
                return StubServer.fail("1", "Please add a picture of your ID");
            registerDocuments(userId, primary);
            JsonObject idType = find(idTypes, str(primary, "anotherIDType"));
            user.addProperty("firstName", str(personal, "fullName"));
            user.addProperty("email", str(personal, "email"));
            user.addProperty("userDob", str(personal, "dob"));
            user.addProperty("primaryBankName", find(banks, str(primary, "bankId")).get("text").getAsString());
            user.addProperty("primaryBankCode", str(primary, "bankId"));
            user.addProperty("primaryBankAccount", str(primary, "bankAccount"));
            s.linked.ownBankAccount(user, str(primary, "bankId"), str(primary, "bankAccount"));
            user.addProperty("idType", korean ? (idType == null ? "" : idType.get("text").getAsString()) : "Passport");
            user.addProperty("idNumber", korean ? str(primary, "anotherIDNumber") : str(primary, "passportNumber"));
            if (str(user, "senderId").isEmpty()) user.addProperty("senderId", String.valueOf(70000 + s.users.size()));
            user.addProperty("pennyTestStatus", "0");
            user.addProperty("kyc", true);
            return StubServer.ok("Your KYC has been submitted", null);
        }
        return StubServer.ok("Saved", null);
    }

    /** Legacy KYC pages: everything in one request, ID card front and back pictures; the sender id comes back in Extra. */
    private JsonObject registerKycV3(JsonObject user, Map<String, String> f, Map<String, Integer> files) {
        for (String k : new String[]{"firstName", "email", "gender", "dateOfBirth", "address", "occupation", "primaryBankName",
                "primaryAccountNumber", "verificationIdType", "verificationIdNumber"})
            if (f.getOrDefault(k, "").isEmpty()) return StubServer.fail("1", "Please fill in " + k);
        if (find(banks, f.get("primaryBankName")) == null) return StubServer.fail("1", "Please choose your bank");
        if (!files.containsKey("regIdcardFrontUrl") || !files.containsKey("regIdcardBackUrl"))
            return StubServer.fail("1", "Please add pictures of both sides of your ID");
        String userId = str(user, "userId");
        String key = f.get("verificationIdType").toUpperCase() + ":" + f.get("verificationIdNumber").toUpperCase();
        String owner = documentOwners.get(key);
        if (owner != null && !owner.equals(userId)) return StubServer.fail("1", "This ID number is already registered");
        documentOwners.put(key, userId);
        pictures.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).putAll(files);
        user.addProperty("firstName", f.get("firstName"));
        user.addProperty("email", f.get("email"));
        user.addProperty("userDob", f.get("dateOfBirth"));
        user.addProperty("primaryBankName", find(banks, f.get("primaryBankName")).get("text").getAsString());
        user.addProperty("primaryBankCode", f.get("primaryBankName"));
        user.addProperty("primaryBankAccount", f.get("primaryAccountNumber"));
        s.linked.ownBankAccount(user, f.get("primaryBankName"), f.get("primaryAccountNumber"));
        user.addProperty("idNumber", f.get("verificationIdNumber"));
        if (str(user, "senderId").isEmpty()) user.addProperty("senderId", String.valueOf(70000 + s.users.size()));
        user.addProperty("pennyTestStatus", "0");
        user.addProperty("kyc", true);
        JsonObject reply = StubServer.ok("Your KYC has been submitted", null);
        reply.addProperty("Extra", str(user, "senderId"));
        return reply;
    }

    /** The user's KYC answers so far; every field present (empty until given). */
    private JsonObject form(JsonObject user) {
        return forms.computeIfAbsent(str(user, "userId"), id -> {
            JsonObject personal = new JsonObject();
            personal.addProperty("fullName", "");
            personal.addProperty("gender", "");
            personal.addProperty("dob", "");
            personal.addProperty("email", str(user, "email"));
            personal.addProperty("city", "");
            personal.addProperty("address", "");
            String nativeCountry = str(user, "nativeCountry");
            personal.addProperty("nativeCountry", nativeCountry.isEmpty() ? str(user, "countryCode") : nativeCountry);
            personal.addProperty("Occupation", "");
            JsonObject primary = new JsonObject();
            for (String k : new String[]{"bankId", "bankAccount", "passportNumber", "passportIssueDate", "passportExpiryDate",
                    "anotherIDType", "anotherIDNumber", "anotherIDIssueDate", "anotherIDExpiryDate", "branchId", "refferalCode"})
                primary.addProperty(k, "");
            JsonObject pics = new JsonObject();
            pics.addProperty("passportPicture", "");
            pics.addProperty("anotherIDPicture", "");
            JsonObject form = new JsonObject();
            form.add("PersonalInformation", personal);
            form.add("PrimaryInformation", primary);
            form.add("Pictures", pics);
            return form;
        });
    }

    /** The kind of document ("Passport", "National ID"...) whose number another user registered, or null. */
    private String takenDocument(String userId, JsonObject primary) {
        for (String[] d : documents(primary)) {
            String owner = documentOwners.get(d[0].toUpperCase() + ":" + d[1].toUpperCase());
            if (owner != null && !owner.equals(userId)) return d[0];
        }
        return null;
    }

    private void registerDocuments(String userId, JsonObject primary) {
        for (String[] d : documents(primary)) documentOwners.put(d[0].toUpperCase() + ":" + d[1].toUpperCase(), userId);
    }

    private List<String[]> documents(JsonObject primary) {
        List<String[]> list = new ArrayList<>();
        if (!str(primary, "passportNumber").isEmpty()) list.add(new String[]{"Passport", str(primary, "passportNumber")});
        JsonObject idType = find(idTypes, str(primary, "anotherIDType"));
        if (idType != null && !str(primary, "anotherIDNumber").isEmpty())
            list.add(new String[]{idType.get("text").getAsString(), str(primary, "anotherIDNumber")});
        return list;
    }

    // ---- multipart bodies ----

    /** Reads a multipart/form-data body: text parts into fields, file parts (with a file name) into files by size. */
    private static boolean multipart(StubServer.Request r, Map<String, String> fields, Map<String, Integer> files) {
        String type = r.header("Content-Type");
        if (type == null) return false;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return false;
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) files.put(name.group(1), content.length());
            else fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return true;
    }

    // ---- small helpers ----

    private static JsonObject item(List<JsonObject> list, String id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("text", text);
        list.add(o);
        return o;
    }

    private static JsonArray names(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(n);
        return a;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject o : list) if (o.get("id").getAsString().equalsIgnoreCase(id)) return o;
        return null;
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
