// Stand-in for Stripe's AuthenticationException (declared by the Stripe constructor).
package com.stripe.android.exception;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
