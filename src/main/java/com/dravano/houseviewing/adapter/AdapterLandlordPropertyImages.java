/*
 * Shows the property images picked in AddNewPropertyDetails and lets the user drop one or ask for
 * another. The last row shows its own add-image control and hides the activity's static
 * llAddImages, while every other bound row shows that control again, so its state follows
 * whichever row was bound most recently. Removing a row reports the new count to the activity
 * through showButton and redraws the whole list. The in-row add control hands image picking back
 * to the activity through selectImage.
 */
package com.dravano.houseviewing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.landlordActivity.AddNewPropertyDetails;
import com.dravano.houseviewing.model.AddPropertyImagesBean;

import java.util.ArrayList;

public class AdapterLandlordPropertyImages extends RecyclerView.Adapter<AdapterLandlordPropertyImages.MyViewHolder> {

    private ArrayList<AddPropertyImagesBean> mList;
    AddNewPropertyDetails context;

    public AdapterLandlordPropertyImages(AddNewPropertyDetails context, ArrayList<AddPropertyImagesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapaddpropertyimages, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddPropertyImagesBean bean = mList.get(position);

        // Example: with three items, position 2 is last and shows the in-row add control, while
        // positions 0 and 1 hide it.
        if (mList.size() - 1 == position) {
            AddNewPropertyDetails.llAddImages.setVisibility(View.GONE);
            holder.llAddImage.setVisibility(View.VISIBLE);
        } else {
            AddNewPropertyDetails.llAddImages.setVisibility(View.VISIBLE);
            holder.llAddImage.setVisibility(View.GONE);
        }
        // A null bitmap leaves the ImageView as it was, and a failure while setting the bitmap is
        // ignored.
        if (bean.getBitmap() != null) {
            try {
                holder.ivImage.setImageBitmap(bean.getBitmap());
            } catch (Exception e) {
            }
        }
        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when the row was bound; notifyDataSetChanged
                // then rebinds every row, so positions and the last-row add control are worked out
                // again.
                mList.remove(position);
                context.showButton(mList.size());
                notifyDataSetChanged();
            }
        });
        holder.llAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity does the picking; the adapter does not add the new image to its
                // list itself.
                context.selectImage();

            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llAddImage, llImages;
        public ImageView ivImage, ivCancel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivCancel = itemView.findViewById(R.id.ivCancel);
            llAddImage = itemView.findViewById(R.id.llAddImages);
            llImages = itemView.findViewById(R.id.llImages);
        }
    }

}
