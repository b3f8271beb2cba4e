/*
 * Robolectric tests for the landlord's home activity, its drawer menu and the screens the menu
 * opens, checked against the server reached through post. Each test first builds server-side
 * state, such as a fresh landlord, properties, or an agent who accepts a viewing request. It then
 * launches the home activity and checks what the screens show or what the server holds afterwards.
 * The static helpers lay out RecyclerViews so their rows can be read, flatten row text, find
 * drawer rows by their title and read the latest alert. Drawer lookups read the static
 * Main_Activity_Lord.rvLeftMenu, not the activity passed in.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.AcivityHelp;
import com.dravano.houseviewing.landlordActivity.AcivityPrivacy;
import com.dravano.houseviewing.landlordActivity.EditProfile;
import com.dravano.houseviewing.landlordActivity.HouseProfile;
import com.dravano.houseviewing.landlordActivity.LandlordYourviewing;
import com.dravano.houseviewing.landlordActivity.Notification;
import com.dravano.houseviewing.landlordActivity.Profile;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LandlordHomeTest extends JobTest {
    /**
     * Shared counter added to every generated address, so two calls inside one nanoTime tick still
     * give different emails.
     */
    private static final AtomicInteger N = new AtomicInteger();

    static String email() {
        return "lhome" + System.nanoTime() + "-" + N.incrementAndGet() + "@example.com";
    }

    /**
     * Creates a property with a fixed location, postcode and coordinates, and returns the server's
     * propertyId, or "" when the response object has no such field.
     */
    static String addProperty(String token, String name, String door, String street) {
        return post("secure/createProperty", token, "propertyName", name, "propertyDoorNo", door, "propertyStreetName", street,
                "propertyLocation", "Bath", "propertyPostcode", "BA1 1AA", "propertyLatitude", "51.38", "propertyLongitude", "-2.36")
                .optJSONObject("response").optString("propertyId");
    }

    /** An online agent takes up the landlord's viewing request: history and a notification for the landlord. */
    static void agentAccepts(String landlordToken, String propertyId) {
        // The agent is a new account each time, so repeated calls never reuse one agent.
        String agent = registerAgent(email());
        // The active status is "1" before the landlord's request and "2" after the acceptance, so
        // the agent is in state "1" only while the request is open.
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        // The request and the acceptance are asserted here, so a failed setup stops the calling
        // test at this point and not later in a UI wait.
        assertEquals("true", post("secure/requestAgent", landlordToken, "propertyId", propertyId, "date", "1-6-2030", "time", "10:00").optString("status"));
        assertEquals("200", post("secure/acceptProperty", agent, "propertyId", propertyId).optString("error_type"));
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "2");
    }

    /**
     * Returns the view of whatever fragment sits in R.id.framedrawer, which is null if that
     * fragment has not yet created its view.
     */
    static View homeView(Main_Activity_Lord home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.framedrawer);
        return f.getView();
    }

    /**
     * getMapAsync delivers the map through a callback, so the map is stored in a one-element array
     * that the lambda can write to, and waitFor holds until the callback has run.
     */
    static GoogleMap map(Main_Activity_Lord home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.framedrawer);
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> m[0] = g);
        waitFor(() -> m[0] != null);
        return m[0];
    }

    /** The row views a list shows (laid out as on a screen). */
    static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at a fixed 1080x4000 makes the RecyclerView create its child
        // views off screen; only the rows that fit in 4000 pixels are returned, not every adapter
        // item.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /**
     * A TextView, EditText included, gives its own text with no separator; a ViewGroup joins each
     * child's text followed by '|'. So a row holding a single TextView "Rose Cottage" gives "Rose
     * Cottage|", and a child that shows no text still adds an empty segment and a '|'.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i))).append('|');
        return s.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when no adapter is set yet, so "not loaded" is told apart from a loaded but empty
     * list (0).
     */
    static int rowCount(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The drawer row the server's menu gives this id (its name comes from the server too). */
    static View menuRow(Main_Activity_Lord home, String name) {
        // Waits until the static drawer list has at least one item; the home argument takes no
        // part in the search.
        waitFor(() -> rowCount(Main_Activity_Lord.rvLeftMenu) > 0);
        // Only rows that the layout in rows produced are searched, and the title is matched
        // exactly against tvProfile.
        for (View row : rows(Main_Activity_Lord.rvLeftMenu))
            if (((TextView) row.findViewById(R.id.tvProfile)).getText().toString().equals(name)) return row;
        throw new AssertionError("no menu row " + name);
    }

    /**
     * Clicks the titled drawer row and hands the home activity and the expected class on to next.
     */
    static <T extends Activity> T openMenu(Main_Activity_Lord home, String name, Class<T> expected) {
        menuRow(home, name).performClick();
        return next(home, expected);
    }

    /**
     * Gives null when no alert exists or the latest one has been dismissed, so a stale alert never
     * counts.
     */
    static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static void awaitAlert(String message) {
        // Exact match only; an alert with other wording keeps the wait going.
        waitFor(() -> message.equals(alertMessage()));
    }

    static void tapLogoutOk() {
        // Takes the latest dialog of any kind, so this must run right after the logout row opens
        // its confirmation dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tvOk).performClick();
    }

    @Test
    public void homeShowsGreetingPropertiesMarkersMenuAndSendsLocation() {
        // Two properties, and an agent accepts only the second, so the list should show one "Agent
        // Accepted" row next to a plain one.
        String mail = email(), token = registerLandlord(mail);
        addProperty(token, "Rose Cottage", "12", "Elm Road");
        String second = addProperty(token, "Mill House", "3", "Mill Lane");
        agentAccepts(token, second);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.2);
        here.setLongitude(0.12);
        // The simulated fix is set before the home activity starts, so it is already there when
        // the activity asks for a location.
        shadowOf(lm).simulateLocation(here);

        Main_Activity_Lord home = landlordHome(mail);
        RecyclerView rv = homeView(home).findViewById(R.id.rv);
        waitFor(() -> rowCount(rv) == 2);
        // Only the ending is checked, because the greeting text before the comma is not fixed by
        // this test.
        assertTrue(((TextView) homeView(home).findViewById(R.id.tvName)).getText().toString().endsWith(", Lena Lord"));
        String shown = text(rows(rv).get(0)) + text(rows(rv).get(1));
        assertTrue(shown, shown.contains("12, Elm Road") && shown.contains("3, Mill Lane") && shown.contains("Agent Accepted"));
        // One marker per property is expected, two here.
        assertEquals(2, map(home).getMarkers().size());
        assertEquals(9, rowCount(Main_Activity_Lord.rvLeftMenu));
        // The agent's acceptance left an unread notification, so the Notifications row shows its
        // llNew badge while Profile does not.
        assertEquals(View.VISIBLE, menuRow(home, "Notifications").findViewById(R.id.llNew).getVisibility());
        assertEquals(View.GONE, menuRow(home, "Profile").findViewById(R.id.llNew).getVisibility());
        // Each poll re-posts updateDeviceToken and reads back the stored latitude, which becomes
        // "52.2" once the app has sent the simulated location.
        waitFor(() -> post("updateDeviceToken", token).optJSONObject("response").optString("latitude").equals("52.2"));
    }

    @Test
    public void profileShownAndEditedWithPhoto() {
        String mail = email(), token = registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        Profile profile = openMenu(home, "Profile", Profile.class);
        waitFor(() -> text(profile, R.id.tvName).equals("Lena Lord"));
        assertEquals(mail, text(profile, R.id.tvEmail));
        assertEquals("1 High Street London SW1A 1AA", text(profile, R.id.tvLocation));

        // Editing starts from the profile screen, so after the update the test can also check that
        // the profile screen shows the new name.
        click(profile, R.id.tvEdit);
        EditProfile edit = next(profile, EditProfile.class);
        assertEquals("High Street", ((EditText) edit.findViewById(R.id.exStreet)).getText().toString());
        click(edit, R.id.profileImage);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(edit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3}));
        // Returning the registered content URI as the picker result is enough to start the upload;
        // the server image field fills before Update is pressed.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> !profileOnServer(token).optString("lordProfileImage").isEmpty());

        type(edit, R.id.exName, "Lena Landlord");
        type(edit, R.id.exCity, "Leeds");
        click(edit, R.id.btnUpdate);
        // Update finishing the edit screen is the sign that the save is done; the server fields
        // are read only after that.
        waitFor(edit::isFinishing);
        JSONObject saved = profileOnServer(token);
        assertEquals("Lena Landlord", saved.optString("lordName"));
        assertEquals("Leeds", saved.optString("lordCity"));
        assertEquals("Lena Landlord", text(profile, R.id.tvName));
    }

    static JSONObject profileOnServer(String token) {
        // Reads the first entry of lordDetails in the getMyProfile response.
        return post("secure/getMyProfile", token).optJSONObject("response").optJSONArray("lordDetails").optJSONObject(0);
    }

    @Test
    public void changePassword() {
        String mail = email();
        registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        ChangePassword cp = openMenu(home, "Change Password", ChangePassword.class);
        // "secret1" is the old password this test expects registerLandlord to have set.
        type(cp, R.id.oldPass, "secret1");
        type(cp, R.id.newPass, "secret2");
        type(cp, R.id.confimPass, "secret2");
        click(cp, R.id.btnSave);
        awaitAlert("Password changed successfully.");
        // Signs in again with the new password and expects error_type "201" from checkLogin.
        assertEquals("201", post("checkLogin", null, "grant_type", "password", "client_id", "landLord", "emailId", mail,
                "password", "secret2", "deviceID", "d", "device_token", "t", "mobileType", "android").optString("error_type"));
    }

    @Test
    public void notificationsListed() {
        String mail = email(), token = registerLandlord(mail);
        // A single property with one acceptance should give exactly one notification row naming
        // that property.
        agentAccepts(token, addProperty(token, "Rose Cottage", "12", "Elm Road"));
        Main_Activity_Lord home = landlordHome(mail);
        Notification n = openMenu(home, "Notifications", Notification.class);
        RecyclerView rv = n.findViewById(R.id.rv);
        waitFor(() -> rowCount(rv) == 1);
        String row = text(rows(rv).get(0));
        assertTrue(row, row.contains("Agent accepted") && row.contains("Rose Cottage"));
    }

    @Test
    public void viewingHistoryListed() {
        // Only the second property gets an agent, so the history must list one row, for Mill
        // House.
        String mail = email(), token = registerLandlord(mail);
        addProperty(token, "Rose Cottage", "12", "Elm Road");
        agentAccepts(token, addProperty(token, "Mill House", "3", "Mill Lane"));
        Main_Activity_Lord home = landlordHome(mail);
        LandlordYourviewing h = openMenu(home, "Your Viewings", LandlordYourviewing.class);
        RecyclerView rv = h.findViewById(R.id.rv);
        waitFor(() -> rowCount(rv) == 1);
        String row = text(rows(rv).get(0));
        assertTrue(row, row.contains("Mill") && row.contains("Agent Accepted"));
    }

    @Test
    public void helpAndPrivacyShowServerText() {
        String mail = email(), token = registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        AcivityHelp help = openMenu(home, "Help", AcivityHelp.class);
        // The expected text is fetched from the server after the screen opens, so the test does
        // not depend on fixed copy.
        String helpText = post("secure/getHelp", token).optString("content");
        waitFor(() -> text(help, R.id.tvText).equals(helpText));

        // The privacy screen is built directly with an intent, not through the drawer.
        AcivityPrivacy privacy = Robolectric.buildActivity(AcivityPrivacy.class, new Intent(home, AcivityPrivacy.class)).setup().get();
        String privacyText = post("secure/getPrivacyPolicy", token).optString("content");
        // The two texts must differ, or a screen showing the wrong content could still pass.
        assertNotEquals(helpText, privacyText);
        waitFor(() -> text(privacy, R.id.tvText).equals(privacyText));
    }

    @Test
    public void searchOpensHouseProfile() {
        String mail = email(), token = registerLandlord(mail);
        String rose = addProperty(token, "Rose Cottage", "12", "Elm Road");
        addProperty(token, "Mill House", "3", "Mill Lane");
        Main_Activity_Lord home = landlordHome(mail);
        homeView(home).findViewById(R.id.fab).performClick();
        SearchActivity search = next(home, SearchActivity.class);
        // "rose" matches Rose Cottage but not Mill House, so exactly one result row is expected.
        RecyclerView rv = search(search, "rose");
        waitFor(() -> rowCount(rv) == 1);
        View row = rows(rv).get(0);
        // "Rose Cottage|" means the row holds one text view showing only the property name.
        assertEquals("Rose Cottage|", text(row));
        row.performClick();
        HouseProfile hp = next(search, HouseProfile.class);
        // The result row must carry the property's id as the "id" extra of the HouseProfile
        // intent.
        assertEquals(rose, hp.getIntent().getStringExtra("id"));
    }

    static RecyclerView search(SearchActivity s, String keyword) {
        EditText box = s.findViewById(R.id.searhiew);
        // Setting the text alone starts no search; the search action below is what sends the
        // query.
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The returned list may still be empty, so callers wait on its row count.
        return s.findViewById(R.id.searchRcy);
    }

    @Test
    public void logoutFromMenuEndsSession() {
        String mail = email();
        registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        // The token is read from the app's saved preferences, not from registration, so the test
        // checks the token the app itself holds.
        String token = SharedPreferenceVariable.loadSavedPreferences(home, "access_token");
        assertEquals("200", post("secure/getMyProfile", token).optString("error_type"));
        menuRow(home, "Logout").performClick();
        tapLogoutOk();
        awaitNext(home, ChooseActivity.class);
        // Logging out must both clear the saved token to "" and make the server reject the old
        // token with 401.
        assertEquals("", SharedPreferenceVariable.loadSavedPreferences(home, "access_token"));
        assertEquals("401", post("secure/getMyProfile", token).optString("error_type"));
    }
}
