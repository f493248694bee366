// Stand-in for the app's REST backend, which can't be had here: the in-memory JSON store
// (records per table, users, photos) and the seed reference data read from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tables of JSON records with int ids. Requests are served one at a time, so no locking. */
final class Store {
    static final String USERS = "appuser";

    /** Request fields that are device/session noise, not record data. */
    private static final Set<String> NOISE = new HashSet<>(Arrays.asList("loginToken", "applicationId",
            "applicationVersion", "osVersion", "device_model", "deviceType", "deviceImei", "tid", "deviceToken",
            "userTypeId", "userId", "password"));
    /** Keys ending in "Id" whose values are not ints. */
    private static final Set<String> STRING_IDS = new HashSet<>(Arrays.asList("socialMediaId", "socialId"));
    private static final Set<String> DOUBLES = new HashSet<>(Arrays.asList("latitude", "longitude"));
    private static final Set<String> INTS = new HashSet<>(Arrays.asList("id", "updatedBy", "createdBy"));

    final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- records ----

    List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Gives the record the table's next id and a createdDate, stores and returns it. */
    JsonObject insert(String table, JsonObject rec) {
        int id = lastIds.merge(table, 1, Integer::sum);
        rec.addProperty("id", id);
        if (!rec.has("createdDate")) rec.addProperty("createdDate", now());
        all(table).add(rec);
        return rec;
    }

    JsonObject get(String table, Integer id) {
        return id == null ? null : first(table, "id", id);
    }

    /** Records whose key equals value (compared as text). */
    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(table)) if (same(r.get(key), value)) out.add(r);
        return out;
    }

    JsonObject first(String table, String key, Object value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    boolean delete(String table, Integer id) {
        return all(table).removeIf(r -> same(r.get("id"), id));
    }

    JsonObject user(Integer id) {
        return get(USERS, id);
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : first(USERS, "loginToken", token);
    }

    /**
     * Copies a request body onto a record with JSON types the app's models accept: "id", "...Id",
     * updatedBy/createdBy become ints, latitude/longitude doubles, "true"/"false" booleans. Values
     * that are empty for a number, JSON null or "null" are left out, so they never overwrite what
     * is stored. "id", device/session noise and the skipped keys are not copied.
     */
    static JsonObject merge(JsonObject rec, JsonObject body, String... skip) {
        Set<String> skipped = new HashSet<>(Arrays.asList(skip));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || NOISE.contains(k) || skipped.contains(k)) continue;
            JsonElement v = typed(k, e.getValue());
            if (!v.isJsonNull()) rec.add(k, v);
        }
        return rec;
    }

    static JsonElement typed(String key, JsonElement v) {
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return v == null ? JsonNull.INSTANCE : v;
        String s = v.getAsString().trim();
        if (s.equals("null")) return JsonNull.INSTANCE;
        if (DOUBLES.contains(key)) return number(s, false);
        if (INTS.contains(key) || (key.endsWith("Id") && !STRING_IDS.contains(key))) return number(s, true);
        if (s.equals("true") || s.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(s));
        return new JsonPrimitive(v.getAsString());
    }

    private static JsonElement number(String s, boolean integer) {
        try {
            return integer ? new JsonPrimitive(Integer.parseInt(s)) : new JsonPrimitive(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return JsonNull.INSTANCE;
        }
    }

    static boolean same(JsonElement e, Object value) {
        if (e == null || e.isJsonNull() || value == null) return false;
        String a = e.getAsString();
        String b = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException x) {
            return a.equalsIgnoreCase(b);
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- seed reference data ----

    /** The seed list of that name (e.g. "countries"), filtered by key = value when value is given. */
    List<JsonObject> seedList(String name, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
        for (JsonElement e : a)
            if (key == null || value == null || same(e.getAsJsonObject().get(key), value)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject seedItem(String name, Object id) {
        List<JsonObject> l = seedList(name, "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- photos: key "<code>/<id>/<variant>" ----

    void putImage(String code, Object id, String variant, byte[] bytes) {
        images.put(code + "/" + id + "/" + variant, bytes);
    }

    byte[] image(String code, Object id, String variant) {
        return images.get(code + "/" + id + "/" + variant);
    }

    void removeImage(String code, Object id, String variant) {
        images.remove(code + "/" + id + "/" + variant);
    }
}
