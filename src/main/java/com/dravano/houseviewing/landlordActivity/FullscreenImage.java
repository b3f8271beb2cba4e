package com.dravano.houseviewing.landlordActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.LandlordHouseImage_Adapter;

import org.json.JSONArray;

public class FullscreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        try {
            ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new LandlordHouseImage_Adapter(this, new JSONArray(getIntent().getStringExtra("images"))));
        } catch (Exception e) {
        }
    }
}
