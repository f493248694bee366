// Stand-in for the app's REST backend, which can't be had here: carpool matching routes (find a
// carpool, find riders, invitations, joining and leaving a carpool, friends-and-family riders).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.AccountRoutes.COMMUTE;
import static backend.AccountRoutes.id;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

/**
 * The carpool tables (JSON records with int ids):
 * <ul>
 * <li>carpool: one per driver, made by carpoolOf once the driver has a car. id, driverAppUserId,
 * appUserVehicleId (the driver's primary car), maxNoRiders (3), tripDistance (the driver's home to
 * office km), createdDate. The driver's user record gets carpoolId.</li>
 * <li>carpool_riders: one per rider in a carpool. id, carpoolId, riderAppUserId, canExitCarpool
 * (true), tId (2: a rider, as the join list reads it), homeMorningPickTimeClockStr and
 * officeEveningPickTimeClockStr (the invitation's times, "HH:mm:ss"), createdDate. The rider's user
 * record gets carpoolId and driverAppUserId, and null again on leaving.</li>
 * <li>invitations: id, carpoolId, appUserVehicleId, senderAppUserId, receiverAppUserId,
 * invitationType (1 driver to rider, 2 rider to driver), invitationStatus (2 pending, 1 accepted,
 * 3 rejected), rejectionReasonId, homeMorningPickTimeClockStr, officeEveningPickTimeClockStr
 * ("HH:mm:ss").</li>
 * <li>appuserrelations: a driver's friends-and-family riders. id, driverAppUserId, carpoolId,
 * name, relationship, relationshipId, stopoverLocation, appUserId (a rider account without login
 * made for them, which holds their home, office and commute timing).</li>
 * </ul>
 * carpoolVO(carpool, invitee) answers a carpool as the app's CarpoolVO (the driver with PaymentRoutes'
 * totals); userDTO(user) a user with its home, office, commute timing and car. Matching: a carpool suits a rider, and a rider a driver,
 * when their homes and their offices are each within NEAR_KM; nearest first.
 */
final class CarpoolRoutes {
    static final String CARPOOL = "carpool", RIDERS = "carpool_riders", INVITATIONS = "invitations",
            RELATIONS = "appuserrelations";
    static final int MAX_RIDERS = 3;
    private static final double NEAR_KM = 10;

