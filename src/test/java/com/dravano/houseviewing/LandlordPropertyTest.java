/*
 * Drives the landlord's property screens end to end under Robolectric. Each test sets up accounts
 * and data by posting straight to the server, logs in through the launcher, taps through the app's
 * activities, and then checks both the views and what the server now holds. The static helpers
 * share state: home() stores the landlord's token in lordToken and the home controller in homeC,
 * so reload(), lordProperties(), details() and acceptedAgent() only work after home() has run in
 * the same test. Rows are read through row(), which forces a layout so the row's view holder
 * exists. multipart() builds the same multipart body the property screens send, so a property with
 * images can be created without the UI.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravano.houseviewing.landlord.authentication.LoginActivity;
import com.dravano.houseviewing.landlordActivity.AddNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.AgentDetails;
import com.dravano.houseviewing.landlordActivity.CropActivity;
import com.dravano.houseviewing.landlordActivity.EditNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.FullscreenImage;
import com.dravano.houseviewing.landlordActivity.HouseProfile;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.landlordActivity.ScheduleTime;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.helper.AppConstant;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.imageio.ImageIO;

/** The landlord's property jobs L5-L11, each from the launcher against the stub server. */
public class LandlordPropertyTest extends JobTest {
    /**
     * Controller of the home screen opened by the latest home() call; reload() pauses and resumes
     * it, so home() must set it before reload() runs.
     */
    static ActivityController<Main_Activity_Lord> homeC;
    /**
     * Access token of the landlord registered by the latest home() call; lordProperties(),
     * details(), multipart() callers and acceptedAgent() all send it.
     */
    static String lordToken;


