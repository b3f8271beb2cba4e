package com.dravano.houseviewing.hh20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Anchor of the country choice on the bank details screen; CountryCodeDialog opens from it.
 */
public class CountryCodePicker extends View {

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
