package com.dravano.houseviewing.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dravano.houseviewing.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

/**
 * Banner pager of a property: one page per propertyBannerList element, each an object
 * {"propertyImage": "<url>"}.
 */
public class LandlordHouseImage_Adapter extends PagerAdapter {

    private Activity context;
    private JSONArray images;

    public LandlordHouseImage_Adapter(Activity context, JSONArray images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load(images.optJSONObject(position).optString("propertyImage")).placeholder(R.drawable.blackapplogo).error(R.drawable.blackapplogo).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
