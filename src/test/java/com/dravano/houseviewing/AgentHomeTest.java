/*
 * Drives the agent side of the app end to end under Robolectric, seeding server state directly
 * over HTTP and then working the agent screens by clicks. Server data is set up with posts that
 * register agents and landlords, create properties, request agents and confirm them. Each screen's
 * outcome is checked on the views and also by querying the server again. Shared helpers build on
 * each other: requested makes a landlord property with a viewing request, confirm has the landlord
 * accept the agent and yields the QR text, and scan feeds that text through ScanQr back into the
 * details screen. The row and wait helpers idle the main looper so RecyclerView layout and data
 * binding catch up before any view is read.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgHouseDetails;
import com.dravano.houseviewing.agent.AgentNotification;
import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.agent.activity.AgentHistoryActivity;
import com.dravano.houseviewing.agent.activity.AgentPropertyView;
import com.dravano.houseviewing.agent.activity.ScanQr;
import com.dravano.houseviewing.agent.fragment.AgHomeFrag;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.FullscreenImage;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class AgentHomeTest extends JobTest {
    /**
     * Static counter bumped by every email call; tests also append its current value to property
     * names so names from one run differ.
     */
    private static int seq;

    static String email(String who) {
        return who + System.nanoTime() + "-" + (++seq) + "@ahome.example";
    }

    /** A landlord's property with a viewing request out to the agents online now; returns {landlord token, propertyId, name}. */
    static String[] requested(String name) {
        // Defaults to one photo, which a7 relies on when it expects an image count of 1; a5 passes
        // false.
        return requested(name, true);
    }

    static String[] requested(String name, boolean photo) {
        String lord = registerLandlord(email("lord"));
        // The field values go in as alternating name and value varargs, which create's loop reads
        // two at a time.
        String id = create(lord, photo, "propertyName", name, "propertyDescription", "Bright flat", "propertyDoorNo", "7",
                "propertyStreetName", "Elm Row", "propertyLocation", "London", "propertyPostcode", "SW1A 3AA",
                "propertyBedroom", "2", "propertyBathroom", "1", "propertyFloor", "3", "propertyType", "1");
        // The test stops here unless status is "true"; tests call onlineAgent before this so their
        // agent is online when the request goes out.
        assertEquals("true", post("secure/requestAgent", lord, "propertyId", id, "date", "01-01-2030", "time", "10:00").optString("status"));
        return new String[]{lord, id, name};
    }

    /** createProperty as the landlord's app sends it (multipart, photos optional); returns the propertyId. */
    static String create(String token, boolean photo, String... kv) {
        try {
            // The boundary comes from nanoTime, so it is not expected to occur inside the short
            // field values written below.
            String b = "b" + System.nanoTime();
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.BASE_SERVICE_URL + "secure/createProperty").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
            StringBuilder s = new StringBuilder();
            // Steps by two through kv and writes each pair as one form-data part; an odd-length kv
            // throws on the last key and the catch rethrows it unchecked.
            for (int i = 0; i < kv.length; i += 2)
                s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"").append(kv[i]).append("\"\r\n\r\n").append(kv[i + 1]).append("\r\n");
            // The image part carries the four bytes JPEG under propertyImage[0], enough for the
            // property to count one image.
            if (photo) s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"propertyImage[0]\"; filename=\"a.jpg\"\r\n")
                    .append("Content-Type: image/jpeg\r\n\r\nJPEG\r\n");
            // The trailing "--" after the boundary closes the multipart body.
            s.append("--").append(b).append("--\r\n");
            try (OutputStream o = c.getOutputStream()) {
                o.write(s.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the input stream sends the request; an error status throws IOException.
            // optString gives an empty string when propertyId is absent, but a missing response
            // object ends in a NullPointerException.
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("response").optString("propertyId");
        } catch (Exception e) {
            // Rethrowing unchecked lets tests call create without throws clauses.
            throw new RuntimeException(e);
        }
    }

    /** The landlord confirms the agent (after the agent accepted); returns the property's QR text. */
    static String confirm(String[] p) {
        // The agent confirmed is whichever stands first in the landlord's agentList, read through
        // agentOn.
        post("secure/acceptAgent", p[0], "agentId", agentOn(p).optString("agentId"), "propertyId", p[1], "desc", "ok");
        // Once the agent is confirmed, the landlord's details response carries the QR text that
        // scan later feeds to the scanner.
        return post("secure/getRequestedPropertyDetails", p[0], "propertyId", p[1]).optJSONObject("response").optString("propertyQRCode");
    }

    /** Opens ScanQr from the details screen, scans the text and hands its result back. */
    static ScanQr scan(AgHouseDetails d, String qr) {
        click(d, R.id.ivQR);
        ScanQr s = next(d, ScanQr.class);
        // Calls the scanner callback directly with a built ZXing Result, so no camera is used; the
        // raw bytes and result points are null.
        s.handleResult(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        waitFor(s::isFinishing);
        // Robolectric does not pass results between activities by itself, so an OK result is
        // handed back to d by hand; any other code leaves d untouched.
        if (shadowOf(s).getResultCode() == Activity.RESULT_OK)
            shadowOf(d).receiveResult(s.getIntent(), Activity.RESULT_OK, shadowOf(s).getResultIntent());
        return s;
    }

    /**
     * Waits for the drawer's 10 rows, clicks the row whose tvProfile text equals name and idles
     * the looper so the click's work runs before returning; an unknown name throws AssertionError.
     */
    static void menu(AgHomeActivity home, String name) {
        RecyclerView m = home.findViewById(R.id.rvLeftMenu);
        waitRows(m, 10);
        for (int i = 0; i < 10; i++)
            if (text(row(m, i), R.id.tvProfile).equals(name)) {
                row(m, i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no menu row " + name);
    }

    /**
     * Polls until the view is visible; a view missing from root makes the condition throw a
     * NullPointerException.
     */
    static void visible(View root, int id) {
        waitFor(() -> root.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Registers an agent and puts it online on the server. */
    static String onlineAgent(String email) {
        // Sets activeStatus to 1 on the server before any screen opens, so viewing requests sent
        // afterwards reach this agent.
        String t = registerAgent(email);
        post("secure/getMyAgentActiveStatus", t, "activeStatus", "1");
        return t;
    }

    /** Lets layout and data binding run (they wait for frames). */
    static void settle() {
        // Advances 100 ms of virtual time on the main looper, running posted callbacks and
        // frame-delayed binding work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView rv, int pos) {
        // Scrolling first makes the holder exist; findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        rv.scrollToPosition(pos);
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        ViewDataBinding b = DataBindingUtil.getBinding(h.itemView);
        // Pending bindings are flushed so the returned view shows the current data, not the last
        // frame's.
        if (b != null) b.executePendingBindings();
        return h.itemView;
    }

    static void waitRows(RecyclerView rv, int n) {
        // Settles on each poll so adapter updates land; the count must equal n exactly and the
        // list must be visible.
        waitFor(() -> {
            settle();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getVisibility() == View.VISIBLE;
        });
    }

    static String text(View v, int id) {
        // Throws ClassCastException when the view with that id is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The landlord's view of the first agent on the property. */
    static JSONObject agentOn(String[] p) {
        // optJSONObject(0) returns null when agentList is empty, and the callers' optString then
        // throws.
        return post("secure/getRequestedPropertyDetails", p[0], "propertyId", p[1]).optJSONObject("response").optJSONArray("agentList").optJSONObject(0);
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the object's own class,
     * not its superclasses.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the shadow LocationManager's last known GPS fix, which a4 and a5 later find again as
     * 52.25.
     */
    static void at(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }


    /**
     * Covers the drawer menu, the online switch both ways with a server check, the landlord seeing
     * the agent's latitude, and the home fragment's go and stop buttons.
     */
    @Test
    public void a4HomeShellProfileMenuAndOnlineSwitch() {
        at(52.25, -1.75);
        String mail = email("agent");
        String token = registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        waitRows(menu, 10);
        assertEquals("Edit Profile", text(row(menu, 0), R.id.tvProfile));
        View sw = home.findViewById(R.id.switchButton);
        // The switch state is read from the drawable its background was created from; it starts
        // off because registerAgent alone does not put the agent online.
        assertEquals(R.drawable.off_switch, shadowOf(sw.getBackground()).getCreatedFromResId());
        sw.performClick();
        waitFor(() -> shadowOf(sw.getBackground()).getCreatedFromResId() == R.drawable.on_switch);
        assertEquals("1", post("secure/getMyAgentActiveStatus", token).optString("activeStatus"));
        String lord = registerLandlord(email("lord"));
        // Created through the plain post helper with only three fields, unlike create's multipart
        // body.
        String id = post("secure/createProperty", lord, "propertyName", "Shell House", "propertyStreetName", "Elm Row", "propertyPostcode", "SW1A 3AA")
                .optJSONObject("response").optString("propertyId");
        JSONArray agents = post("secure/getPropertyDetails", lord, "propertyId", id).optJSONObject("response").optJSONArray("agentList");
        boolean found = false;
        for (int i = 0; i < agents.length(); i++)
            found |= agents.optJSONObject(i).optString("agentLatitude").equals("52.25");
        assertTrue(found);
        sw.performClick();
        waitFor(() -> shadowOf(sw.getBackground()).getCreatedFromResId() == R.drawable.off_switch);
        click(home, R.id.ivGoBtn);
        // AgHomeFrag.binding is a static field, read here without a fragment instance.
        waitFor(() -> AgHomeFrag.binding.llOnline.getVisibility() == View.VISIBLE);
        click(home, R.id.ivstop);
        waitFor(() -> AgHomeFrag.binding.llOffline.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, AgHomeFrag.binding.ivGoBtn.getVisibility());
    }

    @Test
    public void a5RequestsOnHome() {
        at(52.25, -1.75);
        String mail = email("agent");
        onlineAgent(mail);
        // seq is read before requested bumps it again, so the name uses the value left by the
        // agent's email call.
        String[] p = requested("Oak Cottage " + seq, false);
        AgHomeActivity home = agentHome(mail);
        RecyclerView rv = AgHomeFrag.binding.rcy;
        waitRows(rv, 1);
        View r = row(rv, 0);
        assertEquals(p[2], text(r, R.id.tvBedrooms));
        r.findViewById(R.id.btnAccept).performClick();
        // The row is looked up again on each poll because its holder can be rebound after the
        // accept.
        waitFor(() -> row(rv, 0).findViewById(R.id.btnaccepted).getVisibility() == View.VISIBLE);
        assertEquals("1", agentOn(p).optString("agentStatus"));
        // The map is reached through the fragment in framedrawer; its first marker is expected at
        // the fix set by at.
        GoogleMap map = field(home.getSupportFragmentManager().findFragmentById(R.id.framedrawer), "mMap");
        Marker pin = map.getMarkers().get(0);
        assertEquals(52.25, pin.getPosition().latitude, 1e-6);
        row(rv, 0).performClick();
        assertEquals(p[1], next(home, AgHouseDetails.class).getIntent().getStringExtra("id"));
        click(home, R.id.fab);
        next(home, SearchActivity.class);
    }

    @Test
    public void a7PropertyDetailsAcceptAndKeyScan() {
        String mail = email("agent");
        onlineAgent(mail);
        String[] p = requested("Birch House " + seq);
        AgHomeActivity home = agentHome(mail);
        waitRows(AgHomeFrag.binding.rcy, 1);
        row(AgHomeFrag.binding.rcy, 0).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tvName).equals(p[2]));
        // One image, because requested sends a photo by default.
        assertEquals("1", text(d.getWindow().getDecorView(), R.id.tvImageCount));
        assertEquals(1, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
        GoogleMap map = field(d, "map");
        assertEquals(51.5074, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        click(d, R.id.llcamera);
        next(d, FullscreenImage.class);
        click(d, R.id.btnAccept);
        visible(d.getWindow().getDecorView(), R.id.btnaccepted);
        assertEquals("1", agentOn(p).optString("agentStatus"));
        String qr = confirm(p);
        // A fresh details activity from the same intent reloads the property after confirmation,
        // which is when llQr is expected to show.
        AgHouseDetails d2 = Robolectric.buildActivity(AgHouseDetails.class, d.getIntent()).setup().get();
        visible(d2.getWindow().getDecorView(), R.id.llQr);
        scan(d2, qr);
        // The first scan brings up a dialog holding llCollected; after that is clicked, a second
        // scan is expected to offer llDropped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llCollected) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.llCollected).performClick();
        scan(d2, qr);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.llDropped) != null);
    }

    @Test
    public void a8PropertyRequestsScreen() {
        String mail = email("agent");
        onlineAgent(mail);
        // Ash Lodge is requested first and is expected in row 0, Yew Villa in row 1.
        String[] p1 = requested("Ash Lodge " + seq), p2 = requested("Yew Villa " + seq);
        AgHomeActivity home = agentHome(mail);
        menu(home, "Property View");
        AgentPropertyView v = next(home, AgentPropertyView.class);
        RecyclerView rv = v.findViewById(R.id.rv);
        waitRows(rv, 2);
        assertEquals(p1[2], text(row(rv, 0), R.id.tvBedrooms));
        row(rv, 0).findViewById(R.id.btnAccept).performClick();
        waitFor(() -> row(rv, 0).findViewById(R.id.btnaccepted).getVisibility() == View.VISIBLE);
        assertEquals("1", agentOn(p1).optString("agentStatus"));
        row(rv, 1).performClick();
        // The intent is peeked before next takes the started activity, so it can route the result
        // back below.
        Intent open = shadowOf(v).peekNextStartedActivityForResult().intent;
        AgHouseDetails d = next(v, AgHouseDetails.class);
        waitFor(() -> d.findViewById(R.id.btnAccept).getVisibility() == View.VISIBLE);
        click(d, R.id.btnAccept);
        visible(d.getWindow().getDecorView(), R.id.btnaccepted);
        d.onBackPressed();
        // Back press sets d's result; handing it to v by hand lets the list refresh row 1.
        shadowOf(v).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        waitFor(() -> row(rv, 1).findViewById(R.id.btnaccepted).getVisibility() == View.VISIBLE);
        assertEquals("1", agentOn(p2).optString("agentStatus"));
    }

    @Test
    public void a9MarkViewingComplete() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        String[] p = requested("Elm Court " + seq);
        // Accepts through the API rather than the screen, and confirm then makes the complete
        // button the row's action.
        post("secure/acceptProperty", token, "propertyId", p[1]);
        confirm(p);
        AgHomeActivity home = agentHome(mail);
        RecyclerView rv = AgHomeFrag.binding.rcy;
        waitRows(rv, 1);
        row(rv, 0).findViewById(R.id.btnconform).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.disc)).setText("Viewed with two buyers");
        dialog.findViewById(R.id.libtn).performClick();
        waitFor(() -> row(rv, 0).findViewById(R.id.btncompleted).getVisibility() == View.VISIBLE);
        // Each requested call registers a fresh landlord, so index 0 is this property.
        assertEquals("Completed", post("secure/getMyPropertyList", p[0]).optJSONObject("response").optJSONArray("propertyList")
                .optJSONObject(0).optString("propertyStatusText"));
    }

    @Test
    public void a10Search() {
        String mail = email("agent");
        onlineAgent(mail);
        requested("Pine Barn " + seq);
        String[] p = requested("Cedar Mews " + seq);
        AgHomeActivity home = agentHome(mail);
        click(home, R.id.fab);
        SearchActivity s = next(home, SearchActivity.class);
        EditText q = s.findViewById(R.id.searhiew);
        q.setText("cedar");
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.searchRcy);
        waitRows(rv, 1);
        assertTrue(((TextView) ((ViewGroup) row(rv, 0)).getChildAt(0)).getText().toString().startsWith("Cedar Mews"));
        row(rv, 0).performClick();
        assertEquals(p[1], shadowOf(s).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void a12ChangePassword() {
        String mail = email("agent");
        registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        menu(home, "Change Password");
        ChangePassword c = next(home, ChangePassword.class);
        // The old password must be the one the agent was registered with.
        type(c, R.id.oldPass, "secret1");
        type(c, R.id.newPass, "better22");
        type(c, R.id.confimPass, "better22");
        click(c, R.id.btnSave);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Password changed successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("201", post("agentLogin", null, "emailId", mail, "password", "better22").optString("error_type"));
    }

    @Test
    public void a13Notifications() {
        String mail = email("agent");
        onlineAgent(mail);
        requested("Fir House " + seq);
        AgHomeActivity home = agentHome(mail);
        menu(home, "Notifications");
        AgentNotification n = next(home, AgentNotification.class);
        RecyclerView rv = n.findViewById(R.id.rv);
        waitRows(rv, 1);
        assertEquals("New viewing request", text(row(rv, 0), R.id.tvSubject));
    }

    @Test
    public void a14History() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        String[] p = requested("Holly Farm " + seq);
        // Accepted through the API so the property shows in the agent's history.
        post("secure/acceptProperty", token, "propertyId", p[1]);
        AgHomeActivity home = agentHome(mail);
        menu(home, "History");
        AgentHistoryActivity h = next(home, AgentHistoryActivity.class);
        RecyclerView rv = h.findViewById(R.id.rv);
        waitRows(rv, 1);
        assertEquals(p[2], text(row(rv, 0), R.id.tvpropertyName));
    }

    @Test
    public void a19LogoutRefusedWhileOnline() {
        String mail = email("agent");
        onlineAgent(mail);
        AgHomeActivity home = agentHome(mail);
        // Read before logout so the same token can be tried afterwards; it is expected to be
        // refused.
        String token = SharedPreferenceVariable.loadSavedPreferences(home, "access_token");
        // ivstop showing means the home screen has seen the agent as online.
        waitFor(() -> AgHomeFrag.binding.ivstop.getVisibility() == View.VISIBLE);
        menu(home, "Logout");
        // The first logout is refused while online; going offline lets the second one through to
        // the confirm dialog.
        assertEquals("You're online.Please Go offline first !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(home, R.id.ivstop);
        visible(AgHomeFrag.binding.getRoot(), R.id.ivGoBtn);
        menu(home, "Logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        awaitNext(home, ChooseActivity.class);
        assertEquals("401", post("secure/getMyAgentActiveStatus", token).optString("error_type"));
    }
}
