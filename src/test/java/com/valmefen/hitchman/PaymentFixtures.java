package com.valmefen.hitchman;

import static com.valmefen.hitchman.Backend.post;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmefen.hitchman.CarpoolFixtures.User;
import com.valmefen.hitchman.fragments.DriverPaymentSummaryFragment;
import com.valmefen.hitchman.fragments.TransactionHistoryFragment;

import java.lang.reflect.Field;

/**
 * Carpools with past rides and payments for the payment tests, made through the backend's carpool and
 * ride routes (rides are made for today only, so one carpool has one ride per test).
 */
final class PaymentFixtures {

    private PaymentFixtures() {
    }

    /** A new driver whose home is offset degrees north of the area, with this rider in the carpool. */
    static User driverOf(User rider, double[] area, double offset) throws Exception {
        User driver = CarpoolFixtures.user(1, area, offset);
        CarpoolFixtures.join(rider, driver);
        return driver;
    }

    /** Today's ride of the driver's carpool: every rider picked up and dropped, the bill given that status ("1" paid). */
    static void ride(User driver, String billStatus) throws Exception {
        JsonObject ride = post("carpool_riding_detail/list_post_createif_notexist", "carpoolDriverAppUserId", driver.id)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        for (JsonElement row : ride.getAsJsonArray("carpoolRidingDetailDTList")) {
            int detail = row.getAsJsonObject().get("id").getAsInt();
            post("carpool_riding_detail/save_picked", "id", detail, "pickupStatus", 1, "dropStatus", 0);
            post("carpool_riding_detail/save_dropped", "id", detail, "dropStatus", 1);
            post("CarpoolRidingBilling/save", "carpoolRidingDetailId", detail, "status", billStatus);
        }
    }

    /** The rider leaves the carpool they are in. */
    static void leave(User rider) throws Exception {
        JsonObject carpool = post("carpool/list_post_by_rider", "riderAppUserId", rider.id).getAsJsonArray("data").get(0).getAsJsonObject();
        for (JsonElement m : carpool.getAsJsonArray("carpoolRidersDTOList"))
            if (m.getAsJsonObject().get("riderAppUserId").getAsInt() == rider.id)
                post("carpool_riders/rider_exit_from_carpool", "id", m.getAsJsonObject().get("id").getAsInt(), "appUserId", rider.id);
    }

    /** Test only: the history screens this activity opens ask for that many rows a page (the app asks 6 and 4). */
    static void pageSize(MainActivity main, int rows) {
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (!(f instanceof DriverPaymentSummaryFragment || f instanceof TransactionHistoryFragment))
                    return;
                try {
                    Field pageRows = f.getClass().getDeclaredField("pagerow");
                    pageRows.setAccessible(true);
                    pageRows.setInt(f, rows);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }, true);
    }
}
