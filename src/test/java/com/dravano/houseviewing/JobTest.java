package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.landlord.authentication.LoginActivity;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs jobs from the launcher against the stub server that the build's argLine points the app at. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(URI.create(AppConstant.BASE_SERVICE_URL).getPort());
        // The provider that gives Picasso.get() its context (declared in the manifest; Robolectric does not create it).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The user has granted what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Idles the main looper until the condition holds (replies from the server arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the manifest declares as the launcher (MAIN / LAUNCHER). */
    protected static ChooseActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity in the manifest", info);
        assertEquals(ChooseActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(ChooseActivity.class, main).setup().get();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent);
        return c.setup().get();
    }

    /** Waits for the activity to start another one, then starts it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return next(from, expected);
    }

    /** A form POST to the stub server, as another client would send it (for the other side's moves). */
    protected static JSONObject post(String path, String token, String... keyValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.BASE_SERVICE_URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (i > 0) body.append('&');
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a landlord on the server; returns the access token. */
    protected static String registerLandlord(String email) {
        return post("checkRegister", null, "grant_type", "password", "client_id", "landLord", "name", "Lena Lord",
                "mobile", "07700900001", "email", email, "password", "secret1", "city", "London",
                "streetName", "High Street", "postcode", "SW1A 1AA", "doorNo", "1", "deviceID", "d", "device_token", "t",
                "mobileType", "android", "type", "1", "keyType", "1", "businessId", "")
                .optJSONObject("response").optString("access_token");
    }

    /** Registers an agent on the server; returns the access token. */
    protected static String registerAgent(String email) {
        return post("agentRegister", null, "grant_type", "password", "client_id", "landLord", "agentMobile", "07700900002",
                "deviceID", "d", "mobileType", "android", "device_token", "t", "agentName", "Alex Agent",
                "agentEmail", email, "agentCity", "London", "agentPassword", "secret1", "agentStreetName", "Low Road",
                "agentPostcode", "SW1A 2AA", "agentDoorNo", "2", "agentType", "1", "device_mode", "1",
                "agentLatitude", "51.5", "agentLongitude", "-0.12")
                .optJSONObject("response").optString("access_token");
    }

    /** From the launcher through the landlord login to the home screen. */
    protected static Main_Activity_Lord landlordHome(String email) {
        ChooseActivity choose = launch();
        click(choose, R.id.btnLandlord);
        LoginActivity login = next(choose, LoginActivity.class);
        type(login, R.id.exEmail, email);
        type(login, R.id.exPass, "secret1");
        click(login, R.id.llLogin);
        return awaitNext(login, Main_Activity_Lord.class);
    }

    /** From the launcher through the agent login to the agent's home screen. */
    protected static AgHomeActivity agentHome(String email) {
        ChooseActivity choose = launch();
        click(choose, R.id.btnAgent);
        AgLoginActivity login = next(choose, AgLoginActivity.class);
        type(login, R.id.exEmail, email);
        type(login, R.id.exPass, "secret1");
        click(login, R.id.llLogin);
        return awaitNext(login, AgHomeActivity.class);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
