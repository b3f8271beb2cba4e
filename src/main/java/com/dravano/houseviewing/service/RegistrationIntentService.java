// Stand-in push registration: the push service (Firebase messaging needs the maker's project and Google's
// servers) can't be had here, so no token is obtained and none is saved; the callers send "".
package com.dravano.houseviewing.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Would save the device's push token under "FCM Token" (AppConstant.Shar_FCM), where the logins and the
 * token updates read it.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
