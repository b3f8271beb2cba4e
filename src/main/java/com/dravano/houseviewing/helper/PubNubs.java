/*
 * Wraps a PubNub client for chat. initPubNub must run first, building the client from keys saved
 * in shared preferences; every other method uses the pubnub field and throws NullPointerException
 * before it. subscribePubNubListener attaches the callback and subscribePubNubChannel starts
 * delivery. Incoming messages, successful publishes and history fetches are passed to the
 * ChatHistoryCallback given to the constructor, which may be null, in which case they are dropped.
 * unSubscribePubNubChannel, unSubscribePubNubListener and destroyPubNub undo these steps.
 */
package com.dravano.houseviewing.helper;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNLogVerbosity;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.dravano.houseviewing.interfaces.ChatHistoryCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PubNubs {
    private PNConfiguration pnConfiguration;
    private PubNub pubnub;
    /**
     * Filled from the configuration's UUID in initPubNub; null before that.
     */
    public String uuidStr = null;
    private JsonObject position;
    private String channel = "";
    /**
     * Replaced whole by each non-null history response.
     */
    private List<PNHistoryItemResult> chatHistoryList = new ArrayList<>();
    private SubscribeCallback subscribeCallback;
    private Context context;
    private ChatHistoryCallback chatHistoryCallback;

    public PubNubs(Context context,ChatHistoryCallback chatHistoryCallback) {
        this.context = context;
        this.chatHistoryCallback=chatHistoryCallback;
    }


    /**
     * TLS is on by default; if the JVM property houseviewing.pubnub is set, it becomes the origin
     * host and TLS is turned off. BODY verbosity logs request and response bodies.
     */
    public void initPubNub(Context context) {
        pnConfiguration = new PNConfiguration();
        pnConfiguration.setSubscribeKey(SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_subscribeKey));
        pnConfiguration.setPublishKey(SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_publishKey));
        pnConfiguration.setSecure(true);
        if (System.getProperty("houseviewing.pubnub") != null)
            pnConfiguration.setOrigin(System.getProperty("houseviewing.pubnub")).setSecure(false);
        pnConfiguration.setLogVerbosity(PNLogVerbosity.BODY);
        uuidStr = pnConfiguration.getUuid();
        pubnub = new PubNub(pnConfiguration);

    }


    public void subscribePubNubListener() {
        // Kept in a field so unSubscribePubNubListener removes the same instance that was added.
        subscribeCallback = new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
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
                            default:
                                break;
                        }
                        // Only an unexpected disconnect reconnects. With no break, execution
                        // continues into the heartbeat case.
                    case PNHeartbeatOperation:
                        if (status.isError()) {
                            // PNHeartbeatOperation error
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {

                if (message.getChannel() != null) {

                    Log.e("Msgs", message.getMessage().toString());
                    // The payload is stored as its JSON text under the key "list" rather than as a
                    // parsed element, so the receiver must parse that string; exceptions thrown by
                    // the callback are swallowed.
                    JsonObject object = new JsonObject();
                    object.addProperty("list", message.getMessage().toString());

                    try {
                        if (chatHistoryCallback != null) {
                            chatHistoryCallback.onRefreshChatList(object);
                        }
                    } catch (Exception e) {

                    }
                }
            }


            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {

            }
        };
        pubnub.addListener(subscribeCallback);
    }

    public void unSubscribePubNubListener(){
        pubnub.removeListener(subscribeCallback);
    }

    public void subscribePubNubChannel(String channel) {
        // The log below runs as soon as the subscribe request is issued; connection results arrive
        // later in the status callback.
        pubnub.subscribe().channels(Arrays.asList(channel)).execute();
        Log.e("channel subscribe",  "success");
    }

    public void publishPubNub(JSONObject message, String channel) {
        // clearData is called only when the publish succeeds; a failed publish triggers no
        // callback.
        pubnub.publish().message(message).channel(channel).async(new PNCallback<PNPublishResult>() {
            @Override
            public void onResponse(PNPublishResult result, PNStatus status) {
                if (!status.isError()) {
                    if(chatHistoryCallback!=null){
                        chatHistoryCallback.clearData();
                    }
                }
            }
        });
    }


    public void fetchPubNubHistory(String channel,int count) {
        // count caps how many recent messages are returned; a null result (for example on error)
        // skips the callback entirely.
        pubnub.history().channel(channel).count(count).async(new PNCallback<PNHistoryResult>() {
            @Override
            public void onResponse( PNHistoryResult result, PNStatus status) {
                Log.e("history msg", result + ",count=" + count);
                if (result != null) {
                    chatHistoryList = result.getMessages();

                   if(chatHistoryCallback!=null){
                       chatHistoryCallback.onRefreshHistoryList(chatHistoryList);
                   }

                }
            }
        });
    }


    public void unSubscribePubNubChannel(String channel) {
        pubnub.unsubscribe().channels(Arrays.asList(channel)).execute();
    }

    /**
     * Releases the client; after this, the other methods need initPubNub to run again.
     */
    public void destroyPubNub() {
        pubnub.destroy();
    }
}
