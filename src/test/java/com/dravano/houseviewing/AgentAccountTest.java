/*
 * Shared helpers for agent-screen tests, plus tests of the agent's account flows: sign-up with
 * first documents, profile edit, document status with reupload and viewing, bank details with
 * payment history, and help text. The helpers make unique addresses, read the saved token, wait
 * for and answer alert dialogs, read text views, lay out RecyclerView rows and tap drawer entries
 * by name. Picks go through choose, which taps a button, selects an item in the choice dialog (2
 * for files, 1 for the gallery) and returns the intent the screen started for a result. pickFile
 * or pickImage then answers that intent with a file uri or a media store uri served by Media.
 * Server state is set and read through post, and completedViewing walks a viewing through every
 * server step to completion.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravano.houseviewing.agent.AgEditprofile;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgProfileActivity;
import com.dravano.houseviewing.agent.activity.AcivityHelp;
import com.dravano.houseviewing.agent.activity.AgentDocuments;
import com.dravano.houseviewing.agent.activity.AgentPayment;
import com.dravano.houseviewing.agent.activity.AgentPaymentHistory;
import com.dravano.houseviewing.agent.activity.AgentUploadedDocuments;
import com.dravano.houseviewing.agent.activity.AgentWebView;
import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.agent.authentication.AgSignup;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AgentAccountTest extends JobTest {
    /**
     * Incremented on every email call, so two addresses made in the same nanosecond still differ.
     */
    private static int seq;

    static String email(String who) {
        // For example, email("docs") gives "docs", then the nanoTime value, a dash, the counter,
        // and the fixed domain.
        return who + System.nanoTime() + "-" + (++seq) + "@accounts.example";
    }

    static String token() {
        // This reads the same "access_token" key that AccountRulesTest.open writes.
        return SharedPreferenceVariable.loadSavedPreferences(RuntimeEnvironment.getApplication(), "access_token");
    }

    /** Waits for an alert dialog showing this message. */
    static AlertDialog awaitDialog(String message) {
        // The wait holds only while the latest alert dialog is showing exactly this message. A
        // dismissed dialog or an older one does not count.
        waitFor(() -> message.equals(dialogText()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Null means there is no alert or it is hidden. String.valueOf turns a missing message
        // into the text "null", which never matches a real message.
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static void ok(AlertDialog d) {
        // The positive button is tapped as a user would, so the dialog's own click handler runs.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This wait's condition already holds. Here, and after the taps in menu, pickFile and
        // pickImage, it is a single pass through waitFor.
        waitFor(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String paymentRow(View row) {
        String s = "";
        // Each of the four row fields is appended after a "|". Name, place, amount and status A,
        // B, C, D give "|A|B|C|D".
        for (int id : new int[]{R.id.tvpropertyName, R.id.tvLocation, R.id.tvAmount, R.id.tvStatus}) s += "|" + ((TextView) row.findViewById(id)).getText();
        // Dropping the first character leaves "A|B|C|D". A row lacking any of the four views fails
        // on the cast.
        return s.substring(1);
    }

    static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the list bind its child
        // views now. Only rows that fit in that height become children and are returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** Taps the drawer row with this name (the names come from the server's menu). */
    static void menu(RecyclerView rv, String name) {
        // Drawer rows come from the server's menu, so the wait is for the adapter to exist and
        // hold at least one row.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (View row : rows(rv))
            if (((TextView) row.findViewById(R.id.tvProfile)).getText().toString().equals(name)) {
                // The click is sent to the row's ll view rather than to the row itself.
                row.findViewById(R.id.ll).performClick();
                waitFor(() -> true);
                return;
            }
        // Reaching here means no laid-out row carried this name, which fails the test.
        throw new AssertionError("no menu row " + name);
    }

    /** Taps a picker button, chooses the dialog's item and returns what the platform picker was asked for. */
    static Intent choose(Activity a, View button, int item) {
        button.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The item index picks the source: pickFile uses 2 and pickImage 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // This takes the next activity the screen started for a result. The pick is answered
        // against that same intent.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The file picker returns the uri of a file in the app's files dir. */
    static void pickFile(Activity a, View button, String name, String content) throws Exception {
        Intent asked = choose(a, button, 2);
        File f = new File(a.getFilesDir(), name);
        // The given content is written as the file's bytes. An empty string gives an empty file,
        // which the refusal tests rely on.
        Files.write(f.toPath(), content.getBytes());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> true);
    }

    /** The platform's media store as a gallery uri reaches it: the DATA column holds the picked image's path. */
    public static class Media extends ContentProvider {
        /**
         * Static, so pickImage can set it before the screen queries. It stays set from one pick to
         * the next.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its uri, projection or selection, returns one row whose DATA
            // column holds path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public String getType(Uri uri) { return "image/png"; }

        /**
         * The write operations do nothing; the tests read images only through query.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** An image file in the cache dir (as a gallery or photo picker leaves one). */
    static File image(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (OutputStream o = new FileOutputStream(f)) {
            // A 30 by 20 ARGB bitmap is written as PNG. The quality of 100 has no effect for the
            // lossless PNG format.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** The gallery returns a media store uri for an image. */
    static void pickImage(Activity a, View button, String name) throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The path is set before the pick, so the screen's query returns this image's file.
        Media.path = image(a, name).getPath();
        Intent asked = choose(a, button, 1);
        // The trailing 7 means nothing to Media, whose query ignores the uri.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> true);
    }

    @Test
    public void a3SignUpAndUploadFirstDocuments() throws Exception {
        String mail = email("docs");
        ChooseActivity choose = launch();
        click(choose, R.id.btnAgent);
        AgLoginActivity login = next(choose, AgLoginActivity.class);
        click(login, R.id.tvsignup);
        AgSignup signup = next(login, AgSignup.class);
        type(signup, R.id.exName, "Dana Docs");
        type(signup, R.id.exMobile, "07700900123");
        type(signup, R.id.exEmail, mail);
        type(signup, R.id.exPass, "secret1");
        type(signup, R.id.exCPass, "secret1");
        type(signup, R.id.exAreaCode, "4");
        type(signup, R.id.exStreetName, "Mill Lane");
        type(signup, R.id.exCityName, "Leeds");
        type(signup, R.id.exPostCode, "LS1 4AB");
        click(signup, R.id.llSignup);
        // After the success dialog's Ok, registration leads straight on to the documents screen.
        ok(awaitDialog("Registration successful."));
        AgentDocuments docs = next(signup, AgentDocuments.class);

        pickFile(docs, docs.findViewById(R.id.btnIdProof), "passport.pdf", "%PDF id");
        // The utility bill comes from the gallery path, so the name shown, bill.png, comes from
        // the DATA path that Media returns.
        pickImage(docs, docs.findViewById(R.id.btnUtilitybill), "bill.png");
        pickFile(docs, docs.findViewById(R.id.btnDBSCertificate), "dbs.pdf", "%PDF dbs");
        assertEquals("passport.pdf", text(docs, R.id.tvidProof));
        assertEquals("bill.png", text(docs, R.id.tvUtilityBilll));
        click(docs, R.id.btnSubmit);
        awaitNext(docs, AgHomeActivity.class);
        // Submitting the three slots sends the agent home, with a toast counting the uploads.
        assertEquals("3 document(s) uploaded. They are pending for approval.", ShadowToast.getTextOfLatestToast());

        JSONObject held = post("secure/getMyAgentDocuments", token()).getJSONObject("response");
        // The server holds "3" as the status of each of the three slots.
        assertEquals("3", held.getString("agentIdProofStatus"));
        assertEquals("3", held.getString("agentUtilityBillStatus"));
        assertEquals("3", held.getString("agentDbsCertificateStatus"));
        assertTrue(held.getString("agentIdProof").endsWith("passport.pdf"));
    }

    /** A viewing of a new property of this landlord by this agent, completed through the server's steps. */
    static void completedViewing(String lord, String agentToken, String name) throws Exception {
        // The landlord creates the property. optString turns a missing propertyId into "", which
        // the later steps would then send.
        String id = post("secure/createProperty", lord, "propertyName", name, "propertyStreetName", "Quay Street", "propertyLocation", "Bristol",
                "propertyPostcode", "BS1 4DJ").getJSONObject("response").optString("propertyId");
        // Each step needs the one before it: the agent's active status set to "1", the landlord's
        // request, the agent's accept, then the landlord choosing this agent by the id from the
        // agent's profile.
        post("secure/getMyAgentActiveStatus", agentToken, "activeStatus", "1");
        post("secure/requestAgent", lord, "propertyId", id, "date", "02-02-2030", "time", "11:00");
        post("secure/acceptProperty", agentToken, "propertyId", id);
        String agentId = post("secure/getMyAgentProfile", agentToken).getJSONObject("response").optString("agentId");
        post("secure/acceptAgent", lord, "propertyId", id, "agentId", agentId, "desc", "");
        // Only the completion is asserted, so a failure in any earlier step surfaces here as an
        // error_type other than "200".
        assertEquals("200", post("secure/propertyCompleted", agentToken, "propertyId", id, "desc", "").optString("error_type"));
        // After completion, the agent's active status is posted back as "2".
        post("secure/getMyAgentActiveStatus", agentToken, "activeStatus", "2");
    }

    static RecyclerView drawer(AgHomeActivity home) {
        return home.findViewById(R.id.rvLeftMenu);
    }

    @Test
    public void a11ProfileShowsAnEdit() throws Exception {
        String mail = email("profile");
        registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        click(home, R.id.llProfile);
        AgProfileActivity profile = next(home, AgProfileActivity.class);
        // The profile fetch has returned once the email shown matches the registered one.
        waitFor(() -> text(profile, R.id.tvEmail).equals(mail));
        assertEquals("Alex Agent", text(profile, R.id.tvName));
        // The location line is the registered address parts joined by spaces. After the edit, only
        // the street and city parts change.
        assertEquals("2 Low Road London SW1A 2AA", text(profile, R.id.tvLocation));

        click(profile, R.id.tvEdit);
        AgEditprofile edit = next(profile, AgEditprofile.class);
        assertEquals("Low Road", text(edit, R.id.exStreet));
        type(edit, R.id.exStreet, "Canal Walk");
        type(edit, R.id.city, "Manchester");
        edit.findViewById(R.id.llEdit).performClick();
        // Tapping llEdit started an image picker for a result. Answering it with a file uri to a
        // PNG uploads the image before Update is pressed.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(edit, "me.png"))));
        waitFor(() -> "Profile image updated.".equals(ShadowToast.getTextOfLatestToast()));
        click(edit, R.id.llUpdate);
        waitFor(edit::isFinishing);
        // The profile screen is resumed by hand after the edit finishes, which makes it refetch
        // and show the changed address.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        waitFor(() -> text(profile, R.id.tvLocation).equals("2 Canal Walk Manchester SW1A 2AA"));
        // The server stores the image under a name ending in profile.jpg, not the picked me.png.
        assertTrue(post("secure/getMyAgentProfile", token()).getJSONObject("response").getString("agentImage").endsWith("profile.jpg"));
    }

    @Test
    public void a15DocumentStatusReuploadAndView() throws Exception {
        String mail = email("status");
        registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        menu(drawer(home), "Documents");
        AgentUploadedDocuments docs = next(home, AgentUploadedDocuments.class);
        waitFor(() -> text(docs, R.id.tvDrivingRed).equals("Not uploaded.Please upload"));
        pickFile(docs, docs.findViewById(R.id.tvDrivingRed), "licence.pdf", "%PDF licence");
        ok(awaitTitle("Are you sure want to update this Driving License - ID Proof?"));
        waitFor(() -> text(docs, R.id.tvDrivingRed).equals("Pending for Approval"));

        // The agent's id for the admin call is read from preferences under the key "LandLordId".
        String agentId = SharedPreferenceVariable.loadSavedPreferences(docs, "LandLordId");
        // This is an admin review posted without a token. It gives the idProof document the status
        // "2", which the reopened screen shows as rejected.
        post("admin/reviewAgentDocument", null, "agentId", agentId, "document", "idProof", "status", "2");
        menu(drawer(home), "Documents");
        AgentUploadedDocuments again = next(home, AgentUploadedDocuments.class);
        // The red icon turning visible shows the reopened screen has loaded the rejected status.
        waitFor(() -> again.findViewById(R.id.ivDriRed).getVisibility() == View.VISIBLE);
        assertEquals("Rejected. Please upload again", text(again, R.id.tvDrivingRed));
        pickFile(again, again.findViewById(R.id.tvDrivingRed), "licence2.jpg", "jpeg bytes");
        ok(awaitTitle("Are you sure want to update this Driving License - ID Proof?"));
        waitFor(() -> text(again, R.id.tvDrivingRed).equals("Pending for Approval"));
        String url = post("secure/getMyAgentDocuments", token()).getJSONObject("response").getString("agentIdProof");
        assertTrue(url.endsWith("licence2.jpg"));

        // The licence's view icon opens a web view titled for the document, which loads the exact
        // URL the server returned.
        click(again, R.id.ivDriving);
        AgentWebView web = next(again, AgentWebView.class);
        assertEquals("Driving License", text(web, R.id.tvTitle));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void a16BankDetailsSavedPrefilledAndPaymentHistory() throws Exception {
        String mail = email("bank");
        String t = registerAgent(mail);
        // A completed viewing with a new landlord gives this agent one payment, which the history
        // checks at the end.
        completedViewing(registerLandlord(email("lord")), t, "Harbour Loft");
        AgHomeActivity home = agentHome(mail);
        menu(drawer(home), "Payment");
        AgentPayment pay = next(home, AgentPayment.class);
        type(pay, R.id.exAccountHolderName, "Alex Agent");
        type(pay, R.id.exAccNumber, "31926819");
        type(pay, R.id.exSortCode, "601613");
        click(pay, R.id.exCountry);
        // Item 7 is the eighth entry of the country list, which the test expects to be Germany.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        assertEquals("Germany", text(pay, R.id.exCountry));
        click(pay, R.id.llSubmit);
        ok(awaitDialog("Bank details saved successfully."));
        // A successful save clears the account number field.
        assertEquals("", text(pay, R.id.exAccNumber));

        menu(drawer(home), "Payment");
        AgentPayment again = next(home, AgentPayment.class);
        // A freshly opened Payment screen prefills every field from the server, and the account
        // number arriving shows that the fetch has returned.
        waitFor(() -> text(again, R.id.exAccNumber).equals("31926819"));
        assertEquals("Alex Agent", text(again, R.id.exAccountHolderName));
        assertEquals("601613", text(again, R.id.exSortCode));
        assertEquals("Germany", text(again, R.id.exCountry));

        click(again, R.id.ivHistory);
        AgentPaymentHistory history = next(again, AgentPaymentHistory.class);
        RecyclerView rv = history.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        List<View> rows = rows(rv);
        assertEquals(1, rows.size());
        // The single row is the completed viewing: its property name, its location, an amount of
        // GBP 20.00, and a Pending status.
        assertEquals("Harbour Loft|Bristol|GBP 20.00|Pending", paymentRow(rows.get(0)));
    }

    @Test
    public void a17HelpShowsTheServersText() {
        String mail = email("help");
        String t = registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        menu(drawer(home), "Help");
        AcivityHelp help = next(home, AcivityHelp.class);
        // The expected text is fetched from the server with the same token, so the test follows
        // whatever content the server holds.
        String content = post("secure/getAgentPrivacyPolicy", t).optString("content");
        waitFor(() -> text(help, R.id.tvText).equals(content));
    }

    /** Waits for an alert dialog with this title (the confirm dialogs). */
    static AlertDialog awaitTitle(String title) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A null title becomes "null" through String.valueOf and never matches, so dialogs
            // without a title are skipped.
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
