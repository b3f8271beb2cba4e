/*
 * Drives the landlord and agent sign-in screens under Robolectric. Each test opens the launcher,
 * picks a role and then moves from screen to screen by typing into fields, tapping views and
 * waiting for the next activity. Alert dialogs that appear along the way have to be dismissed with
 * ok() before the next step. A test then checks the account against the server directly with a
 * checkLogin or agentLogin post. It expects error_type 201 for an accepted password and 202 for a
 * rejected one.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.activity.AgentDocuments;
import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.agent.authentication.AgSignup;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlord.authentication.ForgotPassword;
import com.dravano.houseviewing.landlord.authentication.LoginActivity;
import com.dravano.houseviewing.landlord.authentication.ResetPassword;
import com.dravano.houseviewing.landlord.authentication.SignupActivity;
import com.dravano.houseviewing.landlord.authentication.SuccessPasswordChange;
import com.dravano.houseviewing.landlord.authentication.VerifyOtp;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in jobs L1, L2, L3, A1, A2 from the launcher against the stub server. */
public class SignInTest extends JobTest {

    static String email(String tag) {
        return tag + System.nanoTime() + "@example.com";
    }

    /** Waits for an alert dialog to show and returns its message (left open). */
    static String dialog() {
        // getLatestAlertDialog can still return an earlier dialog that was already dismissed, so
        // this also waits for isShowing before reading the message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog is left open so the caller can check the text first and then call ok().
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Taps Ok on the open alert dialog. */
    static void ok() {
        // Pressing Ok only once a dialog is actually showing means the button cannot be clicked on
        // a stale dialog.
        dialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Each call starts a fresh launcher, so a second call gives a new login screen that has read
     * any saved details again.
     */
    static LoginActivity landlordLogin() {
        ChooseActivity choose = launch();
        click(choose, R.id.btnLandlord);
        return next(choose, LoginActivity.class);
    }

    static AgLoginActivity agentLogin() {
        ChooseActivity choose = launch();
        click(choose, R.id.btnAgent);
        return next(choose, AgLoginActivity.class);
    }

    /**
     * Both login screens use the same field and button ids, which is why this takes any Activity.
     */
    static void login(Activity login, String email, String pass) {
        type(login, R.id.exEmail, email);
        type(login, R.id.exPass, pass);
        click(login, R.id.llLogin);
    }

    /**
     * The sign-up screens of both roles share these ids. The fixed name "Sam Signup" is what the
     * landlord test later expects on the home screen, and the postcode decides which local
     * businesses are offered.
     */
    static void fillSignup(Activity a, String email, String pass, String confirm, String postcode) {
        type(a, R.id.exName, "Sam Signup");
        type(a, R.id.exMobile, "07700900123");
        type(a, R.id.exEmail, email);
        type(a, R.id.exPass, pass);
        type(a, R.id.exCPass, confirm);
        type(a, R.id.exAreaCode, "7");
        type(a, R.id.exStreetName, "Brick Lane");
        type(a, R.id.exCityName, "London");
        type(a, R.id.exPostCode, postcode);
    }

    static String pref(String key) {
        return SharedPreferenceVariable.loadSavedPreferences(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void landlordLoginRemembersMe() {
        String email = email("l1");
        registerLandlord(email);
        LoginActivity login = landlordLogin();
        ((CheckBox) login.findViewById(R.id.cbremeber)).setChecked(true);
        // Remember me is ticked before logging in so that the second login screen opened below
        // should come up prefilled.
        login(login, email, "secret1");
        awaitNext(login, Main_Activity_Lord.class);
        LoginActivity again = landlordLogin();
        // These fields are read from the new screen, so they pass only if the remembered email,
        // password and tick were restored there.
        assertEquals(email, ((EditText) again.findViewById(R.id.exEmail)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.exPass)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cbremeber)).isChecked());
    }

    @Test
    public void landlordSignsUpWithLocalBusiness() {
        String email = email("l2");
        LoginActivity login = landlordLogin();
        click(login, R.id.tvsignup);
        SignupActivity signup = next(login, SignupActivity.class);
        fillSignup(signup, email, "secret1", "secret1", "E1 6AN");
        ((RadioButton) signup.findViewById(R.id.rbLocal)).setChecked(true);
        RecyclerView rv = signup.findViewById(R.id.rvBusiness);
        // The business rows arrive after the postcode is entered, so this waits until the adapter
        // exists and exactly two rows are laid out.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        // The radio group in the second row (index 1) must offer Brick Lane Dry Cleaners as its
        // first choice.
        RadioGroup row = rv.getChildAt(1).findViewById(R.id.rg);
        assertTrue(((RadioButton) row.getChildAt(0)).getText().toString().startsWith("Brick Lane Dry Cleaners"));
        ((RadioButton) row.getChildAt(0)).setChecked(true);
        click(signup, R.id.llSignup);
        // Dismisses the sign-up result dialog; the home screen is awaited only after that.
        ok();
        Main_Activity_Lord home = awaitNext(signup, Main_Activity_Lord.class);
        // The greedy regex strips everything up to the last ", ", so a text such as "Hi, Sam
        // Signup" becomes "Sam Signup".
        assertEquals("Sam Signup", AgentHomeTest.text(LandlordHomeTest.homeView(home), R.id.tvName).replaceAll(".*, ", ""));
        // 201 confirms that the new account exists on the server with the password typed into the
        // form.
        assertEquals("201", post("checkLogin", null, "emailId", email, "password", "secret1").optString("error_type"));
    }

    /** Forgot password from the given login screen through OTP (after a resend) and reset, back to login. */
    static Activity resetPassword(Activity login, String email) {
        click(login, R.id.tvforgotPass);
        ForgotPassword forgot = next(login, ForgotPassword.class);
        type(forgot, R.id.exEmailid, email);
        click(forgot, R.id.btnNext);
        // Dismisses the dialog shown after the email is submitted; only then is the OTP screen
        // taken as the next one.
        ok();
        VerifyOtp otp = next(forgot, VerifyOtp.class);
        click(otp, R.id.tvResend);
        // The resend must show a dialog that names the address the code went to.
        assertTrue(dialog().contains(email));
        ok();
        // "12" is a wrong code, so verifying it shows an error dialog that is dismissed next.
        type(otp, R.id.firstPinView, "12");
        click(otp, R.id.btnVerify);
        ok();
        // After the error is dismissed, none of the dialogs shown so far may still be open before
        // the real code is typed.
        assertTrue("the screen stays locked", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Types the code the stub server issued for this email.
        type(otp, R.id.firstPinView, server.resetCode(email));
        click(otp, R.id.btnVerify);
        ok();
        ResetPassword reset = next(otp, ResetPassword.class);
        type(reset, R.id.exNew, "newpass9");
        type(reset, R.id.exConfirm, "newpass9");
        click(reset, R.id.btnUpdate);
        SuccessPasswordChange done = awaitNext(reset, SuccessPasswordChange.class);
        click(done, R.id.ivBack);
        // Expects a new screen of the same class as the login passed in, so one helper serves both
        // the landlord and the agent flow.
        return next(done, login.getClass());
    }

    @Test
    public void landlordResetsForgottenPassword() {
        String email = email("l3");
        registerLandlord(email);
        Activity login = resetPassword(landlordLogin(), email);
        login(login, email, "newpass9");
        awaitNext(login, Main_Activity_Lord.class);
        // 202 shows that the old password secret1 is rejected once it has been reset.
        assertEquals("202", post("checkLogin", null, "emailId", email, "password", "secret1").optString("error_type"));
    }

    @Test
    public void agentResetsForgottenPassword() {
        String email = email("a3");
        registerAgent(email);
        Activity login = resetPassword(agentLogin(), email);
        login(login, email, "newpass9");
        awaitNext(login, AgHomeActivity.class);
        // The agent endpoint must also reject the old password after the reset.
        assertEquals("202", post("agentLogin", null, "emailId", email, "password", "secret1").optString("error_type"));
    }

    @Test
    public void agentLogsIn() {
        String email = email("a1");
        registerAgent(email);
        AgLoginActivity login = agentLogin();
        login(login, email, "secret1");
        awaitNext(login, AgHomeActivity.class);
    }

    @Test
    public void agentSignsUp() {
        String email = email("a2");
        AgLoginActivity login = agentLogin();
        click(login, R.id.tvsignup);
        AgSignup signup = next(login, AgSignup.class);
        fillSignup(signup, email, "secret1", "secret1", "SW1A 2AA");
        click(signup, R.id.llSignup);
        ok();
        // Agent sign-up leads to the documents screen rather than to a home screen.
        awaitNext(signup, AgentDocuments.class);
        assertEquals("201", post("agentLogin", null, "emailId", email, "password", "secret1").optString("error_type"));
    }
}
