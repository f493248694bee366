// Stand-in for the app's REST backend, which can't be had here: the core of a small HTTPS server
// (TLS with a certificate made at start, routing on the path after the last "api/", the reply
// envelope, photo downloads, the terms page). The routes live in *Routes.java files beside this one.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    /** Every placeholder host the app's URLs name; all go in the certificate. */
    static final String[] HOSTS = {"backend.example", "api.example", "carpool.example", "carpool-api.example",
            "api.carpool.example", "service.example", "carpool-service.example", "server.example",
            "rideshare.example", "rideshare-api.example"};
    static final int SUCCESS = 1, FAILURE = 0;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route answers one request with an envelope made by ok(...) or fail(...). */
    interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    static Store store;

    /** Registers a handler for a path after "api/", e.g. "appuser/login" (matched ignoring case). */
    static void route(String path, Route handler) {
        ROUTES.put(path.toLowerCase(), handler);
    }

    public static void main(String[] args) throws Exception {
        String bind = args.length > 0 ? args[0] : "127.0.0.1";
        store = new Store(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        AccountRoutes.register();
        ProfileRoutes.register();
        ReferenceRoutes.register();
        CarpoolRoutes.register();
        RideRoutes.register();
        PaymentRoutes.register();

        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(bind)));
        server.createContext("/", BackendServer::exchange);
        PlaceRoutes.register(server);
        server.start();
        System.out.println("backend ready");
    }

    /** A fresh key pair and self-signed certificate for all HOSTS, made by the JDK's keytool. */
    private static SSLContext sslContext(String bind) throws Exception {
        Path ks = Files.createTempFile("backend", ".p12");
        Files.delete(ks);
        ks.toFile().deleteOnExit();
        char[] pass = "changeit".toCharArray();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) san.append("dns:").append(h).append(',');
        san.append("ip:127.0.0.1");
        if (!bind.equals("127.0.0.1") && bind.matches("[0-9.]+")) san.append(",ip:").append(bind);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend.example", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", ks.toString(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks.toFile())) {
            keyStore.load(in, pass);
        }
        // The certificate alone, in the trust store that the app's JVM is given (javax.net.ssl.trustStore).
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", keyStore.getCertificate("backend"));
        Path trustFile = Paths.get("target/backend-truststore.p12");
        Files.createDirectories(trustFile.toAbsolutePath().getParent());
        try (OutputStream file = Files.newOutputStream(trustFile)) {
            trust.store(file, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** "/hitchman/api/appuser/login" → "appuser/login"; "/x/api//a/b" → "a/b". */
    static String routeOf(String path) {
        int i = path.lastIndexOf("api/");
        String rest = i < 0 ? path : path.substring(i + 4);
        return rest.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private static void exchange(HttpExchange ex) {
        try {
            String route = routeOf(ex.getRequestURI().getPath());
            if (ex.getRequestMethod().equalsIgnoreCase("GET")) {
                if (route.endsWith("terms_and_conditions")) serveTerms(ex);
                else serveImage(ex, route);
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Req r = new Req(route, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject(),
                    ex.getRequestHeaders().getFirst("Authorization"));
            JsonObject reply;
            Route handler = ROUTES.get(route.toLowerCase());
            if (handler == null) {
                System.err.println("backend: unknown path " + route);
                reply = fail("Unknown path: " + route);
            } else {
                try {
                    reply = handler.handle(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = fail("Server error on " + route + ": " + e);
                }
            }
            JsonObject session = r.session();
            if (session != null) ex.getResponseHeaders().set("Authorization", "Bearer " + session.get("loginToken").getAsString());
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(fail("Bad request: " + t)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET terms_and_conditions: the seed's termsAndConditions as an HTML page, the first line its heading. */
    private static void serveTerms(HttpExchange ex) throws Exception {
        JsonArray lines = store.seed.getAsJsonArray("termsAndConditions");
        StringBuilder html = new StringBuilder("<html><body><h2>").append(lines.get(0).getAsString()).append("</h2>");
        for (int i = 1; i < lines.size(); i++) html.append("<p>").append(lines.get(i).getAsString()).append("</p>");
        send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- photos ----

    /**
     * GET image?code=&id=&variant= and GET appuserdriverlicenseinfo/photo?user_id=&version=
     * (the same as code 84). Codes 55, 27 and 87 ignore the variant; 84 and 85 keep it (1 front, 2 back).
     */
    private static void serveImage(HttpExchange ex, String route) throws Exception {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        byte[] img = null;
        if (route.equalsIgnoreCase("image")) img = store.image(q.get("code"), q.get("id"), variant(q.get("code"), q.get("variant")));
        else if (route.equalsIgnoreCase("appuserdriverlicenseinfo/photo")) img = store.image("84", q.get("user_id"), q.get("version"));
        if (img == null) {
            send(ex, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean png = img.length > 3 && (img[0] & 0xff) == 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        send(ex, 200, png ? "image/png" : "image/jpeg", img);
    }

    static String variant(String code, String v) {
        return "55".equals(code) || "27".equals(code) || "87".equals(code) ? "" : String.valueOf(v);
    }

    /** Stores a Base64 photo from a request field; false when the field is empty. */
    static boolean putImage(Req r, String field, String code, Object id, String variant) {
        if (!r.has(field)) return false;
        store.putImage(code, id, variant(code, variant), Base64.getMimeDecoder().decode(r.s(field)));
        return true;
    }

    /** Relative URL the image route answers, e.g. "image?code=87&id=3&variant=". */
    static String imageUrl(String code, Object id, String variant) {
        return "image?code=" + code + "&id=" + id + "&variant=" + variant;
    }

    // ---- envelope ----

    /** Success: status 1, the message, data as an array (null → [], one object → [object]). */
    static JsonObject ok(String message, Object data) {
        JsonObject o = envelope(SUCCESS, message, data);
        o.add("error", null);
        return o;
    }

    /** Failure: status 0, message and error the same text, data []. */
    static JsonObject fail(String message) {
        JsonObject o = envelope(FAILURE, message, null);
        o.addProperty("error", message);
        return o;
    }

    private static JsonObject envelope(int status, String message, Object data) {
        JsonArray arr = new JsonArray();
        if (data instanceof JsonArray) arr = (JsonArray) data;
        else if (data instanceof JsonElement) arr.add((JsonElement) data);
        else if (data instanceof Collection) for (Object e : (Collection<?>) data) arr.add((JsonElement) e);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", arr);
        JsonObject paging = new JsonObject();
        paging.addProperty("pagingTotalRecords", arr.size());
        paging.addProperty("pagingPageNumber", 1);
        paging.addProperty("pagingTotalPages", 1);
        o.add("paging", paging);
        return o;
    }

    // ---- request ----

    /** One POST: its route, JSON body (values are strings or null) and Authorization header. */
    static final class Req {
        final String route;
        final JsonObject body;
        final String auth;
        private JsonObject session;

        Req(String route, JsonObject body, String auth) {
            this.route = route;
            this.body = body;
            this.auth = auth;
        }

        /** The field as text, or null when missing or JSON null. */
        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** True when the field has a value other than "" or "null". */
        boolean has(String key) {
            String v = s(key);
            return v != null && !v.trim().isEmpty() && !v.trim().equals("null");
        }

        Integer i(String key) {
            try {
                return has(key) ? Integer.valueOf(s(key).trim()) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * The user named by the first of these fields that has a value (e.g. "id", "appUserId");
         * null if that id is unknown. Without any such field: the session user.
         */
        JsonObject user(String... keys) {
            for (String k : keys) if (has(k)) return store.user(i(k));
            return session();
        }

        /** Marks the user whose token the reply's Authorization header carries (login/create). */
        void setSession(JsonObject user) {
            session = user;
        }

        /** The caller: set by login/create, else from the Authorization header, loginToken or userId. */
        JsonObject session() {
            if (session != null) return session;
            String token = auth == null ? null : auth.replaceFirst("^Bearer ", "").trim();
            JsonObject u = store.userByToken(token);
            if (u == null) u = store.userByToken(s("loginToken"));
            if (u == null) u = store.user(i("userId"));
            return u;
        }
    }
}
