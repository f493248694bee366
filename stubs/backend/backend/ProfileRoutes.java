// Stand-in for the app's REST backend, which can't be had here: profile routes (other info,
// photo, NIC, driving licence, utility bills, home, office, vehicles, emergency contacts).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.AccountRoutes.id;
import static backend.AccountRoutes.setVerify;
import static backend.BackendServer.fail;
import static backend.BackendServer.imageUrl;
import static backend.BackendServer.ok;
import static backend.BackendServer.putImage;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

/**
 * Registers profile routes that read and write per-user records in the shared store, and most of
 * them fail with "User not found." when no user matches any of the given request keys.
 * Single-record tables are made on first use by perUser and merged with the request body. Images
 * are stored under a kind code, an id and a slot ("1" front, "2" back), and NIC and licence
 * statuses become "2" only when both slots hold an image. Home and office saves refresh the user's
 * trip figures once both records have coordinates, and vehicle routes keep userVehicleInfoId on
 * one of the user's vehicles.
 */
final class ProfileRoutes {
    static final String OTHER = "appuserotherinfo", NIC = "appusernicinfo", LICENCE = "appuserdriverlicenseinfo",
            HOME = "appuserhomeinfo", OFFICE = "appuserofficeinfo", VEHICLE = "appuservehicleinfo",
            CONTACT = "appuseremergencycontactinfo";
    private static final String SAVED = "Updated successfully.";

    static void register() {
        for (String k : new String[]{"createothermobile", "createpersonalemail", "createcorporateemail"})
            route("appuserotherinfo/" + k, r -> {
                JsonObject u = r.user("appUserId", "id");
                if (u == null) return fail("User not found.");
                return ok(SAVED, Store.merge(perUser(OTHER, u), r.body, "appUserId"));
            });
        route("appuserotherinfo/createbusinesscard", r -> {
            JsonObject u = r.user("appUserId", "userId");
            if (u == null) return fail("User not found.");
            if (!putImage(r, "businessCardPhoto", "27", id(u), "")) return fail("Please upload a business card photo.");
            JsonObject o = Store.merge(perUser(OTHER, u), r.body, "appUserId", "businessCardPhoto");
            o.addProperty("businessCardPhotoUrl", imageUrl("27", id(u), ""));
            return ok("Business card saved.", o);
        });
        route("appuserotherinfo/removebusinesscard", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            store.removeImage("27", id(u), "");
            JsonObject o = perUser(OTHER, u);
            o.add("businessCardPhotoUrl", null);
            return ok("Business card removed.", o);
        });
        route("appuserotherinfo/list_post", r -> {
            JsonObject u = r.user("appUserId", "id");
            return u == null ? fail("User not found.") : ok("Success", perUser(OTHER, u));
        });

