// Stand-in for the app's backend: accounts, tokens, profiles, documents, bank, card, notifications.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;

import java.util.*;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

/**
 * Keeps the stub backend's accounts in memory and registers their HTTP handlers on the StubServer
 * from the constructor, so building an Accounts is what makes these routes answer. Landlords (role
 * "L") and agents (role "A") share one User record and mostly the same handlers, with the route
 * name and request keys chosen by role. Login, registration and refresh issue an access and
 * refresh token pair through tokens(); byToken maps a bearer token back to its user, and drop and
 * dropAll retire tokens on logout, refresh and password reset. users, byId, profile, notify and
 * business are package-visible for the rest of the server.
 */
class Accounts {
    /**
     * One mutable account; unset details default to "" (coordinates "0", active "2", keyType "1")
     * so profile responses carry empty strings rather than null.
     */
    static class User {
        String id, role, passHash;
        String name = "", email = "", mobile = "", city = "", street = "", postcode = "", doorNo = "", image = "", desc = "";
        String deviceId = "", deviceToken = "", mobileType = "", lat = "0", lng = "0", active = "2", keyType = "1", businessId = "";
        /**
         * forgot sets resetCode, verify clears it and issues resetKey, and reset needs that key
         * and clears it, so the steps must run in that order and each code or key works once.
         */
        String resetCode, resetKey;
        /**
         * Set by notify and cleared when the notification list is read; while true, leftmenu marks
         * menu id "10" as new.
         */
        boolean unread;
        final List<JSONObject> notes = new ArrayList<>(), reviews = new ArrayList<>(), payments = new ArrayList<>();
        /**
         * Slots follow the DOCS order; "0" means nothing uploaded, uploadDocuments sets "3" and
         * the admin review sets "1" or "2".
         */
        final String[] docUrl = {"", "", ""}, docStatus = {"0", "0", "0"};
        String bankHolder = "", bankNo = "", bankCode = "", bankCountry = "";
        String cardToken = "", cardName = "", cardNo = "", cardMonth = "", cardYear = "";

        /**
         * E.g. door "1", street "High Street", city "London", postcode "SW1A 1AA" gives "1 High
         * Street, London SW1A 1AA"; with no door or street the trim leaves ", London SW1A 1AA".
         */
        String address() { return (doorNo + " " + street).trim() + ", " + city + " " + postcode; }
    }

    /**
     * DOCS are the upload part names and review names, DOC_KEYS the response keys; the same index
     * means the same document.
     */
    static final String[] DOCS = {"idProof", "utilityBill", "dbsCertificate"};
    static final String[] DOC_KEYS = {"agentIdProof", "agentUtilityBill", "agentDbsCertificate"};
    private final StubServer s;
    final List<User> users = new ArrayList<>();
    /**
     * access maps an access token to its user; refresh maps a refresh token to the access token
     * issued with it, so one refresh can retire both.
     */
    private final Map<String, User> access = new HashMap<>();
    private final Map<String, String> refresh = new HashMap<>();
    /**
     * Last reset code per lower-cased email; unlike the user's resetCode it stays after verify.
     */
    final Map<String, String> lastCode = new HashMap<>();

