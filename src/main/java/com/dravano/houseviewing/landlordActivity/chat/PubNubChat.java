/*
 * Wraps one PubNub client for a chat screen: it configures the client, listens for live messages,
 * subscribes to channels, publishes, reads history and deletes messages. Results go back through
 * the ChatHistoryCallback given at construction: incoming messages to onRefreshChatList, fetched
 * history to onRefreshHistoryList, and a successful publish to clearData. initPubNub must run
 * before any other method, since each of them uses the pubnub field it creates. All network work
 * is asynchronous, so results reach the caller later, from the SDK's callbacks. The delete path is
 * the only one that moves its list change onto the UI thread. The time field is shared by the
 * publish and time-token requests.
 */
package com.dravano.houseviewing.landlordActivity.chat;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNLogVerbosity;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.PNTimeResult;
import com.pubnub.api.models.consumer.history.PNDeleteMessagesResult;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.dravano.houseviewing.adapter.AdapterMainChat;
import com.dravano.houseviewing.callback.ChatHistoryCallback;
import com.dravano.houseviewing.model.MainChatList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PubNubChat {
    private Context context;
    private PubNub pubnub;
    private PNConfiguration pnConfiguration;
    /**
     * May be null; each use checks it first, so a null callback just drops the results.
     */
    private ChatHistoryCallback chatHistoryCallback;
    private JsonObject position;
    private String channel = "";
    /**
     * Replaced, not appended to, by each successful history fetch.
     */
    private List<PNHistoryItemResult> chatHistoryList = new ArrayList<>();
    /**
     * Last server timetoken as a decimal string, written by publishPubNub and getTimeToken; null
     * until the first time request succeeds.
     */
    private String time;
    /**
     * Kept so unSubscribePubNubListener can remove the same listener instance that was added.
     */
    private SubscribeCallback subscribeCallback;

    public PubNubChat(Context mContext, ChatHistoryCallback callback) {
        this.context = mContext;
        this.chatHistoryCallback = callback;
    }

    /**
     * Builds a new client on every call; TLS is on and log verbosity BODY makes the SDK log
     * request and response bodies.
     */
    public void initPubNub(String subscribeKey, String publisherKey) {
        pnConfiguration = new PNConfiguration();
        pnConfiguration.setSubscribeKey(subscribeKey);
        pnConfiguration.setPublishKey(publisherKey);
        pnConfiguration.setSecure(true);
        // When the system property houseviewing.pubnub is set, its value becomes the origin and
        // TLS is turned off for that origin.
        if (System.getProperty("houseviewing.pubnub") != null)
            pnConfiguration.setOrigin(System.getProperty("houseviewing.pubnub")).setSecure(false);
        pnConfiguration.setLogVerbosity(PNLogVerbosity.BODY);
        pubnub = new PubNub(pnConfiguration);
    }

    // Listen any channels from PubNub
    public void subscribePubNubListener() {
        // Requires initPubNub first. A second call adds another listener and overwrites the stored
        // reference, so only the latest one can later be removed.
        subscribeCallback = new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {

                switch (status.getOperation()) {

                    // subscribe and unsubscribe operations
                    case PNSubscribeOperation:
                    case PNUnsubscribeOperation:
                        // Only an unexpected disconnect needs a reconnect.
                        switch (status.getCategory()) {
                            case PNConnectedCategory:
                            case PNReconnectedCategory:
                            case PNDisconnectedCategory:
                                break;
                            case PNUnexpectedDisconnectCategory:
                                pubnub.reconnect();
                                break;
                            default:
                        }
                    case PNHeartbeatOperation:

                        if (status.isError()) {
                            // heartbeat failed

                        } else {
                            // heartbeat succeeded
                        }
                    default: {

                    }
                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {
                Log.e("Pub/nubChat", "" + message);
                if (message.getChannel() != null) {
                    message.getMessage();
                    Log.e("Chat", "" + message.getMessage());
                    // The payload must be a JSON object; any other JSON shape makes this cast
                    // throw inside the listener.
                    JsonObject obj = (JsonObject) message.getMessage();

                    Log.e("Message", "3");
                    if (chatHistoryCallback != null) {
                        chatHistoryCallback.onRefreshChatList(obj);
                    }


                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {

            }
        };
        pubnub.addListener(subscribeCallback);
    }

    public void unSubscribePubNubListener() {
        // Removes only the listener; channel subscriptions stay active until
        // unSubscribePubNubChannel.
        pubnub.removeListener(subscribeCallback);
    }

    // Listen channel from PubNub
    public void subscribePubNubChannel(String channel) {
        // Adds the channel to the client's subscription set; its messages are delivered only to
        // listeners that have been added.
        pubnub.subscribe()
                .channels(Arrays.asList(channel)) // subscribe to channels
                .execute();
        Log.e("channel subscribe", "success");
    }

    // Send input message by PubNub, stamped with the server time token
    public void publishPubNub(final HashMap param, final String subscribeChannel) {
        // The caller's map is changed in place: it gains a timeToken entry holding the server
        // timetoken as a string before being published.
        pubnub.time().async(new PNCallback<PNTimeResult>() {
            @Override
            public void onResponse(PNTimeResult result, PNStatus status) {
                // A failed time request has no result, and the message is not published.
                if (result == null) return;
                // Also stored in the shared time field, so a later getTimeToken call can return
                // it.
                time = "" + result.getTimetoken();

                param.put("timeToken", "" + time);
                Log.e("Params", "" + param);
                pubnub.publish().message(param)
                        .channel(subscribeChannel)
                        .async(new PNCallback<PNPublishResult>() {
                            // A failed publish calls nothing back, so the caller's input is not
                            // cleared.
                            @Override
                            public void onResponse(PNPublishResult result, PNStatus status) {
                                // Check whether request successfully completed or not.
                                if (!status.isError()) {

                                    // Message successfully published to specified channel.
                                    if (chatHistoryCallback != null)
                                        chatHistoryCallback.clearData();
                                }
                            }
                        });
            }
        });
    }

    // Fetch History from PubNub
    public void fetchPubNubHistory(final String subscribeChanel, final int count) {
        // count is passed straight to the SDK as the number of most recent messages to return.
        pubnub.history()
                .channel(subscribeChanel) // where to fetch history from
                .count(count) // how many items to fetch
                .async(new PNCallback<PNHistoryResult>() {
                    @Override
                    public void onResponse(PNHistoryResult result, PNStatus status) {
                        Log.e("history msg", result + ",count=" + count);
                        // A null result, as on a failed request, keeps the previous list and skips
                        // the callback.
                        if (result != null) {
                            chatHistoryList = result.getMessages();
                            Log.e("Result", "" + result.getMessages());
                            if (chatHistoryCallback != null)
                                chatHistoryCallback.onRefreshHistoryList(chatHistoryList);
                        }
                    }
                });

    }

    public void unSubscribePubNubChannel(String channel) {
        pubnub.unsubscribe()
                .channels(Arrays.asList(channel)) // unsubscribe from channels
                .execute();
    }

    public void destroyPubNub() {
        // Releases the client; the other methods all use pubnub, so none should run afterwards
        // unless initPubNub builds a new one.
        pubnub.destroy();
    }


    public String getTimeToken(Context context, final String subscribeChannel) {

        pubnub.time().async(new PNCallback<PNTimeResult>() {
            @Override
            public void onResponse(PNTimeResult result, PNStatus status) {
                if (result != null)
                    time = "" + result.getTimetoken();

            }
        });
        // Returns whatever time held before this call; this request's result is stored only when
        // its callback runs, for later calls to read.
        return time;
    }

    /**
     * Deletes the channel's messages between the start and end timetokens. When the delete
     * succeeds, row pos is removed from mChatList and adap, so both must be the list and adapter
     * that rv shows.
     */
    public void deleteMsg(String chnl, final Long timeToken, final Long endTime, final ArrayList<MainChatList> mChatList, final AdapterMainChat adap, final int pos, final RecyclerView rv) {
        ArrayList<String> channels = new ArrayList<>();
        channels.add(chnl);
        // start and end are timetokens bounding the range removed from the channel's stored
        // history.
        pubnub.deleteMessages()
                .channels(Arrays.asList(chnl))
                .start(timeToken)
                .end(endTime)
                .async(new PNCallback<PNDeleteMessagesResult>() {
                    @Override
                    public void onResponse(PNDeleteMessagesResult result, PNStatus status) {
                        // A failed delete leaves the row. The SDK calls back off the main thread,
                        // so the row is removed on the UI thread.
                        if (status.isError()) return;
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // Posting the same callback again makes the second pass run on the
                            // main looper, so it skips this branch and does the removal.
                            rv.post(() -> onResponse(result, status));
                            return;
                        }
                        try {
                            Log.e("timeLandlord", String.valueOf(timeToken) + "," + String.valueOf(endTime) + " " + pos);
                            // pos is an int, so this removes by index; an index out of range
                            // throws here, the outer catch logs it, and the adapter is not
                            // notified.
                            mChatList.remove(pos);
                            Log.e("1", "12");
                            adap.notifyItemRemoved(pos);
                            Log.e("1", "1");
                            try {
                                // Scrolls to the new last row; the inner catch keeps a scroll
                                // failure from being logged as a removal failure, since the row is
                                // already gone by then.
                                rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
                            } catch (Exception ex) {
                                Log.e("Exxx", ex.toString());
                            }
                        } catch (Exception e) {
                            Log.e("<ain>", e.toString());
                        }
                    }
                });

    }


}
