// Stand-in for the app's REST backend, which can't be had here: account routes (appuser/...):
// login, sign-up, forgotten password, phone PIN, user type, commute times, the user record.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.store;

final class AccountRoutes {
    static final String COMMUTE = "appusercommutetimings";
    private static final Map<Integer, String> PASSWORDS = new HashMap<>();
    /** Pending phone PINs per user id: {pin, msisdn}. */
    private static final Map<Integer, String[]> PINS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        route("appuser/login", AccountRoutes::login);
        route("appuser/create", AccountRoutes::create);
        route("appuser/send_forgot_password_email", r -> {
            JsonObject u = byEmail(r.s("email"));
            if (u == null) return fail("No account is registered with this email.");
            JsonObject d = new JsonObject();
            d.add("email", u.get("email"));
            return ok("An email will be sent to your registered email.", d);
        });
        route("appuser/list", r -> {
            JsonObject u = r.user("id", "appUserId");
            return u == null ? fail("User not found.") : ok("Success", withTimings(u));
        });
        route("appuser/generate_pin", r -> {
            JsonObject u = r.user("id", "appUserId", "userId");
            if (u == null) return fail("User not found.");
            String pin = String.valueOf(100000 + RANDOM.nextInt(900000));
            PINS.put(id(u), new String[]{pin, r.has("msisdn") ? r.s("msisdn") : str(u, "msisdn")});
            JsonObject d = new JsonObject();
            d.add("id", u.get("id"));
            d.addProperty("msisdn", PINS.get(id(u))[1]);
            d.addProperty("msisdnOtp", pin);
            return ok("Verification code sent.", d);
        });
        route("appuser/validate_pin", r -> {
            JsonObject u = r.user("id", "appUserId", "userId");
            if (u == null) return fail("User not found.");
            String[] pending = PINS.get(id(u));
            if (pending == null || !pending[0].equals(r.s("msisdnOtp"))) return fail("Invalid verification code.");
            PINS.remove(id(u));
            if (pending[1] != null) {
                u.addProperty("msisdn", pending[1]);
                u.addProperty("phoneNumber", pending[1]);
            }
            u.addProperty("msisdnOtpValidated", "Y");
            return ok("Mobile number verified.", u);
        });
        route("appuser/update_user_type", r -> {
            JsonObject u = r.user("id", "appUserId");
            if (u == null) return fail("User not found.");
            if (r.i("userTypeId") == null || r.i("userTypeId") < 1 || r.i("userTypeId") > 3)
                return fail("Please choose a carpool type.");
            u.addProperty("userTypeId", r.i("userTypeId"));
            return ok("Success", u);
        });
        route("appuser/save_with_commute_time", AccountRoutes::saveCommuteTime);
    }

    private static JsonObject login(BackendServer.Req r) {
        JsonObject u;
        if (r.has("socialMediaId")) {
            u = store.first(Store.USERS, "socialMediaId", r.s("socialMediaId"));
            if (u == null) u = byEmail(r.s("email"));
            if (u == null) u = newUser(r.s("email"), r.s("password"));
            u.addProperty("socialMediaId", r.s("socialMediaId"));
            u.addProperty("socialId", r.s("socialMediaId"));
            if (r.has("socialMediaTypeId")) u.addProperty("socialMediaTypeId", r.s("socialMediaTypeId"));
        } else {
            u = byEmail(r.s("email"));
            if (u == null || r.s("password") == null || !r.s("password").equals(PASSWORDS.get(id(u))))
                return fail("Invalid email or password.");
        }
        u.addProperty("lastLoginTime", Store.now());
        r.setSession(u);
        return ok("Login successful.", u);
    }

    private static JsonObject create(BackendServer.Req r) {
        if (!r.has("email") || !r.s("email").contains("@")) return fail("Please enter a valid email.");
        if (!r.has("password") && !r.has("socialId")) return fail("Please enter a password.");
        if (byEmail(r.s("email")) != null) return fail("This email is already registered.");
        JsonObject u = newUser(r.s("email"), r.s("password"));
        if (r.has("socialId")) {
            u.addProperty("socialId", r.s("socialId"));
            u.addProperty("socialMediaId", r.s("socialId"));
        }
        r.setSession(u);
        return ok("Account created.", u);
    }

    /** A new user record with the keys AppUserDTO and ParseContent read; no type chosen yet (0). */
    static JsonObject newUser(String email, String password) {
        JsonObject u = new JsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("loginToken", token);
        u.addProperty("userSessionId", token);
        u.addProperty("email", email);
        u.addProperty("fullName", email == null ? null : email.split("@")[0]);
        u.add("msisdn", null);
        u.add("phoneNumber", null);
        u.addProperty("userTypeId", 0);
        u.addProperty("msisdnOtpValidated", "N");
        for (String k : new String[]{"userHomeInfoId", "userOfficeInfoId", "userCommuteTimingId", "userVehicleInfoId",
                "nicVerifyId", "licenseVerifyId", "socialMediaId", "socialMediaTypeId", "socialId", "carpoolId",
                "gender", "interestedCarpoolGender"})
            u.add(k, null);
        setVerify(u, "nic", null, "0", "Not submitted");
        setVerify(u, "license", null, "0", "Not submitted");
        u.addProperty("currency", "Rs");
        u.addProperty("rating", "5");
        u.addProperty("status", "1");
        store.insert(Store.USERS, u);
        PASSWORDS.put(id(u), password);
        return u;
    }

    /** Sets <kind>VerifyId/Status/StatusStr (kind "nic" or "license") for the profile badges. */
    static void setVerify(JsonObject u, String kind, Integer id, String status, String text) {
        u.addProperty(kind + "VerifyId", id);
        u.addProperty(kind + "VerifyStatus", status);
        u.addProperty(kind + "VerifyStatusStr", text);
    }

    /** A copy of the user with appUserCommuteTimingsDTO (empty object when none saved yet), home and office. */
    static JsonObject withTimings(JsonObject u) {
        JsonObject c = u.deepCopy();
        JsonObject t = store.first(COMMUTE, "appUserId", id(u));
        c.add("appUserCommuteTimingsDTO", t == null ? new JsonObject() : t);
        c.add("appUserHomeInfoDTO", store.first(ProfileRoutes.HOME, "appUserId", id(u)));
        c.add("appUserOfficeInfoDTO", store.first(ProfileRoutes.OFFICE, "appUserId", id(u)));
        return c;
    }

    /** Upserts the user's commute timing; answers the timing record (its id becomes userCommuteTimingId). */
    private static JsonObject saveCommuteTime(BackendServer.Req r) {
        JsonObject u = r.user("id", "appUserId");
        if (u == null) return fail("User not found.");
        if (!r.has("leaveHomeClockStr") || !r.has("leaveOfficeClockStr")) return fail("Please enter both times.");
        JsonObject t = store.first(COMMUTE, "appUserId", id(u));
        if (t == null) {
            t = new JsonObject();
            t.addProperty("appUserId", id(u));
            store.insert(COMMUTE, t);
        }
        Store.merge(t, r.body, "appUserId");
        // Every clock key the app reads, as "HH:mm:ss"; the evening pick-up and the latest leaving time are the leaving time.
        String home = seconds(r.s("leaveHomeClockStr")), office = seconds(r.s("leaveOfficeClockStr"));
        for (String k : new String[]{"leaveHomeClock", "leaveHomeClockStr"}) t.addProperty(k, home);
        for (String k : new String[]{"leaveOfficeClock", "leaveOfficeClockStr", "leaveOfficeLateClockStr", "officeEveningPickTimeClockStr"})
            t.addProperty(k, office);
        for (String k : new String[]{"gender", "interestedCarpoolGender"})
            if (r.has(k)) u.addProperty(k, r.s(k));
        t.add("gender", u.get("gender"));
        t.add("interestedCarpoolGender", u.get("interestedCarpoolGender"));
        u.add("userCommuteTimingId", t.get("id"));
        return ok("Success", t);
    }

    /** "7:05" → "07:05:00". */
    private static String seconds(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return String.format("%02d:%02d:00", Integer.parseInt(p[0]), Integer.parseInt(p[1]));
    }

    static JsonObject byEmail(String email) {
        return email == null || email.trim().isEmpty() ? null : store.first(Store.USERS, "email", email.trim());
    }

    static Integer id(JsonObject rec) {
        return rec.get("id").getAsInt();
    }

    static String str(JsonObject rec, String key) {
        return rec.get(key) == null || rec.get(key).isJsonNull() ? null : rec.get(key).getAsString();
    }
}