    Accounts(StubServer s) {
        this.s = s;
        // Each pass registers one handler set under the landlord or agent names; the second
        // argument is null for routes used before login and "L", "A" or "*" for routes whose
        // handlers read r.u.
        for (String role : new String[]{"L", "A"}) {
            boolean ag = role.equals("A");
            s.route(ag ? "agentLogin" : "checkLogin", null, r -> login(r, role));
            s.route(ag ? "agentRegister" : "checkRegister", null, r -> register(r, role));
            s.route(ag ? "agentForgetPassword" : "forgetPassword", null, r -> forgot(r, role));
            s.route(ag ? "agentVerifyForgetPasswordOTP" : "verifyForgetPasswordOTP", null, r -> verify(r, role));
            s.route(ag ? "agentResetNewPassword" : "resetNewPassword", null, r -> reset(r, role));
            s.route(ag ? "updateDeviceTokenAgent" : "updateDeviceToken", null, r -> device(r, role));
            // Registered with "*" under both names, so either role may call either name.
            s.route(ag ? "secure/agentChangePassword" : "secure/changePassword", "*", this::changePassword);
            s.route(ag ? "secure/updateAgentProfile" : "secure/updateProfile", role, this::updateProfile);
            s.route(ag ? "secure/updateAgentProfileImage" : "secure/updateProfileImage", role, this::updateProfile);
            s.route(ag ? "secure/getAgentNotificationList" : "secure/getLandLordNotificationList", role, this::notifications);
        }
        s.route("getBusinessList", null, this::businesses);
        s.route("refreshToken", null, this::refreshToken);
        // Removes only this access token and its paired refresh token; the user's other sessions
        // stay live.
        s.route("secure/logout", "*", r -> {
            drop(r.token);
            return ok("You have been logged out successfully.");
        });
        s.route("secure/getMyProfile", "L", r -> ok("").put("response", new JSONObject().put("lordDetails", new JSONArray().put(profile(r.u)))));
        s.route("secure/getMyAgentProfile", "A", r -> ok("").put("response", profile(r.u)));
        // Only "1" or "2" change the status; any other value leaves it and just reports the
        // current one.
        s.route("secure/getMyAgentActiveStatus", "A", r -> {
            String a = r.get("activeStatus");
            if (a.equals("1") || a.equals("2")) r.u.active = a;
            return ok(r.u.active.equals("1") ? "You are online now." : "You are offline now.").put("activeStatus", r.u.active);
        });
        s.route("secure/getMyAgentDocuments", "*", r -> {
            JSONObject o = new JSONObject();
            for (int i = 0; i < 3; i++) o.put(DOC_KEYS[i], r.u.docUrl[i]).put(DOC_KEYS[i] + "Status", r.u.docStatus[i]);
            return ok("").put("response", o);
        });
        s.route("secure/uploadAgentDocuments", "*", this::uploadDocuments);
        // Needs no token; rejects an unknown agent, an unknown document name, a document never
        // uploaded, or a status other than "1" or "2".
        s.route("admin/reviewAgentDocument", null, r -> {
            User u = byId(r.get("agentId"));
            int i = Arrays.asList(DOCS).indexOf(r.get("document"));
            if (u == null || i < 0 || u.docUrl[i].isEmpty() || !r.get("status").matches("[12]")) return err("400", "Unknown agent, document or status.");
            u.docStatus[i] = r.get("status");
            return ok("Document reviewed.");
        });
        s.route("secure/getAgentBankAccounts", "A", r -> ok("").put("response", new JSONObject().put("accountHolderName", r.u.bankHolder)
                .put("accountNumber", r.u.bankNo).put("accountShortCode", r.u.bankCode).put("accountCountry", r.u.bankCountry)));
        // All four fields are required; the country code is stored as its country.json name, which
        // accountCountry then returns.
        s.route("secure/updateAgentBankAccounts", "A", r -> {
            if (r.get("accountHolderName").isEmpty() || r.get("accountNumber").isEmpty() || r.get("shortCode").isEmpty() || r.get("country").isEmpty())
                return err("400", "Please fill in all bank details.");
            r.u.bankHolder = r.get("accountHolderName");
            r.u.bankNo = r.get("accountNumber");
            r.u.bankCode = r.get("shortCode");
            r.u.bankCountry = countryName(r.get("country"));
            return ok("Bank details saved successfully.");
        });
        s.route("secure/saveMyCardDetails", "L", this::saveCard);
        // Only one card is kept, so the list has one entry once a token was saved, else none and a
        // message.
        s.route("secure/getMyCardDList", "L", r -> {
            JSONArray a = new JSONArray();
            if (!r.u.cardToken.isEmpty()) a.put(new JSONObject().put("cardHolderName", r.u.cardName).put("cardNo", r.u.cardNo)
                    .put("exeMonth", r.u.cardMonth).put("exeYear", r.u.cardYear));
            return ok(a.length() == 0 ? "No card saved yet." : "").put("response", new JSONObject().put("cardList", a));
        });
        s.route("secure/getHelp", "*", r -> ok("").put("content", s.content.optString("help")));
        s.route("secure/getPrivacyPolicy", "*", r -> ok("").put("content", s.content.optString("privacy")));
        s.route("secure/getAgentPrivacyPolicy", "*", r -> ok("").put("content", s.content.optString("agentHelp")));
    }

