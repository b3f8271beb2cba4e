package com.dravano.houseviewing;

import static com.dravano.houseviewing.AgentAccountTest.awaitDialog;
import static com.dravano.houseviewing.AgentAccountTest.awaitTitle;
import static com.dravano.houseviewing.AgentAccountTest.email;
import static com.dravano.houseviewing.AgentAccountTest.ok;
import static com.dravano.houseviewing.AgentAccountTest.pickFile;
import static com.dravano.houseviewing.AgentAccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravano.houseviewing.agent.AgProfileActivity;
import com.dravano.houseviewing.agent.activity.AgentDocuments;
import com.dravano.houseviewing.agent.activity.AgentPayment;
import com.dravano.houseviewing.agent.activity.AgentPaymentHistory;
import com.dravano.houseviewing.agent.activity.AgentUploadedDocuments;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.LandlordPayment;
import com.dravano.houseviewing.landlordActivity.LandlordPaymentHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


public class AccountRulesTest extends JobTest {
    /** A screen opened by a signed-in user (the token saved as the logins save it). */
    static <T extends Activity> T open(Class<T> screen, String token) {
        SharedPreferenceVariable.savePreferences(RuntimeEnvironment.getApplication(), "access_token", token);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps submit and answers the dialog, which must say this. */
    static void refused(Activity a, int submit, String message) {
        click(a, submit);
        ok(awaitDialog(message));
    }

    @Test
    public void documentsSubmitNeedsThreeSlotsAndShowsTheServersRefusal() throws Exception {
        AgentDocuments docs = open(AgentDocuments.class, registerAgent(email("slots")));
        refused(docs, R.id.btnSubmit, "Please upload any one Documents or all");
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "");
        pickFile(docs, docs.findViewById(R.id.btnUtilitybill), "b.pdf", "");
        pickFile(docs, docs.findViewById(R.id.btnDBSCertificate), "c.pdf", "");
        click(docs, R.id.ivCloseIdProof);
        refused(docs, R.id.btnSubmit, "Please upload any one Documents or all");
        pickFile(docs, docs.findViewById(R.id.btnIdProof), "a.pdf", "");
        refused(docs, R.id.btnSubmit, "Please choose a document to upload.");
    }

    @Test
    public void reuploadShowsTheServersRefusal() throws Exception {
        AgentUploadedDocuments docs = open(AgentUploadedDocuments.class, registerAgent(email("empty")));
        waitFor(() -> text(docs, R.id.tvHomeRed).equals("Not uploaded.Please upload"));
        pickFile(docs, docs.findViewById(R.id.tvHomeRed), "empty.pdf", "");
        ok(awaitTitle("Are you sure want to update this Home Electricity Bill?"));
        ok(awaitDialog("Please choose a document to upload."));
    }

    @Test
    public void bankDetailsAreCheckedInOrder() throws Exception {
        String t = registerAgent(email("checks"));
        AgentPayment pay = open(AgentPayment.class, t);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the prefill has come back
        refused(pay, R.id.llSubmit, "Enter Account Holder Name");
        type(pay, R.id.exAccountHolderName, "Alex Agent");
        refused(pay, R.id.llSubmit, "Enter Account Number");
        type(pay, R.id.exAccNumber, "31926819");
        refused(pay, R.id.llSubmit, "Enter Short Code");
        type(pay, R.id.exSortCode, "60161");
        refused(pay, R.id.llSubmit, "Enter 6 digits Short Code");
        assertEquals("", post("secure/getAgentBankAccounts", t).getJSONObject("response").getString("accountNumber"));
    }

    @Test
    public void cardFieldsAreCheckedInOrder() throws Exception {
        String t = registerLandlord(email("cardchecks"));
        LandlordPayment pay = open(LandlordPayment.class, t);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the prefill has come back
        refused(pay, R.id.llSubmit, "Enter Card Name");
        type(pay, R.id.exCardName, "Lena Lord");
        refused(pay, R.id.llSubmit, "Enter Card Holder Number");
        type(pay, R.id.exCardNumber, "4242424242424242");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        type(pay, R.id.exEpiry, "1");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        type(pay, R.id.exEpiry, "05/");
        refused(pay, R.id.llSubmit, "Enter Expiry");
        type(pay, R.id.exEpiry, "05/30");
        refused(pay, R.id.llSubmit, "Enter Cvv");
    }

    @Test
    public void emptyPaymentHistoriesSayNoPaymentsYet() {
        open(AgentPaymentHistory.class, registerAgent(email("nopay")));
        ok(awaitDialog("No payments yet."));
        open(LandlordPaymentHistory.class, registerLandlord(email("nopay")));
        ok(awaitDialog("No payments yet."));
    }

    @Test
    public void profileEditWaitsForTheProfile() {
        AgProfileActivity profile = open(AgProfileActivity.class, "ended-session");
        ok(awaitDialog("Your session has expired. Please log in again."));
        click(profile, R.id.tvEdit);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }
}
