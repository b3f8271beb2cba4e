/*
 * Robolectric tests of the rules on the agent's home and the screens reached from it. They cover
 * the online switch, declining requests from the list and from details, the key-scan gating and
 * foreign QR codes, and a completion that needs a description. They also cover change-password
 * refusals, search, request alerts with their bell, location and camera permissions denied for
 * good, details that failed to load, a list reload while scrolling, and popup receivers across
 * resumes. Most tests make an online agent and one or more property requests through the helpers
 * of AgentHomeTest, open the home, and reach the request list and online controls through
 * AgHomeFrag.binding, a static field. Each check pairs the screen's state with the server's, read
 * back through post. A property request comes back as an array: entry 0 is used as the token for
 * deleting the property, entry 1 as the property id, and entry 2 as the text expected in the row's
 * bedrooms field.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.AccountRulesTest.onePopupAfterResumes;
import static com.dravano.houseviewing.AgentAccountTest.awaitDialog;
import static com.dravano.houseviewing.AgentHomeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgHouseDetails;
import com.dravano.houseviewing.agent.AgentNotification;
import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.agent.activity.AgentHistoryActivity;
import com.dravano.houseviewing.agent.activity.AgentPropertyView;
import com.dravano.houseviewing.agent.activity.ScanQr;
import com.dravano.houseviewing.agent.fragment.AgHomeFrag;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AgentHomeRulesTest extends JobTest {

    static String lastAlert() {
        // getLatestAlertDialog is null until an alert has been shown, so every caller waits for
        // one first.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static int requestsOf(String agentToken) {
        // The agent's pending requests are counted as the length of propertyList in the response,
        // fetched with the agent's token.
        return post("secure/getLandLordPropertyList", agentToken).optJSONObject("response").optJSONArray("propertyList").length();
    }

    @Test
    public void homeAtLoginShowsTheSavedOnlineStateAndNoRequests() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        AgHomeActivity home = agentHome(mail);
        View sw = home.findViewById(R.id.switchButton);
        // The stop icon turning visible shows that the home has applied the saved online state.
        waitFor(() -> AgHomeFrag.binding.ivstop.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, AgHomeFrag.binding.llOnline.getVisibility());
        // The switch background is checked through the drawable resource it was created from:
        // on_switch while online.
        assertEquals(R.drawable.on_switch, shadowOf(sw.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, AgHomeFrag.binding.llNO.getVisibility());
        sw.performClick();
        waitFor(() -> shadowOf(sw.getBackground()).getCreatedFromResId() == R.drawable.off_switch);
        // Turning the switch off is also stored on the server, whose active status reads "2"
        // afterward.
        assertEquals("2", post("secure/getMyAgentActiveStatus", token).optString("activeStatus"));
    }

    @Test
    public void declineFromHomeAndFromDetailsDropsTheRequest() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        // Each name ends in the current nanoTime, so properties left by other tests never share
        // it.
        String[] p1 = requested("Gorse End " + System.nanoTime()), p2 = requested("Heath Row " + System.nanoTime());
        AgHomeActivity home = agentHome(mail);
        RecyclerView rv = AgHomeFrag.binding.rcy;
        waitRows(rv, 2);
        // The first row is the first request made, identified by its bedrooms text.
        assertEquals(p1[2], text(row(rv, 0), R.id.tvBedrooms));
        row(rv, 0).findViewById(R.id.btnDecline).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(p2[2], text(row(rv, 0), R.id.tvBedrooms));
        // After declining from the list, the server holds one request for this agent.
        assertEquals(1, requestsOf(token));
        row(rv, 0).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        waitFor(() -> d.findViewById(R.id.btnDecline).getVisibility() == View.VISIBLE);
        click(d, R.id.btnDecline);
        waitFor(d::isFinishing);
        // Declining from the details screen closes it and leaves no requests on the server.
        assertEquals(0, requestsOf(token));
    }

    @Test
    public void keyScanIsOfferedOnlyWhenConfirmedAndRefusesForeignCodes() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        String[] p = requested("Moor Gate " + System.nanoTime());
        // The agent accepts by post, so the home row offers the accepted button that leads to the
        // details.
        post("secure/acceptProperty", token, "propertyId", p[1]);
        AgHomeActivity home = agentHome(mail);
        waitRows(AgHomeFrag.binding.rcy, 1);
        row(AgHomeFrag.binding.rcy, 0).findViewById(R.id.btnaccepted).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        visible(d.getWindow().getDecorView(), R.id.btnaccepted);
        // Until the landlord confirms, the QR area stays hidden on the details screen.
        assertEquals(View.GONE, d.findViewById(R.id.llQr).getVisibility());
        confirm(p);
        // A second details screen is built from the same intent. The first loaded its state before
        // confirm(p) ran, so only a fresh one reflects the confirmation.
        AgHouseDetails d2 = Robolectric.buildActivity(AgHouseDetails.class, d.getIntent()).setup().get();
        visible(d2.getWindow().getDecorView(), R.id.llQr);
        click(d2, R.id.ivQR);
        ScanQr s = next(d2, ScanQr.class);
        // A foreign code is fed straight to the scanner's result handler, as if the camera had
        // read it.
        s.handleResult(new Result("not-a-property-code", null, null, BarcodeFormat.QR_CODE));
        AlertDialog refusal = awaitDialog("This QR code does not belong to any of your viewings.");
        assertFalse(s.isFinishing()); // the screen stays open under the message until Ok
        AgentAccountTest.ok(refusal);
        assertTrue(s.isFinishing());
        // The finished scanner does not return RESULT_OK, so the details screen gets no scan
        // result.
        assertFalse(shadowOf(s).getResultCode() == android.app.Activity.RESULT_OK);
        // The refused code left the key status on the server at "0".
        assertEquals("0", post("secure/viewPropertyDetails", token, "propertyId", p[1]).optJSONObject("response").optString("keyStatusId"));
    }

    @Test
    public void completingAViewingNeedsADescription() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        String[] p = requested("Quay Side " + System.nanoTime());
        post("secure/acceptProperty", token, "propertyId", p[1]);
        confirm(p);
        AgHomeActivity home = agentHome(mail);
        menu(home, "Property View");
        AgentPropertyView v = next(home, AgentPropertyView.class);
        RecyclerView rv = v.findViewById(R.id.rv);
        waitRows(rv, 1);
        row(rv, 0).findViewById(R.id.btnconform).performClick();
        // The tap opens the completion dialog, which is the latest dialog at this point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.libtn).performClick();
        // An empty description is refused with a toast whose text ends in a space. The server's
        // property status stays "4", so nothing was sent.
        assertEquals("Description Is Empty ", ShadowToast.getTextOfLatestToast());
        assertEquals("4", post("secure/viewPropertyDetails", token, "propertyId", p[1]).optJSONObject("response").optString("propertyStatus"));
        ((EditText) dialog.findViewById(R.id.disc)).setText("All fine");
        dialog.findViewById(R.id.libtn).performClick();
        // With a description, the completion goes through and the row switches to its completed
        // button.
        waitFor(() -> row(rv, 0).findViewById(R.id.btncompleted).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changePasswordRefusals() {
        String mail = email("agent");
        registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        click(home, R.id.lichangepass);
        ChangePassword c = next(home, ChangePassword.class);
        type(c, R.id.oldPass, "secret1");
        type(c, R.id.newPass, "abc");
        click(c, R.id.btnSave);
        // The message is built from the new password field's hint, so the expected text follows
        // whatever hint the layout gives.
        assertEquals("Enter 4 Digit " + ((EditText) c.findViewById(R.id.newPass)).getHint(), ShadowToast.getTextOfLatestToast());
        type(c, R.id.newPass, "better22");
        // The two differ only in letter case, and that is still refused as a mismatch.
        type(c, R.id.confimPass, "BETTER22");
        click(c, R.id.btnSave);
        assertEquals("Enter Same confirm Password", ShadowToast.getTextOfLatestToast());
        type(c, R.id.confimPass, "better23");
        click(c, R.id.btnSave);
        assertEquals("Enter Same confirm Password", ShadowToast.getTextOfLatestToast());
        // So far every refusal was a toast and no alert appeared. The server is only reached once
        // the local checks pass.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        type(c, R.id.oldPass, "wrong99");
        type(c, R.id.confimPass, "better22");
        click(c, R.id.btnSave);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Current password is incorrect.", lastAlert());
        // After the refused change, a login with the original password returns error_type "201",
        // which the test expects.
        assertEquals("201", post("agentLogin", null, "emailId", mail, "password", "secret1").optString("error_type"));
    }

    @Test
    public void searchNeedsAKeywordAndShowsOnlyMatches() {
        String mail = email("agent");
        onlineAgent(mail);
        requested("Wren Hall " + System.nanoTime());
        AgHomeActivity home = agentHome(mail);
        click(home, R.id.fab);
        SearchActivity s = next(home, SearchActivity.class);
        EditText q = s.findViewById(R.id.searhiew);
        // onEditorAction with IME_ACTION_SEARCH starts the search as the keyboard's search key
        // would. An empty field gets a toast.
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Search Field Can't Empty", ShadowToast.getTextOfLatestToast());
        q.setText("nowhere-at-all");
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.searchRcy);
        waitFor(() -> rv.getAdapter() != null);
        // A keyword with no match gives an adapter with zero items, rather than no adapter.
        assertEquals(0, rv.getAdapter().getItemCount());
        // The lowercase keyword must still find the "Wren Hall" property.
        q.setText("wren");
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(rv, 1);
    }

    @Test
    public void homeRequestAlertClosesAtTimeoutAndANewOneSilencesTheLast() {
        ChatTest.platform();
        String mail = email("agent");
        onlineAgent(mail);
        String[] p = requested("Fen Cottage " + System.nanoTime()), q = requested("Marsh Hall " + System.nanoTime());
        AgHomeActivity home = agentHome(mail);
        ChatTest.popup(home); // alerts of other tests' agents reach no receiver with a sender's context
        // showLoader is called directly with the property id, raising the request alert for the
        // first property.
        home.showLoader(p[1]);
        Dialog first = ShadowDialog.getLatestDialog();
        // The bell is taken while the first alert plays, so the next check can see it stopped.
        MediaPlayer bell = ChatTest.bell();
        home.showLoader(q[1]);
        // A second alert closes the first one and silences its bell.
        assertFalse(first.isShowing() || bell.isPlaying());
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing() && ChatTest.bell().isPlaying());
        // Idling the main looper for 121 seconds runs the delayed callbacks due in that span,
        // which must close the alert and stop the bell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertFalse(second.isShowing() || ChatTest.bell().isPlaying());
    }

    @Test
    public void locationDeniedForGoodIsNotAskedAgain() {
        String mail = email("agent");
        registerAgent(mail);
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        // The permission is denied before the home starts, so the home asks for it at launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(fine);
        AgHomeActivity home = agentHome(mail);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The denial is delivered by hand. The last request being the same object afterward shows
        // that no new request was made.
        home.onRequestPermissionsResult(88, new String[]{fine}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void galleryOnDetailsThatFailedToLoadOpensNothing() {
        String mail = email("agent");
        onlineAgent(mail);
        String[] p = requested("Reed House " + System.nanoTime());
        AgHomeActivity home = agentHome(mail);
        waitRows(AgHomeFrag.binding.rcy, 1);
        // Deleting the property after its row has shown makes the details fetch fail with
        // "Property not found.".
        post("secure/deleteProperty", p[0], "propertyId", p[1]);
        row(AgHomeFrag.binding.rcy, 0).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Property not found.", lastAlert());
        click(d, R.id.llcamera);
        // With the details unloaded, tapping the gallery button starts no activity.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void scrollingRequestsWhileTheyReloadOnReturn() {
        String mail = email("agent");
        onlineAgent(mail);
        for (int i = 0; i < 4; i++) requested("Row House " + i + " " + System.nanoTime());
        AgHomeActivity home = agentHome(mail);
        // A second home is built from the same intent. rv is read afterward, so it is the list
        // that AgHomeFrag.binding holds once this instance is set up.
        ActivityController<AgHomeActivity> again = Robolectric.buildActivity(AgHomeActivity.class, home.getIntent()).setup();
        RecyclerView rv = AgHomeFrag.binding.rcy;
        waitRows(rv, 4);
        // Pausing and resuming the second home reloads the requests. Scrolling while that reload
        // runs must still leave all four rows.
        again.pause().resume();
        rv.scrollBy(0, 3000);
        waitRows(rv, 4);
    }

    @Test
    public void agentScreensKeepOneInAppPopupReceiverWhenResumed() {
        String mail = email("agent");
        onlineAgent(mail);
        AgHomeActivity home = agentHome(mail);
        menu(home, "Notifications");
        // Each screen is reached from the home's drawer, or through the search button, before its
        // receivers are checked.
        onePopupAfterResumes(next(home, AgentNotification.class));
        menu(home, "Change Password");
        onePopupAfterResumes(next(home, ChangePassword.class));
        click(home, R.id.fab);
        onePopupAfterResumes(next(home, SearchActivity.class));
        menu(home, "History");
        onePopupAfterResumes(next(home, AgentHistoryActivity.class));
        menu(home, "Property View");
        onePopupAfterResumes(next(home, AgentPropertyView.class));
    }

    @Test
    public void scannerAsksOnceForACameraDeniedForGood() {
        String mail = email("agent");
        String token = onlineAgent(mail);
        String[] p = requested("Fen Cottage " + System.nanoTime());
        post("secure/acceptProperty", token, "propertyId", p[1]);
        AgHomeActivity home = agentHome(mail);
        waitRows(AgHomeFrag.binding.rcy, 1);
        row(AgHomeFrag.binding.rcy, 0).findViewById(R.id.btnaccepted).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        confirm(p);
        AgHouseDetails d2 = Robolectric.buildActivity(AgHouseDetails.class, d.getIntent()).setup().get();
        visible(d2.getWindow().getDecorView(), R.id.llQr);
        // The camera is denied after the details load, so the scanner meets the denial when it
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(d2, R.id.ivQR);
        ScanQr s = next(d2, ScanQr.class);
        // The scanner requested the camera on opening, and that request object is kept to compare
        // against later.
        Object asked = shadowOf(s).getLastRequestedPermission();
        assertNotNull(asked);
        onePopupAfterResumes(s); // the user has denied for good; the screen comes back twice
        // After two resumes, the last request is still the same object, so the scanner asked only
        // once.
        assertSame(asked, shadowOf(s).getLastRequestedPermission());
    }
}
