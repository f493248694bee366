// Stand-in for the app's REST backend, which can't be had here: daily ride routes (today's ride of a
// carpool, leave-home alert, calls, pick-up, drop, delays, cancellations, billing), complaints, and the
// delay-time, cancel-reason and complaint-type lists from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import static backend.AccountRoutes.id;
import static backend.AccountRoutes.str;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

/*
 * The ride tables (JSON records with int ids; times "yyyy-MM-dd HH:mm:ss", days "yyyy-MM-dd"). The carpool
 * itself is read from CarpoolRoutes' tables "carpool" (id, driverAppUserId, tripDistance)
 * and "carpool_riders" (carpoolId, riderAppUserId, homeMorningPickTimeClockStr, officeEveningPickTimeClockStr).
 *
 * carpool_riding: one per carpool per day and pickupType (1 morning, asked for before noon; 2 evening).
 *   id, carpoolId, driverAppUserId, carpoolDriverAppUserId (the same), pickupType, createdDate (made),
 *   createdDateStr (the day), status "1" running / "4" cancelled by the driver (cancelByDriverReason,
 *   cancelByDriverReasonId, cancelByDriverDatetimeStr), leaveHomeAlertByDriverStatus 1 with
 *   leaveHomeAlertByDriverDatetimeStr, delayNoticeByDriverStatus 1 with delayNoticeByDriverTimeMinutes, and the
 *   ...LocationLat/...LocationLong the app sends with each action.
 * carpool_riding_detail: one per rider per ride, made with the ride for each rider of the carpool (and for
 *   riders who join later that day). id, carpoolRidingId, carpoolId, carpoolDriverAppUserId, riderAppUserId,
 *   pickupType, createdDateStr, pickTimeClockStr (the rider's morning / evening pick-up time agreed on joining),
 *   pickupStatus 0/1 (pickupDatetimeStr), dropStatus 0/1 (dropDatetimeStr), cancelStatus 0/1 (cancelReason,
 *   cancelReasonId), delayRequestStatus 0 none / 2 asked by the rider / 1 accepted / 3 rejected by the driver /
 *   4 the driver's delay notice, delayRequestedTimeMinutes.
 * carpool_riding_billing: one per detail, made with it. id, carpoolRidingDetailId, carpoolRidingId, carpoolId,
 *   riderAppUserId, driverAppUserId, createdDateStr, tripTotalDistance (km: the rider's home-office distance,
 *   else the carpool's tripDistance), riderPaymentPerKm (the package plan's rate for the carpool's number of
 *   riders), riderPaymentPerTrip and tripCost (distance x rate), all four as text; status "2" not paid
 *   yet / "1" paid (paidAmount, paidDatetimeStr) / "3" marked not paid / "4" the rider cancelled / "5" the
 *   driver cancelled the ride.
 * carpool_riding_call: one per call made from the ride screen (carpoolRidingDetailId, callerType, the caller's
 *   carpoolDriverAppUserId or riderAppUserId, location). appusercomplaints: complaints filed about a ride.
 *
 * A ride is answered as the app's CarpoolRidingVO: the carpool_riding record with carpoolDTO
 * {appUserVehicleInfoDTO: the driver's vehicle}, driverAppUserDTO and carpoolRidingDetailDTList (each detail
 * with appUserDTO, CarpoolRoutes.userDTO of the rider, and carpoolRidingBillingDTO).
 */
final class RideRoutes {
    static final String RIDING = "carpool_riding", DETAIL = "carpool_riding_detail", BILLING = "carpool_riding_billing";
    private static final String NOT_FOUND = "This ride was not found.";

    /** The change a route makes to a detail row of today's ride. */
    private interface Change {
        void apply(JsonObject detail, BackendServer.Req r);
    }

