// Stand-in for the places service behind the app's places-autocomplete field, which can't be had
// here: GET places/autocomplete?input= (suggestions whose description contains the text) and GET
// places/details?placeid= (one place with its coordinates), answered from seed.json's "places".
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.store;

/**
 * Parses the URL-decoded query and answers /hitchman/api/places/ with seed places: autocomplete
 * matches descriptions containing the lower-cased input (none when blank), details matches
 * place_id. Replies are sent with status 200, including failures; an exception only closes the
 * exchange.
 */
final class PlaceRoutes {
    static void register(HttpServer server) {
        server.createContext("/hitchman/api/places/", PlaceRoutes::exchange);
    }

    private static void exchange(HttpExchange ex) {
        try {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            String route = BackendServer.routeOf(ex.getRequestURI().getPath());
            JsonObject reply;
            if (route.equals("places/autocomplete")) {
                String input = q.getOrDefault("input", "").trim().toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : store.seedList("places", null, null))
                    if (!input.isEmpty() && p.get("description").getAsString().toLowerCase().contains(input)) found.add(p);
                reply = ok("Success", found);
            } else if (route.equals("places/details")) {
                List<JsonObject> l = store.seedList("places", "place_id", q.get("placeid"));
                reply = l.isEmpty() ? fail("Place not found.") : ok("Success", l.get(0));
            } else {
                reply = fail("Unknown path: " + route);
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }
}
