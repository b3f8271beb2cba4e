/*
 * Wraps one PubNub client for the chat screen; initPubNub must run first because every other
 * method uses the client it builds. Subscribing to a channel and adding the listener deliver each
 * incoming message object to ChatHistoryCallback.onRefreshChatList, while fetchPubNubHistory hands
 * the stored list to onRefreshHistoryList. Publishing first asks the server for the current
 * timetoken, stores it in the message map under timeToken and only then publishes. Deleting
 * removes a timetoken range on the server and, on success, the matching row from the caller's list
 * and adapter.
 */
package com.dravano.houseviewing.agent.chat;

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
import com.dravano.houseviewing.agent.adapter.AdapterAgentMainChat;
import com.dravano.houseviewing.callback.ChatHistoryCallback;
import com.dravano.houseviewing.model.MainChatList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PubNubChat {
    private Context context;
    private ChatHistoryCallback chatHistoryCallback;

    private SubscribeCallback subscribeCallback;
    private PNConfiguration pnConfiguration;
    private PubNub pubnub;
    /**
     * time holds the last timetoken read from the server, written inside the publishPubNub and
     * getTimeToken callbacks.
     */
    private String channel = "", time;
    private JsonObject position;
    /**
     * Replaced by the list from each history response and passed on to the callback as is.
     */
    private List<PNHistoryItemResult> chatHistoryList = new ArrayList<>();

    public PubNubChat(Context context, ChatHistoryCallback chatHistoryCallback) {
        this.context = context;
        this.chatHistoryCallback = chatHistoryCallback;
    }

    /**
     * configuration pubnub
     */
    public void initPubNub(String subkey, String pubkey) {
        pnConfiguration = new PNConfiguration();
        pnConfiguration.setSubscribeKey(subkey);
        pnConfiguration.setPublishKey(pubkey);
        // TLS is on by default; setting the system property houseviewing.pubnub points the client
        // at that origin and turns TLS off.
        pnConfiguration.setSecure(true);
        if (System.getProperty("houseviewing.pubnub") != null)
            pnConfiguration.setOrigin(System.getProperty("houseviewing.pubnub")).setSecure(false);
        // BODY verbosity makes the SDK log request and response bodies.
        pnConfiguration.setLogVerbosity(PNLogVerbosity.BODY);
        pubnub = new PubNub(pnConfiguration);
    }

    /**
     * whatever the new msg you gets here.
     */
    public void subscribePubNubListener() {
        subscribeCallback = new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
                // For subscribe and unsubscribe status events, reconnect runs only after an
                // unexpected disconnect; control then falls through to the heartbeat case, which
                // does nothing.
                switch (status.getOperation()) {
                    case PNSubscribeOperation:
                    case PNUnsubscribeOperation:
                        switch (status.getCategory()) {
                            case PNConnectedCategory:
                            case PNReconnectedCategory:
                            case PNDisconnectedCategory:
                                break;
                            case PNUnexpectedDisconnectCategory:
                                pubnub.reconnect();
                                break;
                        }
                    case PNHeartbeatOperation:
                        if (status.isError()) {
                        }
                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {
                Log.e("Pub/nubChat", "" + message);
                // Messages without a channel are dropped. The payload is cast to a Gson
                // JsonObject, so a payload that is not a JSON object throws in the listener and is
                // not forwarded.
                if (message.getChannel() != null) {
                    String chat = String.valueOf(message.getMessage());
                    Log.e("Chat", "" + chat);
                    JsonObject jsonData = (JsonObject) message.getMessage();
                    Log.e("Message", "3");
                    if (chatHistoryCallback != null)
                        chatHistoryCallback.onRefreshChatList(jsonData);
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {
            }
        };
        // Needs the client from initPubNub; until this runs, subscribed messages reach no
        // callback.
        pubnub.addListener(subscribeCallback);
    }

    /**
     * stop receiving new msgs.
     */
    public void unSubscribePubNubListener() {
        pubnub.removeListener(subscribeCallback);
    }

    /**
     * subscribe to particuler channel.
     *
     * @param channel nameo of the channel
     */
    public void subscribePubNubChannel(String channel) {
        // Subscribing is asynchronous; the log line below runs before the connection is confirmed,
        // which is reported later through the status callback.
        pubnub.subscribe()
                .channels(Arrays.asList(channel))
                .execute();
        Log.e("channel subscribe", "success");
    }

    /**
     * publish a message to a channel
     *
     * @param map     msgs in json
     * @param channel nameo of the channel
     */
    public void publishPubNub(final HashMap map, final String channel) {
        // The server time is fetched first so the message carries the server's timetoken; the
        // caller's map is modified in place by the put below.
        pubnub.time().async(new PNCallback<PNTimeResult>() {
            @Override
            public void onResponse(PNTimeResult result, PNStatus status) {
                // A failed time request has no result, and the message is not published.
                if (result == null) return;
                time = "" + result.getTimetoken();
                // Stored as a string so both history and live parsing read it back with optString.
                map.put("timeToken", time);
                Log.e("Params", "" + String.valueOf(map));
                pubnub.publish().
                        message(map).
                        channel(channel).
                        async(new PNCallback<PNPublishResult>() {
                            @Override
                            public void onResponse(PNPublishResult result, PNStatus status) {
                                // clearData is the only success signal; a failed publish reports
                                // nothing to the callback.
                                if (!status.isError()) {
                                    if (chatHistoryCallback != null)
                                        chatHistoryCallback.clearData();
                                }
                            }
                        });
            }
        });

    }



    /**
     * fetch older msgs of the created channel
     *
     * @param channel nameo of the channel
     * @param count   max number of msgs to fetch
     */
    public void fetchPubNubHistory(final String channel, final int count) {
        pubnub.history().
                channel(channel).
                count(count).
                async(new PNCallback<PNHistoryResult>() {
                    @Override
                    public void onResponse(PNHistoryResult result, PNStatus status) {
                        Log.e("history msg", result + ",count=" + count);
                        // A null result reports nothing to the callback, so the screen receives no
                        // history.
                        if (result != null) {
                            chatHistoryList = result.getMessages();
                            Log.e("Result", "" + result.getMessages());
                            if (chatHistoryCallback != null)
                                chatHistoryCallback.onRefreshHistoryList(chatHistoryList);
                        }
                    }
                });
    }

    /**
     * unsubscribe to particuler channel.
     *
     * @param channel nameo of the channel
     */
    public void unSubscribePubNubChannel(String channel) {
        pubnub.unsubscribe()
                .channels(Arrays.asList(channel))
                .execute();
    }

    /**
     * destroy pubnub obj.
     */
    public void destroyPubNub() {
        pubnub.destroy();
    }

    public String getTimeToken(Context context, String channelName) {
        // The time request is asynchronous, so the value returned below is whatever an earlier
        // completed request stored, or null if none has.
        pubnub.time().async(new PNCallback<PNTimeResult>() {
            @Override
            public void onResponse(PNTimeResult result, PNStatus status) {
                if (result != null)
                    time = "" + result.getTimetoken();
            }
        });
        return time;
    }

    public void deleteMsg(String channel, final Long timeToken, final Long endTime, final ArrayList<MainChatList> mChatList, final AdapterAgentMainChat adap, final int pos, final RecyclerView rv) {
        // start and end are PubNub timetokens; a null start leaves only the end bound. pos indexes
        // mChatList, and the same list and adapter must back rv so removal and notification agree.
        pubnub.deleteMessages().
                channels(Arrays.asList(channel)).
                start(timeToken).
                end(endTime).
                async(new PNCallback<PNDeleteMessagesResult>() {
                    @Override
                    public void onResponse(PNDeleteMessagesResult result, PNStatus status) {
                        // The row is removed only when the server deleted the message, and on the
                        // UI thread, since the SDK calls back off the main thread.
                        if (status.isError()) return;
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            rv.post(() -> onResponse(result, status));
                            return;
                        }
                        try {
                            Log.e("time", String.valueOf(timeToken) + "," + String.valueOf(endTime));
                            // remove throws when pos is out of range; the outer catch absorbs it
                            // and the adapter is not notified.
                            mChatList.remove(pos);
                            adap.notifyItemRemoved(pos);
                            try {
                                // Keeps the latest message in view after the row is removed.
                                rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
                            } catch (Exception e) {
                                Log.e("Exxx", e.toString());
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }
}
