package com.dravano.houseviewing.helper;

import android.util.Patterns;

public class Validation {

    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