    static void register() {
        route("delay_time/list_post", r -> {
            List<JsonObject> times = store.seedList("delayTimes", "delayType", r.i("delayType"));
            times.removeIf(t -> r.has("pickupType") && !Store.same(t.get("pickupType"), r.s("pickupType")));
            return ok("Success", times);
        });
        route("cance_reasons/list_post", r -> ok("Success", store.seedList("cancelReasons", "reasonType", r.i("reasonType"))));
        route("Complaints/list_post", r -> ok("Success", store.seedList("complaintTypes", "type", r.s("type"))));
        route("AppUserComplaints/save", r -> {
            if (r.i("complaintId") == null || r.i("complaineeAppUserId") == null) return fail("Please choose a reason.");
            JsonObject c = new JsonObject();
            copy(c, r, "carpoolRidingId", "complaineeAppUserId", "complainantAppUserId", "complaintId", "type");
            return ok("Your complaint has been saved.", store.insert("appusercomplaints", c));
        });

        route("carpool_riding_detail/list_post_createif_notexist", r -> {
            JsonObject carpool = carpoolOf(r);
            return carpool == null ? fail("You are not in a carpool yet.") : ok("Success", rideVO(today(carpool)));
        });
        route("carpool_riding/send_leave_home_alert_by_driver", r -> onRide(r, "Leaving home alert sent.", (ride, x) -> {
            copy(ride, r, "leaveHomeAlertByDriverLocationLat", "leaveHomeAlertByDriverLocationLong");
            ride.addProperty("leaveHomeAlertByDriverStatus", 1);
            ride.addProperty("leaveHomeAlertByDriverDatetimeStr", Store.now());
        }));
        route("carpool_riding/save_delay_notice_by_driver", r -> onRide(r, "Delay notice sent.", (ride, x) -> {
            copy(ride, r, "delayNoticeByDriverStatus", "delayNoticeByDriverTimeMinutes",
                    "delayNoticeByDriverLocationLat", "delayNoticeByDriverLocationLong");
            for (JsonObject d : store.where(DETAIL, "carpoolRidingId", id(ride)))
                if (waiting(d)) {
                    d.addProperty("delayRequestStatus", 4);
                    d.addProperty("delayRequestedTimeMinutes", r.i("delayNoticeByDriverTimeMinutes"));
                }
        }));
        route("carpool_riding/save_cancel_by_driver", r -> onRide(r, "Today's carpool has been cancelled.", (ride, x) -> {
            copy(ride, r, "cancelByDriverReason", "cancelByDriverReasonId", "cancelByDriverLocationLat", "cancelByDriverLocationLong");
            ride.addProperty("status", "4");
            ride.addProperty("cancelByDriverDatetimeStr", Store.now());
            for (JsonObject d : store.where(DETAIL, "carpoolRidingId", id(ride)))
                if (waiting(d)) cancel(d, "5");
        }));

        onDetail("carpool_riding_detail/save_phone_call", "Call saved.", (d, r) -> {
            JsonObject call = new JsonObject();
            call.addProperty("carpoolRidingDetailId", id(d));
            copy(call, r, "callerType", "carpoolDriverAppUserId", "riderAppUserId", "callLocationLat", "callLocationLong");
            store.insert("carpool_riding_call", call);
        });
        onDetail("carpool_riding_detail/save_picked", "Rider picked up.", (d, r) -> {
            copy(d, r, "pickupStatus", "dropStatus", "pickupLocationLat", "pickupLocationLong", "pickupStatusChangerType");
            d.addProperty("pickupDatetimeStr", Store.now());
        });
        onDetail("carpool_riding_detail/save_dropped", "Rider dropped.", (d, r) -> {
            copy(d, r, "dropStatus", "dropLocationLat", "dropLocationLong", "dropStatusChangerType");
            d.addProperty("dropDatetimeStr", Store.now());
        });
        onDetail("carpool_riding_detail/save_delay_request_by_rider", "Delay request sent.", (d, r) ->
                copy(d, r, "delayRequestStatus", "delayRequestedTimeMinutes", "delayRequestLocationLat", "delayRequestLocationLong"));
        onDetail("carpool_riding_detail/save_delay_accept_reject_by_driver", "Delay request answered.", (d, r) ->
                copy(d, r, "delayRequestStatus", "delayAccpetRejectLocationLat", "delayAccpetRejectLocationLong"));
        onDetail("carpool_riding_detail/save_cancel_by_rider", "Ride cancelled.", (d, r) -> {
            copy(d, r, "cancelReason", "cancelReasonId", "cancelRequestLocationLat", "cancelRequestLocationLong");
            cancel(d, "4");
        });

        route("CarpoolRidingBilling/list_post", r ->
                ok("Success", store.where(BILLING, "carpoolRidingDetailId", r.i("carpoolRidingDetailId"))));
        route("CarpoolRidingBilling/save", r -> {
            JsonObject b = store.first(BILLING, "carpoolRidingDetailId", r.i("carpoolRidingDetailId"));
            if (b == null) return fail(NOT_FOUND);
            b.addProperty("status", r.s("status"));
            b.add("paidAmount", "1".equals(r.s("status")) ? b.get("riderPaymentPerTrip") : null);
            b.addProperty("paidDatetimeStr", "1".equals(r.s("status")) ? Store.now() : null);
            return ok("Payment status saved.", b);
        });
    }

