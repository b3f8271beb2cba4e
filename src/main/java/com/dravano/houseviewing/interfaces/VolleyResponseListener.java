/*
 * Receives the outcome of a request: either an error message or the response object.
 */
package com.dravano.houseviewing.interfaces;

public interface VolleyResponseListener {
    void onError(String message);
    void onResponse(Object response);
}
