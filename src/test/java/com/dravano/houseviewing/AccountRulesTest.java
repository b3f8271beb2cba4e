/*
 * Robolectric tests of the rules on the agent and landlord account screens. They cover document
 * upload slots and the server's refusals, bank and card fields checked in order, empty payment
 * histories, an ended session, in-app popup receivers across resumes, and a photo folder that
 * cannot be made. Each test signs a user in through open, which stores the token before the screen
 * is built. It then drives the screen with the picking and dialog helpers of AgentAccountTest and
 * checks dialogs, started activities or the server's stored state read back through post. refused
 * and the awaitDialog calls expect every dialog to be answered with Ok before the next check, so a
 * dialog still showing cannot satisfy a later wait. onePopupAfterResumes is shared with
 * AgentHomeRulesTest.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.AgentAccountTest.awaitDialog;
import static com.dravano.houseviewing.AgentAccountTest.awaitTitle;
import static com.dravano.houseviewing.AgentAccountTest.email;
import static com.dravano.houseviewing.AgentAccountTest.ok;
import static com.dravano.houseviewing.AgentAccountTest.pickFile;
import static com.dravano.houseviewing.AgentAccountTest.text;
import static com.dravano.houseviewing.AgentHomeTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.volley.RequestQueue;
import com.dravano.houseviewing.agent.AgProfileActivity;
import com.dravano.houseviewing.agent.activity.AcivityHelp;
import com.dravano.houseviewing.agent.activity.AgentDocuments;
import com.dravano.houseviewing.agent.activity.AgentPayment;
import com.dravano.houseviewing.agent.activity.AgentPaymentHistory;
import com.dravano.houseviewing.agent.activity.AgentUploadedDocuments;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.LandlordPayment;
import com.dravano.houseviewing.landlordActivity.LandlordPaymentHistory;
import com.dravano.houseviewing.volleymultipart.VolleyMultipartRequest;
import com.dravano.houseviewing.volleymultipart.VolleySingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public class AccountRulesTest extends JobTest {
    /** A screen opened by a signed-in user (the token saved as the logins save it). */
    static <T extends Activity> T open(Class<T> screen, String token) {
        // The token must be in shared preferences under "access_token" before the activity is
        // built, because setup() creates, starts and resumes the screen in one go and the screen
        // reads it then.
        SharedPreferenceVariable.savePreferences(RuntimeEnvironment.getApplication(), "access_token", token);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps submit and answers the dialog, which must say this. */
    static void refused(Activity a, int submit, String message) {
        click(a, submit);
        // Answering Ok dismisses the dialog. Without that, it would stay the latest showing
        // dialog, and a later refused with the same message would pass at once without checking
        // what the new tap did.
        ok(awaitDialog(message));
    }

    @Test
    public void documentsSubmitNeedsThreeSlotsAndShowsTheServersRefusal() throws Exception {
        AgentDocuments docs = open(AgentDocuments.class, registerAgent(email("slots")));
        // With nothing picked, the screen refuses before anything is sent.
        refused(docs, R.id.btnSubmit, "Please upload any one Documents or all");
        // The three picks write empty files (content ""). The slots fill, and the later full
        // submission is refused with a different message than a missing slot gets.
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "");
        pickFile(docs, docs.findViewById(R.id.btnUtilitybill), "b.pdf", "");
        pickFile(docs, docs.findViewById(R.id.btnDBSCertificate), "c.pdf", "");
        // Clearing the ID proof slot leaves two of the three picked, which brings back the
        // missing-slot refusal. An emptied slot counts as not picked.
        click(docs, R.id.ivCloseIdProof);
        refused(docs, R.id.btnSubmit, "Please upload any one Documents or all");
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "");
        // With all three slots filled again, the refusal changes to the empty-document message,
        // which the test name attributes to the server.
        refused(docs, R.id.btnSubmit, "Please choose a document to upload.");
    }

    @Test
    public void reuploadShowsTheServersRefusal() throws Exception {
        AgentUploadedDocuments docs = open(AgentUploadedDocuments.class, registerAgent(email("empty")));
        // The slot's status text must show the not-uploaded state before it is tapped. Until the
        // status fetch returns, the tap may not offer the upload picker.
        waitFor(() -> text(docs, R.id.tvHomeRed).equals("Not uploaded.Please upload"));
        pickFile(docs, docs.findViewById(R.id.tvHomeRed), "empty.pdf", "");
        // The confirm dialog comes first. Only after its Ok is the empty file sent and the refusal
        // shown.
        ok(awaitTitle("Are you sure want to update this Home Electricity Bill?"));
        ok(awaitDialog("Please choose a document to upload."));
    }

    @Test
    public void bankDetailsAreCheckedInOrder() throws Exception {
        String t = registerAgent(email("checks"));
        AgentPayment pay = open(AgentPayment.class, t);
        // The latest dialog here is the loader opened during setup. The refusals below then come
        // strictly in field order: holder name, account number, sort code, and then its length.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the prefill has come back
        refused(pay, R.id.llSubmit, "Enter Account Holder Name");
        type(pay, R.id.exAccountHolderName, "Alex Agent");
        refused(pay, R.id.llSubmit, "Enter Account Number");
        type(pay, R.id.exAccNumber, "31926819");
        refused(pay, R.id.llSubmit, "Enter Short Code");
        type(pay, R.id.exSortCode, "60161");
        // Five digits (60161) get past the empty check but fail the six-digit one.
        refused(pay, R.id.llSubmit, "Enter 6 digits Short Code");
        // None of the refused submits saved anything, so the server's account number for this
        // agent is still the empty string.
        assertEquals("", post("secure/getAgentBankAccounts", t).getJSONObject("response").getString("accountNumber"));
    }

    @Test
    public void cardFieldsAreCheckedInOrder() throws Exception {
        String t = registerLandlord(email("cardchecks"));
        LandlordPayment pay = open(LandlordPayment.class, t);
        // The checks run in order: card name, card number, expiry, and then CVV.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the prefill has come back
        refused(pay, R.id.llSubmit, "Enter Card Name");
        type(pay, R.id.exCardName, "Lena Lord");
        refused(pay, R.id.llSubmit, "Enter Card Holder Number");
        type(pay, R.id.exCardNumber, "4242424242424242");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        // "1" and "05/" are both refused with the same message as an empty expiry. "05/30" is the
        // first value accepted, which moves the refusal on to the CVV.
        type(pay, R.id.exEpiry, "1");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        type(pay, R.id.exEpiry, "05/");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        type(pay, R.id.exEpiry, "05/30");
        refused(pay, R.id.llSubmit, "Enter Cvv");
    }

    @Test
    public void emptyPaymentHistoriesSayNoPaymentsYet() {
        // Each history screen gets a fresh account with no payments. Its dialog is answered before
        // the next screen opens, so the second wait sees the landlord screen's dialog.
        open(AgentPaymentHistory.class, registerAgent(email("nopay")));
        ok(awaitDialog("No payments yet."));
        open(LandlordPaymentHistory.class, registerLandlord(email("nopay")));
        ok(awaitDialog("No payments yet."));
    }

    @Test
    public void profileEditWaitsForTheProfile() {
        // "ended-session" is not a token the server issued, so the profile fetch comes back with
        // the session-expired message.
        AgProfileActivity profile = open(AgProfileActivity.class, "ended-session");
        ok(awaitDialog("Your session has expired. Please log in again."));
        click(profile, R.id.tvEdit);
        // No profile has loaded, so tapping Edit must start no activity at all.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** Pausing and resuming the screen twice more leaves one Popup receiver for it, registered for in-app broadcasts only. */
    static void onePopupAfterResumes(Activity a) {
        // Instrumentation drives onPause and onResume directly on a screen that open already
        // resumed once.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // The count is taken before and after rather than checked against a fixed number.
        // Receivers of other screens still alive in the same test also match the popup action.
        int before = popups().size();
        for (int i = 0; i < 2; i++) {
            in.callActivityOnPause(a);
            in.callActivityOnResume(a);
        }
        // An unchanged count after two more pause and resume cycles means a resume never leaves an
        // extra registration behind. The class name labels the failing screen.
        assertEquals(a.getClass().getSimpleName(), before, popups().size());
        Object popup = field(a, "popup");
        // Identity (==) ties the match to this screen's own popup object. The flag test passes
        // only if RECEIVER_NOT_EXPORTED was among the flags it was registered with.
        assertTrue(a.getClass().getSimpleName(), popups().stream().anyMatch(w -> w.broadcastReceiver == popup && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
    }

    static List<ShadowApplication.Wrapper> popups() {
        List<ShadowApplication.Wrapper> out = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (w.intentFilter.hasAction("my.action.string")) out.add(w);
        return out;
    }

    @Test
    public void accountScreensKeepOneInAppPopupReceiverWhenResumed() {
        String t = registerAgent(email("popup"));
        // All four screens share one agent token and stay alive after their check, so each
        // onePopupAfterResumes call starts with more receivers already registered.
        for (Class<? extends Activity> c : List.of(AcivityHelp.class, AgentPayment.class, AgentPaymentHistory.class, AgentUploadedDocuments.class))
            onePopupAfterResumes(open(c, t));
    }

    @Test
    public void uploadsRefusedForAnEndedSessionTakeTheLoaderDown() throws Exception {
        String t = registerAgent(email("ended"));
        // Both screens are opened, and the second one's status has loaded, while the token is
        // still valid. The logout then ends the session before either upload is sent.
        AgentDocuments docs = open(AgentDocuments.class, t);
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "%PDF a");
        pickFile(docs, docs.findViewById(R.id.btnUtilitybill), "b.pdf", "%PDF b");
        pickFile(docs, docs.findViewById(R.id.btnDBSCertificate), "c.pdf", "%PDF c");
        AgentUploadedDocuments up = open(AgentUploadedDocuments.class, t);
        waitFor(() -> text(up, R.id.tvHomeRed).equals("Not uploaded.Please upload"));
        post("secure/logout", t);
        click(docs, R.id.btnSubmit);
        // Read straight after the tap, the latest dialog is the submit loader. The wait passes
        // only once the refused upload has hidden it.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
        pickFile(up, up.findViewById(R.id.tvHomeRed), "bill.pdf", "%PDF bill");
        ok(awaitTitle("Are you sure want to update this Home Electricity Bill?"));
        // After the confirm's Ok, the latest dialog is the reupload loader, which must also go
        // away when the server refuses the ended session.
        Dialog upLoader = ShadowDialog.getLatestDialog();
        waitFor(() -> !upLoader.isShowing());
    }

    @Test
    public void documentsUploadCarriesTheDbsStatement() throws Exception {
        AgentDocuments docs = open(AgentDocuments.class, registerAgent(email("statement")));
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "%PDF a");
        pickFile(docs, docs.findViewById(R.id.btnUtilitybill), "b.pdf", "%PDF b");
        pickFile(docs, docs.findViewById(R.id.btnDBSCertificate), "c.pdf", "%PDF c");
        // A fourth, optional DBS statement file is picked alongside the three required slots.
        pickFile(docs, docs.findViewById(R.id.btnDBSS), "statement.pdf", "%PDF statement");
        List<String> bodies = new ArrayList<>();
        // field pulls the private request queue out of the singleton, so a listener can see
        // requests as they are queued.
        RequestQueue q = field(VolleySingleton.getInstance(docs), "requestQueue");
        // getBody declares a checked exception that a lambda cannot throw, so any failure is
        // rethrown wrapped in a RuntimeException.
        RequestQueue.RequestEventListener sent = (r, event) -> {
            try {
                // Only the REQUEST_QUEUED event of a multipart request is recorded, so each body
                // is captured once and other request types are ignored.
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && r instanceof VolleyMultipartRequest) bodies.add(new String(r.getBody()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        q.addRequestEventListener(sent);
        click(docs, R.id.btnSubmit);
        // The listener is removed right after the tap, so only requests queued while the click ran
        // are captured.
        q.removeRequestEventListener(sent);
        assertTrue(bodies.get(0).contains("name=\"dbsStatement\"; filename=\"statement.pdf\"\r\nContent-Type: */*\r\n\r\n%PDF statement"));
    }

    @Test
    public void aRefusedUploadIsNotSentAgainWithTheNextDocument() throws Exception {
        String t = registerAgent(email("stale"));
        AgentUploadedDocuments docs = open(AgentUploadedDocuments.class, t);
        waitFor(() -> text(docs, R.id.tvDrivingRed).equals("Not uploaded.Please upload"));
        pickFile(docs, docs.findViewById(R.id.tvDrivingRed), "empty.pdf", "");
        ok(awaitTitle("Are you sure want to update this Driving License - ID Proof?"));
        // The empty licence has been refused by this point, and its dialog answered.
        ok(awaitDialog("Please choose a document to upload."));
        pickFile(docs, docs.findViewById(R.id.tvHomeRed), "bill.pdf", "%PDF bill");
        ok(awaitTitle("Are you sure want to update this Home Electricity Bill?"));
        // The home bill, picked after the refusal, must reach the pending state. The server's
        // utility bill path then has to end with the name of this second pick.
        waitFor(() -> text(docs, R.id.tvHomeRed).equals("Pending for Approval"));
        assertTrue(post("secure/getMyAgentDocuments", t).getJSONObject("response").getString("agentUtilityBill").endsWith("bill.pdf"));
    }

    /** Take Photo when the photo folder cannot be made: no camera is started and the screen stays. */
    static void takePhotoStartsNoCamera(Activity a, View button) {
        // The tap opens the picker choice dialog. Item 0 is the take-photo entry, while pickFile
        // uses item 2 and pickImage item 1.
        button.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // No activity was started for a result, so no camera intent went out, and the screen is
        // not finishing.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(a.isFinishing());
    }

    @Test
    public void takePhotoWithoutAPhotoFolderStartsNoCamera() throws Exception {
        // The external storage directory is set to a regular temp file rather than a folder, so no
        // photo folder can be created beneath it.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", ".txt").toPath());
        String t = registerAgent(email("nofolder"));
        AgentDocuments docs = open(AgentDocuments.class, t);
        takePhotoStartsNoCamera(docs, docs.findViewById(R.id.btnIdProof));
        AgentUploadedDocuments up = open(AgentUploadedDocuments.class, t);
        waitFor(() -> text(up, R.id.tvDrivingRed).equals("Not uploaded.Please upload"));
        // The same check runs on the reupload screen once its driving licence slot shows the
        // not-uploaded state.
        takePhotoStartsNoCamera(up, up.findViewById(R.id.tvDrivingRed));
    }
}
