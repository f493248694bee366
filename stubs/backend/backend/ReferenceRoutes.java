// Stand-in for the app's REST backend, which can't be had here: reference lists answered from
// seed.json (countries, vehicle companies/models/colours, static content pages and topics).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

final class ReferenceRoutes {
    static void register() {
        route("country/list_post", r -> ok("Success", store.seedList("countries", null, null)));
        route("vehiclecompany/list_post", r -> ok("Success", store.seedList("vehicleCompanies", null, null)));
        route("vehiclemodel/list_post", r -> ok("Success", store.seedList("vehicleModels", "companyId", r.i("companyId"))));
        route("vehiclecolor/list_post", r -> ok("Success", store.seedList("vehicleColors", null, null)));
        route("static_content_page_topics/list_post", r ->
                ok("Success", store.seedList("staticContentPageTopics", "staticContentPageId", r.i("staticContentPageId"))));
        route("static_content_page/list_post", r -> {
            // Pages for the screen asked for, meant for everyone (3) or for the caller's type.
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject p : store.seedList("staticContentPages", "displayScreen", r.has("displayScreen") ? r.s("displayScreen") : null)) {
                int type = p.get("userTypeId").getAsInt();
                if (type != 3 && (r.i("userTypeId") == null || type != r.i("userTypeId"))) continue;
                JsonObject page = p.deepCopy();
                JsonArray topics = new JsonArray();
                for (JsonObject t : store.seedList("staticContentPageTopics", "staticContentPageId", p.get("id"))) topics.add(t);
                page.add("staticContentPageTopicsDTOList", topics);
                pages.add(page);
            }
            return ok("Success", pages);
        });
    }
}