    /**
     * Null for a token that was never issued or has been dropped.
     */
    User byToken(String token) { return access.get(token); }

    User byId(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    /**
     * Scoped by role, so one email can exist once per role; the request's email is trimmed and
     * compared ignoring case, the stored one is not trimmed.
     */
    private User find(String role, String email) {
        for (User u : users) if (u.role.equals(role) && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /**
     * Adds a new pair without removing older ones, so one user can hold several live sessions.
     */
    private JSONObject tokens(User u) throws Exception {
        String a = StubServer.hex(24), f = StubServer.hex(24);
        access.put(a, u);
        refresh.put(f, a);
        return new JSONObject().put("access_token", a).put("refresh_token", f);
    }

    /**
     * Removes the one refresh entry whose value is this access token, i.e. its pair.
     */
    private void drop(String token) {
        access.remove(token);
        refresh.values().remove(token);
    }

    /**
     * Copies the keys first because drop changes access during the loop; users are compared by
     * identity.
     */
    private void dropAll(User u) {
        for (String t : new ArrayList<>(access.keySet())) if (access.get(t) == u) drop(t);
    }

    /**
     * Unknown email and wrong password give the same 202 reply; success carries code "201", built
     * with err as in register.
     */
    private JSONObject login(Req r, String role) throws Exception {
        User u = find(role, r.get("emailId"));
        if (u == null || !u.passHash.equals(StubServer.sha256(r.get("password")))) return err("202", "Invalid email or password.");
        saveDevice(u, r);
        JSONObject res = tokens(u);
        if (role.equals("L")) res.put("lordId", u.id).put("lordName", u.name).put("lordProfileImage", u.image);
        else res.put("agentId", u.id).put("agentName", u.name);
        return err("201", "Login successful.").put("response", res);
    }

    /**
     * Checks run in order: required fields, an email already used in this role, then for a
     * landlord with keyType "2" a known businessId.
     */
    private JSONObject register(Req r, String role) throws Exception {
        boolean ag = role.equals("A");
        String email = r.get(ag ? "agentEmail" : "email"), pass = r.get(ag ? "agentPassword" : "password");
        if (r.get(ag ? "agentName" : "name").isEmpty() || email.isEmpty() || pass.isEmpty())
            return err("400", "Name, email and password are required.");
        if (find(role, email) != null) return err("202", "This email is already registered.");
        if (!ag && r.get("keyType").equals("2") && business(r.get("businessId")) == null) return err("400", "Please choose a local business for the key.");
        User u = new User();
        u.id = s.newUserId();
        u.role = role;
        u.passHash = StubServer.sha256(pass);
        // Takes keyType from the request, with "1" as fallback.
        u.keyType = r.pick("1", "keyType");
        u.businessId = r.get("businessId");
        fill(u, r);
        saveDevice(u, r);
        users.add(u);
        JSONObject res = tokens(u).put(ag ? "agentId" : "lordId", u.id).put(ag ? "agentName" : "lordName", u.name);
        return err("201", "Registration successful.").put("response", res);
    }

    /**
     * Shared by register and updateProfile; each field takes the first of its plain, lord- or
     * agent-prefixed key names the request carries, with the current value as fallback.
     */
    private void fill(User u, Req r) {
        u.name = r.pick(u.name, "name", "lordName", "agentName");
        u.email = r.pick(u.email, "email", "lordEmail", "agentEmail");
        u.mobile = r.pick(u.mobile, "mobile", "lordMobile", "agentMobile");
        u.city = r.pick(u.city, "city", "lordCity", "agentCity");
        u.street = r.pick(u.street, "streetName", "lordStreetName", "agentStreetName");
        u.postcode = r.pick(u.postcode, "postcode", "zipCode", "lordZipCode", "agentPostcode", "agentZipCode");
        u.doorNo = r.pick(u.doorNo, "doorNo", "doorNumber", "lordDoorNumber", "agentDoorNo", "agentDoorNumber");
        u.desc = r.pick(u.desc, "description", "desc", "agentDescription");
        u.lat = r.pick(u.lat, "latitude", "agentLatitude");
        u.lng = r.pick(u.lng, "longitude", "agentLongitude");
    }

    /**
     * Runs on login, register and device update; only plain latitude and longitude keys are read
     * here, so an agent's agentLatitude set by fill is kept unless those are sent too.
     */
    private void saveDevice(User u, Req r) {
        u.deviceId = r.pick(u.deviceId, "deviceID");
        u.deviceToken = r.pick(u.deviceToken, "device_token");
        u.mobileType = r.pick(u.mobileType, "mobileType");
        u.lat = r.pick(u.lat, "latitude");
        u.lng = r.pick(u.lng, "longitude");
    }

    /**
     * The route has no gate, so r.u may be null or of the other role; then a user of this role
     * with the same non-empty deviceID is used, the last match winning.
     */
    private JSONObject device(Req r, String role) throws Exception {
        User u = r.u;
        if (u == null || !u.role.equals(role)) {
            u = null;
            for (User c : users) if (c.role.equals(role) && !r.get("deviceID").isEmpty() && c.deviceId.equals(r.get("deviceID"))) u = c;
        }
        if (u == null) return err("401", "Unknown user or device.");
        saveDevice(u, r);
        return ok("Device details updated.").put("response", new JSONObject().put("deviceID", u.deviceId).put("device_token", u.deviceToken).put("latitude", u.lat).put("longitude", u.lng));
    }

    /**
     * Removing both entries makes the old pair unusable, so a second use of one refresh token gets
     * 401; the new pair is returned at top level and under response.
     */
    private JSONObject refreshToken(Req r) throws Exception {
        String a = refresh.remove(r.pick("", "refresh_token", "refreshToken"));
        User u = a == null ? null : access.remove(a);
        if (u == null) return err("401", "Invalid refresh token. Please log in again.");
        JSONObject t = tokens(u);
        return ok("Token refreshed.").put("access_token", t.get("access_token")).put("refresh_token", t.get("refresh_token")).put("response", t);
    }

    /**
     * The code is 1000 + nextInt(9000), so 1000 to 9999; clearing resetKey voids any earlier
     * verified request. The code is printed and kept in lastCode.
     */
    private JSONObject forgot(Req r, String role) throws Exception {
        User u = find(role, r.get("emailId"));
        if (u == null) return err("202", "This email is not registered.");
        u.resetCode = String.valueOf(1000 + StubServer.RND.nextInt(9000));
        u.resetKey = null;
        lastCode.put(u.email.toLowerCase(), u.resetCode);
        System.out.println("reset code for " + u.email + ": " + u.resetCode);
        return ok("A verification code has been sent to " + u.email + ".");
    }

    /**
     * A matching code is single-use; success issues resetKey under agentKey or lordKey.
     */
    private JSONObject verify(Req r, String role) throws Exception {
        User u = find(role, r.get("emailId"));
        if (u == null || u.resetCode == null || !u.resetCode.equals(r.get("verificationCode"))) return err("202", "Invalid verification code.");
        u.resetCode = null;
        u.resetKey = StubServer.hex(16);
        return ok("Code verified. Please set a new password.").put(role.equals("A") ? "agentKey" : "lordKey", u.resetKey);
    }

    /**
     * The key is checked before the password, so an empty password keeps the key for a retry.
     */
    private JSONObject reset(Req r, String role) throws Exception {
        User u = find(role, r.get("emailId"));
        if (u == null || u.resetKey == null || !u.resetKey.equals(r.get(role.equals("A") ? "agentKey" : "lordKey")))
            return err("202", "This reset request has expired. Please start again.");
        if (r.get("password").isEmpty()) return err("400", "Please enter a new password.");
        u.passHash = StubServer.sha256(r.get("password"));
        u.resetKey = null;
        // Every session of the user is logged out after a reset.
        dropAll(u);
        return ok("Your password has been changed.");
    }

    /**
     * Unlike reset, existing sessions stay valid.
     */
    private JSONObject changePassword(Req r) throws Exception {
        if (!r.u.passHash.equals(StubServer.sha256(r.get("currentPassword")))) return err("202", "Current password is incorrect.");
        if (r.get("newPassword").isEmpty()) return err("400", "Please enter a new password.");
        r.u.passHash = StubServer.sha256(r.get("newPassword"));
        return ok("Password changed successfully.");
    }

    /**
     * The email clash check runs before fill, so a rejected update changes nothing.
     */
    private JSONObject updateProfile(Req r) throws Exception {
        String email = r.pick(r.u.email, "email", "lordEmail", "agentEmail");
        User other = find(r.u.role, email);
        if (other != null && other != r.u) return err("202", "This email is already registered.");
        fill(r.u, r);
        Part p = r.part(null);
        // The part's stored value replaces the profile image.
        if (p != null) r.u.image = s.store(p);
        JSONObject res = profile(r.u);
        return ok(p != null && r.f.isEmpty() ? "Profile image updated." : "Profile updated successfully.").put("response", res);
    }

    /**
     * Landlord fields use the lord prefix; the agent variant adds publishKey, subscribeKey,
     * activeStatus and leftmenu.
     */
    JSONObject profile(User u) throws Exception {
        if (u.role.equals("L")) return new JSONObject().put("lordId", u.id).put("lordName", u.name).put("lordEmail", u.email).put("lordMobile", u.mobile)
                .put("lordDoorNumber", u.doorNo).put("lordStreetName", u.street).put("lordCity", u.city).put("lordZipCode", u.postcode)
                .put("lordProfileImage", u.image);
        return new JSONObject().put("publishKey", s.publishKey).put("subscribeKey", s.subscribeKey).put("agentId", u.id).put("activeStatus", u.active)
                .put("agentName", u.name).put("agentEmail", u.email).put("agentMobile", u.mobile).put("agentDoorNumber", u.doorNo)
                .put("agentStreetName", u.street).put("agentCity", u.city).put("agentZipCode", u.postcode).put("agentImage", u.image)
                .put("agentDescription", u.desc).put("leftmenu", leftmenu(u));
    }

    /**
     * Menu items come from s.content; each gets status "1" and menuIcon(), and only id "10" can be
     * flagged new, while unread is set.
     */
    JSONArray leftmenu(User u) throws Exception {
        JSONArray names = s.content.optJSONArray(u.role.equals("L") ? "landlordMenu" : "agentMenu"), a = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            JSONObject m = names.optJSONObject(i);
            a.put(new JSONObject().put("leftmenuId", m.optString("id")).put("leftmenuName", m.optString("name")).put("leftmenuStatusId", "1")
                    .put("leftmenuIcon", s.menuIcon()).put("is_new", m.optString("id").equals("10") && u.unread ? "1" : "0"));
        }
        return a;
    }

    /**
     * Inserted at index 0 so the newest comes first; the id is the count before insertion plus
     * one, so the third note gets "3".
     */
    void notify(User u, String subject, String desc) throws Exception {
        u.notes.add(0, new JSONObject().put("notificationId", String.valueOf(u.notes.size() + 1)).put("notificationSubject", subject)
                .put("notificationDesc", desc).put("notificationDate", StubServer.now()));
        u.unread = true;
    }

    /**
     * Reading the list clears unread, so the next profile shows no new flag.
     */
    private JSONObject notifications(Req r) throws Exception {
        r.u.unread = false;
        JSONArray a = new JSONArray();
        for (JSONObject n : r.u.notes) a.put(n);
        return ok(a.length() == 0 ? "No notifications yet." : "").put("response", new JSONObject().put("notificationList", a));
    }

    /**
     * Each of the three parts is optional; each one sent replaces the stored document and resets
     * its status to "3", e.g. sending only utilityBill reports "1 document(s) uploaded".
     */
    private JSONObject uploadDocuments(Req r) throws Exception {
        int n = 0;
        for (int i = 0; i < 3; i++) {
            Part p = r.part(DOCS[i]);
            if (p == null) continue;
            r.u.docUrl[i] = s.store(p);
            r.u.docStatus[i] = "3";
            n++;
        }
        if (n == 0) return err("400", "Please choose a document to upload.");
        return ok(n + " document(s) uploaded. They are pending for approval.");
    }

    /**
     * Card name falls back to the user's name; cardNo, exeMonth and exeYear in the request
     * override the values taken from the token.
     */
    private JSONObject saveCard(Req r) throws Exception {
        String t = r.get("cardToken");
        if (t.isEmpty()) return err("400", "Card details are missing.");
        r.u.cardToken = t;
        r.u.cardName = r.pick(r.u.name, "cardHolderName");
        String[] card = t.split("_"); // the Stripe stand-in's token: tok_<id>_<last4>_<expMonth>_<expYear>
        // "tok_ab12_4242_12_2030" splits into 5 pieces, giving "XXXX XXXX XXXX 4242", month "12",
        // year "2030"; any other shape gives "XXXX" and empty expiry.
        r.u.cardNo = r.pick("XXXX XXXX XXXX " + (card.length == 5 ? card[2] : "XXXX"), "cardNo");
        r.u.cardMonth = r.pick(card.length == 5 ? card[3] : "", "exeMonth");
        r.u.cardYear = r.pick(card.length == 5 ? card[4] : "", "exeYear");
        return ok("Card saved successfully.");
    }

    /** The name the app's assets/country.json gives the code AgentPayment sends. */
    private String countryName(String code) throws Exception {
        // The file is read on every call; an unknown code is returned unchanged.
        JSONArray a = new JSONArray(StubServer.data("../../src/main/assets/country.json"));
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).optString("code").equals(code)) return a.getJSONObject(i).optString("name");
        return code;
    }

