package com.dravano.houseviewing.volleymultipart;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form POSTs for the API. The saved access token goes along as a Bearer header. Volley calls the
 * listener on the main thread: onResponse with the body text, onError with a readable message.
 */
public class VolleyUtils {

    public static void POST_METHOD(Context context, String url, Map<String, String> params, VolleyResponseListener listener) {
        post(context, url, params, listener, true);
    }

    /**
     * A 401 means the access token has expired: it is renewed once with the refresh token and
     * the request is sent again.
     */
    private static void post(Context context, String url, Map<String, String> params, VolleyResponseListener listener, boolean canRefresh) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener::onResponse, error -> {
            if (canRefresh && error.networkResponse != null && error.networkResponse.statusCode == 401
                    && !SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_refresh_token).isEmpty()) {
                refreshToken(context, url, params, listener);
            } else {
                listener.onError(errorMessage(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_AccessToken);
                if (!token.isEmpty()) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    private static void refreshToken(Context context, String url, Map<String, String> params, VolleyResponseListener listener) {
        Map<String, String> refreshParams = new HashMap<>();
        refreshParams.put(AppConstant.CONST_GRANT_TYPE, AppConstant.KEY_REFRESHTOKEN);
        refreshParams.put(AppConstant.CONST_CLIENT_ID, AppConstant.CONST_CLIENT_ID_NAME);
        refreshParams.put(AppConstant.Shar_refresh_token, SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_refresh_token));
        post(context, AppConstant.KEY_REFRESH_API, refreshParams, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                listener.onError(message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject tokens = object.optJSONObject("response");
                    if (tokens == null) {
                        listener.onError(object.optString("message"));
                        return;
                    }
                    SharedPreferenceVariable.savePreferences(context, AppConstant.Shar_AccessToken, tokens.getString("access_token"));
                    SharedPreferenceVariable.savePreferences(context, AppConstant.Shar_refresh_token, tokens.getString("refresh_token"));
                    post(context, url, params, listener, false);
                } catch (JSONException e) {
                    listener.onError(AppConstant.NETWORK_ERROR);
                }
            }
        }, false);
    }

    /**
     * The server's "message" (or "error_description") from an error body; the network error text
     * when there is no body to read.
     */
    private static String errorMessage(VolleyError error) {
        try {
            JSONObject object = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
            return object.optString("message", object.optString("error_description", AppConstant.NETWORK_ERROR));
        } catch (Exception e) {
            return AppConstant.NETWORK_ERROR;
        }
    }
}