    static void register() {
        route("carpool/list_post", r -> {
            JsonObject invitee = store.user(r.i("inviteAppUserId"));
            if (r.has("driverAppUserId")) {
                JsonObject c = carpoolOf(store.user(r.i("driverAppUserId")));
                return ok("Success", c == null ? null : carpoolVO(c, invitee));
            }
            if (invitee == null) return fail("User not found.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject driver : nearest(invitee, 1)) {
                JsonObject c = carpoolOf(driver);
                boolean open = !"N".equals(r.s("completeBooked")) || riders(c).size() < c.get("maxNoRiders").getAsInt();
                if (open && !Store.same(invitee.get("carpoolId"), c.get("id"))) found.add(carpoolVO(c, invitee));
            }
            return page(r, found);
        });
        route("carpool/list_post_by_rider", r -> {
            JsonObject m = store.first(RIDERS, "riderAppUserId", r.i("riderAppUserId"));
            return m == null ? fail("You are not in a carpool yet.") : ok("Success", carpoolVO(store.get(CARPOOL, m.get("carpoolId").getAsInt()), null));
        });
        route("riders/find_rider_app_users_list_post", r -> {
            JsonObject driver = store.user(r.i("driverAppUserId"));
            if (driver == null) return fail("User not found.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject rider : nearest(driver, 2))
                if (isNull(rider, "carpoolId")) found.add(userDTO(rider));
            return page(r, found);
        });

        route("invitations/send_invitation_fromrider", r -> invite(r, 2));
        route("invitations/send_invitation_fromdriver", r -> invite(r, 1));
        route("invitations/invitations_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : store.where(INVITATIONS, "receiverAppUserId", r.i("receiverAppUserId")))
                if (!r.has("invitationStatus") || Store.same(i.get("invitationStatus"), r.s("invitationStatus"))) list.add(i);
            return ok("Success", list);
        });
        route("invitations/accept_reject_invite", CarpoolRoutes::answer);

        route("carpool_riders/rider_removed_from_carpool_by_driver", r -> {
            JsonObject m = store.get(RIDERS, r.i("id"));
            JsonObject c = m == null ? null : store.get(CARPOOL, m.get("carpoolId").getAsInt());
            if (c == null || r.user("appUserId") == null || !Store.same(c.get("driverAppUserId"), id(r.user("appUserId"))))
                return fail("Only the carpool's driver can remove this rider.");
            return leave(m, "Rider removed from carpool.");
        });
        route("carpool_riders/rider_exit_from_carpool", r -> {
            JsonObject m = store.get(RIDERS, r.i("id"));
            if (m == null || r.user("appUserId") == null || !Store.same(m.get("riderAppUserId"), id(r.user("appUserId"))))
                return fail("You are not in this carpool.");
            if (!m.get("canExitCarpool").getAsBoolean()) return fail("You cannot leave this carpool now.");
            return leave(m, "You have left the carpool.");
        });

        route("relationship/list_post", r -> ok("Success", store.seedList("relations", null, null)));
        route("appuserrelations/list_post", r -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> recs = r.has("carpoolId") ? store.where(RELATIONS, "carpoolId", r.i("carpoolId"))
                    : store.where(RELATIONS, "driverAppUserId", r.user("appUserId") == null ? null : id(r.user("appUserId")));
            for (JsonObject f : recs) list.add(withUser(f));
            return ok("Success", list);
        });
        route("appuserrelations/create", CarpoolRoutes::saveRelation);
        route("appuserrelations/delete", r -> store.delete(RELATIONS, r.i("id"))
                ? ok("Rider removed.", null) : fail("Rider not found."));
    }

    // ---- carpools ----

    /** The driver's carpool, made on first use once the driver has a car; null for others. */
    static JsonObject carpoolOf(JsonObject driver) {
        if (driver == null) return null;
        JsonObject c = store.first(CARPOOL, "driverAppUserId", id(driver));
        if (c == null) {
            if (isNull(driver, "userVehicleInfoId") || Store.same(driver.get("userTypeId"), 2)) return null;
            c = new JsonObject();
            c.addProperty("driverAppUserId", id(driver));
            c.addProperty("maxNoRiders", MAX_RIDERS);
            store.insert(CARPOOL, c);
            driver.add("carpoolId", c.get("id"));
        }
        c.add("appUserVehicleId", driver.get("userVehicleInfoId"));
        JsonObject trip = ProfileRoutes.trip(driver);
        if (trip != null) c.add("tripDistance", trip.get("tripTotalDistance"));
        return c;
    }

    static List<JsonObject> riders(JsonObject carpool) {
        return store.where(RIDERS, "carpoolId", carpool.get("id"));
    }

    /**
     * The carpool as CarpoolVO: the record with driverAppUserDTO, carpoolRidersDTOList (each entry with
     * its rider's appUserDTO, home, office and commute timing) and inviteAppUserDto, the invited
     * rider's distance and pay at the carpool's rate (null without an invitee); perRiderKmCost is that rate.
     */
    static JsonObject carpoolVO(JsonObject carpool, JsonObject invitee) {
        JsonObject vo = carpool.deepCopy();
        int rate = PaymentRoutes.riderRate(carpool);
        vo.addProperty("perRiderKmCost", rate);
        vo.add("driverAppUserDTO", userDTO(store.user(carpool.get("driverAppUserId").getAsInt())));
        PaymentRoutes.addTotals(vo.getAsJsonObject("driverAppUserDTO"), carpool);
        JsonArray list = new JsonArray();
        for (JsonObject m : riders(carpool)) {
            JsonObject e = m.deepCopy(), rider = userDTO(store.user(m.get("riderAppUserId").getAsInt()));
            e.add("appUserDTO", rider);
            for (String k : new String[]{"appUserHomeInfoDTO", "appUserOfficeInfoDTO", "appUserCommuteTimingsDTO"}) e.add(k, rider.get(k));
            list.add(e);
        }
        vo.add("carpoolRidersDTOList", list);
        JsonObject trip = invitee == null ? null : ProfileRoutes.trip(invitee);
        if (trip != null) {
            int km = trip.get("tripTotalDistance").getAsInt();
            JsonObject pay = new JsonObject();
            pay.add("id", invitee.get("id"));
            pay.addProperty("tripTotalDistance", km);
            pay.addProperty("riderPaymentPerKm", rate);
            pay.addProperty("riderPaymentPerTrip", km * rate);
            vo.add("inviteAppUserDto", pay);
        } else vo.add("inviteAppUserDto", null);
        return vo;
    }

    /** A copy of the user (no session token) with its home, office, commute timing and car (with carpoolId), or nulls. */
    static JsonObject userDTO(JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("loginToken");
        d.remove("userSessionId");
        d.add("appUserHomeInfoDTO", store.first(ProfileRoutes.HOME, "appUserId", id(u)));
        d.add("appUserOfficeInfoDTO", store.first(ProfileRoutes.OFFICE, "appUserId", id(u)));
        JsonObject t = store.first(COMMUTE, "appUserId", id(u)), m = store.first(RIDERS, "riderAppUserId", id(u));
        if (t != null && m != null) {
            // A carpool member's pick-up times are those agreed in the invitation.
            t = t.deepCopy();
            t.add("leaveHomeClock", m.get("homeMorningPickTimeClockStr"));
            t.add("officeEveningPickTimeClockStr", m.get("officeEveningPickTimeClockStr"));
        }
        d.add("appUserCommuteTimingsDTO", t);
        JsonObject car = isNull(u, "userVehicleInfoId") ? null : store.get(ProfileRoutes.VEHICLE, u.get("userVehicleInfoId").getAsInt());
        if (car != null) {
            car = car.deepCopy();
            car.add("carpoolId", u.get("carpoolId"));
        }
        d.add("appUserVehicleInfoDTO", car);
        return d;
    }

    /** Users of that type whose home and office are each within NEAR_KM of the user's, nearest first. */
    private static List<JsonObject> nearest(JsonObject u, int type) {
        JsonObject home = store.first(ProfileRoutes.HOME, "appUserId", id(u)), office = store.first(ProfileRoutes.OFFICE, "appUserId", id(u));
        List<JsonObject> out = new ArrayList<>();
        List<Double> far = new ArrayList<>();
        for (JsonObject o : store.all(Store.USERS)) {
            if (o == u || !Store.same(o.get("userTypeId"), type) || (type == 1 && carpoolOf(o) == null)) continue;
            double a = km(home, store.first(ProfileRoutes.HOME, "appUserId", id(o)));
            double b = km(office, store.first(ProfileRoutes.OFFICE, "appUserId", id(o)));
            if (a > NEAR_KM || b > NEAR_KM) continue;
            out.add(o);
            far.add(a + b);
        }
        List<JsonObject> sorted = new ArrayList<>(out);
        sorted.sort(Comparator.comparingDouble(o -> far.get(out.indexOf(o))));
        return sorted;
    }

    /** Great-circle km between two address records; infinite when either has no coordinates. */
    private static double km(JsonObject p, JsonObject q) {
        if (p == null || q == null || isNull(p, "latitude") || isNull(q, "latitude")) return Double.POSITIVE_INFINITY;
        double f1 = Math.toRadians(p.get("latitude").getAsDouble()), f2 = Math.toRadians(q.get("latitude").getAsDouble());
        double dl = Math.toRadians(q.get("longitude").getAsDouble() - p.get("longitude").getAsDouble());
        double cos = Math.sin(f1) * Math.sin(f2) + Math.cos(f1) * Math.cos(f2) * Math.cos(dl);
        return 6371 * Math.acos(Math.min(1, cos));
    }

    /** One page of the list (pagingRowsToDisplay per page, pagingPageNumber from 1) with its paging numbers. */
    static JsonObject page(BackendServer.Req r, List<JsonObject> all) {
        int rows = r.i("pagingRowsToDisplay") == null ? Math.max(1, all.size()) : Math.max(1, r.i("pagingRowsToDisplay"));
        int page = r.i("pagingPageNumber") == null ? 1 : Math.max(1, r.i("pagingPageNumber"));
        int from = Math.min((page - 1) * rows, all.size());
        JsonObject o = ok("Success", all.subList(from, Math.min(from + rows, all.size())));
        JsonObject paging = o.getAsJsonObject("paging");
        paging.addProperty("pagingPageNumber", page);
        paging.addProperty("pagingRowsToDisplay", rows);
        paging.addProperty("pagingTotalRecords", all.size());
        paging.addProperty("pagingTotalPages", (all.size() + rows - 1) / rows);
        return o;
    }

    // ---- invitations and membership ----

    /** A pending invitation of that type into the carpool, when the rider is free and the carpool has room. */
    private static JsonObject invite(BackendServer.Req r, int type) {
        JsonObject c = store.get(CARPOOL, r.i("carpoolId"));
        JsonObject sender = store.user(r.i("senderAppUserId")), receiver = store.user(r.i("receiverAppUserId"));
        if (c == null || sender == null || receiver == null) return fail("Carpool not found.");
        JsonObject rider = type == 1 ? receiver : sender;
        if (!Store.same(c.get("driverAppUserId"), id(type == 1 ? sender : receiver))) return fail("Carpool not found.");
        String busy = whyNot(c, rider);
        if (busy != null) return fail(busy);
        if (!r.has("homeMorningPickTimeClockStr") || !r.has("officeEveningPickTimeClockStr")) return fail("Please select both pickup times.");
        JsonObject i = new JsonObject();
        for (String k : new String[]{"carpoolId", "appUserVehicleId", "senderAppUserId", "receiverAppUserId"}) i.addProperty(k, r.i(k));
        i.addProperty("invitationType", type);
        i.addProperty("invitationStatus", 2);
        for (String k : new String[]{"homeMorningPickTimeClockStr", "officeEveningPickTimeClockStr"})
            i.addProperty(k, r.s(k).trim().length() == 5 ? r.s(k).trim() + ":00" : r.s(k).trim());
        store.insert(INVITATIONS, i);
        return ok("Invitation sent.", i);
    }

    /** Why the rider cannot join the carpool now, or null. */
    private static String whyNot(JsonObject carpool, JsonObject rider) {
        if (!isNull(rider, "carpoolId")) return "The rider is already in a carpool.";
        if (riders(carpool).size() >= carpool.get("maxNoRiders").getAsInt()) return "This carpool is full.";
        return null;
    }

    /** Accepts (1) or rejects (3) a pending invitation received by the caller; accepting puts the rider in the carpool. */
    private static JsonObject answer(BackendServer.Req r) {
        JsonObject i = store.get(INVITATIONS, r.i("id"));
        JsonObject me = r.user("appUserId");
        if (i == null || me == null || !Store.same(i.get("receiverAppUserId"), id(me))) return fail("Invitation not found.");
        if (!Store.same(i.get("invitationStatus"), 2)) return fail("This invitation has already been answered.");
        if ("1".equals(r.s("invitationStatus"))) {
            JsonObject c = store.get(CARPOOL, i.get("carpoolId").getAsInt());
            JsonObject rider = store.user(i.get(Store.same(i.get("invitationType"), 1) ? "receiverAppUserId" : "senderAppUserId").getAsInt());
            String busy = whyNot(c, rider);
            if (busy != null) return fail(busy);
            JsonObject m = new JsonObject();
            m.add("carpoolId", c.get("id"));
            m.add("riderAppUserId", rider.get("id"));
            m.addProperty("canExitCarpool", true);
            m.addProperty("tId", 2);
            m.add("homeMorningPickTimeClockStr", i.get("homeMorningPickTimeClockStr"));
            m.add("officeEveningPickTimeClockStr", i.get("officeEveningPickTimeClockStr"));
            store.insert(RIDERS, m);
            rider.add("carpoolId", c.get("id"));
            rider.add("driverAppUserId", c.get("driverAppUserId"));
        } else if (!"3".equals(r.s("invitationStatus"))) return fail("Please accept or reject the invitation.");
        i.addProperty("invitationStatus", r.i("invitationStatus"));
        if (r.has("rejectionReasonId")) i.addProperty("rejectionReasonId", r.i("rejectionReasonId"));
        return ok("Response saved.", i);
    }

    private static JsonObject leave(JsonObject membership, String message) {
        store.delete(RIDERS, id(membership));
        JsonObject rider = store.user(membership.get("riderAppUserId").getAsInt());
        if (rider != null) {
            rider.add("carpoolId", null);
            rider.add("driverAppUserId", null);
        }
        return ok(message, null);
    }

    // ---- friends and family ----

    /** Creates (id "") or updates a driver's friends-and-family rider; a new one gets a rider account of its own. */
    private static JsonObject saveRelation(BackendServer.Req r) {
        if (!r.has("name") || !r.has("relationship") || r.i("relationshipId") == null) return fail("Please enter the name and relationship.");
        JsonObject f;
        if (r.has("id")) {
            f = store.get(RELATIONS, r.i("id"));
            if (f == null) return fail("Rider not found.");
        } else {
            JsonObject driver = r.user("driverAppUserId", "appUserId");
            if (driver == null) return fail("User not found.");
            JsonObject c = carpoolOf(driver);
            JsonObject u = AccountRoutes.newUser(null, null);
            u.addProperty("userTypeId", 2);
            u.add("carpoolId", c == null ? null : c.get("id"));
            f = new JsonObject();
            f.add("driverAppUserId", driver.get("id"));
            f.add("carpoolId", u.get("carpoolId"));
            f.add("appUserId", u.get("id"));
            store.insert(RELATIONS, f);
        }
        Store.merge(f, r.body, "driverAppUserId", "appUserId");
        store.user(f.get("appUserId").getAsInt()).addProperty("fullName", r.s("name"));
        return ok("Rider saved.", withUser(f));
    }

    private static JsonObject withUser(JsonObject relation) {
        JsonObject f = relation.deepCopy();
        JsonObject u = store.user(relation.get("appUserId").getAsInt());
        f.add("appUserDTO", u == null ? null : userDTO(u));
        return f;
    }

    static boolean isNull(JsonObject rec, String key) {
        JsonElement e = rec.get(key);
        return e == null || e.isJsonNull();
    }
}
