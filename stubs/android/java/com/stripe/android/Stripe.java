// Stand-in for Stripe's old Android API: no payment service here, so it answers unpaid (createToken fails).
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    /** Set only by tests; then createToken succeeds with "tok_<random>_<last4>_<expMonth>_<expYear>". */
    public static boolean paidForTests;

    public Stripe(Context context, String publishableKey) throws AuthenticationException {
    }

    public void createToken(Card card, TokenCallback callback) {
        if (!paidForTests) {
            callback.onError(new Exception("Payments are not available"));
            return;
        }
        callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                + "_" + card.getLast4() + "_" + card.getExpMonth() + "_" + card.getExpYear()));
    }
}
