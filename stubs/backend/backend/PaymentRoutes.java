// Stand-in for the app's REST backend, which can't be had here: payment routes (the package plan from
// seed.json, the ride history with its payments, a driver's earnings and Hitchman's share).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.AccountRoutes.id;
import static backend.AccountRoutes.str;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

/*
 * Reads the ride tables of RideRoutes (carpool_riding, carpool_riding_detail, carpool_riding_billing) and the
 * seed's "packages" (name, driverMessage, riderMessage, packagePricingDTOList: riderPaymentPerKm,
 * driverEarningPerKm and currency for 1, 2 and 3 riders).
 *
 * The split of a ride's payments: of the riders billed on it (bill status not "4"/"5", cancelled), each pays
 * the bill's riderPaymentPerTrip; the driver earns the package's driverEarningPerKm for the ride's number of
 * riders on each rider's km, and Hitchman's share is the rest.
 */
final class PaymentRoutes {

    static void register() {
        route("Package/list_post", r -> {
            JsonObject rider = store.user(r.i("riderAppUserId"));
            JsonObject trip = rider == null ? null : ProfileRoutes.trip(rider);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : store.seedList("packages", "status", "1")) {
                JsonObject plan = p.deepCopy();
                plan.add("riderAppUserDto", trip);
                plans.add(plan);
            }
            return CarpoolRoutes.page(r, plans);
        });
        // A rider's rides in whichever carpool they rode (the app sends their current driver too); else the driver's.
        route("carpool_riding/list_post", r -> {
            List<JsonObject> rides = new ArrayList<>();
            for (JsonObject ride : store.all(RideRoutes.RIDING))
                if (r.has("carpoolRiderAppUserId") ? rode(ride, r.s("carpoolRiderAppUserId"))
                        : Store.same(ride.get("carpoolDriverAppUserId"), r.s("carpoolDriverAppUserId")))
                    rides.add(0, history(ride));
            return CarpoolRoutes.page(r, rides);
        });
    }

    private static boolean rode(JsonObject ride, String rider) {
        for (JsonObject d : store.where(RideRoutes.DETAIL, "carpoolRidingId", id(ride)))
            if (Store.same(d.get("riderAppUserId"), rider)) return true;
        return false;
    }

    /**
     * The ride as the app's HistoryAPIModel: its CarpoolRidingVO with createdDate as an ISO date-time, the
     * driver's tripTotalCost, each rider row's status (its ride's) and the trip's totals.
     */
    private static JsonObject history(JsonObject ride) {
        JsonObject vo = RideRoutes.rideVO(ride);
        vo.addProperty("createdDate", str(ride, "createdDate").replace(' ', 'T'));
        JsonObject trip = ProfileRoutes.trip(store.user(ride.get("driverAppUserId").getAsInt()));
        vo.getAsJsonObject("driverAppUserDTO").add("tripTotalCost", trip == null ? null : trip.get("tripTotalCost"));
        for (JsonElement d : vo.getAsJsonArray("carpoolRidingDetailDTList"))
            d.getAsJsonObject().add("status", ride.get("status"));
        int[] split = split(ride, false);
        vo.addProperty("totalRidersPaymentPerTrip", (double) split[0]);
        vo.addProperty("totalDriverEarningsPerTrip", (double) split[1]);
        vo.addProperty("totalHitchamSharesPerTrip", (double) split[2]);
        return vo;
    }

    /**
     * Adds the driver's totals over the carpool's rides: driverTotalEarnings, the driver's share of what the
     * riders paid, and driverTotalPendingAmountHitchmanShare, Hitchman's share of it (nothing pays it in yet).
     */
    static void addTotals(JsonObject driverDTO, JsonObject carpool) {
        int earned = 0, due = 0;
        for (JsonObject ride : store.where(RideRoutes.RIDING, "carpoolId", id(carpool))) {
            int[] split = split(ride, true);
            earned += split[1];
            due += split[2];
        }
        driverDTO.addProperty("driverTotalEarnings", earned);
        driverDTO.addProperty("driverTotalPendingAmountHitchmanShare", due);
    }

    /** The package plan's prices (riderPaymentPerKm, driverEarningPerKm) for a carpool of that many riders; none counts as one. */
    static JsonObject price(int riders) {
        JsonArray prices = store.seedList("packages", "status", "1").get(0).getAsJsonArray("packagePricingDTOList");
        return prices.get(Math.max(1, Math.min(riders, prices.size())) - 1).getAsJsonObject();
    }

    /** The plan's per-km rate for a rider of that carpool, by its number of riders (no carpool: one rider). */
    static int riderRate(JsonObject carpool) {
        return price(carpool == null ? 1 : CarpoolRoutes.riders(carpool).size()).get("riderPaymentPerKm").getAsInt();
    }

    /** {riders' payments, the driver's share, Hitchman's share} of the ride's billed riders (paid ones only if asked). */
    private static int[] split(JsonObject ride, boolean paidOnly) {
        List<JsonObject> details = store.where(RideRoutes.DETAIL, "carpoolRidingId", id(ride)), billed = new ArrayList<>();
        for (JsonObject d : details) {
            JsonObject b = store.first(RideRoutes.BILLING, "carpoolRidingDetailId", id(d));
            if (b != null && !"4".equals(str(b, "status")) && !"5".equals(str(b, "status"))) billed.add(b);
        }
        if (billed.isEmpty()) return new int[]{0, 0, 0};
        double perKm = price(details.size()).get("driverEarningPerKm").getAsDouble();
        int pay = 0, driver = 0;
        for (JsonObject b : billed)
            if (!paidOnly || "1".equals(str(b, "status"))) {
                pay += b.get("riderPaymentPerTrip").getAsInt();
                driver += (int) Math.round(b.get("tripTotalDistance").getAsDouble() * perKm);
            }
        return new int[]{pay, driver, pay - driver};
    }
}
