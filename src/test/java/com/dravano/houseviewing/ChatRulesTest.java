/*
 * Drives both chat screens and the agent's request alert through the app's own UI while the other
 * party acts through direct calls to the stub server, using the ChatTest and JobTest helpers. Each
 * test builds accounts with pair(), publishes messages on the property's channel with say(), and
 * reads each screen back as "me:"/"them:" rows. Live delivery is checked through ChatServer's
 * subscription and poll counts, and deletes are checked on the open screen and again after
 * reopening from the list.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.ChatTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.activity.ChatAgentList;
import com.dravano.houseviewing.landlordActivity.ChatList;
import com.dravano.houseviewing.landlordActivity.chat.ChatScreen;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.chat.ChatServer;

public class ChatRulesTest extends JobTest {
    @Before
    public void device() {
        platform();
    }

    /** Taps an own message and confirms the delete. */
    static void delete(Activity chat, int row) {
        // Rows come from ChatTest.rows, which measures the list first. rootLayoutRight is the
        // bubble that shown() treats as "me", so the tapped row must be an own message.
        rows(chat.findViewById(R.id.rv)).get(row).findViewById(R.id.rootLayoutRight).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to delete this message ?", Shadows.shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The chat as the screen itself lays it out within a second once the list holds n rows (unlike shown,
     *  the list is not measured here). */
    static List<String> onScreen(Activity chat, int n) {
        RecyclerView rv = chat.findViewById(R.id.rv);
        // Waits on the adapter count first, then idles one second of main-looper time in ten steps
        // so the screen's own layout can run. Reading getChildAt without a measure pass returns
        // only the rows the screen laid out, in child order.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        for (int i = 0; i < 10; i++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            boolean me = r.findViewById(R.id.rootLayoutRight).getVisibility() == View.VISIBLE;
            out.add((me ? "me:" : "them:") + ((TextView) r.findViewById(me ? R.id.tvRightMsg : R.id.tvLeftMsg)).getText());
        }
        return out;
    }

    /** Both screens: one subscription (no reconnects), live messages and deletes show without reopening. */
    @Test
    public void liveMessageAndDeleteShowOnAnOpenChat() throws Exception {
        String[] p = pair(true);
        say(p[2], p[3], "Hello");
        ChatScreen chat = landlordChat(p[0]);
        awaitShown(chat, "me:Hello");
        // Waits until the screen has subscribed to the property's channel p[2], so every message
        // published after this has to arrive live.
        waitFor(() -> ChatServer.subscribed(p[2]));
        Thread.sleep(1000);
        // After one more second the channel must show exactly two polls. A third poll would mean
        // the screen reconnected.
        assertEquals("first connect and one long poll", 2, ChatServer.polls(p[2]));
        // p[4] is the agent's id, so on the landlord's screen this message appears as "them:Hi".
        say(p[2], p[4], "Hi");
        assertEquals(List.of("me:Hello", "them:Hi"), onScreen(chat, 2));
        // Row 0 is "me:Hello", the landlord's own message sent as p[3]. Deleting it must leave
        // only the agent's reply, without reopening the screen.
        delete(chat, 0);
        assertEquals(List.of("them:Hi"), onScreen(chat, 1));

        String[] q = pair(true);
        // On the agent's screen the sides swap: messages from p[4] show as "me" and messages from
        // p[3] as "them".
        say(q[2], q[4], "On my way");
        com.dravano.houseviewing.agent.chat.ChatScreen agent = agentChat(q[1]);
        awaitShown(agent, "me:On my way");
        waitFor(() -> ChatServer.subscribed(q[2]));
        Thread.sleep(1000);
        assertEquals("first connect and one long poll", 2, ChatServer.polls(q[2]));
        say(q[2], q[3], "Thanks");
        assertEquals(List.of("me:On my way", "them:Thanks"), onScreen(agent, 2));
        delete(agent, 0);
        assertEquals(List.of("them:Thanks"), onScreen(agent, 1));
    }

    @Test
    public void ownMessageDeletedIsGoneAfterReopening() {
        String[] p = pair(true);
        say(p[2], p[3], "Wrong house, sorry");
        say(p[2], p[4], "No problem");
        say(p[2], p[3], "See you at ten");
        ChatList list = landlordChats(p[0]);
        // Opening from the list, rather than through landlordChat, keeps the list activity so the
        // same row can be opened again below.
        ChatScreen chat = openRow(list, ChatScreen.class);
        awaitShown(chat, "me:Wrong house, sorry", "them:No problem", "me:See you at ten");
        delete(chat, 0);
        awaitShown(chat, "them:No problem", "me:See you at ten");
        // A screen opened fresh from the same list must load the history without the deleted
        // message.
        awaitShown(openRow(list, ChatScreen.class), "them:No problem", "me:See you at ten");

        say(p[2], p[4], "Bring the key");
        ChatAgentList agentList = agentChats(p[1]);
        com.dravano.houseviewing.agent.chat.ChatScreen agent = openRow(agentList, com.dravano.houseviewing.agent.chat.ChatScreen.class);
        // This is the same channel seen by the agent. The landlord's messages now read "them", and
        // "Bring the key", sent as p[4], is the agent's own row 2, which delete() can tap.
        awaitShown(agent, "me:No problem", "them:See you at ten", "me:Bring the key");
        delete(agent, 2);
        awaitShown(agent, "me:No problem", "them:See you at ten");
        awaitShown(openRow(agentList, com.dravano.houseviewing.agent.chat.ChatScreen.class), "me:No problem", "them:See you at ten");
    }

    @Test
    public void liveMessageReachesAnEmptyChat() {
        String[] p = pair(true);
        ChatScreen chat = landlordChat(p[0]);
        waitFor(() -> ChatServer.subscribed(p[2]));
        say(p[2], p[4], "First message");
        awaitShown(chat, "them:First message");

        String[] q = pair(true);
        com.dravano.houseviewing.agent.chat.ChatScreen agent = agentChat(q[1]);
        waitFor(() -> ChatServer.subscribed(q[2]));
        say(q[2], q[3], "Welcome");
        awaitShown(agent, "them:Welcome");
    }

    @Test
    public void pendingChatShowsNoticeAndBlankMessageIsRefused() {
        // pair(false) skips the confirmation. Here the agent accepts the property but the landlord
        // never accepts the agent, so the chat is listed but cannot be opened yet.
        String[] p = pair(false);
        post("secure/requestAgent", p[5], "propertyId", p[2], "date", "1-6-2030", "time", "10:00");
        post("secure/acceptProperty", p[6], "propertyId", p[2]);
        ChatList list = landlordChats(p[0]);
        waitFor(() -> rows(list.findViewById(R.id.rv)).size() == 1);
        rows(list.findViewById(R.id.rv)).get(0).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice.getWindow().getDecorView()).contains("Chat not available"));
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        notice.findViewById(R.id.ivClose).performClick();
        assertFalse(notice.isShowing());

        post("secure/acceptAgent", p[5], "propertyId", p[2], "agentId", p[4]);
        ChatScreen chat = landlordChat(p[0]);
        waitFor(() -> ChatServer.subscribed(p[2]));
        // A message of spaces only is refused with a toast. The following say() confirms the chat
        // still works for a real message.
        send(chat, "   ");
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        say(p[2], p[4], "Hi");
        awaitShown(chat, "them:Hi");
    }

    @Test
    public void declinedOrUnansweredAlertLeavesTheRequestOpen() {
        String[] p = pair(false);
        AgHomeActivity home = agentHome(p[1]);
        // The receiver is taken before anything is requested, so the alert reaches it only through
        // awaitAlert, which passes the activity as the context.
        BroadcastReceiver popup = popup(home);
        waitFor(() -> ChatServer.subscribed(p[4]));
        post("secure/requestAgent", p[5], "propertyId", p[2], "date", "1-6-2030", "time", "10:00");
        Dialog alert = awaitAlert(home, popup, p[2]);
        alert.findViewById(R.id.llCancel).performClick();
        // Cancelling must close the dialog and stop bell(), the last media player created in this
        // test.
        assertFalse(alert.isShowing() || bell().isPlaying());

        String second = property(p[5], "Mill House");
        post("secure/requestAgent", p[5], "propertyId", second, "date", "2-6-2030", "time", "11:00");
        Dialog unanswered = awaitAlert(home, popup, second);
        // Advances the main looper's clock 121 seconds with no answer, so anything the alert
        // scheduled within that span runs before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertFalse(unanswered.isShowing() || bell().isPlaying());
        // Neither the declined request nor the unanswered one may change a property: both rows
        // keep propertyStatus "1". After an accept, ChatTest expects "2".
        JSONArray rows = post("secure/getLandLordPropertyList", p[6]).optJSONObject("response").optJSONArray("propertyList");
        assertEquals(2, rows.length());
        for (int i = 0; i < 2; i++) assertEquals("1", rows.optJSONObject(i).optString("propertyStatus"));
    }
}
