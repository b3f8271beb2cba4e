// Stand-in for the app's backend: properties, viewing requests, agents on a property, key, reviews, payments, chat lists.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.Accounts.User;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.chat.ChatServer;

import java.util.*;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class Properties {
    static class Property {
        String id, qr, created;
        User owner;
        boolean requested;
        final Map<String, String> f = new HashMap<>();
        final List<String> images = new ArrayList<>();
        final List<Visit> visits = new ArrayList<>();
    }

    /** One agent on one property. st: "1" request sent, "2" agent accepted, "3" out, "4" confirmed by landlord, "5" completed. */
    static class Visit {
        Property p;
        User a;
        String st = "1", key = "", keyStatus = "0";
    }

    static final String[] FIELDS = {"propertyName", "propertyDescription", "propertyDoorNo", "propertyStreetName", "propertyLocation",
            "propertyPostcode", "propertyBedroom", "propertyBathroom", "propertyFloor", "propertyType", "propertyLatitude", "propertyLongitude"};
    private final StubServer s;
    private final List<Property> list = new ArrayList<>();

    Properties(StubServer s) {
        this.s = s;
        s.route("secure/getMyPropertyList", "L", r -> {
            JSONArray a = new JSONArray();
            for (Property p : list) if (p.owner == r.u && match(p, r)) a.put(row(p, status(p), false));
            return ok(a.length() == 0 ? "No properties found." : "").put("response", new JSONObject().put("stripePublishKey", s.stripeKey)
                    .put("propertyList", a).put("leftmenu", s.accounts.leftmenu(r.u)));
        });
        s.route("secure/createProperty", "L", r -> save(r, null));
        s.route("secure/updateProperty", "L", r -> own(r) == null ? err("202", "Property not found.") : save(r, own(r)));
        s.route("secure/deleteProperty", "L", r -> {
            Property p = own(r);
            if (p == null) return err("202", "Property not found.");
            list.remove(p);
            for (Visit v : p.visits) if (!v.st.equals("3")) s.accounts.notify(v.a, "Property removed", p.f.get("propertyName") + " was removed by the landlord.");
            return ok("Property deleted successfully.");
        });
        s.route("secure/getPropertyDetails", "L", r -> {
            Property p = own(r);
            return p == null ? err("202", "Property not found.") : ok("").put("response", details(p, status(p), false).put("agentList", online()));
        });
        s.route("secure/requestAgent", "L", this::request);
        s.route("secure/getRequestedPropertyDetails", "L", r -> {
            Property p = own(r);
            if (p == null) return err("202", "Property not found.");
            JSONArray a = new JSONArray();
            boolean confirmed = false;
            for (Visit v : p.visits) {
                if (v.st.equals("1") || v.st.equals("3")) continue;
                confirmed |= v.st.equals("4");
                User u = v.a;
                a.put(new JSONObject().put("agentId", u.id).put("agentName", u.name).put("agentLatitude", u.lat).put("agentLongitude", u.lng)
                        .put("agentStatus", v.st.equals("2") ? "1" : v.st.equals("4") ? "2" : "3").put("agentMobile", u.mobile).put("agentEmailId", u.email)
                        .put("agentImage", u.image).put("agentDoorNo", u.doorNo).put("agentStreetName", u.street).put("agentCity", u.city)
                        .put("agentCountry", country(u)).put("agentPostcode", u.postcode).put("agentRating", rating(u)));
            }
            return ok("").put("response", details(p, status(p), false).put("propertyQRCode", confirmed ? p.qr : "").put("agentList", a));
        });
        s.route("secure/acceptAgent", "L", r -> landlordStep(r, "2", "4", "Viewing confirmed", "The landlord confirmed you for the viewing of "));
        s.route("secure/declineAgent", "L", r -> landlordStep(r, "2", "3", "Viewing declined", "The landlord declined your offer for the viewing of "));
        s.route("secure/cancelConfirmedProperty", "L", r -> landlordStep(r, "4", "3", "Viewing cancelled", "The landlord cancelled your viewing of "));
        s.route("secure/sendKey", "L", r -> {
            if (r.get("key").isEmpty()) return err("400", "Please enter the key details.");
            return landlordStep(r, "4", "4", "Key details sent", "The landlord sent the key details for ");
        });
        s.route("secure/getAgentDetails", "L", r -> {
            User a = s.accounts.byId(r.get("agentId"));
            if (a == null || !a.role.equals("A")) return err("202", "Agent not found.");
            JSONArray rv = new JSONArray();
            for (JSONObject o : a.reviews) rv.put(o);
            return ok("").put("response", new JSONObject().put("agentId", a.id).put("agentName", a.name).put("agentEmail", a.email)
                    .put("agentMobile", a.mobile).put("agentCountry", country(a)).put("agentRating", rating(a)).put("agentProfileImage", a.image)
                    .put("lordReviews", rv));
        });
        s.route("secure/updateAgentRating", "L", r -> {
            User a = s.accounts.byId(r.get("agentId"));
            float f;
            try {
                f = Float.parseFloat(r.get("rating").replace(" ", ""));
            } catch (NumberFormatException e) {
                f = 0;
            }
            if (a == null || !a.role.equals("A")) return err("202", "Agent not found.");
            if (f < 1 || f > 5) return err("400", "Please choose a rating from 1 to 5 stars.");
            a.reviews.add(0, new JSONObject().put("lordImage", r.u.image).put("lordName", r.u.name).put("lordRating", String.valueOf(f))
                    .put("lordComments", r.get("comments")));
            s.accounts.notify(a, "New review", r.u.name + " rated you " + f + " stars.");
            return ok("Thank you for your review.");
        });
        s.route("secure/getLandLordHistory", "L", r -> {
            JSONArray a = new JSONArray();
            for (Property p : list) if (p.owner == r.u && p.requested) a.put(row(p, status(p), false));
            return ok(a.length() == 0 ? "No viewings yet." : "").put("response", new JSONObject().put("propertyList", a));
        });
        s.route("secure/getLandLordPaymentHistory", "L", r -> payments(r, "propertyList"));
        s.route("secure/getChatLandLordPropertyList", "L", r -> chats(r));
        s.route("secure/exitChat", "L", r -> own(r) == null ? err("202", "Property not found.") : ok("Chat closed."));

        s.route("secure/getLandLordPropertyList", "A", r -> {
            JSONArray a = new JSONArray();
            for (Visit v : visits(r.u)) if (!v.st.equals("3") && match(v.p, r)) a.put(row(v.p, v.st, true));
            return ok(a.length() == 0 ? "No property requests yet." : "").put("response", new JSONObject().put("propertyList", a));
        });
        s.route("secure/acceptProperty", "A", r -> agentStep(r, "1", "2", "Agent accepted", " accepted your viewing request for "));
        s.route("secure/declineProperty", "A", r -> agentStep(r, "12", "3", "Agent declined", " declined the viewing of "));
        s.route("secure/propertyCompleted", "A", r -> agentStep(r, "4", "5", "Viewing completed", " completed the viewing of "));
        s.route("secure/viewPropertyDetails", "A", r -> {
            Visit v = mine(r);
            if (v == null) return err("202", "Property not found.");
            User o = v.p.owner;
            JSONObject b = o.keyType.equals("2") ? s.accounts.business(o.businessId) : null;
            String keyAddress = b == null ? o.address() : b.optString("businessName") + ", " + b.optString("businessDoorNo") + " "
                    + b.optString("businessStreetName") + ", " + b.optString("businessCity") + " " + b.optString("businessPostcode");
            return ok("").put("response", details(v.p, v.st, true).put("propertyOwnerMobile", o.mobile).put("propertyOwnerEmail", o.email)
                    .put("propertyDoorKey", v.key).put("propertyDoorKeyAddress", keyAddress).put("keyStatusId", v.keyStatus)
                    .put("agentList", online()));
        });
        s.route("secure/scanPropertyKeyQRCode", "A", r -> {
            for (Visit v : visits(r.u)) {
                if (!v.p.qr.equals(r.get("propertyQRCode"))) continue;
                if (!v.st.equals("4")) return err("202", "This viewing is not confirmed for you.");
                v.keyStatus = v.keyStatus.equals("1") ? "2" : "1";
                String what = v.keyStatus.equals("1") ? "collected" : "dropped";
                s.accounts.notify(v.p.owner, "Key " + what, r.u.name + " " + what + " the key of " + v.p.f.get("propertyName") + ".");
                return ok("Key " + what + ".");
            }
            return err("202", "This QR code does not belong to any of your viewings.");
        });
        s.route("secure/getAgentHistory", "A", r -> {
            JSONArray a = new JSONArray();
            for (Visit v : visits(r.u)) if (!v.st.equals("1") && !v.st.equals("3")) a.put(row(v.p, v.st, true));
            return ok(a.length() == 0 ? "No history yet." : "").put("response", new JSONObject().put("propertyList", a));
        });
        s.route("secure/getAgentPaymentHistory", "A", r -> payments(r, "paymentHistory"));
        s.route("secure/getChatAcceptedPropertyList", "A", r -> chats(r));
        s.route("secure/exitChatAgent", "A", r -> mine(r) == null ? err("202", "Property not found.") : ok("Chat closed."));
    }

    private Property own(Req r) {
        for (Property p : list) if (p.id.equals(r.get("propertyId")) && p.owner == r.u) return p;
        return null;
    }

    private List<Visit> visits(User a) {
        List<Visit> out = new ArrayList<>();
        for (Property p : list) for (Visit v : p.visits) if (v.a == a) out.add(v);
        return out;
    }

    private Visit mine(Req r) {
        for (Visit v : visits(r.u)) if (v.p.id.equals(r.get("propertyId")) && !v.st.equals("3")) return v;
        return null;
    }

    private static boolean match(Property p, Req r) {
        String k = r.get("keyword").toLowerCase();
        for (String f : FIELDS) if (p.f.get(f).toLowerCase().contains(k)) return true;
        return false;
    }

    private static String status(Property p) {
        String st = p.requested ? "2" : "1";
        for (Visit v : p.visits) {
            String l = v.st.equals("2") ? "3" : v.st.equals("3") || v.st.equals("1") ? "1" : v.st;
            if (l.compareTo(st) > 0) st = l;
        }
        return st;
    }

    private JSONObject row(Property p, String st, boolean agent) throws Exception {
        JSONObject o = new JSONObject().put("propertyId", p.id).put("propertyImage", p.images.isEmpty() ? s.menuIcon() : p.images.get(0));
        for (String f : FIELDS) o.put(f, p.f.get(f));
        String text = s.content.optJSONObject(agent ? "agentStatus" : "landlordStatus").optString(st);
        return o.put("propertyStatus", st).put("propertyStatusText", text).put("propertyCreatedDate", p.created).put("propertyOwnerName", p.owner.name);
    }

    private JSONObject details(Property p, String st, boolean agent) throws Exception {
        JSONArray banners = new JSONArray();
        for (String url : p.images) banners.put(new JSONObject().put("propertyImage", url));
        return row(p, st, agent).put("propertyLogitude", p.f.get("propertyLongitude")).put("propertyBannerList", banners);
    }

    private JSONArray online() throws Exception {
        JSONArray a = new JSONArray();
        for (User u : s.accounts.users) if (u.role.equals("A") && u.active.equals("1"))
            a.put(new JSONObject().put("agentId", u.id).put("agentName", u.name).put("agentLatitude", u.lat).put("agentLongitude", u.lng));
        return a;
    }

    private String country(User a) { return a.bankCountry.isEmpty() ? s.content.optString("country") : a.bankCountry; }

    private static String rating(User a) {
        float sum = 0;
        for (JSONObject o : a.reviews) sum += Float.parseFloat(o.optString("lordRating"));
        return String.format(Locale.US, "%.1f", a.reviews.isEmpty() ? 0 : sum / a.reviews.size());
    }

    private JSONObject save(Req r, Property p) throws Exception {
        boolean add = p == null;
        if (add) {
            if (r.pick("", "propertyStreetName", "streetName").isEmpty() || r.pick("", "propertyPostcode", "postcode").isEmpty())
                return err("400", "Please enter the street name and postcode of the property.");
            p = new Property();
            p.id = s.newPropertyId();
            p.owner = r.u;
            p.qr = UUID.randomUUID().toString();
            p.created = StubServer.now();
            list.add(p);
        }
        for (String f : FIELDS) {
            String alias = Character.toLowerCase(f.charAt(8)) + f.substring(9);
            String def = p.f.containsKey(f) ? p.f.get(f) : f.equals("propertyLatitude") ? s.content.optString("defaultLatitude")
                    : f.equals("propertyLongitude") ? s.content.optString("defaultLongitude") : "";
            p.f.put(f, r.pick(def, f, alias));
        }
        if (r.part(null) != null) p.images.clear();
        for (Part part : r.files) if (part.data.length > 0) p.images.add(s.store(part));
        return ok(add ? "Property added successfully." : "Property updated successfully.").put("response", details(p, status(p), false));
    }

    private JSONObject request(Req r) throws Exception {
        Property p = own(r);
        if (p == null) return err("202", "Property not found.");
        if (r.get("date").isEmpty() || r.get("time").isEmpty()) return err("400", "Please choose a date and time.");
        int n = 0;
        for (User a : s.accounts.users) {
            if (!a.role.equals("A") || !a.active.equals("1")) continue;
            Visit v = null;
            for (Visit w : p.visits) if (w.a == a) v = w;
            if (v == null) {
                v = new Visit();
                v.p = p;
                v.a = a;
                p.visits.add(v);
            } else if (v.st.equals("3")) {
                v.st = "1";
            } else if (!v.st.equals("1")) continue;
            ChatServer.publish(a.id, new JSONObject().put("propertyId", p.id));
            s.accounts.notify(a, "New viewing request", "Viewing of " + p.f.get("propertyName") + " on " + r.get("date") + " at " + r.get("time") + ".");
            n++;
        }
        if (n == 0) return ok("No agent is online right now. Please try again later.").put("status", "false");
        p.requested = true;
        return ok("Your viewing request has been sent to " + n + " agent(s).").put("status", "true");
    }

    private JSONObject landlordStep(Req r, String from, String to, String subject, String text) throws Exception {
        Property p = own(r);
        if (p == null) return err("202", "Property not found.");
        for (Visit v : p.visits) {
            if (!v.a.id.equals(r.get("agentId"))) continue;
            if (!v.st.equals(from)) return err("202", "This action is not possible in the viewing's current state.");
            v.st = to;
            if (!r.get("key").isEmpty()) v.key = r.get("key");
            if (to.equals("3")) {
                v.key = "";
                v.keyStatus = "0";
            }
            String desc = r.get("desc");
            s.accounts.notify(v.a, subject, text + p.f.get("propertyName") + "." + (desc.isEmpty() ? "" : " " + desc));
            return ok(subject + ".");
        }
        return err("202", "Agent not found on this property.");
    }

    private JSONObject agentStep(Req r, String from, String to, String subject, String text) throws Exception {
        Visit v = mine(r);
        if (v == null || !from.contains(v.st)) return err("202", "This request is no longer available.");
        boolean wasAccepted = v.st.equals("2");
        v.st = to;
        String desc = r.get("desc");
        if (!to.equals("3") || wasAccepted)
            s.accounts.notify(v.p.owner, subject, r.u.name + text + v.p.f.get("propertyName") + "." + (desc.isEmpty() ? "" : " " + desc));
        if (to.equals("5")) {
            pay(v.p.owner, v.p, "viewingFee");
            pay(r.u, v.p, "agentFee");
        }
        return ok(subject + ".");
    }

    private void pay(User u, Property p, String fee) throws Exception {
        JSONObject o = new JSONObject();
        for (String f : new String[]{"propertyName", "propertyDoorNo", "propertyStreetName", "propertyLocation", "propertyPostcode"}) o.put(f, p.f.get(f));
        u.payments.add(0, o.put("propertyId", p.id).put("paymentAmount", s.content.optString(fee)).put("currency", s.content.optString("currency"))
                .put("paymentStatus", "0").put("paymentStatusText", "Pending").put("paidDate", StubServer.now()));
    }

    private JSONObject payments(Req r, String key) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject o : r.u.payments) a.put(o);
        return ok(a.length() == 0 ? "No payments yet." : "").put("response", new JSONObject().put(key, a));
    }

    private JSONObject chats(Req r) throws Exception {
        JSONArray a = new JSONArray();
        for (Property p : list) {
            String chat = null;
            for (Visit v : p.visits) {
                if (r.u.role.equals("A") ? v.a != r.u : p.owner != r.u) continue;
                if (v.st.equals("2") && chat == null) chat = "0";
                if (v.st.equals("4") || v.st.equals("5")) chat = "1";
            }
            if (chat == null) continue;
            JSONObject o = new JSONObject().put("chatCount", "0").put("chatStatus", chat);
            for (String f : new String[]{"propertyName", "propertyDoorNo", "propertyStreetName", "propertyLocation", "propertyPostcode"}) o.put(f, p.f.get(f));
            a.put(o.put("propertyId", p.id));
        }
        return ok(a.length() == 0 ? "No chats yet." : "").put("response", new JSONObject().put("publishKey", s.publishKey)
                .put("subscribeKey", s.subscribeKey).put("propertyList", a));
    }
}