        route("appuserphotoinfo/create", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            return putImage(r, "photo", "55", id(u), "") ? ok("Photo uploaded.", u) : fail("Please choose a photo.");
        });
        route("appuserphotoinfo/delete", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            store.removeImage("55", id(u), "");
            return ok("Photo removed.", null);
        });

        route("appusernicinfo/list_post", r -> {
            JsonObject u = r.user("appUserId", "userId");
            return u == null ? fail("User not found.") : ok("Success", store.where(NIC, "appUserId", id(u)));
        });
        route("appusernicinfo/create", ProfileRoutes::saveNic);
        route("appuserdriverlicenseinfo/create", r -> {
            JsonObject u = r.user("appUserId", "userId", "id");
            if (u == null) return fail("User not found.");
            JsonObject l = perUser(LICENCE, u);
            putImage(r, "frontPhoto", "84", id(u), "1");
            putImage(r, "backPhoto", "84", id(u), "2");
            licenceStatus(u, l);
            return ok("Driving licence saved.", l);
        });
        route("appuserdriverlicenseinfo/delete", r -> {
            JsonObject u = r.user("appUserId", "id");
            if (u == null) return fail("User not found.");
            String action = r.has("action") ? r.s("action") : "3";
            if (!action.equals("2")) store.removeImage("84", id(u), "1");
            if (!action.equals("1")) store.removeImage("84", id(u), "2");
            licenceStatus(u, perUser(LICENCE, u));
            return ok("Driving licence photo removed.", null);
        });
        route("appuserutilitybills/create", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            boolean any = putImage(r, "frontPhoto", "bill", id(u), "1") | putImage(r, "backPhoto", "bill", id(u), "2");
            return any ? ok("Utility bill saved.", null) : fail("Please upload a utility bill photo.");
        });
        route("appuserutilitybills/delete", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            String action = r.has("action") ? r.s("action") : "3";
            if (!action.equals("2")) store.removeImage("bill", id(u), "1");
            if (!action.equals("1")) store.removeImage("bill", id(u), "2");
            return ok("Utility bill removed.", null);
        });

        route("appuserhomeinfo/list_post", r -> listFor(r, HOME));
        route("appuserofficeinfo/list_post", r -> listFor(r, OFFICE));
        route("appuserhomeinfo/create", r -> saveAddress(r, HOME, "homeType", "userHomeInfoId"));
        route("appuserofficeinfo/create", r -> saveAddress(r, OFFICE, "officeType", "userOfficeInfoId"));

        route("appuservehicleinfo/list_post", r -> listFor(r, VEHICLE));
        route("appuservehicleinfo/create", ProfileRoutes::createVehicle);
        route("appuservehicleinfo/update", ProfileRoutes::updateVehicle);
        route("appuservehicleinfo/delete", ProfileRoutes::deleteVehicle);

        route("appuseremergencycontactinfo/list_post", r -> {
            JsonObject u = r.user("id", "appUserId");
            return u == null ? fail("User not found.") : ok("Success", store.where(CONTACT, "appUserId", id(u)));
        });
        route("appuseremergencycontactinfo/create", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            if (!r.has("name") || !r.has("mobileNumber")) return fail("Please enter a name and a number.");
            JsonObject c = new JsonObject();
            c.addProperty("appUserId", id(u));
            c.addProperty("name", r.s("name"));
            c.addProperty("mobileNumber", r.s("mobileNumber"));
            c.addProperty("status", "N");
            c.addProperty("verified", "N");
            store.insert(CONTACT, c);
            return ok("Emergency contact saved.", store.where(CONTACT, "appUserId", id(u)));
        });
    }

    /** The user's one record in that table, made on first use. */
    static JsonObject perUser(String table, JsonObject u) {
        JsonObject rec = store.first(table, "appUserId", id(u));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("appUserId", id(u));
            store.insert(table, rec);
        }
        return rec;
    }

    private static JsonObject listFor(BackendServer.Req r, String table) {
        JsonObject u = r.user("appUserId", "userId");
        return u == null ? fail("User not found.") : ok("Success", store.where(table, "appUserId", id(u)));
    }

    private static JsonObject saveNic(BackendServer.Req r) {
        JsonObject u = r.user("appUserId", "userId");
        if (u == null) return fail("User not found.");
        if (!r.has("name") || !r.has("nic")) return fail("Please enter the name and NIC number.");
        JsonObject n = Store.merge(perUser(NIC, u), r.body, "appUserId", "frontPhoto", "backPhoto");
        putImage(r, "frontPhoto", "85", id(n), "1");
        putImage(r, "backPhoto", "85", id(n), "2");
        u.add("userNicId", n.get("id"));
        u.add("cnic", n.get("nic"));
        boolean both = store.image("85", id(n), "1") != null && store.image("85", id(n), "2") != null;
        setVerify(u, "nic", id(n), both ? "2" : "0", both ? "Pending verification" : "Photos missing");
        return ok("NIC information saved.", n);
    }

    /** Licence badge: "2" pending once both photos are there, else "0". */
    private static void licenceStatus(JsonObject u, JsonObject l) {
        boolean both = store.image("84", id(u), "1") != null && store.image("84", id(u), "2") != null;
        u.add("userDriverLicenseId", l.get("id"));
        setVerify(u, "license", id(l), both ? "2" : "0", both ? "Pending verification" : "Not submitted");
    }

    /**
     * Home/office create: upsert and merge per user (the form and the map pin send different
     * fields), set the user's id, and answer the record with appUserDTO.tripTotalDistance/Cost
     * once both home and office have coordinates.
     */
    private static JsonObject saveAddress(BackendServer.Req r, String table, String typeKey, String userKey) {
        JsonObject u = r.user("appUserId", "userId");
        if (u == null) return fail("User not found.");
        JsonObject rec = Store.merge(perUser(table, u), r.body, "appUserId");
        if (r.has(typeKey)) {
            String[] names = {"LANDED_HOUSE", "APPARTMENT", "BUILDING"};
            int t = r.i(typeKey) == null ? 1 : r.i(typeKey);
            rec.addProperty(typeKey + "Description", names[Math.max(1, Math.min(t, 3)) - 1]);
        }
        u.add(userKey, rec.get("id"));
        JsonObject answer = rec.deepCopy();
        JsonObject trip = trip(u);
        if (trip != null) answer.add("appUserDTO", trip);
        return ok(table.equals(HOME) ? "Home information saved." : "Office information saved.", answer);
    }

    /** Home–office distance (haversine, whole km) × the plan's rider rate in the user's carpool (alone: one rider); also kept on the user. */
    static JsonObject trip(JsonObject u) {
        JsonObject h = store.first(HOME, "appUserId", id(u)), o = store.first(OFFICE, "appUserId", id(u));
        if (h == null || o == null || !h.has("latitude") || !h.has("longitude") || !o.has("latitude") || !o.has("longitude"))
            return null;
        double lat1 = Math.toRadians(h.get("latitude").getAsDouble()), lat2 = Math.toRadians(o.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(o.get("longitude").getAsDouble() - h.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        JsonObject c = CarpoolRoutes.isNull(u, "carpoolId") ? null : store.get(CarpoolRoutes.CARPOOL, u.get("carpoolId").getAsInt());
        int rate = PaymentRoutes.riderRate(c);
        u.addProperty("tripTotalDistance", (int) Math.round(km));
        u.addProperty("tripTotalCost", (int) Math.round(km * rate));
        u.addProperty("tripPerKmRate", rate);
        JsonObject t = new JsonObject();
        for (String k : new String[]{"id", "tripTotalDistance", "tripTotalCost", "tripPerKmRate"}) t.add(k, u.get(k));
        return t;
    }

    private static JsonObject createVehicle(BackendServer.Req r) {
        JsonObject u = r.user("appUserId", "userId");
        if (u == null) return fail("User not found.");
        if (!r.has("vehicleNo") && !r.has("registrationNo")) return fail("Please enter the car number.");
        JsonObject v = Store.merge(new JsonObject(), r.body, "photo");
        v.addProperty("appUserId", id(u));
        v.addProperty("isPrimary", store.where(VEHICLE, "appUserId", id(u)).isEmpty());
        v.addProperty("status", "1");
        store.insert(VEHICLE, v);
        names(v, r);
        if (putImage(r, "photo", "87", id(v), "")) v.addProperty("photoUrl", imageUrl("87", id(v), ""));
        if (v.get("isPrimary").getAsBoolean() || !u.has("userVehicleInfoId") || u.get("userVehicleInfoId").isJsonNull())
            u.add("userVehicleInfoId", v.get("id"));
        return ok("Vehicle saved.", v);
    }

    private static JsonObject updateVehicle(BackendServer.Req r) {
        JsonObject v = store.get(VEHICLE, r.i("id"));
        if (v == null) return fail("Vehicle not found.");
        Store.merge(v, r.body, "photo", "appUserId");
        names(v, r);
        if (putImage(r, "photo", "87", id(v), "")) v.addProperty("photoUrl", imageUrl("87", id(v), ""));
        if (v.get("isPrimary").getAsBoolean()) makePrimary(v);
        return ok("Vehicle updated.", v);
    }

    private static JsonObject deleteVehicle(BackendServer.Req r) {
        JsonObject v = store.get(VEHICLE, r.i("id"));
        if (v == null) return fail("Vehicle not found.");
        store.delete(VEHICLE, id(v));
        store.removeImage("87", id(v), "");
        JsonObject u = store.user(v.get("appUserId").getAsInt());
        List<JsonObject> rest = store.where(VEHICLE, "appUserId", v.get("appUserId"));
        if (!rest.isEmpty() && v.get("isPrimary").getAsBoolean()) makePrimary(rest.get(0));
        if (u != null && rest.isEmpty()) u.add("userVehicleInfoId", null);
        return ok("Vehicle has been removed successfully.", null);
    }

    /** This vehicle becomes the user's only primary one and the user's userVehicleInfoId. */
    private static void makePrimary(JsonObject v) {
        for (JsonObject o : store.where(VEHICLE, "appUserId", v.get("appUserId"))) o.addProperty("isPrimary", o == v);
        JsonObject u = store.user(v.get("appUserId").getAsInt());
        if (u != null) u.add("userVehicleInfoId", v.get("id"));
    }

    /** Fills companyName, modelName (model = brandNameId) and color from the seed unless the request sent them. */
    private static void names(JsonObject v, BackendServer.Req r) {
        JsonObject c = v.has("companyId") ? store.seedItem("vehicleCompanies", v.get("companyId")) : null;
        JsonObject m = v.has("brandNameId") ? store.seedItem("vehicleModels", v.get("brandNameId")) : null;
        JsonObject k = v.has("colorId") ? store.seedItem("vehicleColors", v.get("colorId")) : null;
        if (!r.has("companyName") && c != null) v.add("companyName", c.get("company"));
        if (!r.has("modelName") && m != null) v.add("modelName", m.get("model"));
        if (!r.has("color") && k != null) v.add("color", k.get("name"));
    }
}
