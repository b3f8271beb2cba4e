package com.dravano.houseviewing.hh20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.dravano.houseviewing.agent.activity.AgentPayment;
import com.dravano.houseviewing.model.CountryDao;

import java.util.ArrayList;

public class CountryCodeDialog {

    /**
     * Lists the countries AgentPayment read from country.json; the one picked becomes
     * AgentPayment.countryCode and the text of exCountry.
     */
    public static void openCountryCodeDialog(CountryCodePicker picker) {
        Context context = picker.getContext();
        while (!(context instanceof AgentPayment)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ArrayList<CountryDao> countries = ((AgentPayment) context).mCountryListFinal;
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("Select Country")
                .setItems(names, (dialog, which) -> {
                    AgentPayment.countryCode = countries.get(which).getCode();
                    AgentPayment.exCountry.setText(names[which]);
                })
                .show();
    }
}
