/*
 * The REST server stand-in's state and rules: users, sessions, codes, reports, notifications and
 * inspections in memory, seeded from seed.json; dashboards and KPI figures computed from the
 * stored reports. Part of the stand-in described in RestServer.
 */
package restserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import restserver.RestServer.Reply;
import restserver.RestServer.Request;

public class Store {

    /** A file sent in a multipart request. */
    public static class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // Report states, as the supervisor's lists group them.
    static final String PENDING = "pending", PLANNED = "planned", PLAN_WAITING = "planned waiting approval",
            WAITING = "waiting for approval", DONE = "done";
    static final int TYPE_HS = 3;
    static final int IDENTIFIER_EMAIL = 0, IDENTIFIER_NATIONAL_ID = 1;

    private final Gson gson = new Gson();
    private final Supplier<String> baseUrl;
    private final Random random = new Random();
    private final JsonObject seed;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Codes "e-mailed" to users: passing codes for login and codes to reset a password. */
    final Map<Integer, String> passingCodes = new HashMap<>();
    final Map<Integer, String> resetCodes = new HashMap<>();
    private final Map<Integer, Boolean> resetVerified = new HashMap<>();
    /** What the stand-in would have e-mailed, newest last: "address: code". */
    public final List<String> outbox = new ArrayList<>();
    public final Map<Integer, String> fcmTokens = new HashMap<>();
    public final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    public final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    public final List<JsonObject> inspectionReplies = new ArrayList<>();
    private final List<Upload> media = new ArrayList<>();
    private int nextReportId = 1000;
    private int nextNotificationId = 1;

