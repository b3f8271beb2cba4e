/*
 * Checks landlord-side rules through the app's screens: deleting properties, a location permission
 * refused for good, editing a profile that never loaded, search, password-change validation, an
 * empty viewing history and logout. Each test registers a landlord and seeds data with direct
 * server calls, logs in through the launcher with JobTest.landlordHome, and then drives the
 * screen. Helpers such as addProperty, homeView, rowCount, map and awaitAlert come from
 * LandlordHomeTest.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.LandlordHomeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.landlordActivity.LandlordYourviewing;
import com.dravano.houseviewing.landlordActivity.Profile;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LandlordHomeRulesTest extends JobTest {

    @Test
    public void deletedPropertiesLeaveRowsAndMap() {
        String mail = email(), token = registerLandlord(mail);
        addProperty(token, "Rose Cottage", "12", "Elm Road");
        addProperty(token, "Mill House", "3", "Mill Lane");
        Main_Activity_Lord home = landlordHome(mail);
        RecyclerView rv = homeView(home).findViewById(R.id.rv);
        // Both properties must appear as rows and as map markers before any delete starts.
        waitFor(() -> rowCount(rv) == 2);
        assertEquals(2, map(home).getMarkers().size());
        // Deletes the top row twice. left is the count expected after each delete, 1 then 0, and
        // is checked on rows and markers alike.
        for (int left = 1; left >= 0; left--) {
            rows(rv).get(0).findViewById(R.id.llDelete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tvOk).performClick();
            awaitAlert("Property deleted successfully.");
            // Copied because the lambda below needs an effectively final value, and left changes
            // on each pass.
            int rowsLeft = left;
            waitFor(() -> rowCount(rv) == rowsLeft);
            assertEquals(left, map(home).getMarkers().size());
            // Each delete must also close its loader; any still-showing dialog that holds
            // loadingView fails the test.
            assertTrue("a loader is left over the screen",
                    ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.loadingView) != null));
        }
        // With no properties left, the drawer still holds nine rows and llNO becomes visible.
        assertEquals(9, rowCount(Main_Activity_Lord.rvLeftMenu));
        assertEquals(View.VISIBLE, homeView(home).findViewById(R.id.llNO).getVisibility());
    }

    @Test
    public void locationDeniedForGoodIsNotAskedAgain() {
        String mail = email();
        registerLandlord(mail);
        // Fine location is denied before login, so the home screen has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Main_Activity_Lord home = landlordHome(mail);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(88, asked.requestCode);
        // The denial is fed back by hand. The screen must answer with a toast and must not record
        // a second request.
        home.onRequestPermissionsResult(88, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow permissions to get your Location", ShadowToast.getTextOfLatestToast());
        // assertSame holds only if the last recorded request is still the first one, so no new
        // request was made.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void profileEditBeforeTheProfileLoadedDoesNothing() {
        String mail = email();
        registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        menuRow(home, "Profile").performClick();
        // The network is removed after tapping Profile but before next() builds the activity, so
        // Profile starts offline and its profile never loads.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Profile profile = next(home, Profile.class);
        click(profile, R.id.tvEdit);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void searchWithoutHitOrKeywordAndRequestedPropertyOpensAcceptedProfile() {
        String mail = email(), token = registerLandlord(mail);
        String mill = addProperty(token, "Mill House", "3", "Mill Lane");
        // The property is accepted first, and the test expects its search hit to open
        // HouseProfileAccepted with that property's id.
        agentAccepts(token, mill);
        Main_Activity_Lord home = landlordHome(mail);
        homeView(home).findViewById(R.id.ivSearch).performClick();
        SearchActivity s = next(home, SearchActivity.class);
        // A keyword of spaces only is refused with a toast, and no search is run.
        search(s, "   ");
        assertEquals("Search Field Can't Empty", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = search(s, "castle");
        waitFor(() -> rowCount(rv) == 0);
        // The lower-case keyword is expected to find "Mill House", while "castle" above gives zero
        // rows.
        search(s, "mill");
        waitFor(() -> rowCount(rv) == 1);
        rows(rv).get(0).performClick();
        assertEquals(mill, next(s, HouseProfileAccepted.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void changePasswordRefusesBadInput() {
        String mail = email();
        registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        ChangePassword cp = openMenu(home, "Change Password", ChangePassword.class);
        // Three checks run in order. First a three-character new password is refused on the
        // device, then a mismatched confirmation, then a wrong current password reaches the server
        // and comes back as an alert.
        type(cp, R.id.oldPass, "secret1");
        type(cp, R.id.newPass, "abc");
        click(cp, R.id.btnSave);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter 4 Digit "));
        type(cp, R.id.newPass, "secret2");
        type(cp, R.id.confimPass, "secret3");
        click(cp, R.id.btnSave);
        assertEquals("Enter Same confirm Password", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.oldPass, "wrong1");
        type(cp, R.id.confimPass, "secret2");
        click(cp, R.id.btnSave);
        awaitAlert("Current password is incorrect.");
        // After the refused change, checkLogin with the original password is expected to answer
        // error_type "201".
        assertEquals("201", post("checkLogin", null, "grant_type", "password", "client_id", "landLord", "emailId", mail,
                "password", "secret1", "deviceID", "d", "device_token", "t", "mobileType", "android").optString("error_type"));
    }

    @Test
    public void emptyHistoryShowsServerMessage() {
        String mail = email(), token = registerLandlord(mail);
        addProperty(token, "Rose Cottage", "12", "Elm Road");
        Main_Activity_Lord home = landlordHome(mail);
        LandlordYourviewing h = openMenu(home, "Your Viewings", LandlordYourviewing.class);
        // With one property and no viewings, the server's message appears as an alert. rowCount is
        // expected to give -1 here, unlike the 0 from a search with no hits.
        awaitAlert("No viewings yet.");
        assertEquals(-1, rowCount(h.findViewById(R.id.rv)));
    }

    @Test
    public void drawerLogoutClearsSessionOnDevice() {
        String mail = email();
        registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        // The first logout dialog is cancelled, so logging out must still work on a second try
        // from the same screen.
        click(home, R.id.llLogout);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)).performClick();
        click(home, R.id.llLogout);
        tapLogoutOk();
        // Logout must lead back to ChooseActivity, finish the home screen and leave the saved
        // lordName empty.
        next(home, ChooseActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", SharedPreferenceVariable.loadSavedPreferences(home, "lordName"));
    }
}
