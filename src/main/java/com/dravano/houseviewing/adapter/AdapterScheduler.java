package com.dravano.houseviewing.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.landlordFragment.ScheduleFragment;

import java.util.List;

/**
 * Pager with one ScheduleFragment per string in the list. Each string is also parsed for the tab
 * title.
 */
public class AdapterScheduler extends FragmentPagerAdapter {

    private List<String> list;

    public AdapterScheduler(@NonNull FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter keeps created fragments and calls this only for positions that have
        // none yet.
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        // String concatenation turns a null entry into the text "null" instead of throwing.
        bundle.putString("client_id", ""+list.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the part before the first "-", a newline, then Utils.getWeekday of the
        // whole string. For example, "a-b" gives "a", a newline, then getWeekday("a-b").
        return list.get(position).split("-")[0]+"\n"+ Utils.getWeekday(list.get(position));
    }
}
