/*
 * Shows the images of a property being edited in EditNewPropertyDetails, as thumbnails with a
 * remove button each. Only the last row shows its own add-image tile. Binding that row hides the
 * activity's static llAddImages, so the add control sits after the final image. Tapping the tile
 * calls selectImage. Removing an image deletes its bean, reports the new count through showButton
 * and rebinds every row.
 */
package com.dravano.houseviewing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.landlordActivity.EditNewPropertyDetails;
import com.dravano.houseviewing.model.EditPropertyImagesBean;

import java.util.ArrayList;

public class AdapterLandlordEditPropertyImages extends RecyclerView.Adapter<AdapterLandlordEditPropertyImages.MyViewHolder> {

    private ArrayList<EditPropertyImagesBean> mList;
    EditNewPropertyDetails context;


    public AdapterLandlordEditPropertyImages(EditNewPropertyDetails context, ArrayList<EditPropertyImagesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapaddpropertyimages, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EditPropertyImagesBean bean = mList.get(position);


        // Only the last row shows the tile, e.g. with three images only position 2; binding that
        // row also hides the activity's own add control.
        if (mList.size() - 1 == position) {
            holder.llAddImage.setVisibility(View.VISIBLE);
            EditNewPropertyDetails.llAddImages.setVisibility(View.GONE);
        } else {
            holder.llAddImage.setVisibility(View.GONE);
        }

        // A bean without a bitmap leaves the image view as it was.
        if (bean.getBitmap() != null) {
            try {
                holder.ivImage.setImageBitmap(bean.getBitmap());
            } catch (Exception ignored) {
            }
        }

        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is removed by its bound position; the full refresh that follows rebinds
                // every row, so the click listeners capture the shifted positions and the new last
                // row gets the add tile.
                mList.remove(position);
                // showButton receives the count after removal, e.g. 2 after deleting one of three
                // images.
                context.showButton(mList.size());
                notifyDataSetChanged();

            }
        });


        holder.llAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Each position reports itself as its own view type.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage,ivCancel;
        public LinearLayout llAddImage,llImages;

        public MyViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            ivCancel = view.findViewById(R.id.ivCancel);
            llAddImage = view.findViewById(R.id.llAddImages);
            llImages = view.findViewById(R.id.llImages);

        }
    }
}
