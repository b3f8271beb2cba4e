/*
 * Shows privacy text fetched from the server, using the help layout and the same loading steps as
 * the help screen. onCreate checks the connection, then either shows a no-connection dialog or
 * shows a loader and requests the text. The callback hides the loader and fills the text view when
 * error_type is "200"; otherwise it shows the server's message.
 */
package com.dravano.houseviewing.landlordActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.HelpBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AcivityPrivacy extends AppCompatActivity {
    private HelpBinding binding;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.help);
        context = this;

        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            getHelp();
        }
    }

    /**
     * Posts to the privacy key with no parameters and reads the reply the same way as the help
     * screen does.
     */
    private void getHelp() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_PRIVACY, getParams_1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    DialogBox.hide();
                    JSONObject obj = new JSONObject(response.toString());
                    // Success is marked by the string "200" in the error_type field, not by the
                    // HTTP status. Any other value, including a missing one, shows the message
                    // field.
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        binding.tvText.setText(obj.optString("content"));
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(context, obj.optString("message"));

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private Map<String, String> getParams_1() {
        return new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs in onResume so the colour is set again each time the screen returns to the
        // foreground. Any exception it throws is caught and ignored.
        try {
            StatusBarcolor.setStatusbarColor(this);

        } catch (Exception e) {
        }
    }
}