    @Test
    public void addPropertyWithTwoImagesShowsOnHome() throws Exception {
        // Seeds the GPS last-known fix before the add screen opens; the saved property is later
        // expected to carry latitude "51.501", which no form field supplies.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.501);
        here.setLongitude(-0.142);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // With n = 0 the home list starts empty, so the new property is the only row after reload.
        Main_Activity_Lord home = home("l5@lprop.test", 0);
        homeView(home).findViewById(R.id.llNew).performClick();
        AddNewPropertyDetails add = next(home, AddNewPropertyDetails.class);
        fill(add, "Rose Cottage", "12", "Mill Lane");
        add.findViewById(R.id.exType).performClick();
        // The type picker is a dialog fragment tagged "type", and its view exists only once the
        // fragment has been shown, so both checks are needed before clicking inside it.
        waitFor(() -> sheet(add) != null && sheet(add).getView() != null);
        sheet(add).getView().findViewById(R.id.rbNew).performClick();
        assertEquals("New", text(add, R.id.exType));
        // Each call adds one image, so two calls give the two adapter items checked next and the
        // two banners checked on the server.
        pickAndCrop(add, false);
        pickAndCrop(add, false);
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.rvImages)).getAdapter().getItemCount());
        click(add, R.id.btnSubmit);
        waitFor(add::isFinishing);
        assertEquals("Property added successfully.", ShadowToast.getTextOfLatestToast());
        JSONObject p = lordProperties().getJSONObject(0);
        assertEquals("Rose Cottage", p.getString("propertyName"));
        // The "New" choice is stored as propertyType "1"; the edit test shows "Old" stored as "2".
        assertEquals("1", p.getString("propertyType"));
        assertEquals("51.501", p.getString("propertyLatitude"));
        assertEquals(2, details(p.getString("propertyId")).getJSONArray("propertyBannerList").length());
        // The row title joins door number and street with ", ", so door "12" and street "Mill
        // Lane" read "12, Mill Lane".
        RecyclerView rv = reload(home, 1);
        assertEquals("12, Mill Lane", text(row(rv, 0), R.id.tvpropertyName));
        assertEquals("Request Viewing", text(row(rv, 0), R.id.tvStatus));
    }

    @Test
    public void editPropertyFromRowSavesChanges() throws Exception {
        Main_Activity_Lord home = home("l6@lprop.test", 1);
        row(homeList(home, 1), 0).findViewById(R.id.llEdit).performClick();
        EditNewPropertyDetails edit = next(home, EditNewPropertyDetails.class);
        // Waits until the fetched details have filled the form, so the edits below go onto loaded
        // fields.
        waitFor(() -> text(edit, R.id.exName).equals("Rose Cottage 0"));
        // home() seeded propertyType "1", which the form shows as "New".
        assertEquals("New", text(edit, R.id.exType));
        type(edit, R.id.exDoorNo, "14");
        type(edit, R.id.exBedrooms, "4");
        edit.findViewById(R.id.exType).performClick();
        waitFor(() -> sheet(edit) != null && sheet(edit).getView() != null);
        sheet(edit).getView().findViewById(R.id.rbOld).performClick();
        click(edit, R.id.btnSubmit);
        waitFor(edit::isFinishing);
        assertEquals("Property updated successfully.", ShadowToast.getTextOfLatestToast());
        JSONObject p = lordProperties().getJSONObject(0);
        assertEquals("4", p.getString("propertyBedroom"));
        assertEquals("2", p.getString("propertyType"));
        // The new door number shows in the row title once Home has reloaded.
        assertEquals("14, Mill Lane", text(row(reload(home, 1), 0), R.id.tvpropertyName));
    }

    @Test
    public void deletePropertyFromRowLeavesHome() throws Exception {
        Main_Activity_Lord home = home("l7@lprop.test", 1);
        // The home map sits in the child fragment manager of the drawer fragment; 53.96 is the
        // latitude home() gives its seeded property.
        GoogleMap map = map(home.getSupportFragmentManager().findFragmentById(R.id.framedrawer).getChildFragmentManager());
        assertEquals(53.96, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        row(homeList(home, 1), 0).findViewById(R.id.llDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete tap first shows a custom confirm dialog, and only its OK sends the delete.
        confirm.findViewById(R.id.tvOk).performClick();
        waitFor(() -> message().equals("Property deleted successfully."));
        // Waiting for zero rows makes sure the list has reloaded before the map markers and server
        // list are checked.
        waitFor(() -> homeList(home, 0) != null);
        assertEquals(0, map.getMarkers().size());
        assertEquals(0, lordProperties().length());
    }

    @Test
    public void pendingProfileShowsDetailsImagesMapAndAgents() throws Exception {
        // An online agent is created so the profile's map has an agent marker besides the house.
        String agent = registerAgent("l8a@lprop.test");
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        Main_Activity_Lord home = home("l8@lprop.test", 0);
        // The property is created with two images through multipart(), which gives the image count
        // "2" and the two pager pages checked below; type "2" shows as "Old".
        multipart("secure/createProperty", lordToken, 2, "propertyName", "Oak House", "propertyDescription", "Bright rooms",
                "propertyDoorNo", "3", "propertyStreetName", "Elm Road", "propertyLocation", "Leeds", "propertyPostcode", "LS1 1AA",
                "propertyBedroom", "3", "propertyBathroom", "2", "propertyFloor", "1", "propertyType", "2",
                "propertyLatitude", "53.8", "propertyLongitude", "-1.55");
        row(reload(home, 1), 0).performClick();
        HouseProfile hp = next(home, HouseProfile.class);
        waitFor(() -> text(hp, R.id.tvName).equals("Oak House"));
        // The location line joins street, town and postcode with single spaces.
        assertEquals("Elm Road Leeds LS1 1AA", text(hp, R.id.tvLocation));
        assertEquals("Old", text(hp, R.id.tvNew));
        assertEquals("Lena Lord", text(hp, R.id.tvOwnerName));
        assertEquals("2", text(hp, R.id.tvImageCount));
        assertEquals(2, ((ViewPager) hp.findViewById(R.id.viewPager)).getAdapter().getCount());
        GoogleMap map = map(hp.getSupportFragmentManager());
        Marker house = null;
        boolean agentShown = false;
        // The house marker is titled "home"; any other marker counts as an agent, and at least one
        // of them must sit at latitude 51.5.
        for (Marker m : map.getMarkers()) {
            if ("home".equals(m.getTitle())) house = m;
            else agentShown |= m.getPosition().latitude == 51.5;
        }
        assertEquals(53.8, house.getPosition().latitude, 1e-9);
        assertTrue(agentShown);
        // The label counts agent markers only, so a map with 3 markers reads "Viewing Agent (2)".
        assertEquals("Viewing Agent (" + (map.getMarkers().size() - 1) + ")", text(hp, R.id.tvViewAgent));
        // The camera tile opens the full-screen gallery, which pages through the same two images.
        click(hp, R.id.llcamera);
        FullscreenImage full = next(hp, FullscreenImage.class);
        assertEquals(2, ((ViewPager) full.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void requestViewingFromRowChipSendsChosenDayAndTime() throws Exception {
        String agent = registerAgent("l9a@lprop.test");
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        Main_Activity_Lord home = home("l9@lprop.test", 1);
        // The row's status chip opens the schedule screen directly.
        row(homeList(home, 1), 0).findViewById(R.id.llStatus).performClick();
        ScheduleTime st = next(home, ScheduleTime.class);
        RecyclerView days = st.findViewById(R.id.rcy);
        // Day row 3 stands for today plus three days, which is the date the sent notification must
        // name.
        row(days, 3).performClick();
        TimePicker picker = st.findViewById(R.id.timepicker);
        picker.setHour(10);
        picker.setMinute(30);
        click(st, R.id.btnSend);
        waitFor(st::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your viewing request has been sent"));
        LocalDate day = LocalDate.now().plusDays(3);
        // Month and day are not zero-padded, so a single-digit month or day stays one digit,
        // matching the "2027-1-5" form used in acceptedAgent().
        String sent = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        JSONObject note = post("secure/getAgentNotificationList", agent).getJSONObject("response").getJSONArray("notificationList").getJSONObject(0);
        assertEquals("Viewing of Rose Cottage 0 on " + sent + " at 10:30.", note.getString("notificationDesc"));
        // After the request, the property's status on the server moves to "2".
        assertEquals("2", lordProperties().getJSONObject(0).getString("propertyStatus"));
    }

    @Test
    public void propertyWithAgentsAcceptSendKeyQrAndCancel() throws Exception {
        Main_Activity_Lord home = home("l10@lprop.test", 1);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        // With an agent that has accepted, tapping the row opens HouseProfileAccepted instead of
        // HouseProfile.
        String agent = acceptedAgent("l10a@lprop.test", id);
        row(reload(home, 1), 0).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        RecyclerView rv = hpa.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("Alex Agent", text(row(rv, 0), R.id.tvAgentName));
        // The QR icon stays hidden until the landlord confirms an agent.
        assertEquals(View.GONE, hpa.findViewById(R.id.ivQR).getVisibility());
        row(rv, 0).findViewById(R.id.llAccept).performClick();
        waitFor(() -> message().equals("Viewing confirmed.") && hpa.findViewById(R.id.ivQR).getVisibility() == View.VISIBLE);
        // The row's ll2 section only appears once the viewing is confirmed, so waiting for it
        // makes sure the row has been rebound.
        waitFor(() -> row(rv, 0).findViewById(R.id.ll2).getVisibility() == View.VISIBLE);
        click(hpa, R.id.ivQR);
        // The QR dialog's bitmap is decoded and must equal the propertyQRCode the server holds for
        // this property.
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        assertEquals(post("secure/getRequestedPropertyDetails", lordToken, "propertyId", id).getJSONObject("response").getString("propertyQRCode"), decode(qr));
        row(rv, 0).findViewById(R.id.llSendKey).performClick();
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        ((EditText) keyDialog.findViewById(R.id.exKey)).setText("Under the mat");
        keyDialog.findViewById(R.id.llSendKey).performClick();
        waitFor(() -> message().equals("Key details sent."));
        // The key text reaches the agent's view of the property as propertyDoorKey.
        assertEquals("Under the mat", post("secure/viewPropertyDetails", agent, "propertyId", id).getJSONObject("response").getString("propertyDoorKey"));
        row(rv, 0).findViewById(R.id.llCancle).performClick();
        waitFor(() -> message().equals("Viewing cancelled."));
        // After the cancel, the agent's property lookup is expected to answer with error_type
        // "202".
        assertEquals("202", post("secure/viewPropertyDetails", agent, "propertyId", id).getString("error_type"));
    }

    @Test
    public void agentDetailsAcceptWithRemarksThenRate() throws Exception {
        Main_Activity_Lord home = home("l11@lprop.test", 1);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        String agent = acceptedAgent("l11a@lprop.test", id);
        row(reload(home, 1), 0).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        RecyclerView rv = hpa.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        row(rv, 0).performClick();
        // AgentDetails is started for a result, so it is built from the captured intent as a
        // separate controller.
        IntentForResult open = shadowOf(hpa).getNextStartedActivityForResult();
        ActivityController<AgentDetails> c = Robolectric.buildActivity(AgentDetails.class, open.intent).setup();
        AgentDetails ad = c.get();
        waitFor(() -> text(ad, R.id.tvAgentName).equals("Alex Agent"));
        // Before the viewing is confirmed, the description block and the no-reviews state are both
        // shown.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.llDesc).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.noReviews).getVisibility());
        type(ad, R.id.exRemarks, "Please come at ten");
        click(ad, R.id.llSubmitRemark);
        // Submitting a remark confirms the viewing with the same message as the row's Accept, and
        // the remark text reaches the agent's notifications.
        waitFor(() -> message().equals("Viewing confirmed."));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.llRating).getVisibility());
        assertTrue(post("secure/getAgentNotificationList", agent).toString().contains("Please come at ten"));
        ((com.whinc.widget.ratingbar.RatingBar) ad.findViewById(R.id.ratingBars)).setCount(4);
        assertEquals("4.0", text(ad, R.id.tvRating)); // the text sent as the rating
        type(ad, R.id.exComments, "Very helpful");
        click(ad, R.id.llSubmit);
        RecyclerView reviews = ad.findViewById(R.id.rv);
        waitFor(() -> reviews.getAdapter() != null);
        // The submitted review comes back in the list under the landlord's name, with the 4 shown
        // on the read-only bar.
        assertEquals("Very helpful", text(row(reviews, 0), R.id.tvReviews));
        assertEquals("Lena Lord", text(row(reviews, 0), R.id.tvName));
        assertEquals(4.0f, ((android.widget.RatingBar) ad.findViewById(R.id.ratingbar)).getRating(), 0.01);
        click(ad, R.id.ivBack);
        // The two activities run under separate controllers, so the result AgentDetails set on
        // back is handed to HouseProfileAccepted here; the row then shows its confirmed section.
        shadowOf(hpa).receiveResult(open.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        waitFor(() -> row(rv, 0).findViewById(R.id.ll2).getVisibility() == View.VISIBLE);
    }

    // ---- helpers shared with LandlordPropertyRulesTest ----

    /** Registers a landlord with n properties (by the server), logs in from the launcher and keeps the home controller. */
    static Main_Activity_Lord home(String email, int n) {
        // The token must be stored before the loop below and any later helper uses lordToken.
        lordToken = registerLandlord(email);
        // Property i is named "Rose Cottage i" with type "1" and latitude 53.96; the tests rely on
        // "Rose Cottage 0", the "New" type and that latitude.
        for (int i = 0; i < n; i++)
            post("secure/createProperty", lordToken, "propertyName", "Rose Cottage " + i, "propertyDescription", "Quiet", "propertyDoorNo", "12",
                    "propertyStreetName", "Mill Lane", "propertyLocation", "York", "propertyPostcode", "YO1 7HH", "propertyBedroom", "2",
                    "propertyBathroom", "1", "propertyFloor", "0", "propertyType", "1", "propertyLatitude", "53.96", "propertyLongitude", "-1.08");
        ChooseActivity choose = launch();
        click(choose, R.id.btnLandlord);
        LoginActivity login = next(choose, LoginActivity.class);
        type(login, R.id.exEmail, email);
        type(login, R.id.exPass, "secret1");
        click(login, R.id.llLogin);
        // The login finishes asynchronously, so wait until it has started the next activity before
        // taking that intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The home is built from login's own intent and run through setup(), so it gets the same
        // extras a real start would.
        homeC = Robolectric.buildActivity(Main_Activity_Lord.class, shadowOf(login).getNextStartedActivity()).setup();
        // For n > 0, waits until all seeded rows are listed so callers can read rows at once.
        if (n > 0) homeList(homeC.get(), n);
        return homeC.get();
    }

    /** Back on Home: it resumes and reloads its list. */
    static RecyclerView reload(FragmentActivity home, int n) {
        // Keeps the current adapter so the wait below can tell when resume has installed a new
        // one; if resume kept the same adapter instance, this wait would never be met.
        RecyclerView.Adapter<?> old = ((RecyclerView) homeView(home).findViewById(R.id.rv)).getAdapter();
        homeC.pause().resume();
        waitFor(() -> ((RecyclerView) homeView(home).findViewById(R.id.rv)).getAdapter() != old);
        return homeList(home, n);
    }

    static View homeView(FragmentActivity home) {
        // Home's content is the fragment in the framedrawer container, not the activity's own
        // layout.
        return home.getSupportFragmentManager().findFragmentById(R.id.framedrawer).getView();
    }

    /** Home's property list once it shows n rows. */
    static RecyclerView homeList(FragmentActivity home, int n) {
        RecyclerView rv = homeView(home).findViewById(R.id.rv);
        // Waits for exactly n rows, so a stale count from before a reload does not pass.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** The laid-out row at position i. */
    static View row(RecyclerView rv, int i) {
        // Scroll, measure and layout at a fixed 1080 by 6000 size make the row at i get a bound
        // view holder; without a layout pass, findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        View v = rv.findViewHolderForAdapterPosition(i).itemView;
        ViewDataBinding b = DataBindingUtil.getBinding(v);
        if (b != null) b.executePendingBindings(); // what the next frame does
        return v;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Message of the latest alert dialog. */
    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when no alert dialog exists yet, so waitFor predicates calling equals on it
        // do not fail with a null before the dialog appears.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    static DialogFragment sheet(FragmentActivity a) {
        // "type" is the tag the property type sheet is shown under.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("type");
    }

    /**
     * Fills every text field the add form needs; the type and images are left for the caller.
     */
    static void fill(Activity a, String name, String door, String street) {
        type(a, R.id.exName, name);
        type(a, R.id.exDescription, "Two bedrooms by the river");
        type(a, R.id.exDoorNo, door);
        type(a, R.id.exStreet, street);
        type(a, R.id.exLocation, "York");
        type(a, R.id.exPostcode, "YO1 7HH");
        type(a, R.id.exBedrooms, "2");
        type(a, R.id.exBathrooms, "1");
        type(a, R.id.exFloor, "0");
    }

    /** Taps the add tile (the screen's, or the last image row's), returns a picked 640x480 image and crops it (turned a quarter if asked). */
    static void pickAndCrop(FragmentActivity a, boolean turn) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvImages);
        // With no images yet, the screen's own add tile is used; after that, the add tile sits in
        // the last image row.
        int n = rv.getAdapter().getItemCount();
        (n == 0 ? a.findViewById(R.id.llAddImages) : row(rv, n - 1).findViewById(R.id.llAddImages)).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File f = File.createTempFile("pick", ".png");
        // A blank 640x480 PNG is written to a temp file and returned as the picked content.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Accepting the picked image makes the screen start the crop activity for a result, which
        // is captured here.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        CropActivity ca = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        if (turn) click(ca, R.id.act_crop_ll_rotate);
        click(ca, R.id.act_crop_ll_done);
        // The crop result is fed back to the screen, which then adds the image to its list.
        shadowOf(a).receiveResult(crop.intent, shadowOf(ca).getResultCode(), shadowOf(ca).getResultIntent());
    }

    static JSONArray lordProperties() throws Exception {
        return post("secure/getMyPropertyList", lordToken).getJSONObject("response").getJSONArray("propertyList");
    }

    static JSONObject details(String id) throws Exception {
        return post("secure/getPropertyDetails", lordToken, "propertyId", id).getJSONObject("response");
    }

    /** An online agent who answered the landlord's viewing request for the property by accepting it. */
    static String acceptedAgent(String email, String propertyId) {
        String agent = registerAgent(email);
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        // The request must come before the accept; the agent accepts the viewing the landlord has
        // just asked for.
        post("secure/requestAgent", lordToken, "propertyId", propertyId, "date", "2027-1-5", "time", "10:30");
        post("secure/acceptProperty", agent, "propertyId", propertyId);
        return agent;
    }

    static GoogleMap map(FragmentManager fm) {
        // A one-element array carries the map out of the asynchronous callback, since the lambda
        // can only capture an effectively final variable.
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) fm.findFragmentById(R.id.map)).getMapAsync(g -> m[0] = g);
        waitFor(() -> m[0] != null);
        return m[0];
    }

    static String decode(Bitmap b) throws Exception {
        // getPixels fills ARGB ints row by row, which is the layout RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code with no surroundings.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A multipart POST with text fields and n PNG images, as the app's property screens send it. */
    static JSONObject multipart(String path, String token, int images, String... kv) throws Exception {
        // The boundary "xXx" declared below must match every part separator and the closing
        // "--xXx--"; text fields come first as name/value pairs from kv, so an odd kv length would
        // run past the array.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.BASE_SERVICE_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data;boundary=xXx");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < kv.length; i += 2)
            b.write(("--xXx\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        // Image parts are named propertyImage[0], propertyImage[1] and so on, each a blank 64x48
        // PNG.
        for (int i = 0; i < images; i++) {
            b.write(("--xXx\r\nContent-Disposition: form-data; name=\"propertyImage[" + i + "]\"; filename=\"i" + i + ".png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", b);
            b.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        b.write("--xXx--\r\n".getBytes(StandardCharsets.UTF_8));
        // The whole body is buffered first and then written in one go to the connection.
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toByteArray());
        }
        // HttpURLConnection's getInputStream throws for an error status, so only a successful
        // answer is parsed as JSON.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
