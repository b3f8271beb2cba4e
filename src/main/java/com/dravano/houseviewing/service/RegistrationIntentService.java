// Stand-in push registration: there is no push service here, the token is a random UUID made once and kept.
package com.dravano.houseviewing.service;

import android.app.IntentService;
import android.content.Intent;

import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;

import java.util.UUID;

/**
 * Saves the device's push token under "FCM Token", where the logins and the token updates read it.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM).isEmpty()) {
            SharedPreferenceVariable.savePreferences(this, AppConstant.Shar_FCM, UUID.randomUUID().toString());
        }
    }
}
