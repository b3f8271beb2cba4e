/*
 * Shows time slots in a two-column grid with single selection, plus a send button that requires a
 * selection. selectedPos records the chosen index and is shared by the item-click handler and the
 * send button. The client_id argument read in onCreate is shown as text. The adapter is handed the
 * list field itself, so the check flags set on its items here are the ones it sees.
 */
package com.dravano.houseviewing.landlordFragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravano.houseviewing.adapter.AdapterTimer;
import com.dravano.houseviewing.databinding.FragmentScheduleBinding;
import com.dravano.houseviewing.model.SheduleModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends Fragment {

    private static final String TAG="ScheFragment ";
    private Activity activity;
    private FragmentScheduleBinding binding;
    // 100 means no time slot selected yet
    private int selectedPos=100;
    private  String id;
    private List<SheduleModel>list=new ArrayList<>();
    public ScheduleFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // id stays null when no arguments are given, and the text view then shows empty text.
            id = getArguments().getString("client_id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =FragmentScheduleBinding.inflate(inflater,container,false);
        binding.tv.setText(id);
        binding.rcyTimes.setLayoutManager(new GridLayoutManager(activity,2));

        list.size();
        AdapterTimer adap=new AdapterTimer(list);
        binding.rcyTimes.setAdapter(adap);

        // The previous item is unchecked and redrawn before the new one is checked. Selecting 2
        // then 5 unchecks 2, checks 5 and leaves selectedPos at 5; tapping the selected item again
        // unchecks and rechecks it, so it stays selected.
        adap.setItemclick(position -> {

            if (selectedPos!=100)
            {
                list.get(selectedPos).setCheck(false);
                adap.notifyItemChanged(selectedPos);
            }

            list.get(position).setCheck(true);

            selectedPos=position;
            adap.notifyItemChanged(position);
        });

        binding.btnSend.setOnClickListener(view -> {
            // With a selection, the button logs the chosen index.
            if (selectedPos==100)
            {
                Toast.makeText(activity, "Please Select Time", Toast.LENGTH_SHORT).show();
            }else
                Log.e(TAG, "position is : "+selectedPos );
        });




        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Activity a) {
        super.onAttach(a);
        activity=a;
    }
}