    /**
     * Linear scan by businessId; null when none matches.
     */
    JSONObject business(String id) {
        for (int i = 0; i < s.businesses.length(); i++) if (s.businesses.optJSONObject(i).optString("businessId").equals(id)) return s.businesses.optJSONObject(i);
        return null;
    }

    /**
     * "SW1A 1AA" gives "SW1A"; without a space, "SW1A1AA" drops its last 3 characters to give
     * "SW1A"; 3 characters or fewer are kept whole.
     */
    private static String outward(String pc) {
        pc = pc.trim().toUpperCase(Locale.ROOT);
        int i = pc.indexOf(' ');
        return i > 0 ? pc.substring(0, i) : pc.length() > 3 ? pc.substring(0, pc.length() - 3) : pc;
    }

    /**
     * An empty postcode matches nothing; outward parts are compared, so "sw1a 2aa" finds a
     * business at "SW1A 1AA".
     */
    private JSONObject businesses(Req r) throws Exception {
        String q = r.get("postcode");
        JSONArray a = new JSONArray();
        for (int i = 0; i < s.businesses.length(); i++) {
            JSONObject b = s.businesses.optJSONObject(i);
            if (!q.isEmpty() && outward(b.optString("businessPostcode")).equals(outward(q))) a.put(b);
        }
        return ok(a.length() == 0 ? "No local business found for this postcode." : "").put("response", new JSONObject().put("businessList", a));
    }
}
