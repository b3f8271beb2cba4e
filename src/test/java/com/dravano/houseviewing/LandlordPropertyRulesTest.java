/*
 * Tests for the rules, branches and error paths of the landlord property screens: the add and edit
 * forms with their image list and cropping, the property profile screens, the schedule calendar,
 * declining and rating agents, and the key dialog. Most helpers (home, reload, row,
 * lordProperties, details, message, acceptedAgent, pickAndCrop, sheet) come from
 * LandlordPropertyTest, along with lordToken, the token for the landlord that home creates. Each
 * test sets up server state first, drives the activities, then checks the UI or reads the server
 * back. The number given to home matches how many properties the test later expects.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.LandlordPropertyTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.landlordActivity.AddNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.AddProperty;
import com.dravano.houseviewing.landlordActivity.AgentDetails;
import com.dravano.houseviewing.landlordActivity.CropActivity;
import com.dravano.houseviewing.landlordActivity.EditNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.HouseProfile;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.landlordActivity.ScheduleTime;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Rules, branches and error paths that the landlord's property jobs rest on. */
public class LandlordPropertyRulesTest extends JobTest {

    /**
     * Five fields filled but no type chosen, so the first submit must be refused.
     */
    @Test
    public void addFormNeedsEveryDetailCropsRotatedImagesAndDropsRemovedOnes() throws Exception {
        Main_Activity_Lord home = home("r5@lprop.test", 0);
        homeView(home).findViewById(R.id.llNew).performClick();
        AddNewPropertyDetails add = next(home, AddNewPropertyDetails.class);
        fill(add, "Ash Flat", "7", "Bridge Street");
        click(add, R.id.btnSubmit);
        assertEquals("Please fill all the details", message());
        ((TextView) add.findViewById(R.id.exType)).setText("");
        add.findViewById(R.id.exType).performClick();
        waitFor(() -> sheet(add) != null && sheet(add).getView() != null);
        sheet(add).getView().findViewById(R.id.rbOld).performClick();
        pickAndCrop(add, false);
        // One plain image and one rotated image are added, so removing images can be checked on a
        // two-item list.
        pickAndCrop(add, true);
        RecyclerView rv = add.findViewById(R.id.rvImages);
        row(rv, 0).findViewById(R.id.ivCancel).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        // With one image still listed the add-images control stays hidden; it comes back only when
        // the list is empty, as the next removal shows.
        assertEquals(View.GONE, add.findViewById(R.id.llAddImages).getVisibility());
        row(rv, 0).findViewById(R.id.ivCancel).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.llAddImages).getVisibility());
        pickAndCrop(add, true);
        click(add, R.id.btnSubmit);
        waitFor(add::isFinishing);
        // Only the image added after both removals is uploaded; the two removed images must not be
        // sent.
        JSONArray banners = details(lordProperties().getJSONObject(0).getString("propertyId")).getJSONArray("propertyBannerList");
        assertEquals(1, banners.length());
        // 640x480 turned a quarter, cut to 16:9
        BufferedImage img = ImageIO.read(new URL(banners.getJSONObject(0).getString("propertyImage")));
        // A 640x480 image turned a quarter becomes 480x640, and cutting it to 16:9 at width 480
        // gives a height of 480*9/16 = 270.
        assertEquals(480, img.getWidth());
        assertEquals(270, img.getHeight());
        // Choosing rbOld in the type sheet is stored on the server as propertyType "2".
        assertEquals("2", lordProperties().getJSONObject(0).getString("propertyType"));
    }

    @Test
    public void editLoadsTheImagesAndSendsBackThoseKept() throws Exception {
        Main_Activity_Lord home = home("r6@lprop.test", 0);
        // The 2 sets how many images the property is created with, and the edit list later expects
        // 2 rows.
        multipart("secure/createProperty", lordToken, 2, "propertyName", "Elm Lodge", "propertyStreetName", "Elm Road", "propertyPostcode", "LS1 1AA",
                "propertyDescription", "Big garden", "propertyDoorNo", "9", "propertyLocation", "Leeds", "propertyBedroom", "3",
                "propertyBathroom", "1", "propertyFloor", "2", "propertyType", "1");
        row(reload(home, 1), 0).findViewById(R.id.llEdit).performClick();
        EditNewPropertyDetails edit = next(home, EditNewPropertyDetails.class);
        RecyclerView rv = edit.findViewById(R.id.rvImages);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Big garden", text(edit, R.id.exDescription));
        // Removing the second image before submitting must leave one banner on the server, with
        // the other fields kept.
        row(rv, 1).findViewById(R.id.ivCancel).performClick();
        click(edit, R.id.btnSubmit);
        waitFor(edit::isFinishing);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        assertEquals(1, details(id).getJSONArray("propertyBannerList").length());
        assertEquals("Elm Lodge", details(id).getString("propertyName"));
    }

    @Test
    public void profileScreensEditAndDeleteTheirProperty() throws Exception {
        Main_Activity_Lord home = home("r7@lprop.test", 2);
        String agent = registerAgent("r7a@lprop.test");
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        // Only the second property gets a request, so row 0 opens HouseProfile and row 1 opens
        // HouseProfileAccepted.
        post("secure/requestAgent", lordToken, "propertyId", lordProperties().getJSONObject(1).getString("propertyId"), "date", "2027-1-5", "time", "9:00");
        RecyclerView rv = reload(home, 2);
        row(rv, 0).performClick();
        HouseProfile hp = next(home, HouseProfile.class);
        row(rv, 1).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        // The two profile screens are opened one after the other, and both must load before the
        // loop runs.
        waitFor(() -> text(hp, R.id.tvName).equals("Rose Cottage 0") && text(hpa, R.id.tvName).equals("Rose Cottage 1"));
        for (android.app.Activity screen : new android.app.Activity[]{hp, hpa}) {
            click(screen, R.id.llEdit);
            Intent edit = shadowOf(screen).getNextStartedActivity();
            assertEquals(EditNewPropertyDetails.class.getName(), edit.getComponent().getClassName());
            click(screen, R.id.llDelete);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
            // Cancelling delete keeps the count: 2 on the first pass, and 1 on the second, because
            // the first pass has already deleted one property.
            assertEquals(2 - (screen == hp ? 0 : 1), lordProperties().length());
            click(screen, R.id.llDelete);
            // The alert present before OK is kept, so the wait can tell the new success alert from
            // an old one.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && message().equals("Property deleted successfully."));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the navigation queued by the alert's button run before
            // the started activity is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(Main_Activity_Lord.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
            // Each pass removes one property: 1 left after HouseProfile, 0 after
            // HouseProfileAccepted.
            assertEquals(screen == hp ? 1 : 0, lordProperties().length());
        }
    }

    @Test
    public void scheduleDaysFollowTheCalendarAcrossMonthAndYear() throws Exception {
        String agent = registerAgent("r9a@lprop.test");
        // The agent is set to status "1" before the request is made, and its notification list is
        // checked at the end.
        post("secure/getMyAgentActiveStatus", agent, "activeStatus", "1");
        Main_Activity_Lord home = home("r9@lprop.test", 1);
        row(homeList(home, 1), 0).performClick();
        HouseProfile hp = next(home, HouseProfile.class);
        waitFor(() -> text(hp, R.id.tvName).equals("Rose Cottage 0"));
        click(hp, R.id.btnRequest);
        // Requesting a viewing finishes the profile screen at once and opens ScheduleTime.
        assertTrue(hp.isFinishing());
        ScheduleTime st = next(hp, ScheduleTime.class);
        RecyclerView days = st.findViewById(R.id.rcy);
        LocalDate today = LocalDate.now();
        // The first 29 rows must show today plus i days, so day numbers and weekday names roll
        // over month and year ends in calendar order.
        for (int i = 0; i < 29; i++) {
            LocalDate d = today.plusDays(i);
            assertEquals(String.valueOf(d.getDayOfMonth()), text(row(days, i), R.id.date));
            assertEquals(d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), text(row(days, i), R.id.week));
        }
        // Index of the month's last day, e.g. on the 20th of a 31-day month, 31 - 20 = 11, so row
        // 11 is the 31st.
        int last = today.lengthOfMonth() - today.getDayOfMonth();
        row(days, last).performClick();
        assertEquals(Color.WHITE, ((TextView) row(days, last).findViewById(R.id.date)).getCurrentTextColor());
        // When the last day is not today, row 0 keeps the unselected colour #555555; on the last
        // day of a month row 0 is itself the selection.
        if (last > 0) assertEquals(Color.parseColor("#555555"), ((TextView) row(days, 0).findViewById(R.id.date)).getCurrentTextColor());
        click(st, R.id.btnSend);
        waitFor(st::isFinishing);
        LocalDate d = today.plusDays(last);
        // The notification must carry the picked date as year-month-day without zero padding, e.g.
        // "on 2027-1-5 at ".
        assertTrue(post("secure/getAgentNotificationList", agent).toString()
                .contains("on " + d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth() + " at "));
    }

    @Test
    public void declineOneOfTwoAgentsKeepsTheOtherAndTheLastLeavesNone() throws Exception {
        Main_Activity_Lord home = home("r10@lprop.test", 1);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        acceptedAgent("r10a@lprop.test", id);
        String second = acceptedAgent("r10b@lprop.test", id);
        row(reload(home, 1), 0).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        RecyclerView rv = hpa.findViewById(R.id.rv);
        // Two accepted agents, so two rows and a count of 2 in the heading.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("Property Accepted (2)", text(hpa, R.id.tvViewAgent));
        // The old adapter is kept because declining sets a new adapter; waiting for a different
        // instance shows the list has been rebuilt.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        row(rv, 1).findViewById(R.id.llDecline).performClick();
        waitFor(() -> message().equals("Viewing declined.") && rv.getAdapter() != before);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Property Accepted (1)", text(hpa, R.id.tvViewAgent));
        // The agent left in row 0 still shows its ll1 section.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll1).getVisibility());
        // The declined agent no longer sees the property in its own list.
        assertEquals(0, post("secure/getLandLordPropertyList", second).getJSONObject("response").getJSONArray("propertyList").length());
        RecyclerView.Adapter<?> last = rv.getAdapter();
        row(rv, 0).findViewById(R.id.llDecline).performClick();
        waitFor(() -> rv.getAdapter() != last);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("Property Accepted (0)", text(hpa, R.id.tvViewAgent));
    }

    @Test
    public void agentDetailsDeclinesWithRemarksAndRatingNeedsStars() throws Exception {
        Main_Activity_Lord home = home("r11@lprop.test", 1);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        String first = acceptedAgent("r11a@lprop.test", id);
        String second = acceptedAgent("r11b@lprop.test", id);
        // The first agent is confirmed with an empty desc, so that agent's row shows rating while
        // the second stays pending.
        post("secure/acceptAgent", lordToken, "propertyId", id, "agentId",
                post("secure/getMyAgentProfile", first).getJSONObject("response").getString("agentId"), "desc", "");
        row(reload(home, 1), 0).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        RecyclerView rv = hpa.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        row(rv, 1).performClick();
        // The details screen is built by hand from the intent for result that hpa started.
        AgentDetails pending = Robolectric.buildActivity(AgentDetails.class, shadowOf(hpa).getNextStartedActivityForResult().intent).setup().get();
        // Both agents show the name "Alex Agent", so the name only shows that the screen has
        // loaded.
        waitFor(() -> text(pending, R.id.tvAgentName).equals("Alex Agent"));
        type(pending, R.id.exRemarks, "The date no longer suits");
        click(pending, R.id.llDecline);
        waitFor(() -> message().equals("Viewing declined."));
        // After declining, the remarks and rating sections are both hidden.
        assertEquals(View.GONE, pending.findViewById(R.id.llDesc).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.llRating).getVisibility());
        // The typed remarks reach the declined agent as part of its notification.
        assertTrue(post("secure/getAgentNotificationList", second).toString().contains("The date no longer suits"));
        row(rv, 0).performClick();
        AgentDetails confirmed = Robolectric.buildActivity(AgentDetails.class, shadowOf(hpa).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> text(confirmed, R.id.tvAgentName).equals("Alex Agent"));
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.llRating).getVisibility());
        type(confirmed, R.id.exComments, "No stars");
        click(confirmed, R.id.llSubmit);
        // Comments alone are refused until a star rating from 1 to 5 is chosen, and the no-reviews
        // view stays visible.
        waitFor(() -> message().equals("Please choose a rating from 1 to 5 stars."));
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.noReviews).getVisibility());
    }

    @Test
    public void cameraTapBeforeTheProfileLoadedDoesNothing() throws Exception {
        Main_Activity_Lord home = home("r12@lprop.test", 2);
        post("secure/getMyAgentActiveStatus", registerAgent("r12a@lprop.test"), "activeStatus", "1");
        post("secure/requestAgent", lordToken, "propertyId", lordProperties().getJSONObject(1).getString("propertyId"), "date", "2027-1-5", "time", "9:00");
        RecyclerView rv = reload(home, 2);
        // Both rows are clicked while the network is up.
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        // The network is removed after the taps and before either screen is fetched.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        HouseProfile hp = next(home, HouseProfile.class);
        click(hp, R.id.llcamera);
        click(hpa, R.id.llcamera);
        // No activity starts from HouseProfile's camera tap.
        assertNull(shadowOf(hp).getNextStartedActivity());
    }

    @Test
    public void refusedKeyShowsTheServersMessage() throws Exception {
        Main_Activity_Lord home = home("r13@lprop.test", 1);
        String id = lordProperties().getJSONObject(0).getString("propertyId");
        String agent = acceptedAgent("r13a@lprop.test", id);
        post("secure/acceptAgent", lordToken, "propertyId", id, "agentId",
                post("secure/getMyAgentProfile", agent).getJSONObject("response").getString("agentId"), "desc", "");
        row(reload(home, 1), 0).performClick();
        HouseProfileAccepted hpa = next(home, HouseProfileAccepted.class);
        RecyclerView rv = hpa.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.llSendKey).performClick();
        Dialog key = ShadowDialog.getLatestDialog();
        ((EditText) key.findViewById(R.id.exKey)).setText("   ");
        key.findViewById(R.id.llSendKey).performClick();
        waitFor(() -> message().equals("Please enter the key details."));
    }

    @Test
    public void cropWithoutAStorageFolderStaysOpen() throws Exception {
        Main_Activity_Lord home = home("r14@lprop.test", 0);
        homeView(home).findViewById(R.id.llNew).performClick();
        AddNewPropertyDetails add = next(home, AddNewPropertyDetails.class);
        // The storage directory is set to an ordinary file, not a folder, so the crop has nowhere
        // to save.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", ".file").toPath());
        add.findViewById(R.id.llAddImages).performClick();
        IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", f);
        // A real 640x480 PNG is returned as the pick result, which makes the form start
        // CropActivity for result.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        CropActivity ca = Robolectric.buildActivity(CropActivity.class, shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        click(ca, R.id.act_crop_ll_done);
        // With no usable folder, pressing done leaves the crop screen open.
        assertFalse(ca.isFinishing());
    }

    @Test
    public void addPropertyScreenOpensTheDetailsForm() {
        AddProperty screen = Robolectric.buildActivity(AddProperty.class).setup().get();
        // The button must start AddNewPropertyDetails; next fails the test if it starts anything
        // else.
        click(screen, R.id.btnAddProperty);
        next(screen, AddNewPropertyDetails.class);
    }
}
