// Stand-in for Stripe's old Card model: keeps what the token needs (last 4 digits, expiry).
package com.stripe.android.model;

public class Card {
    private final String number;
    private final Integer expMonth, expYear;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public String getLast4() {
        return number.substring(Math.max(0, number.length() - 4));
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }
}