    /** The carpool asked for: by carpoolId, else the driver's, else the one the rider rides in. */
    private static JsonObject carpoolOf(BackendServer.Req r) {
        JsonObject c = store.get(CarpoolRoutes.CARPOOL, r.i("carpoolId"));
        if (c == null && r.has("carpoolDriverAppUserId")) c = CarpoolRoutes.carpoolOf(store.user(r.i("carpoolDriverAppUserId")));
        JsonObject member = r.has("riderAppUserId") ? store.first(CarpoolRoutes.RIDERS, "riderAppUserId", r.i("riderAppUserId")) : null;
        if (c == null && member != null) c = store.get(CarpoolRoutes.CARPOOL, member.get("carpoolId").getAsInt());
        return c;
    }

    /** Today's ride of the carpool for this half of the day, made with a row for each rider if new. */
    static JsonObject today(JsonObject carpool) {
        String day = LocalDate.now().toString();
        int type = LocalTime.now().getHour() < 12 ? 1 : 2;
        JsonObject ride = null;
        for (JsonObject x : store.where(RIDING, "carpoolId", id(carpool)))
            if (day.equals(str(x, "createdDateStr")) && Store.same(x.get("pickupType"), type)) ride = x;
        if (ride == null) {
            ride = new JsonObject();
            ride.addProperty("carpoolId", id(carpool));
            ride.add("driverAppUserId", carpool.get("driverAppUserId"));
            ride.add("carpoolDriverAppUserId", carpool.get("driverAppUserId"));
            ride.addProperty("pickupType", type);
            ride.addProperty("createdDateStr", day);
            ride.addProperty("status", "1");
            store.insert(RIDING, ride);
        }
        for (JsonObject m : CarpoolRoutes.riders(carpool)) {
            boolean has = false;
            for (JsonObject d : store.where(DETAIL, "carpoolRidingId", id(ride)))
                has |= Store.same(d.get("riderAppUserId"), m.get("riderAppUserId"));
            if (!has) newDetail(ride, carpool, m);
        }
        return ride;
    }

    /** A rider's row in the ride (the pick-up time agreed on joining), with the bill: distance x rate. */
    private static void newDetail(JsonObject ride, JsonObject carpool, JsonObject member) {
        int rider = member.get("riderAppUserId").getAsInt();
        JsonObject d = new JsonObject();
        d.add("carpoolRidingId", ride.get("id"));
        for (String k : new String[]{"carpoolId", "carpoolDriverAppUserId", "pickupType", "createdDateStr"}) d.add(k, ride.get(k));
        d.addProperty("riderAppUserId", rider);
        d.add("pickTimeClockStr", member.get(ride.get("pickupType").getAsInt() == 1 ? "homeMorningPickTimeClockStr" : "officeEveningPickTimeClockStr"));
        for (String k : new String[]{"pickupStatus", "dropStatus", "cancelStatus", "delayRequestStatus"}) d.addProperty(k, 0);
        d.add("delayRequestedTimeMinutes", null);
        d.add("dropDatetimeStr", null);
        store.insert(DETAIL, d);

        JsonObject u = store.user(rider);
        double km = number(u == null ? null : u.get("tripTotalDistance"));
        if (km == 0) km = number(carpool.get("tripDistance"));
        double rate = PaymentRoutes.riderRate(carpool);
        JsonObject b = new JsonObject();
        b.add("carpoolRidingDetailId", d.get("id"));
        for (String k : new String[]{"carpoolRidingId", "carpoolId", "riderAppUserId", "createdDateStr"}) b.add(k, d.get(k));
        b.add("driverAppUserId", ride.get("driverAppUserId"));
        b.addProperty("tripTotalDistance", String.valueOf(Math.round(km)));
        b.addProperty("riderPaymentPerKm", String.valueOf(Math.round(rate)));
        b.addProperty("riderPaymentPerTrip", String.valueOf(Math.round(km * rate)));
        b.addProperty("tripCost", String.valueOf(Math.round(km * rate)));
        b.addProperty("status", "2");
        b.add("paidAmount", null);
        store.insert(BILLING, b);
    }

