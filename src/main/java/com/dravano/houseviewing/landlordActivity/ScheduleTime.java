/*
 * Lets the user pick one of 30 consecutive days starting today and a time, then posts a viewing
 * request for the property whose id came in the intent. list holds the day strings, and list1
 * holds matching AdapterTimer rows at the same indexes. selectedPos links a row click to both
 * lists. time starts from Utils.getTime and follows the time picker. When send is pressed,
 * getParams1 reads selectedPos and time, so the request reflects the last click and picker change.
 */
package com.dravano.houseviewing.landlordActivity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.adapter.AdapterTimer;
import com.dravano.houseviewing.databinding.ActivityScheduleTimeBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.SheduleModel;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScheduleTime extends AppCompatActivity {


    private static final String TAG = "ScheduleTimeActi ";
    /**
     * Day strings in "day-month-year" form with no zero padding, such as "7-3-Y", at the same
     * index as the adapter rows.
     */
    private List<String> list = new ArrayList<>();
    private ActivityScheduleTimeBinding binding;
    private Activity activity;
    /**
     * Stays null when the "id" extra is missing; it is still put into the request params.
     */
    private String id;
    /**
     * Index into both list and list1. It starts at 0 to match the row that is checked first.
     */
    private int selectedPos = 0;
    /**
     * Set from the picker as "hour:minute" with no padding, so 9:05 becomes "9:5".
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_time);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Schedule Time");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = this;
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        Calendar calendar = Calendar.getInstance();
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        // The split reads da[0] as the year and da[2] as the day, so this relies on a year-first
        // string from Utils.getdate.
        String da[] = Utils.getdate().split("-");
        int day = Integer.parseInt(da[2]);
        int year = Integer.parseInt(da[0]);
        Log.e(TAG, "daysInMonth  " + daysInMonth + " : month " + month + " : date " + day);
        // Builds exactly 30 entries in the form "day-month-year". For example, with daysInMonth 30 and
        // day 29 the days run 29, 30, 1, 2, and so on, and month advances (12 rolls to 1) at the
        // wrap.
        for (int i = 1; i <= 30; i++) {
            // The year is checked before the month rolls, so only a wrap out of month 12 raises
            // it. For example, after "31-12-Y" comes "1-1-(Y+1)".
            if (day > daysInMonth && month == 12) {
                year = year + 1;
            }
            if (day > daysInMonth) {
                if (month == 12) {
                    month = 1;
                } else {
                    ++month;
                }
                day = 1;
                list.add(day + "-" + month + "-" + year);
                // The wrapped entry used day 1, so the next iteration continues from 2.
                day = day + 1;
            } else {
                list.add(day + "-" + month + "-" + year);
                day += 1;
            }
        }
        // Days scroll horizontally in list order, today first.
        binding.rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<SheduleModel> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String fr[] = list.get(i).split("-");
            // Only the first row starts checked, which keeps it consistent with selectedPos = 0. fr[0] is
            // the day number shown; the full string goes to Utils.getWeekday.
            if (i == 0) {
                list1.add(new SheduleModel("" + fr[0], "" + Utils.getWeekday(list.get(i)), true));
            } else {
                list1.add(new SheduleModel("" + fr[0], "" + Utils.getWeekday(list.get(i)), false));
            }
        }
        AdapterTimer adapter = new AdapterTimer(list1);
        binding.rcy.setAdapter(adapter);
        // A click unchecks the previous row, checks the new one and refreshes only those two
        // positions rather than the whole adapter.
        adapter.setItemclick(i -> {
            Log.e(TAG, "selected : " + list.get(i));
            if (selectedPos != 100) {
                list1.get(selectedPos).setCheck(false);
                adapter.notifyItemChanged(selectedPos);
            }
            list1.get(i).setCheck(true);
            selectedPos = i;
            adapter.notifyItemChanged(selectedPos);
        });
        funtime();
    }

    public void funtime() {
        time = Utils.getTime();
        // Each picker change replaces time. Without a change, the value from Utils.getTime is
        // sent.
        binding.timepicker.setOnTimeChangedListener((timePicker, hour, minute) -> time = hour + ":" + minute);
        binding.btnSend.setOnClickListener(v -> {
            Log.e(TAG, "position is : " + list.get(selectedPos) + " time : " + time);
            // The request uses whatever selectedPos and time hold at the moment of the click.
            funReq();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {
        }
    }

    public void funReq() {
        // The loader is hidden on every path, including error and parse failure.
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, AppConstant.KEY_REQUEST_VIEW, getParams1(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(activity, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("SSendRequestRespos", response.toString());
                    JSONObject obj = new JSONObject(response.toString());
                    DialogBox.hide();
                    // Success needs both error_type "200" and status "true"; it shows the message
                    // as a toast and closes the screen. Any other combination shows the message in
                    // a dialog and stays open.
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        if (obj.optString("status").equalsIgnoreCase("true")) {
                            Toast.makeText(activity, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            DialogBox.showDialog(activity, obj.optString("message"));
                        }
                    } else {
                        DialogBox.showDialog(activity, obj.optString("message"));
                    }
                } catch (Exception e) {
                    // A response that is not JSON only hides the loader; no message is shown.
                    DialogBox.hide();
                }
            }
        });
    }

    private Map<String, String> getParams1(String id) {
        String s[] = list.get(selectedPos).split("-");
        // Reorders the selected "day-month-year" into "year-month-day", so "7-3-Y" is sent as
        // "Y-3-7", still without padding.
        String s1 = s[2] + "-" + s[1] + "-" + s[0];
        Log.e(TAG, "RTime: " + s1);
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", id);
        params.put("date", s1);
        params.put("time", time);
        return params;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
