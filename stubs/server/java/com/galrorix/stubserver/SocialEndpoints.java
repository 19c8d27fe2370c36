/*
 * The constructor registers the feed, image, like, comment and report handlers on the given
 * StubServer. A handler first gets the session user through userOf and answers code 401 when there
 * is none, then finds the post through seen, which answers a post the user may not see the same
 * way as a missing one. Records stay in the public collections, and feeds, images and comments
 * take their ids from one shared counter, so the number after the prefix never repeats across the
 * three.
 */
package com.galrorix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static com.galrorix.stubserver.StubServer.strOrNull;

/**
 * Stand-in server endpoints of the older social feed, and the state they keep. A feed is seen by its owner
 * and, when its accessType is "public", by every signed-in user; only its owner edits, hides or deletes it. A comment is
 * edited by its author alone and deleted by its author or the feed's owner. Lists come newest first, 10 a page, with an
 * "after" cursor (the id of the page's last item) and the number of items left.
 */
public final class SocialEndpoints {

    static final int PAGE = 10;

    /** Feeds, oldest first: {id, userId, feedText, feedImageId, accessType, blocked, blockedMessage, createdAt}. */
    public final List<JsonObject> feeds = new CopyOnWriteArrayList<>();
    /** Ids of the users who like a feed, by feed id, in the order they liked it. */
    public final Map<String, List<String>> likes = new ConcurrentHashMap<>();
    /** Comments by feed id, oldest first: {id, feedId, userId, comment, createdAt}. */
    public final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** Reports as sent: {feedId, userId, reportMessage}. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** Uploaded feed images by id: {id, userId, createdDate, inUse, contentType, size}. */
    public final Map<String, JsonObject> images = new ConcurrentHashMap<>();

    private final AtomicInteger ids = new AtomicInteger();
    private final StubServer s;

