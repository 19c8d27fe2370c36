package com.galrorix.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Firebase's Installations server (firebaseinstallations.googleapis.com) and Remote Config server
 * (firebaseremoteconfig.googleapis.com), as the served firebase-installations and firebase-config clients call them:
 * an installation gets a refresh token and an auth token, the refresh token gets new auth tokens, and a fetch that
 * carries a token given here gets the Remote Config template: its one parameter, gme_remote_data, is the text of the
 * data file stubs/server/remote-config.json, or of the file that the system property gme.stub.remoteconfig names,
 * read at each fetch, unless a change has been published (values). The phone's network (the console's FirebaseNetwork)
 * sends these hosts' requests here, under /api/HOST/.
 */
public final class FirebaseEndpoints {

    static final String VALUES_FILE = "stubs/server/remote-config.json";

    /** The gme_remote_data that a fetch serves when set (a change published since the start), else the data file's text. */
    public volatile String values;

    /** Refresh token -> installation id, and auth token -> installation id. */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> authTokens = new ConcurrentHashMap<>();

    FirebaseEndpoints(StubServer s) {
        String installations = "firebaseinstallations.googleapis.com/v1/projects/{project}/installations";
        s.route("POST", installations, r -> {
            JsonObject body = JsonParser.parseString(gunzip(r.raw)).getAsJsonObject();
            String fid = body.get("fid").getAsString();
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, fid);
            JsonObject o = new JsonObject();
            o.addProperty("name", "projects/" + r.pathParams.get("project") + "/installations/" + fid);
            o.addProperty("fid", fid);
            o.addProperty("refreshToken", refreshToken);
            o.add("authToken", authToken(fid));
            return o;
        });
        s.route("POST", installations + "/{fid}/authTokens:generate", r -> {
            String auth = String.valueOf(r.header("Authorization"));
            String fid = refreshTokens.get(auth.substring(auth.indexOf(' ') + 1));
            if (fid == null || !fid.equals(r.pathParams.get("fid"))) throw new IllegalArgumentException("unknown installation");
            return authToken(fid);
        });
        s.route("POST", "firebaseremoteconfig.googleapis.com/v1/projects/{project}/namespaces/firebase:fetch", r -> {
            String fid = authTokens.get(String.valueOf(r.header("X-Goog-Firebase-Installations-Auth")));
            if (fid == null || !fid.equals(r.str("appInstanceId"))) throw new IllegalArgumentException("unknown installation");
            JsonObject entries = new JsonObject();
            entries.addProperty("gme_remote_data", JsonParser.parseString(values != null ? values : valuesFile()).toString());
            JsonObject o = new JsonObject();
            o.addProperty("state", "UPDATE");
            o.add("entries", entries);
            o.addProperty("templateVersion", "1");
            return o;
        });
    }

    private JsonObject authToken(String fid) {
        String token = UUID.randomUUID().toString();
        authTokens.put(token, fid);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("expiresIn", "604800s");
        return t;
    }

    private static String valuesFile() {
        try {
            return Files.readString(Path.of(System.getProperty("gme.stub.remoteconfig", VALUES_FILE)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String gunzip(byte[] raw) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
