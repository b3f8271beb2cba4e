/*
 * Receives chat updates: a list of PubNub history results, a Gson JSON chat list, and a call to
 * clear stored data.
 */
package com.dravano.houseviewing.callback;

import com.google.gson.JsonObject;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;

import java.util.List;

public interface ChatHistoryCallback {
    void onRefreshHistoryList(List<PNHistoryItemResult> historyList);
    void onRefreshChatList(JsonObject chatList);
    void clearData();
}
