package com.valmefen.hitchman;

import static com.valmefen.hitchman.Backend.post;

import com.valmefen.hitchman.utils.Constants;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;


/**
 * Drivers and riders for the carpool tests: accounts made on the sign-up screen, then their home and
 * office pins, commute timing, type and car saved through the backend's own routes.
 */
final class CarpoolFixtures {

    private static final AtomicInteger AREAS = new AtomicInteger();

    static final class User {
        final String email;
        final int id;

        User(String email, int id) {
            this.email = email;
            this.id = id;
        }
    }

    private CarpoolFixtures() {
    }

    /** A place half a degree from every other one, so that the users of one test only match each other. */
    static double[] newArea() {
        return new double[]{-60 + AREAS.incrementAndGet() * 0.5, -150};
    }

    /** A driver (type 1, with a car) or rider (type 2) whose home is offset degrees north of the area, office 0.05 further. */
    static User user(int type, double[] area, double offset) throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        int id = Constants.loggedInUser.getId();
        post("appuserhomeinfo/create", "appUserId", id, "latitude", area[0] + offset, "longitude", area[1], "locationName", "Home of " + email);
        post("appuserofficeinfo/create", "appUserId", id, "latitude", area[0] + offset + 0.05, "longitude", area[1], "locationName", "Office of " + email);
        post("appuser/save_with_commute_time", "appUserId", id, "leaveHomeClockStr", "07:30", "leaveOfficeClockStr", "17:30");
        post("appuser/update_user_type", "id", id, "userTypeId", type);
        if (type == 1)
            post("appuservehicleinfo/create", "appUserId", id, "vehicleNo", "CAR " + id);
        return new User(email, id);
    }

    /** Logs the user in; the MainActivity the login opens. */
    static MainActivity open(User user) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, Accounts.logIn(user.email, Accounts.PASSWORD)).setup().get();
    }

    /** The rider asks to join the driver's carpool; the invitation's id. */
    static int askToJoin(User rider, User driver) throws Exception {
        int carpool = post("carpool/list_post", "driverAppUserId", driver.id).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        return post("invitations/send_invitation_fromrider", "senderAppUserId", rider.id, "receiverAppUserId", driver.id,
                "carpoolId", carpool, "homeMorningPickTimeClockStr", "07:40", "officeEveningPickTimeClockStr", "17:40")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The rider asks and the driver accepts. */
    static void join(User rider, User driver) throws Exception {
        post("invitations/accept_reject_invite", "appUserId", driver.id, "id", askToJoin(rider, driver), "invitationStatus", 1);
    }
}