    /** The ride as CarpoolRidingVO. */
    static JsonObject rideVO(JsonObject ride) {
        JsonObject vo = ride.deepCopy();
        JsonObject driver = store.user(ride.get("driverAppUserId").getAsInt());
        JsonObject carpoolDTO = new JsonObject();
        carpoolDTO.add("appUserVehicleInfoDTO", driver == null ? null : store.get(ProfileRoutes.VEHICLE, intOrNull(driver.get("userVehicleInfoId"))));
        vo.add("carpoolDTO", carpoolDTO);
        vo.add("driverAppUserDTO", driver == null ? null : CarpoolRoutes.userDTO(driver));
        JsonArray details = new JsonArray();
        for (JsonObject d : store.where(DETAIL, "carpoolRidingId", id(ride))) {
            JsonObject row = d.deepCopy();
            JsonObject rider = store.user(d.get("riderAppUserId").getAsInt());
            row.add("appUserDTO", rider == null ? new JsonObject() : CarpoolRoutes.userDTO(rider));
            row.add("carpoolRidingBillingDTO", store.first(BILLING, "carpoolRidingDetailId", id(d)));
            details.add(row);
        }
        vo.add("carpoolRidingDetailDTList", details);
        return vo;
    }

    /** A route on the ride record named by "id"; answers the ride. */
    private static JsonObject onRide(BackendServer.Req r, String message, Change change) {
        JsonObject ride = store.get(RIDING, r.i("id"));
        if (ride == null) return fail(NOT_FOUND);
        change.apply(ride, r);
        return ok(message, rideVO(ride));
    }

    /** A route on the detail row named by "id"; answers its ride (a drop also sends paging.dropDatetimeStr). */
    private static void onDetail(String path, String message, Change change) {
        route(path, r -> {
            JsonObject d = store.get(DETAIL, r.i("id"));
            if (d == null) return fail(NOT_FOUND);
            change.apply(d, r);
            JsonObject answer = ok(message, rideVO(store.get(RIDING, d.get("carpoolRidingId").getAsInt())));
            answer.getAsJsonObject("paging").add("dropDatetimeStr", d.get("dropDatetimeStr"));
            return answer;
        });
    }

    /** Not picked up, dropped or cancelled yet. */
    private static boolean waiting(JsonObject d) {
        return d.get("pickupStatus").getAsInt() == 0 && d.get("dropStatus").getAsInt() == 0 && d.get("cancelStatus").getAsInt() == 0;
    }

    /** Cancels the rider's row; the bill gets that status ("4" by the rider, "5" by the driver). */
    private static void cancel(JsonObject d, String billStatus) {
        d.addProperty("cancelStatus", 1);
        JsonObject b = store.first(BILLING, "carpoolRidingDetailId", id(d));
        if (b != null) b.addProperty("status", billStatus);
    }

    /** Copies the request's fields with the types the app's models read: ids, ...Status and ...Minutes as ints. */
    private static void copy(JsonObject rec, BackendServer.Req r, String... keys) {
        for (String k : keys)
            if (r.has(k)) rec.add(k, (k.endsWith("Status") || k.endsWith("Minutes")) && r.i(k) != null
                    ? new JsonPrimitive(r.i(k)) : Store.typed(k, r.body.get(k)));
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static Integer intOrNull(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }
}
