/*
 * Lets a landlord enter card details, turns them into a Stripe card token and sends that token to
 * the app's server. On start it posts an empty request for a saved card and fills the form from
 * the reply. Two text watchers keep the card number in dashed groups of four and the expiry as
 * month, slash, year, both while typing and when the form is filled from the server. Submitting
 * validates the fields, builds a Card and asks Stripe for a token asynchronously. Only Stripe's
 * success callback posts the token, so the loader shown at submit stays up across both network
 * steps until one of them answers.
 */
package com.dravano.houseviewing.landlordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.PaymentBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordFragment.HomeFragment;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandlordPayment extends AppCompatActivity implements View.OnClickListener {

    private PaymentBinding binding;
    /**
     * Rebuilt from the form on each valid submit and passed to Stripe; nothing else in this class
     * reads it.
     */
    private Card card;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.payment);

        // The saved-card fetch starts only when a network is available; the loader shown here is
        // hidden by that request's callbacks.
        if(!IsNetworkAvailable.isNetworkAvailable(this))
        {
            DialogBox.showInternetDialog(this);
        }
        else
        {
            DialogBox.showLoader(this);
            getSAvedCard();
        }

        // Listeners are attached on both branches, so the buttons respond even when the initial
        // fetch was skipped.
        binding.ivBack.setOnClickListener(this);
        binding.llSubmit.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);

        // Keeps the card number as at most 16 digits in groups of four joined by dashes, the
        // 19-character form 1234-5678-9012-3456.
        binding.exCardNumber.addTextChangedListener(new TextWatcher() {

            private static final char DIVIDER = '-';
            private static final int DIVIDER_POSITION = 4;
            // A dash is expected at every fifth character, that is at indexes 4, 9 and 14.
            private static final int DIVIDER_MODULO = DIVIDER_POSITION + 1;
            private static final int TOTAL_DIGITS = 16;
            private static final int TOTAL_SYMBOLS = 19;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only malformed text is rewritten. replace() fires this watcher again, but the
                // rebuilt string passes the check, which ends the recursion. Example: typing 5
                // after 1234 gives 12345; index 4 is not a dash, so the text becomes 1234-5.
                if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                    s.replace(0, s.length(), buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER));
                }
            }

            private boolean isInputCorrect(Editable s, int totalSymbols, int dividerModulo, char divider) {
                // The text is valid when it has at most 19 characters, a dash at each index whose
                // one-based position is a multiple of 5, and digits everywhere else; an empty
                // string passes.
                boolean isCorrect = s.length() <= totalSymbols; //check size of entered string
                for (int i = 0; i < s.length(); i++) { //check that every element is right
                    if (i > 0 && (i + 1) % dividerModulo == 0) {
                        isCorrect &= divider == s.charAt(i);
                    } else {
                        isCorrect &= Character.isDigit(s.charAt(i));
                    }
                }
                return isCorrect;
            }

            private String buildCorrectString(char[] digits, int dividerPosition, char divider) {
                final StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length; i++) {
                    // Unused slots of the digit array hold char 0 and are skipped, so fewer than
                    // 16 digits give a shorter string.
                    if (digits[i] != 0) {
                        formatted.append(digits[i]);
                        // A dash follows the 4th, 8th and 12th digit (i = 3, 7, 11); the i < 15
                        // test keeps a dash from trailing the 16th digit.
                        if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                            formatted.append(divider);
                        }
                    }
                }
                return formatted.toString();
            }

            // Collects digits in order, dropping dashes and any other characters. It stops after
            // size digits, so a 17th digit that is typed or pasted is discarded.
            private char[] getDigitArray(final Editable s, final int size) {
                char[] digits = new char[size];
                int index = 0;
                for (int i = 0; i < s.length() && index < size; i++) {
                    char current = s.charAt(i);
                    if (Character.isDigit(current)) {
                        digits[index] = current;
                        index++;
                    }
                }
                return digits;
            }
        });

        // Inserts a slash after a two-character month, and removes it together with the second
        // month digit on backspace.
        binding.exEpiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                int inputlength = s.length();

                if(inputlength==2)
                {
                    // start 2 with before 1 means the character at index 2, the slash, was just
                    // deleted from text such as 12/. Then only the first digit is kept, so 12/
                    // becomes 1. A value above 12 takes the other branch and gets its slash back.
                    if(start == 2 && before == 1 && !s.toString().contains("/") && Integer.parseInt(s.toString()) <= 12)
                    {
                        binding.exEpiry.setText(""+s.toString().charAt(0));
                        binding.exEpiry.setSelection(1);
                    }
                    else
                    {
                        // Typing the second digit gives for example 08, which becomes 08/ with the
                        // cursor after the slash. Both setText calls re-enter this method, but the
                        // new lengths 1 and 3 skip this block.
                        binding.exEpiry.setText(""+s+"/");
                        binding.exEpiry.setSelection(3);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Any failure while colouring the status bar is ignored, so it cannot stop the screen from
        // resuming.
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.ivBack:
            {
                finish();
                break;
            }

            case R.id.ivHistory:
            {
                startActivity(new Intent(this,LandlordPaymentHistory.class));
                // The history screen slides up from the bottom while this screen stays in place
                // underneath.
                overridePendingTransition(R.anim.activity_slide_from_bottom,R.anim.activity_stay);
                break;
            }

            case R.id.llSubmit:
            {
                // Fields are checked in this order, and only the first empty one is reported. An
                // expiry without both month and year counts as empty.
                if(TextUtils.isEmpty(binding.exCardName.getText().toString().trim()))
                {
                  DialogBox.showDialog(this,"Enter Card Name");
                }
                else  if(TextUtils.isEmpty(binding.exCardNumber.getText().toString().trim()))
                {
                    DialogBox.showDialog(this,"Enter Card Holder Number");
                }
                else  if(TextUtils.isEmpty(binding.exEpiry.getText().toString().trim()) || new StringTokenizer(binding.exEpiry.getText().toString(), "/").countTokens()<2)
                {
                    DialogBox.showDialog(this,"Enter Expiry");
                }
                else  if(TextUtils.isEmpty(binding.exCVV.getText().toString().trim()))
                {
                    DialogBox.showDialog(this,"Enter Cvv");
                }
                else
                {

                    final String name=binding.exCardName.getText().toString().replace("-","");
                    // Dashes added by the number formatter are stripped so Stripe gets digits
                    // only; 4242-4242-4242-4242 becomes 4242424242424242.
                    final String number=binding.exCardNumber.getText().toString().replace("-","");
                    final String cvc=binding.exCVV.getText().toString();
                    // The validation above guarantees at least two slash-separated tokens. Text
                    // 08/27 gives month 8 and year 27.
                    StringTokenizer tokens = new StringTokenizer(binding.exEpiry.getText().toString(), "/");
                    int month = Integer.parseInt(tokens.nextToken());
                    int year = Integer.parseInt(tokens.nextToken());
                    card = new Card(
                            number,
                            month,
                            year,
                            cvc);
                    try {
                        if(!IsNetworkAvailable.isNetworkAvailable(this))
                        {
                            DialogBox.showInternetDialog(this);
                        }
                        else
                        {
                            // The loader stays visible through tokenization and the save request.
                            // It is hidden by onError below or by saveToken's callbacks.
                            DialogBox.showLoader(this);
                            // The publishable key is read from a static field on HomeFragment.
                            Stripe stripe = new Stripe(this, HomeFragment.stripePublishKey);
                            stripe.createToken(
                                    card,
                                    new TokenCallback() {
                                        @Override
                                        public void onSuccess(Token token) {

                                            // The callback runs later, so connectivity is checked
                                            // again before the server is contacted.
                                            if(!IsNetworkAvailable.isNetworkAvailable(LandlordPayment.this))
                                            {
                                                DialogBox.showInternetDialog(LandlordPayment.this);
                                            }
                                            else
                                            {
                                                // Only the token id is posted; this class never
                                                // sends the raw card number or CVC to the app's
                                                // server.
                                                saveToken(token.getId().toString());
                                            }
                                        }

                                        @Override
                                        public void onError(Exception error) {
                                            DialogBox.hide();
                                            Toast.makeText(LandlordPayment.this,
                                                    error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                            );



                        }
                    } catch (AuthenticationException e) {
                        // AuthenticationException is a checked exception thrown by the Stripe
                        // calls in this try; it is only logged.
                        e.printStackTrace();
                    }
                }

                break;
            }
        }

    }

    //tokensaving
    private void saveToken(String token)
    {
        // Posts the Stripe token id to the save-card endpoint and reports the outcome with the
        // server's own message text.
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_LANDLORD_SAVE_CARD_DETAILS, params(token), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(LandlordPayment.this,message);
            }

            @Override
            public void onResponse(Object response) {

                try {
                    Log.e("RespoCard",response.toString());

                    JSONObject jsonObject=new JSONObject(response.toString());
                    // Both branches hide the loader and show the server's message, so the text the
                    // server returns is the only thing that tells success from failure.
                    if(jsonObject.optInt("error_type")==200)
                    {
                        DialogBox.hide();
                        DialogBox.showDialog(LandlordPayment.this,jsonObject.optString("message"));
                    }
                    else
                    {
                        DialogBox.hide();
                        DialogBox.showDialog(LandlordPayment.this,jsonObject.optString("message"));
                    }
                }
                catch (Exception e)
                {

                }
            }
        });
    }
    /**
     * Builds the single-entry request body for saveToken, holding the token under the key
     * cardToken.
     */
    private Map<String, String> params(String token)
    {
        Map<String,String> params=new HashMap<>();;

        params.put("cardToken",token);
        return params;
    }


    //to get saved card

    private void getSAvedCard()
    {
        // Sends an empty body. On error_type 200 the loader is hidden and each cardList entry is
        // written into the form. Each entry overwrites the previous one, so the last entry is what
        // stays visible.
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_LANDLORD_GET_CARD_DETAILS, paramsGetCard(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(LandlordPayment.this,message);
            }

            @Override
            public void onResponse(Object response) {

                try {
                    Log.e("GETCARD",response.toString());

                    JSONObject jsonObject=new JSONObject(response.toString());
                    if(jsonObject.optInt("error_type")==200)
                    {
                        DialogBox.hide();

                        JSONObject object=jsonObject.optJSONObject("response");
                        JSONArray jsonArray=object.optJSONArray("cardList");

                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object1=jsonArray.optJSONObject(i);

                            try
                            {
                                binding.exCardName.setText(object1.optString("cardHolderName"));
                                // Setting the number runs the formatter watcher, so 16 stored
                                // digits show as four dashed groups.
                                binding.exCardNumber.setText(object1.optString("cardNo"));
                                int length=object1.optString("exeMonth").length();
                                try
                                {
                                    // Single-digit months are zero-padded: exeMonth 3 and exeYear
                                    // 2027 give 03/2027. The full text is longer than two
                                    // characters, so the expiry watcher's length-2 rule does not
                                    // fire.
                                    if(length<2)
                                    {
                                        binding.exEpiry.setText("0"+object1.optString("exeMonth")+"/"+object1.optString("exeYear"));
                                    }
                                    else
                                    {
                                        binding.exEpiry.setText(object1.optString("exeMonth")+"/"+object1.optString("exeYear"));
                                    }

                                }
                                catch (Exception e)
                                {

                                }

                            }
                            catch (Exception e)
                            {

                            }
                        }
                    }
                    else
                    {
                        // Any other error_type only closes the loader and leaves the form empty
                        // for new entry.
                        DialogBox.hide();
                    }
                }
                catch (Exception e)
                {

                }
            }
        });
    }
    /**
     * The request body is empty; it is logged before being returned.
     */
    private Map<String, String> paramsGetCard()
    {
        Map<String,String> params=new HashMap<>();;


        Log.e("Paramss",""+params.toString());
        return params;
    }
}
