/*
 * Shows help text fetched from the server on a screen with a back button. onCreate inflates the
 * layout and wires the back icon to finish. It then either shows a no-connection dialog, or shows
 * a loader and calls getHelp. The getHelp callback hides the loader, then puts the returned
 * content into the text view or shows the server's message in a dialog. onResume sets the status
 * bar colour each time the screen comes back.
 */
package com.dravano.houseviewing.landlordActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

public class AcivityHelp extends AppCompatActivity {
    private HelpBinding binding;
    /**
     * Kept so the anonymous listener in getHelp can pass this activity to the dialog helpers.
     */
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.help);
        context = this;

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is sent only when a connection is reported; otherwise the text view keeps
        // whatever the layout gives it.
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            getHelp();
        }
    }

    private void getHelp() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_HELP, getParams_1(), new VolleyResponseListener() {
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
                    // optString returns an empty string for a missing key, so a reply without
                    // error_type goes to the message branch instead of throwing.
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

    /**
     * The endpoint takes no arguments, so an empty map is sent.
     */
    private Map<String, String> getParams_1() {
        return new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);

        } catch (Exception e) {
        }
    }
}
