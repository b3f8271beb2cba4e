/*
 * Declares three callbacks: one takes a list of PubNub history results, one a Gson JsonObject, one
 * takes nothing.
 */
package com.dravano.houseviewing.interfaces;

import com.google.gson.JsonObject;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;

import java.util.List;

public interface ChatHistoryCallback {
    void onRefreshHistoryList(List<PNHistoryItemResult> mMessageHistory );
    void onRefreshChatList(JsonObject mJsonObjectMessage);
    void clearData();
}