    SocialEndpoints(StubServer s) {
        this.s = s;

        s.route("GET", "v1/feeds", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            String owner = r.query.get("userId");
            if (owner == null || !s.users.containsKey(owner)) return StubServer.fail("1", "No such user");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : feeds) if (strOrNull(f, "userId").equalsIgnoreCase(owner) && visible(f, user)) list.add(0, f);
            List<JsonObject> page = page(list, r.query.get("after"));
            if (page == null) return StubServer.fail("1", "Invalid page");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page) out.add(view(f, user));
            return StubServer.ok("Success", paged(out, list, page));
        });

        s.route("POST", "v1/feeds", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            String error = checkPost(user, r.body);
            if (error != null) return StubServer.fail("1", error);
            JsonObject f = new JsonObject();
            f.addProperty("id", "feed-" + ids.incrementAndGet());
            f.addProperty("userId", strOrNull(user, "userId"));
            f.addProperty("blocked", false);
            f.addProperty("createdAt", System.currentTimeMillis());
            write(f, r.body);
            feeds.add(f);
            return StubServer.ok("Success", view(f, user));
        });

        s.route("GET", "v1/feeds/{feedId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            JsonObject f = seen(r, user);
            return f == null ? noFeed() : StubServer.ok("Success", view(f, user));
        });

        s.route("PUT", "v1/feeds/{feedId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            if (!owns(user, f)) return StubServer.fail("1", "You can only edit your own post");
            String error = checkPost(user, r.body);
            if (error != null) return StubServer.fail("1", error);
            write(f, r.body);
            return StubServer.ok("Success", view(f, user));
        });

        s.route("PUT", "v1/feeds/{feedId}/accessType", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            if (!owns(user, f)) return StubServer.fail("1", "You can only change your own post");
            String type = r.str("accessType");
            if (!"public".equals(type) && !"private".equals(type)) return StubServer.fail("1", "Invalid access type");
            f.addProperty("accessType", type);
            return StubServer.ok("Success", view(f, user));
        });

        s.route("DELETE", "v1/feeds/{feedId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.query.get("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            if (!owns(user, f)) return StubServer.fail("1", "You can only delete your own post");
            feeds.remove(f);
            likes.remove(strOrNull(f, "id"));
            comments.remove(strOrNull(f, "id"));
            return StubServer.ok("Post deleted", null);
        });

        s.route("POST", "v1/feeds/{userId}/images", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.pathParams.get("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject file = filePart(r);
            if (file == null) return StubServer.fail("1", "No image was sent");
            String type = strOrNull(file, "contentType");
            if (type == null || !type.startsWith("image/")) return StubServer.fail("1", "Only images can be posted");
            JsonObject image = new JsonObject();
            image.addProperty("id", "image-" + ids.incrementAndGet());
            image.addProperty("userId", strOrNull(user, "userId"));
            image.addProperty("createdDate", java.time.LocalDateTime.now().withNano(0).toString());
            image.addProperty("inUse", false);
            image.addProperty("contentType", type);
            image.addProperty("size", file.get("size").getAsInt());
            images.put(strOrNull(image, "id"), image);
            return StubServer.ok("Success", image.deepCopy());
        });

        s.route("GET", "v1/feeds/{feedId}/likes", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            JsonArray a = new JsonArray();
            for (String id : likes.getOrDefault(strOrNull(f, "id"), List.of())) {
                JsonObject u = s.users.get(id);
                JsonObject l = new JsonObject();
                l.addProperty("userId", id);
                l.addProperty("fullName", u == null ? id : fullName(u));
                l.addProperty("userDpUrl", u == null ? null : strOrNull(u, "dpUrl"));
                a.add(l);
            }
            return StubServer.ok("Success", a);
        });

        s.route("POST", "v1/feeds/{feedId}/likes", r -> like(r, true));
        s.route("DELETE", "v1/feeds/{feedId}/likes", r -> like(r, false));

        s.route("GET", "v1/feeds/{feedId}/comments", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments.getOrDefault(strOrNull(f, "id"), List.of())) list.add(0, c);
            List<JsonObject> page = page(list, r.query.get("after"));
            if (page == null) return StubServer.fail("1", "Invalid page");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page) out.add(comment(c));
            return StubServer.ok("Success", paged(out, list, page));
        });

        s.route("POST", "v1/feeds/{feedId}/comments", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            String text = r.str("comment");
            if (text == null || text.trim().isEmpty()) return StubServer.fail("1", "Write a comment first");
            JsonObject c = new JsonObject();
            c.addProperty("id", "comment-" + ids.incrementAndGet());
            c.addProperty("feedId", strOrNull(f, "id"));
            c.addProperty("userId", strOrNull(user, "userId"));
            c.addProperty("comment", text.trim());
            c.addProperty("createdAt", System.currentTimeMillis());
            comments.computeIfAbsent(strOrNull(f, "id"), k -> new CopyOnWriteArrayList<>()).add(c);
            return StubServer.ok("Success", comment(c));
        });

        s.route("PUT", "v1/feeds/{feedId}/comments/{commentId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            JsonObject c = findComment(f, r.pathParams.get("commentId"));
            if (c == null) return StubServer.fail("1", "No such comment");
            if (!owns(user, c)) return StubServer.fail("1", "You can only edit your own comment");
            String text = r.str("comment");
            if (text == null || text.trim().isEmpty()) return StubServer.fail("1", "Write a comment first");
            c.addProperty("comment", text.trim());
            return StubServer.ok("Success", comment(c));
        });

        s.route("DELETE", "v1/feeds/{feedId}/comments/{commentId}", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.query.get("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            JsonObject c = findComment(f, r.pathParams.get("commentId"));
            if (c == null) return StubServer.fail("1", "No such comment");
            if (!owns(user, c) && !owns(user, f)) return StubServer.fail("1", "You can only delete your own comment");
            comments.get(strOrNull(f, "id")).remove(c);
            return StubServer.ok("Comment deleted", null);
        });

        s.route("POST", "v1/feeds/{feedId}/reports", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return expired();
            if (!sameUser(user, r.str("userId"))) return StubServer.fail("1", "Invalid user");
            JsonObject f = seen(r, user);
            if (f == null) return noFeed();
            String message = r.str("reportMessage");
            if (message == null || message.trim().isEmpty()) return StubServer.fail("1", "Tell us what is wrong with this post");
            JsonObject report = new JsonObject();
            report.addProperty("feedId", strOrNull(f, "id"));
            report.addProperty("userId", strOrNull(user, "userId"));
            report.addProperty("reportMessage", message.trim());
            reports.add(report);
            return StubServer.ok("Thank you, the post has been reported", null);
        });
    }

    private JsonObject like(StubServer.Request r, boolean like) {
        JsonObject user = s.userOf(r);
        if (user == null) return expired();
        if (!sameUser(user, r.query.get("userId"))) return StubServer.fail("1", "Invalid user");
        JsonObject f = seen(r, user);
        if (f == null) return noFeed();
        List<String> who = likes.computeIfAbsent(strOrNull(f, "id"), k -> new CopyOnWriteArrayList<>());
        String id = strOrNull(user, "userId");
        if (like && !who.contains(id)) who.add(id);
        if (!like) who.remove(id);
        return StubServer.ok("Success", view(f, user));
    }

    /** Checks a new or edited post's body; null when it may be stored. */
    private String checkPost(JsonObject user, JsonObject body) {
        String type = strOrNull(body, "accessType");
        if (!"public".equals(type) && !"private".equals(type)) return "Invalid access type";
        String text = strOrNull(body, "feedText");
        String imageId = strOrNull(body, "feedImageId");
        if ((text == null || text.trim().isEmpty()) && imageId == null) return "Write something or add a photo";
        if (imageId != null) {
            JsonObject image = images.get(imageId);
            if (image == null || !owns(user, image)) return "No such image";
        }
        return null;
    }

    private void write(JsonObject f, JsonObject body) {
        String text = strOrNull(body, "feedText");
        f.addProperty("feedText", text == null ? "" : text.trim());
        f.addProperty("accessType", strOrNull(body, "accessType"));
        String imageId = strOrNull(body, "feedImageId");
        f.addProperty("feedImageId", imageId);
        if (imageId != null) images.get(imageId).addProperty("inUse", true);
    }

    /** The feed of the path that the user may see, or null. */
    private JsonObject seen(StubServer.Request r, JsonObject user) {
        String id = r.pathParams.get("feedId");
        for (JsonObject f : feeds) if (strOrNull(f, "id").equals(id)) return visible(f, user) ? f : null;
        return null;
    }

    private static boolean visible(JsonObject f, JsonObject user) {
        return "public".equals(strOrNull(f, "accessType")) || owns(user, f);
    }

    private static boolean owns(JsonObject user, JsonObject item) {
        return strOrNull(item, "userId").equalsIgnoreCase(strOrNull(user, "userId"));
    }

    private static boolean sameUser(JsonObject user, String userId) {
        return userId != null && userId.equalsIgnoreCase(strOrNull(user, "userId"));
    }

    private JsonObject findComment(JsonObject f, String commentId) {
        for (JsonObject c : comments.getOrDefault(strOrNull(f, "id"), List.of())) if (strOrNull(c, "id").equals(commentId)) return c;
        return null;
    }

    /** A feed as the user sees it (FeedData names). */
    private JsonObject view(JsonObject f, JsonObject viewer) {
        JsonObject owner = s.users.get(strOrNull(f, "userId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", strOrNull(f, "id"));
        d.addProperty("userId", strOrNull(f, "userId"));
        d.addProperty("firstName", owner == null ? null : strOrNull(owner, "firstName"));
        d.addProperty("middleName", owner == null ? null : strOrNull(owner, "middleName"));
        d.addProperty("lastName", owner == null ? null : strOrNull(owner, "lastName"));
        d.addProperty("userDpUrl", owner == null ? null : strOrNull(owner, "dpUrl"));
        d.addProperty("feedText", strOrNull(f, "feedText"));
        String imageId = strOrNull(f, "feedImageId");
        d.addProperty("feedImageId", imageId);
        d.addProperty("feedImage", imageId == null ? null : s.baseUrl() + "v1/feeds/images/" + imageId);
        d.addProperty("accessType", strOrNull(f, "accessType"));
        List<String> who = likes.getOrDefault(strOrNull(f, "id"), List.of());
        d.addProperty("totalLike", who.size());
        d.addProperty("totalComment", comments.getOrDefault(strOrNull(f, "id"), List.of()).size());
        d.addProperty("liked", who.contains(strOrNull(viewer, "userId")));
        d.addProperty("blocked", f.get("blocked").getAsBoolean());
        d.addProperty("blockedMessage", strOrNull(f, "blockedMessage"));
        d.addProperty("agoDate", ago(f.get("createdAt").getAsLong()));
        return d;
    }

    /** A comment as the app reads it (Comments names). */
    private JsonObject comment(JsonObject c) {
        JsonObject author = s.users.get(strOrNull(c, "userId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", strOrNull(c, "id"));
        d.addProperty("feedId", strOrNull(c, "feedId"));
        d.addProperty("userId", strOrNull(c, "userId"));
        d.addProperty("comment", strOrNull(c, "comment"));
        d.addProperty("fullName", author == null ? strOrNull(c, "userId") : fullName(author));
        d.addProperty("userDpUrl", author == null ? null : strOrNull(author, "dpUrl"));
        d.addProperty("agoDate", ago(c.get("createdAt").getAsLong()));
        return d;
    }

    /** The page after the item whose id is the cursor (the first page without one); null for an unknown cursor. */
    private static List<JsonObject> page(List<JsonObject> list, String after) {
        int from = 0;
        if (after != null && !after.isEmpty()) {
            from = -1;
            for (int i = 0; i < list.size(); i++) if (strOrNull(list.get(i), "id").equals(after)) from = i + 1;
            if (from < 0) return null;
        }
        return list.subList(from, Math.min(from + PAGE, list.size()));
    }

    private static JsonObject paged(List<JsonObject> out, List<JsonObject> list, List<JsonObject> page) {
        JsonObject info = new JsonObject();
        info.addProperty("before", page.isEmpty() ? null : strOrNull(page.get(0), "id"));
        info.addProperty("after", page.isEmpty() ? null : strOrNull(page.get(page.size() - 1), "id"));
        int last = page.isEmpty() ? list.size() : list.indexOf(page.get(page.size() - 1)) + 1;
        info.addProperty("remaining", list.size() - last);
        JsonObject d = new JsonObject();
        d.add("data", StubServer.array(out));
        d.add("pagingInformation", info);
        return d;
    }

    /** The file part of a multipart form: {contentType, size}, or null. */
    private static JsonObject filePart(StubServer.Request r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("filename=")) continue;
            String head = part.substring(0, end);
            String data = part.substring(end + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (data.isEmpty()) return null;
            JsonObject f = new JsonObject();
            int ct = head.toLowerCase().indexOf("content-type:");
            f.addProperty("contentType", ct < 0 ? null : head.substring(ct + 13).split("\r\n")[0].trim());
            f.addProperty("size", data.length());
            return f;
        }
        return null;
    }

    private static String ago(long at) {
        long minutes = (System.currentTimeMillis() - at) / 60000;
        if (minutes < 1) return "Just now";
        if (minutes < 60) return minutes + " min ago";
        if (minutes < 60 * 24) return minutes / 60 + " hr ago";
        return minutes / (60 * 24) + " days ago";
    }

    private static String fullName(JsonObject u) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"firstName", "middleName", "lastName"}) {
            String v = strOrNull(u, k);
            if (v != null && !v.isEmpty()) b.append(b.length() > 0 ? " " : "").append(v);
        }
        return b.length() > 0 ? b.toString() : strOrNull(u, "userId");
    }

    private static JsonObject expired() {
        return StubServer.fail("401", "Session expired, please log in again");
    }

    private static JsonObject noFeed() {
        return StubServer.fail("1", "No such post");
    }
}
