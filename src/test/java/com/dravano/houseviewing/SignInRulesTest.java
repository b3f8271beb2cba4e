/*
 * Checks the refusal paths behind the sign-in jobs: bad input and wrong passwords at login, bad or
 * duplicate signups, failed password-reset steps, refresh of an expired access token on the
 * landlord home, and the agent signup's location permission request. Accounts are created by
 * posting to the server, and each screen is then built directly with Robolectric instead of being
 * reached from the launcher. refused() bundles the common check: tap, read the dialog, dismiss it,
 * and confirm that nothing was started and no dialog is left showing.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.SignInTest.dialog;
import static com.dravano.houseviewing.SignInTest.email;
import static com.dravano.houseviewing.SignInTest.fillSignup;
import static com.dravano.houseviewing.SignInTest.login;
import static com.dravano.houseviewing.SignInTest.ok;
import static com.dravano.houseviewing.SignInTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.RadioButton;

import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.agent.authentication.AgSignup;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlord.authentication.ForgotPassword;
import com.dravano.houseviewing.landlord.authentication.LoginActivity;
import com.dravano.houseviewing.landlord.authentication.ResetPassword;
import com.dravano.houseviewing.landlord.authentication.SignupActivity;
import com.dravano.houseviewing.landlord.authentication.VerifyOtp;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rules and error paths the sign-in jobs rest on. */
public class SignInRulesTest extends JobTest {

    /** Taps the button and checks the dialog it brings up; nothing else is started. */
    static void refused(Activity a, int button, String message) {
        click(a, button);
        assertEquals(message, dialog());
        ok();
        // A null next-started activity shows the tap did not move on to another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Every shown dialog must be dismissed, so the next refused() reads a fresh dialog.
        assertTrue("a dialog is left over the screen", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void loginRefusesBadInputAndWrongPassword() {
        String email = email("r1");
        // The same email is registered as landlord and agent, so both logins below can only fail
        // on the password.
        registerLandlord(email);
        registerAgent(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: empty email, bad format, a 2-letter password under the 3-letter
        // minimum, and only then the server's answer.
        refused(login, R.id.llLogin, "Enter Email id");
        type(login, R.id.exEmail, "lena.example.com");
        refused(login, R.id.llLogin, "Enter valid Email id");
        type(login, R.id.exEmail, email);
        type(login, R.id.exPass, "ab");
        refused(login, R.id.llLogin, "Password must be minimum 3 letters");
        type(login, R.id.exPass, "wrong1");
        refused(login, R.id.llLogin, "Invalid email or password.");
        AgLoginActivity agent = Robolectric.buildActivity(AgLoginActivity.class).setup().get();
        login(agent, email, "wrong1");
        assertEquals("Invalid email or password.", dialog());
        assertNull(shadowOf(agent).getNextStartedActivity());
    }

    @Test
    public void signupRefusesMismatchDuplicateAndBusinessWithoutPostcode() {
        String email = email("r2");
        registerLandlord(email);
        registerAgent(email);
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // The confirm password differs and the postcode is empty, so the mismatch is reported
        // first.
        fillSignup(signup, email, "secret1", "secret2", "");
        refused(signup, R.id.llSignup, "Password & Confirm password not matched");
        ((RadioButton) signup.findViewById(R.id.rbLocal)).setChecked(true);
        assertEquals("Enter Postcode", dialog());
        ok();
        assertTrue(((RadioButton) signup.findViewById(R.id.rbMySelf)).isChecked());
        // With matching passwords the form reaches the server, which refuses the email registered
        // above.
        type(signup, R.id.exCPass, "secret1");
        refused(signup, R.id.llSignup, "This email is already registered.");
        AgSignup agent = Robolectric.buildActivity(AgSignup.class).setup().get();
        fillSignup(agent, email, "secret1", "secret1", "E1 6AN");
        refused(agent, R.id.llSignup, "This email is already registered.");
    }

    @Test
    public void passwordResetRefusesUnknownEmailBadCodeAndMismatch() {
        String email = email("r3");
        registerLandlord(email);
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        // A "nobody" prefix gives an email the server does not know.
        type(forgot, R.id.exEmailid, "nobody" + email);
        refused(forgot, R.id.btnNext, "This email is not registered.");
        type(forgot, R.id.exEmailid, email);
        click(forgot, R.id.btnNext);
        // The success dialog is dismissed before the next screen is taken.
        ok();
        VerifyOtp otp = next(forgot, VerifyOtp.class);
        refused(otp, R.id.btnVerify, "Enter OTP");
        type(otp, R.id.firstPinView, "0000");
        refused(otp, R.id.btnVerify, "Invalid verification code.");
        // The real code is read from the stub server, so the verify step succeeds.
        type(otp, R.id.firstPinView, server.resetCode(email));
        click(otp, R.id.btnVerify);
        ok();
        ResetPassword reset = next(otp, ResetPassword.class);
        type(reset, R.id.exNew, "newpass9");
        type(reset, R.id.exConfirm, "newpass8");
        refused(reset, R.id.btnUpdate, "Confirm password & New password not matched");
        // The refused update must not reach the server: a login check with the old password is
        // expected to answer with error_type "201".
        assertEquals("201", post("checkLogin", null, "emailId", email, "password", "secret1").optString("error_type"));
    }

    static void save(String key, String value) {
        // Writes to the same preference store the app reads its tokens from.
        SharedPreferenceVariable.savePreferences(RuntimeEnvironment.getApplication(), key, value);
    }

    /** Opens the landlord home with the saved tokens; true when its menu loaded. */
    static boolean homeLoads() {
        Robolectric.buildActivity(Main_Activity_Lord.class).setup();
        // Waits for whichever comes first: the left menu getting its adapter, or an alert dialog
        // showing.
        waitFor(() -> Main_Activity_Lord.rvLeftMenu.getAdapter() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return Main_Activity_Lord.rvLeftMenu.getAdapter() != null;
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        String email = email("r4");
        registerLandlord(email);
        // Real tokens come from a direct login check, and only the refresh token is kept.
        JSONObject tokens = post("checkLogin", null, "emailId", email, "password", "secret1").optJSONObject("response");
        save("refresh_token", tokens.optString("refresh_token"));
        // Two rounds show that a refresh still works after an earlier refresh has already
        // happened.
        for (int round = 0; round < 2; round++) {
            save("access_token", "expired");
            assertTrue(homeLoads());
            // The app must have replaced the expired token with a new one, and the server must
            // accept it with "200".
            assertNotEquals("expired", pref("access_token"));
            assertEquals("200", post("secure/getMyProfile", pref("access_token")).optString("error_type"));
        }
        save("access_token", "expired");
        // With a refresh token the server rejects, the home cannot load and shows the log-in-again
        // dialog instead.
        save("refresh_token", "revoked");
        assertFalse(homeLoads());
        assertEquals("Invalid refresh token. Please log in again.", dialog());
    }

    @Test
    public void agentSignupDoesNotAskAgainForLocationDeniedForGood() {
        String fine = android.Manifest.permission.ACCESS_FINE_LOCATION;
        // Denies fine location before the screen starts, so its permission request at start-up is
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(fine);
        AgSignup signup = Robolectric.buildActivity(AgSignup.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(signup).getLastRequestedPermission();
        assertEquals(fine, asked.requestedPermissions[0]);
        // Reports the denial back to the screen, as the system would after the user refused.
        signup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The last request is still the same object, so the screen did not ask again after the
        // denial.
        assertSame(asked, shadowOf(signup).getLastRequestedPermission());
    }
}
