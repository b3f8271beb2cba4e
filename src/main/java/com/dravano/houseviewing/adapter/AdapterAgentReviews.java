/*
 * Renders a JSON array of review objects as a scrolling list, one row per array element.
 * RecyclerView sizes the list from the array length. For each visible position, onCreateViewHolder
 * inflates a review row and MyViewHolder caches that row's image, name, rating and comment views.
 * onBindViewHolder then fills those cached views from the element's "lordImage", "lordName",
 * "lordRating" and "lordComments" keys.
 */
package com.dravano.houseviewing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterAgentReviews extends RecyclerView.Adapter<AdapterAgentReviews.MyViewHolder> {

    private JSONArray arr;
    private Context context;

    public AdapterAgentReviews(Context context,JSONArray arr) {
        this.context = context;
        this.arr = arr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Either branch inflates the same review row layout, so every position gets the same row
        // structure whatever view type it reports.
        View v=null;
        if (viewType==0){
            v =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapreviewslandlord, parent, false);
        }else {
            v =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapreviewslandlord, parent, false);
        }
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // optJSONObject yields null rather than throwing when the element at this index is missing
        // or is not a JSON object.
        JSONObject obj = arr.optJSONObject(position);

        // Picasso loads asynchronously, showing the placeholder while loading and the error
        // drawable on failure; the catch only covers exceptions thrown while building the request,
        // such as an empty path from a missing "lordImage" key.
        try {
            Picasso.get()
                    .load(obj.optString("lordImage"))
                    .placeholder(R.drawable.tranparentapplogo)
                    .error(R.drawable.blackapplogo)
                    .into(holder.iv);
        }catch (Exception ignored){
        }
        holder.tvAgentName.setText(obj.optString("lordName"));

        // The rating arrives as a string and is parsed to a float, so "4.5" fills four and a half
        // stars; the key must hold a numeric string, because parseFloat throws on the empty string
        // optString returns for a missing key.
        holder.ratingbar.setRating(Float.parseFloat( obj.optString("lordRating")));
        holder.tvReviews.setText(obj.optString("lordComments"));

    }

    @Override
    public int getItemCount() {
        return arr.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports itself as its own view type.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv;
        TextView tvReviews,tvAgentName;
        RatingBar ratingbar;
        LinearLayout ll;


        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.profile_image);
            tvReviews = view.findViewById(R.id.tvReviews);
            tvAgentName = view.findViewById(R.id.tvName);
            ratingbar = view.findViewById(R.id.ratingbar);
            ll = view.findViewById(R.id.ll);
        }
    }
}
