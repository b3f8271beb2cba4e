/*
 * Builds chat scenarios against the stub server and reads the chat screens back as text. pair()
 * and property() create accounts and a property through direct HTTP calls, and say() publishes a
 * message as the other side. The navigation helpers log in through the launcher and open a chat
 * from its list. Screens are read by measuring their RecyclerView and mapping each row to "me:" or
 * "them:". The agent's request alert is caught by removing the app's receiver and replaying the
 * matching broadcast onto the activity, and bells records each MediaPlayer created so tests can
 * check the alert sound.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.activity.ChatAgentList;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.landlordActivity.ChatList;
import com.dravano.houseviewing.landlordActivity.chat.ChatScreen;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.chat.ChatServer;

public class ChatTest extends JobTest {
    private static final AtomicInteger N = new AtomicInteger();

    /** A landlord and an online agent on one property: {landlord email, agent email, propertyId, lordId, agentId, lord token, agent token}. */
    static String[] pair(boolean confirmed) {
        String tag = "chat" + System.nanoTime() + "-" + N.incrementAndGet();
        String lm = tag + "l@example.com", am = tag + "a@example.com", lt = registerLandlord(lm), at = registerAgent(am);
        post("secure/getMyAgentActiveStatus", at, "activeStatus", "1");
        String pid = property(lt, "Rose Cottage");
        // Both ids are read from the profile replies with opt* calls, so a missing field yields ""
        // rather than an exception.
        String aid = post("secure/getMyAgentProfile", at).optJSONObject("response").optString("agentId");
        String lid = post("secure/getMyProfile", lt).optJSONObject("response").optJSONArray("lordDetails").optJSONObject(0).optString("lordId");
        // A confirmed pair runs the full sequence: the landlord requests, the agent accepts the
        // property, then the landlord accepts the agent. Only the last reply is checked, for
        // error_type "200".
        if (confirmed) {
            post("secure/requestAgent", lt, "propertyId", pid, "date", "1-6-2030", "time", "10:00");
            post("secure/acceptProperty", at, "propertyId", pid);
            assertEquals("200", post("secure/acceptAgent", lt, "propertyId", pid, "agentId", aid).optString("error_type"));
        }
        return new String[]{lm, am, pid, lid, aid, lt, at};
    }

    /** A property with a photo, as the landlord's app adds it (multipart). */
    static String property(String token, String name) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.BASE_SERVICE_URL + "secure/createProperty").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
            StringBuilder b = new StringBuilder();
            String[] kv = {"propertyName", name, "propertyDoorNo", "12", "propertyStreetName", "Elm Road", "propertyPostcode", "BA1 1AA"};
            // Each key/value pair becomes one text part. For example, propertyName gives "--b0", a
            // Content-Disposition line naming the field, a blank line, then "Rose Cottage", each
            // ending in CRLF. The fixed boundary b0 must not occur in any value.
            for (int i = 0; i < kv.length; i += 2) b.append("--b0\r\nContent-Disposition: form-data; name=\"").append(kv[i]).append("\"\r\n\r\n").append(kv[i + 1]).append("\r\n");
            b.append("--b0\r\nContent-Disposition: form-data; name=\"propertyImage\"; filename=\"front.png\"\r\nContent-Type: image/png\r\n\r\npng\r\n--b0--\r\n");
            c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
            // Reading the input stream sends the request, and an HTTP error status throws here
            // instead of returning a body. Any failure is rethrown as a RuntimeException.
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("response").optString("propertyId");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A message on the property's channel as the other side's PubNub client sends it (time, then publish). */
    static void say(String channel, String userId, String text) {
        try {
            // The server's time reply is reduced to its digits, which become the message's
            // timeToken.
            String base = AppConstant.BASE_SERVICE_URL, t = get(base + "time").replaceAll("[^0-9]", "");
            // userId decides the side: on the landlord's screen a message from p[3] is expected as
            // "me:" and one from p[4] as "them:". The JSON is URL-encoded into the publish path
            // with URLEncoder's "+" changed to "%20", since "+" means no space in a path.
            String m = new JSONObject().put("image", "").put("message", text).put("date", "01-06-2030 09:00")
                    .put("userId", userId).put("timeToken", t).toString();
            get(base + "publish/k/k/0/" + channel + "/0/" + URLEncoder.encode(m, "UTF-8").replace("+", "%20"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at 1080 by 8000 pixels binds view holders for the rows that
        // fit. Rows beyond that height get no holder and are left out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        // With no adapter the loop never runs and the list is empty. Positions without a bound
        // holder are skipped, so the result can be shorter than getItemCount.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++)
            if (rv.findViewHolderForAdapterPosition(i) != null) out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    static String text(View v) {
        // Each TextView, including subclasses such as Button, contributes its text followed by
        // "|". Groups are walked depth-first, and any other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The chat as shown: "me:text" for right-hand rows, "them:text" for left-hand ones. */
    static List<String> shown(Activity chat) {
        List<String> out = new ArrayList<>();
        for (View r : rows(chat.findViewById(R.id.rv))) {
            boolean me = r.findViewById(R.id.rootLayoutRight).getVisibility() == View.VISIBLE;
            out.add((me ? "me:" : "them:") + ((TextView) r.findViewById(me ? R.id.tvRightMsg : R.id.tvLeftMsg)).getText());
        }
        return out;
    }

    static void awaitShown(Activity chat, String... expected) {
        // The whole list must match in order, so an extra or reordered row keeps waiting until
        // waitFor fails on its timeout.
        waitFor(() -> shown(chat).equals(List.of(expected)));
    }

    /** Taps the list's row and returns the chat screen it opens. */
    static <T extends Activity> T openRow(Activity list, Class<T> expected) {
        // Only row 0 is tapped. Each pair() landlord owns a single property, so that row is its
        // chat.
        waitFor(() -> rows(list.findViewById(R.id.rv)).size() > 0);
        rows(list.findViewById(R.id.rv)).get(0).performClick();
        return next(list, expected);
    }

    static ChatList landlordChats(String email) {
        Main_Activity_Lord home = landlordHome(email);
        click(home, R.id.llChat);
        return next(home, ChatList.class);
    }

    static ChatAgentList agentChats(String email) {
        AgHomeActivity home = agentHome(email);
        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        // Waits for at least eight menu rows, then clicks every row whose tvProfile text is
        // exactly "Chats".
        waitFor(() -> rows(menu).size() > 7);
        for (View row : rows(menu)) if (((TextView) row.findViewById(R.id.tvProfile)).getText().toString().equals("Chats")) row.performClick();
        return next(home, ChatAgentList.class);
    }

    static ChatScreen landlordChat(String email) {
        return openRow(landlordChats(email), ChatScreen.class);
    }

    static com.dravano.houseviewing.agent.chat.ChatScreen agentChat(String email) {
        return openRow(agentChats(email), com.dravano.houseviewing.agent.chat.ChatScreen.class);
    }

    /** Popup casts its context to the activity: the platform hands a receiver the activity that registered it,
     *  Robolectric the sender's ContextImpl. So the alert broadcast is delivered here as the platform does. */
    static Dialog awaitAlert(AgHomeActivity home, BroadcastReceiver popup, String propertyId) {
        // First wait: scans the application's recorded broadcasts for the alert action whose "id"
        // extra matches this property, then hands that intent to the receiver with the activity as
        // the context.
        waitFor(() -> {
            List<Intent> sent;
            try { // the subscription sends from the SDK's thread
                // The copy is made inside try because the SDK thread may add a broadcast mid-copy.
                // In that case the attempt returns false and waitFor tries again.
                sent = new ArrayList<>(shadowOf(home.getApplication()).getBroadcastIntents());
            } catch (java.util.ConcurrentModificationException e) {
                return false;
            }
            for (Intent i : sent)
                if ("my.action.string".equals(i.getAction()) && propertyId.equals(i.getStringExtra("id"))) {
                    shadowOf(home.getApplication()).clearBroadcastIntents();
                    popup.onReceive(home, i);
                    return true;
                }
            return false;
        });
        // Second wait: the latest dialog must be showing and contain llAccept, which marks it as
        // the request alert rather than some other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llAccept) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The alert receiver AgHomeActivity registered, taken off Robolectric's delivery (see awaitAlert). */
    static BroadcastReceiver popup(AgHomeActivity home) {
        // Takes the first receiver registered for the alert action and unregisters it, so only
        // awaitAlert delivers the broadcast. Call this before the request is posted.
        BroadcastReceiver popup = shadowOf(home.getApplication()).getReceiversForIntent(new Intent("my.action.string")).get(0);
        home.unregisterReceiver(popup);
        return popup;
    }

    @Before
    public void device() {
        platform();
    }

    /**
     * Filled by the create listener set in platform() and cleared at the start of each test.
     * bell() reads its last entry and throws if no player was created.
     */
    static final List<MediaPlayer> bells = new ArrayList<>();

    static MediaPlayer bell() {
        return bells.get(bells.size() - 1);
    }

    /** What a device has: media players play their sources (Robolectric needs to be told a source's
     *  length). Created players are kept. */
    static void platform() {
        bells.clear();
        // Every source reports a duration of 600000 ms (ten minutes) with no preparation delay, so
        // a player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> bells.add(player));
    }

    static void send(Activity chat, String text) {
        type(chat, R.id.exMessge, text);
        click(chat, R.id.ivSend);
    }

    @Test
    public void landlordChatsWithAgent() {
        String[] p = pair(true);
        say(p[2], p[4], "Hello, I will do the viewing");
        ChatScreen chat = landlordChat(p[0]);
        awaitShown(chat, "them:Hello, I will do the viewing");
        assertEquals("Rose Cottage", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        // Sending and the later say() happen only after the screen has subscribed, so each message
        // has to come in live while the screen is open.
        waitFor(() -> ChatServer.subscribed(p[2]));
        send(chat, "The key is under the mat");
        awaitShown(chat, "them:Hello, I will do the viewing", "me:The key is under the mat");
        say(p[2], p[4], "Thanks");
        awaitShown(chat, "them:Hello, I will do the viewing", "me:The key is under the mat", "them:Thanks");
        click(chat, R.id.ivBack);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void agentChatsWithLandlord() {
        String[] p = pair(true);
        say(p[2], p[3], "Are you coming today?");
        com.dravano.houseviewing.agent.chat.ChatScreen chat = agentChat(p[1]);
        awaitShown(chat, "them:Are you coming today?");
        waitFor(() -> ChatServer.subscribed(p[2]));
        send(chat, "Yes, at ten");
        awaitShown(chat, "them:Are you coming today?", "me:Yes, at ten");
        say(p[2], p[3], "Great");
        awaitShown(chat, "them:Are you coming today?", "me:Yes, at ten", "them:Great");
        click(chat, R.id.ivBack);
        waitFor(chat::isFinishing);
    }

    @Test
    public void agentIsAlertedToViewingRequestAndAccepts() {
        String[] p = pair(false);
        AgHomeActivity home = agentHome(p[1]);
        BroadcastReceiver popup = popup(home);
        // The alert arrives on the agent's own channel p[4], so the request is posted only after
        // the home screen has subscribed to it.
        waitFor(() -> ChatServer.subscribed(p[4]));
        assertEquals("true", post("secure/requestAgent", p[5], "propertyId", p[2], "date", "1-6-2030", "time", "10:00").optString("status"));
        Dialog alert = awaitAlert(home, popup, p[2]);
        assertTrue(alert.isShowing() && bell().isPlaying() && bell().isLooping());
        alert.findViewById(R.id.llAccept).performClick();
        // Acceptance is confirmed by an alert whose message is "Agent accepted.". String.valueOf
        // turns a null message into "null" while waiting, instead of failing. Afterwards the alert
        // and its sound must be stopped and the property status must read "2".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Agent accepted.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(!alert.isShowing() && !bell().isPlaying());
        JSONObject row = post("secure/getLandLordPropertyList", p[6]).optJSONObject("response").optJSONArray("propertyList").optJSONObject(0);
        assertEquals("2", row.optString("propertyStatus"));
    }
}