    Store(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStreamReader reader = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("emp_id").getAsInt(), user.getAsJsonObject());
        }
    }

    Reply route(Request r) {
        if (r.path.startsWith("/media/")) return media(r.path.substring(7));
        String p = r.path.startsWith(RestServer.API) ? r.path.substring(RestServer.API.length()) : r.path;
        switch (r.method + " " + p) {
            case "POST user/login": return login(r);
            case "POST user/qr_login": return qrLogin(r);
            case "POST user/get_passing_code": return passingCode(r);
            case "POST user/forget_password": return forgetPassword(r);
            case "POST user/forget_password/verify_code": return verifyCode(r);
            case "POST user/reset_password": return resetPassword(r);
            case "GET employees/job_titles": return Reply.ok(jobTitles());
            case "GET locations": return locations(r);
            case "GET location_departments": return subAreas(r);
            case "GET locations/nearby": return nearby(r);
            case "GET report/categories": return categories(r);
            case "GET files": return Reply.ok(library(r, seed.getAsJsonArray("files")));
            case "GET kpis/country": return countryKpis(r);
            case "POST user/verify-device": return verifyDevice(r);
            default: break;
        }
        if (r.method.equals("GET") && p.startsWith("report/category_specifications/")) {
            return specifications(r, Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)));
        }
        JsonObject me = session(r);
        if (me == null) {
            return r.authorization == null ? fail(489, r) : fail(485, r);
        }
        switch (r.method + " " + p) {
            case "GET user/get_profile": return Reply.ok(userJson(me, r.lang, true));
            case "POST qr_code/user": return userByKey(r);
            case "GET qr_code/generate": return qrImage(me);
            case "POST user/fcm_token": fcmTokens.put(id(me), r.get("fcm_token")); return Reply.ok(null);
            case "POST user/change_password": return changePassword(me, r);
            case "POST user/logout": sessions.remove(token(r)); return Reply.ok(null);
            case "POST user/edit_profile": return editProfile(me, r);
            case "POST upload-media": return Reply.ok(mediaJson(r.files.values().iterator().next()));
            case "GET user/all": return Reply.ok(mentionable(me, r.lang));
            case "GET user/dashboard": return Reply.ok(List.of(dashboard(me, r.lang, false)));
            case "GET user/done-details": return Reply.ok(List.of(dashboard(me, r.lang, true)));
            case "GET notifications": return notificationsPage(me, r);
            case "GET notifications/count": return Reply.ok(unread(me));
            case "POST notifications/read": return readNotification(me, r);
            case "POST report/create": return createReport(me, r);
            case "GET report/history": return history(me, r);
            case "POST report/set_plan": return setPlan(me, r);
            case "POST report/delegationTo_HS": return delegate(me, r);
            case "POST report/fix": return fix(me, r);
            case "GET supervisors": return supervisors(r);
            case "POST supervisors/reports": return Reply.ok(supervisorReports(me, r));
            case "GET kpis/bussiness_unit": return Reply.ok(kpis(r, "business_unit", me.get("product_line_id").getAsInt()));
            case "GET house/keeping/inspections/get": return Reply.ok(pick(seed.getAsJsonArray("inspections"), r.lang));
            case "POST house/keeping/inspections/reply": return inspectionReply(me, r);
            case "POST ": return settingsChange(me, r);
            default: break;
        }
        if (r.method.equals("GET") && p.matches("report/\\d+")) {
            return reportDetails(me, r, Integer.parseInt(p.substring(7)));
        }
        return fail(404, r);
    }

    // ---- answers -------------------------------------------------------------------------

    Reply fail(int code, Request r) {
        JsonObject messages = seed.getAsJsonObject("messages").getAsJsonObject(String.valueOf(code));
        String message = messages == null ? "Error " + code : text(messages, r.lang);
        return new Reply(code, message, null);
    }

    private static String text(JsonObject object, String lang) {
        String key = "ar".equals(lang) && object.has("ar") ? "ar" : "en";
        return object.get(key).getAsString();
    }

    /** A copy of the seed's objects with "name_ar" (and "hint_ar") taking the place of the English text in Arabic. */
    private JsonArray pick(JsonArray items, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) out.add(pick(item.getAsJsonObject(), lang));
        return out;
    }

    private JsonObject pick(JsonObject item, String lang) {
        JsonObject copy = item.deepCopy();
        for (String key : item.keySet()) {
            JsonElement value = item.get(key);
            if (key.endsWith("_ar")) {
                if ("ar".equals(lang)) copy.add(key.substring(0, key.length() - 3), value);
                copy.remove(key);
            } else if (value.isJsonArray()) {
                JsonArray array = value.getAsJsonArray();
                if (array.size() > 0 && array.get(0).isJsonObject()) copy.add(key, pick(array, lang));
            }
        }
        return copy;
    }

    // ---- sign-in and the session ---------------------------------------------------------

    private static int id(JsonObject user) {
        return user.get("emp_id").getAsInt();
    }

    private static String token(Request r) {
        String header = r.authorization;
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : header;
    }

    JsonObject session(Request r) {
        Integer userId = sessions.get(token(r));
        return userId == null ? null : users.get(userId);
    }

    private String str(JsonObject user, String key) {
        JsonElement value = user.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    JsonObject findUser(int identifierType, String identifier) {
        for (JsonObject user : users.values()) {
            boolean byEmail = identifier.equalsIgnoreCase(String.valueOf(str(user, "email")));
            boolean byNationalId = identifier.equals(str(user, "national_id"));
            if (identifierType == IDENTIFIER_EMAIL ? byEmail
                    : identifierType == IDENTIFIER_NATIONAL_ID ? byNationalId
                    : byEmail || byNationalId || identifier.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app reads it, with a new token when signing in. */
    private JsonObject signIn(JsonObject user, String lang) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, id(user));
        JsonObject json = userJson(user, lang, true);
        json.addProperty("token", token);
        return json;
    }

    private Reply login(Request r) {
        JsonObject user = findUser(r.getInt("identifier_type", 0), String.valueOf(r.get("identifier")));
        String password = r.get("password");
        if (user == null || user.get("type").getAsInt() != r.getInt("user_type", -1)) return fail(481, r);
        boolean byPassword = password != null && password.equals(str(user, "password"));
        boolean byCode = password != null && password.equals(passingCodes.get(id(user)));
        if (!byPassword && !byCode) return fail(481, r);
        if (!user.get("active").getAsBoolean()) return fail(482, r);
        passingCodes.remove(id(user));
        return Reply.ok(signIn(user, r.lang));
    }

    private Reply qrLogin(Request r) {
        JsonObject user = userWithKey(r.get("key"));
        if (user == null) return fail(481, r);
        if (!user.get("active").getAsBoolean()) return fail(482, r);
        return Reply.ok(signIn(user, r.lang));
    }

    private JsonObject userWithKey(String key) {
        for (JsonObject user : users.values()) {
            if (key != null && key.equals(str(user, "qr_key"))) return user;
        }
        return null;
    }

    private Reply userByKey(Request r) {
        JsonObject user = userWithKey(r.get("key"));
        return user == null ? fail(404, r) : Reply.ok(userJson(user, r.lang, false));
    }

    /** Sends a passing code, unless the user already has a password ("already registered"). */
    private Reply passingCode(Request r) {
        JsonObject user = findUser(r.getInt("identifier_type", 0), String.valueOf(r.get("identifier")));
        if (user == null) return fail(475, r);
        if (str(user, "password") != null) return fail(456, r);
        String code = String.format("%08d", random.nextInt(100_000_000));
        passingCodes.put(id(user), code);
        outbox.add(str(user, "email") + ": " + code);
        return Reply.ok(null);
    }

    private Reply forgetPassword(Request r) {
        JsonObject user = findUser(IDENTIFIER_EMAIL, String.valueOf(r.get("email")));
        if (user == null) return fail(475, r);
        String code = String.format("%04d", random.nextInt(10_000));
        resetCodes.put(id(user), code);
        resetVerified.remove(id(user));
        outbox.add(str(user, "email") + ": " + code);
        return Reply.ok(null);
    }

    private Reply verifyCode(Request r) {
        JsonObject user = findUser(IDENTIFIER_EMAIL, String.valueOf(r.get("email")));
        if (user == null || !resetCodes.containsKey(id(user))) return fail(475, r);
        if (!resetCodes.get(id(user)).equals(r.get("code"))) return fail(476, r);
        resetVerified.put(id(user), true);
        return Reply.ok(null);
    }

    /** Allowed after a verified reset code, or for a user on first login (by e-mail or national id). */
    private Reply resetPassword(Request r) {
        String identifier = String.valueOf(r.get("email"));
        JsonObject user = findUser(-1, identifier);
        String password = r.get("new_password");
        if (user == null) return fail(475, r);
        if (!resetVerified.containsKey(id(user)) && !user.get("is_first_login").getAsBoolean()) return fail(472, r);
        if (password == null || password.length() < 8) return fail(470, r);
        user.addProperty("password", password);
        user.addProperty("is_first_login", false);
        resetCodes.remove(id(user));
        resetVerified.remove(id(user));
        return Reply.ok(signIn(user, r.lang));
    }

    /** Answers whether the session still stands, always with HTTP 200. */
    private Reply verifyDevice(Request r) {
        Reply reply = session(r) == null ? fail(485, r) : Reply.ok(null);
        Reply answer = new Reply(200, reply.message, null);
        answer.success = reply.code == 200;
        return answer;
    }

    private Reply changePassword(JsonObject me, Request r) {
        if (!String.valueOf(r.get("old_password")).equals(str(me, "password"))) return fail(481, r);
        String password = r.get("new_password");
        if (password == null || password.length() < 8) return fail(470, r);
        me.addProperty("password", password);
        return Reply.ok(null);
    }

    /** The update of the language or of the notification sound, both posted to the API's root. */
    private Reply settingsChange(JsonObject me, Request r) {
        if (r.get("language") != null) me.addProperty("language", r.get("language"));
        if (r.get("is_enabled") != null) me.addProperty("notification_sound", Boolean.parseBoolean(r.get("is_enabled")));
        return Reply.ok(null);
    }

    // ---- users ---------------------------------------------------------------------------

    /** The public part of a user; the profile adds the points and the team. */
    JsonObject userJson(JsonObject user, String lang, boolean profile) {
        JsonObject json = pick(user, lang);
        for (String secret : new String[]{"password", "qr_key", "active", "team"}) json.remove(secret);
        json.add("product_line", user.get("product_line"));
        json.add("product_line_ar", user.get("product_line_ar"));
        if (profile) {
            json.addProperty("points", points(user, LocalDate.of(1970, 1, 1)));
            JsonArray team = new JsonArray();
            for (JsonElement memberId : user.getAsJsonArray("team")) {
                JsonObject member = users.get(memberId.getAsInt());
                JsonObject row = new JsonObject();
                row.add("name", pick(member, lang).get("name"));
                row.add("image", member.get("image"));
                int target = seed.get("monthly_target").getAsInt();
                row.addProperty("progress", Math.min(100, points(member, monthStart()) * 100 / target));
                team.add(row);
            }
            json.add("team_members", team);
        }
        return json;
    }

    private Reply editProfile(JsonObject me, Request r) {
        String[][] fields = {{"name", "name"}, {"national_id", "national_id"}, {"email", "email"}, {"phone", "phone"},
                {"blood_type", "blood_type"}, {"job_title_id", "job_title_id"}, {"family_id", "family_id"},
                {"product_line_id", "product_line_id"}, {"job_location_id", "location_id"},
                {"job_department_id", "department_id"}, {"birth_date", "birth_date"}, {"hiring_date", "hiring_date"}};
        for (String[] field : fields) {
            String value = r.get(field[0]);
            if (value != null && !value.isEmpty()) me.addProperty(field[1], value);
        }
        if (r.get("job_title_id") != null) {
            List<String> titles = jobTitles();
            int index = r.getInt("job_title_id", 0);
            if (index >= 0 && index < titles.size()) me.addProperty("job_title", titles.get(index));
        }
        Upload image = r.files.get("image");
        if (image != null) me.addProperty("image", mediaJson(image).get("url").getAsString());
        return Reply.ok(null);
    }

    private List<String> jobTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonElement title : seed.getAsJsonArray("job_titles")) titles.add(title.getAsString());
        return titles;
    }

    private JsonArray mentionable(JsonObject me, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject user : users.values()) {
            if (user == me || user.get("type").getAsInt() == TYPE_HS) continue;
            JsonObject row = new JsonObject();
            row.add("id", user.get("emp_id"));
            row.add("name", pick(user, lang).get("name"));
            row.add("name_en", user.get("name"));
            row.add("name_ar", user.get("name_ar"));
            row.add("job_title", user.get("job_title"));
            row.add("image", user.get("image"));
            out.add(row);
        }
        return out;
    }

    /** A picture of the user's QR key: each character's bits as a row of black and white cells. */
    private Reply qrImage(JsonObject me) {
        String key = str(me, "qr_key");
        int cell = 12;
        BufferedImage image = new BufferedImage((8 + 2) * cell, (key.length() + 2) * cell, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int row = y / cell - 1, bit = x / cell - 1;
                boolean black = row >= 0 && row < key.length() && bit >= 0 && bit < 8 && ((key.charAt(row) >> (7 - bit)) & 1) == 1;
                image.setRGB(x, y, black ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.file(png.toByteArray(), "image/png");
    }

    // ---- places, categories, supervisors, files ------------------------------------------

    private static double distance(JsonObject location, double latitude, double longitude) {
        double dLat = Math.toRadians(location.get("latitude").getAsDouble() - latitude);
        double dLon = Math.toRadians(location.get("longitude").getAsDouble() - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(location.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The locations, nearest first, for the coordinates given. */
    private List<JsonObject> byDistance(double latitude, double longitude) {
        List<JsonObject> locations = new ArrayList<>();
        for (JsonElement location : seed.getAsJsonArray("locations")) locations.add(location.getAsJsonObject());
        locations.sort(Comparator.comparingDouble(l -> distance(l, latitude, longitude)));
        return locations;
    }

    private JsonObject location(int locationId) {
        for (JsonElement location : seed.getAsJsonArray("locations")) {
            if (location.getAsJsonObject().get("location_id").getAsInt() == locationId) return location.getAsJsonObject();
        }
        return null;
    }

    private Reply locations(Request r) {
        double latitude = r.getDouble("latitude"), longitude = r.getDouble("longitude");
        JsonArray out = new JsonArray();
        for (JsonObject location : byDistance(latitude, longitude)) {
            JsonObject row = new JsonObject();
            row.add("name", pick(location, r.lang).get("name"));
            row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", distance(location, latitude, longitude)));
            row.add("phones", location.get("phones"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    private Reply nearby(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject location : byDistance(r.getDouble("latitude"), r.getDouble("longitude"))) {
            JsonObject row = new JsonObject();
            row.add("location_id", location.get("location_id"));
            row.add("name", pick(location, r.lang).get("name"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    private Reply subAreas(Request r) {
        JsonObject location = location(r.getInt("location_id", 0));
        return location == null ? fail(404, r) : Reply.ok(pick(location.getAsJsonArray("departments"), r.lang));
    }

    private Reply categories(Request r) {
        JsonArray out = pick(seed.getAsJsonArray("categories"), r.lang);
        for (JsonElement category : out) category.getAsJsonObject().remove("specifications");
        return Reply.ok(out);
    }

    private JsonObject category(int categoryId) {
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("report_category_id").getAsInt() == categoryId) return category.getAsJsonObject();
        }
        return null;
    }

    private Reply specifications(Request r, int categoryId) {
        JsonObject category = category(categoryId);
        return category == null ? fail(404, r) : Reply.ok(pick(category.getAsJsonArray("specifications"), r.lang));
    }

    /** A location's supervisors, or the road-observation supervisors. */
    private Reply supervisors(Request r) {
        JsonArray ids;
        if (r.get("location_id") != null) {
            JsonObject location = location(r.getInt("location_id", 0));
            if (location == null) return fail(404, r);
            ids = location.getAsJsonArray("supervisors");
        } else {
            ids = seed.getAsJsonArray("road_supervisors");
        }
        JsonArray out = new JsonArray();
        for (JsonElement supervisorId : ids) {
            JsonObject row = new JsonObject();
            row.add("id", supervisorId);
            row.add("name", pick(users.get(supervisorId.getAsInt()), r.lang).get("name"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** The library, each file with the URL it is served at. */
    private JsonArray library(Request r, JsonArray entries) {
        JsonArray out = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("name", pick(entry, r.lang).get("name"));
            row.add("type", entry.get("type"));
            row.add("image", entry.get("image"));
            if (entry.has("content")) row.add("content", library(r, entry.getAsJsonArray("content")));
            if (entry.has("text")) row.addProperty("url", root() + "media/library/" + entry.get("id").getAsString());
            out.add(row);
        }
        return out;
    }

    private JsonObject libraryFile(JsonArray entries, String fileId) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("id") && entry.get("id").getAsString().equals(fileId)) return entry;
            JsonObject found = entry.has("content") ? libraryFile(entry.getAsJsonArray("content"), fileId) : null;
            if (found != null) return found;
        }
        return null;
    }

    // ---- media ---------------------------------------------------------------------------

    private String root() {
        String url = baseUrl.get();
        return url.substring(0, url.length() - RestServer.API.length() + 1);
    }

    /** Keeps an uploaded file and answers its URL and type (0 image, 1 video). */
    JsonObject mediaJson(Upload upload) {
        media.add(upload);
        JsonObject json = new JsonObject();
        json.addProperty("url", root() + "media/" + (media.size() - 1) + "/" + upload.filename);
        String name = upload.filename.toLowerCase();
        // The app sends every file as image/*: a video is known by its name.
        boolean video = upload.contentType.startsWith("video/") || name.matches(".*\\.(mp4|3gp|webm|mkv|mov)$");
        json.addProperty("type", video ? 1 : 0);
        return json;
    }

    private Reply media(String path) {
        if (path.startsWith("library/")) {
            JsonObject file = libraryFile(seed.getAsJsonArray("files"), path.substring(8));
            return file == null ? new Reply(404, "Not found", null) : Reply.file(pdf(file.get("text").getAsString()), "application/pdf");
        }
        int slash = path.indexOf('/');
        int index = Integer.parseInt(slash < 0 ? path : path.substring(0, slash));
        if (index < 0 || index >= media.size()) return new Reply(404, "Not found", null);
        return Reply.file(media.get(index).bytes, media.get(index).contentType);
    }

    /** A one-page PDF that shows the text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 72 720 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- reports -------------------------------------------------------------------------

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Reply createReport(JsonObject me, Request r) {
        JsonObject category = category(r.getInt("report_category_id", 0));
        String body = r.get("body");
        if (category == null || body == null || body.trim().isEmpty()) return fail(470, r);
        JsonObject report = new JsonObject();
        int reportId = nextReportId++;
        report.addProperty("id", reportId);
        report.addProperty("reporter_id", id(me));
        report.add("category_id", category.get("report_category_id"));
        report.addProperty("location_id", r.getInt("location_id", 0));
        report.addProperty("department_id", r.getInt("department_id", 0));
        int supervisorId = r.getInt("supervisor_id", 0);
        if (supervisorId == 0 && category.get("is_road_observation").getAsBoolean()) {
            supervisorId = seed.getAsJsonArray("road_supervisors").get(0).getAsInt();
        }
        report.addProperty("supervisor_id", supervisorId);
        report.addProperty("body", body);
        report.addProperty("date", r.getInt("report_date", (int) now()));
        report.addProperty("priority", r.getInt("report_priority", 0));
        report.addProperty("specification_id", r.getInt("report_specification_id", 0));
        report.addProperty("report_name", r.get("report_name"));
        report.addProperty("report_location", r.get("report_location"));
        report.addProperty("status", PENDING);
        report.addProperty("is_delegated", false);
        JsonArray mentioned = new JsonArray();
        for (String userId : r.lists.getOrDefault("mentioned_user", List.of())) {
            if (users.containsKey(Integer.parseInt(userId))) mentioned.add(Integer.parseInt(userId));
        }
        report.add("mentioned", mentioned);
        JsonArray files = new JsonArray();
        for (Upload upload : r.filesNamed("report_media")) files.add(mediaJson(upload));
        report.add("media", files);
        report.add("proof_media", new JsonArray());
        reports.put(reportId, report);

        String reporter = me.get("name").getAsString();
        if (users.containsKey(supervisorId)) {
            notify(supervisorId, "ReceiveReport", reportId, "New report from " + reporter + ": " + body, files);
        }
        for (JsonElement userId : mentioned) {
            notify(userId.getAsInt(), "MentionNotification", reportId, reporter + " mentioned you in a report", files);
        }
        JsonObject data = new JsonObject();
        data.addProperty("points", category.get("points").getAsInt());
        return new Reply(200, text(seed.getAsJsonObject("messages").getAsJsonObject("created"), r.lang), data);
    }

    private JsonObject ownReport(JsonObject me, Request r) {
        JsonObject report = reports.get(r.getInt("report_id", -1));
        if (report == null) return null;
        int supervisorId = report.get("supervisor_id").getAsInt();
        boolean handles = supervisorId == id(me) || (report.get("is_delegated").getAsBoolean() && me.get("type").getAsInt() == TYPE_HS);
        return handles ? report : null;
    }

    /** A plan due this month is planned; one due in a later month waits for approval. */
    private Reply setPlan(JsonObject me, Request r) {
        JsonObject report = ownReport(me, r);
        if (report == null) return fail(404, r);
        long due = (long) r.getDouble("due_date");
        LocalDate dueDay = LocalDate.ofEpochDay(Math.floorDiv(due, 86_400));
        boolean later = dueDay.withDayOfMonth(1).isAfter(LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1));
        report.addProperty("due_date", due);
        report.addProperty("status", later ? PLAN_WAITING : PLANNED);
        return Reply.ok(null);
    }

    private Reply delegate(JsonObject me, Request r) {
        JsonObject report = ownReport(me, r);
        if (report == null) return fail(404, r);
        report.addProperty("is_delegated", true);
        report.addProperty("status", PENDING);
        for (JsonObject user : users.values()) {
            if (user.get("type").getAsInt() == TYPE_HS) {
                notify(id(user), "DelegatedReport", report.get("id").getAsInt(), "A report was delegated to H&S", report.getAsJsonArray("media"));
            }
        }
        return Reply.ok(null);
    }

    /** A solution with its proof; an urgent report's solution waits for approval, others are done. */
    private Reply fix(JsonObject me, Request r) {
        JsonObject report = ownReport(me, r);
        List<Upload> proof = r.filesNamed("media");
        if (report == null) return fail(404, r);
        if (proof.isEmpty() || r.get("body") == null || r.get("body").isEmpty()) return fail(470, r);
        JsonArray files = new JsonArray();
        for (Upload upload : proof) files.add(mediaJson(upload));
        report.add("proof_media", files);
        report.addProperty("solution_desc", r.get("body"));
        report.addProperty("done_date", now());
        boolean urgent = report.get("priority").getAsInt() == 2;
        report.addProperty("status", urgent ? WAITING : DONE);
        if (!urgent) {
            notify(report.get("reporter_id").getAsInt(), "ReceiveFixedReportNotification", report.get("id").getAsInt(),
                    "Your report was solved", files);
        }
        return Reply.ok(null);
    }

    private JsonObject categoryJson(JsonObject report, String lang) {
        return pick(category(report.get("category_id").getAsInt()), lang);
    }

    /** A report as the history lists it. */
    private JsonObject historyJson(JsonObject report, String lang) {
        JsonObject category = categoryJson(report, lang);
        JsonObject categoryJson = new JsonObject();
        categoryJson.add("name", category.get("name"));
        categoryJson.add("desc", category.get("hint"));
        categoryJson.add("pattern_number", category.get("pattern"));
        JsonObject json = new JsonObject();
        json.add("id", report.get("id"));
        json.add("body", report.get("body"));
        json.add("category", categoryJson);
        json.add("date", report.get("date"));
        json.add("priority", report.get("priority"));
        json.add("media", report.get("media"));
        return json;
    }

    private Reply history(JsonObject me, Request r) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject report : reports.values()) {
            if (report.get("reporter_id").getAsInt() == id(me)) own.add(report);
        }
        own.sort(Comparator.comparingInt((JsonObject report) -> report.get("id").getAsInt()).reversed());
        int perPage = r.getInt("per_page", 20), page = r.getInt("page", 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(own.size(), page * perPage); i++) {
            out.add(historyJson(own.get(i), r.lang));
        }
        return Reply.ok(out);
    }

    private Reply reportDetails(JsonObject me, Request r, int reportId) {
        JsonObject report = reports.get(reportId);
        if (report == null) return fail(404, r);
        JsonObject json = historyJson(report, r.lang);
        JsonObject category = categoryJson(report, r.lang);
        JsonObject location = location(report.get("location_id").getAsInt());
        json.add("name", category.get("name"));
        json.add("solution_desc", report.get("solution_desc"));
        if (location != null) {
            json.add("location", pick(location, r.lang).get("name"));
            for (JsonElement department : pick(location.getAsJsonArray("departments"), r.lang)) {
                if (department.getAsJsonObject().get("department_id").getAsInt() == report.get("department_id").getAsInt()) {
                    json.add("department", department.getAsJsonObject().get("name"));
                }
            }
        } else {
            json.add("location", report.get("report_location"));
        }
        for (JsonElement specification : category.getAsJsonArray("specifications")) {
            if (specification.getAsJsonObject().get("specification_id").getAsInt() == report.get("specification_id").getAsInt()) {
                json.add("specification", specification.getAsJsonObject().get("name"));
            }
        }
        JsonObject supervisor = users.get(report.get("supervisor_id").getAsInt());
        if (supervisor != null) {
            JsonObject supervisorJson = new JsonObject();
            supervisorJson.add("name", pick(supervisor, r.lang).get("name"));
            json.add("supervisor", supervisorJson);
        }
        JsonArray mentioned = new JsonArray();
        JsonArray everyone = mentionable(null, r.lang);
        for (JsonElement userId : report.getAsJsonArray("mentioned")) {
            for (JsonElement user : everyone) {
                if (user.getAsJsonObject().get("id").getAsInt() == userId.getAsInt()) mentioned.add(user);
            }
        }
        json.add("mentioned_users", mentioned);
        json.add("proof_media", report.get("proof_media"));
        JsonObject reporter = users.get(report.get("reporter_id").getAsInt());
        json.add("reporter_name", pick(reporter, r.lang).get("name"));
        json.add("reporter_image", reporter.get("image"));
        json.add("is_delegated", report.get("is_delegated"));
        json.add("is_vpc", category.get("is_vpc"));
        return Reply.ok(json);
    }

    /** A report as the supervisor's lists show it. */
    private JsonObject supervisorJson(JsonObject report, String lang, int status) {
        JsonObject json = new JsonObject();
        json.add("report_id", report.get("id"));
        json.add("name", categoryJson(report, lang).get("name"));
        json.add("body", report.get("body"));
        json.add("created_by", pick(users.get(report.get("reporter_id").getAsInt()), lang).get("name"));
        json.add("date", report.get("date"));
        json.add("media", report.get("media"));
        json.add("proof_media", report.get("proof_media"));
        json.add("priority", report.get("priority"));
        json.addProperty("status", status);
        return json;
    }

    /** The reports the user handles, by state; "from", "to" (epoch seconds) and "priority[]" filter them. */
    JsonObject supervisorReports(JsonObject me, Request r) {
        String[] states = {PENDING, PLANNED, PLAN_WAITING, WAITING, DONE};
        long from = r.get("from") == null ? Long.MIN_VALUE : (long) r.getDouble("from");
        long to = r.get("to") == null ? Long.MAX_VALUE : (long) r.getDouble("to") + 86_399;
        List<String> priorities = r.lists.get("priority");
        JsonObject out = new JsonObject();
        Map<String, TreeMap<Long, JsonArray>> planned = new HashMap<>();
        for (String state : states) {
            out.add(state, new JsonArray());
            planned.put(state, new TreeMap<>());
        }
        for (JsonObject report : reports.values()) {
            Request byId = new Request();
            byId.fields.put("report_id", report.get("id").getAsString());
            String state = report.get("status").getAsString();
            boolean isPlan = state.equals(PLANNED) || state.equals(PLAN_WAITING);
            long when = isPlan ? report.get("due_date").getAsLong() : report.get("date").getAsLong();
            if (ownReport(me, byId) == null || when < from || when > to
                    || (priorities != null && !priorities.contains(report.get("priority").getAsString()))) {
                continue;
            }
            int status = List.of(states).indexOf(state);
            if (isPlan) {
                planned.get(state).computeIfAbsent(Math.floorDiv(when, 86_400) * 86_400, day -> new JsonArray())
                        .add(supervisorJson(report, r.lang, status));
            } else {
                out.getAsJsonArray(state).add(supervisorJson(report, r.lang, status));
            }
        }
        for (String state : new String[]{PLANNED, PLAN_WAITING}) {
            for (Map.Entry<Long, JsonArray> day : planned.get(state).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("date", day.getKey());
                item.add("reports", day.getValue());
                out.getAsJsonArray(state).add(item);
            }
        }
        return out;
    }

    // ---- notifications -------------------------------------------------------------------

    public void notify(int userId, String type, int reportId, String body, JsonArray files) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", reportId);
        notification.addProperty("model_id", String.valueOf(nextNotificationId++));
        notification.addProperty("type", type);
        notification.addProperty("body", body);
        notification.addProperty("date", now());
        JsonArray urls = new JsonArray();
        for (JsonElement file : files) {
            if (file.getAsJsonObject().get("type").getAsInt() == 0) urls.add(file.getAsJsonObject().get("url"));
        }
        notification.add("media", urls);
        notification.addProperty("is_read", false);
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, notification);
    }

    private int unread(JsonObject me) {
        int count = 0;
        for (JsonObject notification : notifications.getOrDefault(id(me), List.of())) {
            if (!notification.get("is_read").getAsBoolean()) count++;
        }
        return count;
    }

    private Reply notificationsPage(JsonObject me, Request r) {
        List<JsonObject> own = notifications.getOrDefault(id(me), List.of());
        int perPage = r.getInt("per_page", 20), page = r.getInt("page", 1);
        int first = Math.max(0, (page - 1) * perPage);
        return Reply.ok(own.subList(Math.min(first, own.size()), Math.min(own.size(), page * perPage)));
    }

    private Reply readNotification(JsonObject me, Request r) {
        for (JsonObject notification : notifications.getOrDefault(id(me), List.of())) {
            if (notification.get("model_id").getAsString().equals(r.get("id"))) {
                notification.addProperty("is_read", true);
                return Reply.ok(null);
            }
        }
        return fail(404, r);
    }

    // ---- dashboards and KPIs -------------------------------------------------------------

    private static LocalDate monthStart() {
        return LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
    }

    private static LocalDate day(JsonObject report, String key) {
        return LocalDate.ofEpochDay(Math.floorDiv(report.get(key).getAsLong(), 86_400));
    }

    /** The points of the user's reports since the day given. */
    private int points(JsonObject user, LocalDate since) {
        int points = 0;
        for (JsonObject report : reports.values()) {
            if (report.get("reporter_id").getAsInt() == id(user) && !day(report, "date").isBefore(since)) {
                points += category(report.get("category_id").getAsInt()).get("points").getAsInt();
            }
        }
        return points;
    }

    /**
     * The monthly and year-to-date figures: for the user's own reports, or with done set for the
     * reports the user solved, with their average days to closure.
     */
    private JsonObject dashboard(JsonObject me, String lang, boolean done) {
        JsonObject data = new JsonObject();
        LocalDate month = monthStart();
        data.add("monthly", scale(me, lang, done, month, month.plusMonths(1), 1));
        LocalDate year = month.withDayOfYear(1);
        data.add("year_to_date", scale(me, lang, done, year, year.plusYears(1), month.getMonthValue()));
        return data;
    }

    private JsonObject scale(JsonObject me, String lang, boolean done, LocalDate start, LocalDate end, int months) {
        Map<Integer, List<JsonObject>> byCategory = new TreeMap<>();
        int total = 0;
        for (JsonObject report : reports.values()) {
            boolean mine = done ? report.get("status").getAsString().equals(DONE) && report.get("supervisor_id").getAsInt() == id(me)
                    : report.get("reporter_id").getAsInt() == id(me);
            LocalDate when = mine ? day(report, done ? "done_date" : "date") : null;
            if (mine && !when.isBefore(start) && when.isBefore(end)) {
                byCategory.computeIfAbsent(report.get("category_id").getAsInt(), k -> new ArrayList<>()).add(report);
                total++;
            }
        }
        JsonArray details = new JsonArray();
        Map<String, Integer> byType = new HashMap<>();
        int donePoints = 0;
        for (Map.Entry<Integer, List<JsonObject>> entry : byCategory.entrySet()) {
            JsonObject category = pick(category(entry.getKey()), lang);
            int count = entry.getValue().size();
            int points = count * category.get("points").getAsInt();
            donePoints += points;
            byType.merge(category.get("performance").getAsString(), points, Integer::sum);
            JsonObject row = new JsonObject();
            row.add("objective_name", category.get("name"));
            row.addProperty("percentage", count * 100.0 / total);
            row.addProperty("count", count);
            row.addProperty("points", points);
            if (done) {
                double days = 0;
                for (JsonObject report : entry.getValue()) {
                    days += (report.get("done_date").getAsLong() - report.get("date").getAsLong()) / 86_400.0;
                }
                row.addProperty("total_closure", String.format(java.util.Locale.ROOT, "%.1f", days / count));
            }
            details.add(row);
        }
        int target = seed.get("monthly_target").getAsInt() * months;
        JsonObject progress = new JsonObject();
        progress.addProperty("done_points", donePoints);
        progress.addProperty("total_points", target);
        progress.addProperty("remaining_days", end.toEpochDay() - LocalDate.now(ZoneOffset.UTC).toEpochDay());
        progress.addProperty("objectives_count", byCategory.size());
        progress.addProperty("ci_points", byType.getOrDefault("ci", 0));
        JsonArray performance = new JsonArray();
        for (JsonElement element : pick(seed.getAsJsonArray("performance"), lang)) {
            JsonObject type = element.getAsJsonObject();
            String key = type.get("type").getAsString();
            int points = key.equals("total") ? donePoints : byType.getOrDefault(key, 0);
            int typeTarget = type.get("target").getAsInt() * months;
            type.remove("target");
            type.addProperty("points", String.valueOf(points));
            type.addProperty("percentage", String.valueOf(points * 100.0 / typeTarget));
            type.addProperty("type_percentage", String.valueOf(donePoints == 0 ? 0 : points * 100.0 / donePoints));
            performance.add(type);
        }
        JsonObject scale = new JsonObject();
        scale.add("report_progress", progress);
        scale.add("done_details", details);
        scale.add("ranking", ranking(lang, start, null));
        scale.add("bussiness_unit_ranking", ranking(lang, start, me.get("product_line_id")));
        scale.add("performance_types", performance);
        return scale;
    }

    /** The ten users with the most points since the day given, of one business unit or all. */
    private JsonArray ranking(String lang, LocalDate since, JsonElement productLine) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (user.get("type").getAsInt() != TYPE_HS && (productLine == null || productLine.equals(user.get("product_line_id")))) {
                ranked.add(user);
            }
        }
        ranked.sort(Comparator.comparingInt((JsonObject user) -> points(user, since)).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            JsonObject row = new JsonObject();
            row.add("user_name", pick(ranked.get(i), lang).get("name"));
            row.add("user_image", ranked.get(i).get("image"));
            row.addProperty("points", String.valueOf(points(ranked.get(i), since)));
            row.addProperty("rank", i + 1);
            out.add(row);
        }
        return out;
    }

    private Reply countryKpis(Request r) {
        String country;
        if (r.get("latitude") != null) {
            country = byDistance(r.getDouble("latitude"), r.getDouble("longitude")).get(0).get("country").getAsString();
        } else {
            country = seed.get("default_country").getAsString();
        }
        return Reply.ok(kpis(r, "country", country));
    }

    /**
     * Each KPI counts the reports of its categories: in a country (the reports' locations), or
     * in a business unit (the reporters' product line).
     */
    private JsonArray kpis(Request r, String scope, Object where) {
        JsonArray out = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("kpis")) {
            JsonObject kpi = element.getAsJsonObject();
            if (!kpi.get("scope").getAsString().equals(scope)) continue;
            int count = 0;
            for (JsonObject report : reports.values()) {
                JsonObject location = location(report.get("location_id").getAsInt());
                Object place = scope.equals("country")
                        ? (location == null ? null : location.get("country").getAsString())
                        : users.get(report.get("reporter_id").getAsInt()).get("product_line_id").getAsInt();
                if (where.equals(place) && kpi.getAsJsonArray("categories").contains(report.get("category_id"))) count++;
            }
            JsonObject row = pick(kpi, r.lang);
            row.remove("categories");
            row.remove("scope");
            row.addProperty("country_name", scope.equals("country") ? String.valueOf(where) : null);
            row.addProperty("value", (double) count);
            out.add(row);
        }
        return out;
    }

    // ---- house keeping -------------------------------------------------------------------

    /** Keeps an inspection's answers, when every question of the inspection has one. */
    private Reply inspectionReply(JsonObject me, Request r) {
        JsonObject reply = r.json;
        if (reply == null || !reply.has("inspection_id") || reply.get("inspection_id").isJsonNull()) return fail(470, r);
        int questions = 0;
        for (JsonElement inspection : seed.getAsJsonArray("inspections")) {
            if (inspection.getAsJsonObject().get("inspection_id").equals(reply.get("inspection_id"))) {
                for (JsonElement item : inspection.getAsJsonObject().getAsJsonArray("items")) {
                    questions += item.getAsJsonObject().getAsJsonArray("questions").size();
                }
            }
        }
        JsonArray answers = reply.has("items") ? reply.getAsJsonArray("items") : new JsonArray();
        if (questions == 0 || answers.size() != questions) return fail(470, r);
        reply.addProperty("emp_id", id(me));
        inspectionReplies.add(reply);
        return Reply.ok(null);
    }
}
