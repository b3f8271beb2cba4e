package com.dravano.houseviewing.landlordActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.StatusBarcolor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crops the image at the "ImagePath" extra to a fixed 16:9 frame. It saves the crop as a JPEG and
 * returns that file's path under "CroppedImage".
 */
public class CropActivity extends AppCompatActivity {

    private CropImageView cim;
    private LinearLayout ll_done,ll_cancel,ll_rotate;
    private Activity mActivity=this;
    private int rotationAngle = 0;
    private Uri fileUri;
ImageView ivBack;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_crop);

        cim = findViewById(R.id.act_crop_cim);
        ivBack = findViewById(R.id.ivBack);
        ll_done = findViewById(R.id.act_crop_ll_done);
        ll_cancel = findViewById(R.id.act_crop_ll_cancel);
        ll_rotate = findViewById(R.id.act_crop_ll_rotate);
        // The "ImagePath" extra is required; without extras this line throws.
        String imagePath=getIntent().getExtras().getString("ImagePath");

        // The aspect ratio must be set before the crop frame is fixed, so the fixed frame is 16:9.
        cim.setAspectRatio(16,9);
        cim.setImageUriAsync(Uri.fromFile(new File(imagePath)));

        cim.setFixedAspectRatio(true);
        ll_cancel.setOnClickListener(view -> finish());
        ll_rotate.setOnClickListener(view -> {
            // Each tap adds 90 degrees without wrapping, giving 90, 180, 270, 360 and so on.
            rotationAngle=rotationAngle+90;
            cim.setRotatedDegrees(rotationAngle);
        });
        ivBack.setOnClickListener(view->finish());
        ll_done.setOnClickListener(view -> {
            fileUri=getOutputMediaFileUri(1);
            // Without a folder to save into there is nothing to return, so the tap does nothing.
            if (fileUri == null) return;
            Bitmap croppedBmp = cim.getCroppedImage();
            // save croppedBmp
            File file = new File(fileUri.getPath());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The crop is encoded at quality 90 before being written out.
            croppedBmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
                Log.e("1","tes");
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
                Log.e("E1",fileNotFoundException.getLocalizedMessage());
            } catch (IOException ioException) {
                ioException.printStackTrace();
                Log.e("E2",ioException.getLocalizedMessage());
            }
            // The path is put into the result whether or not the write above succeeded.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CroppedImage",file.getPath());
            setResult(RESULT_OK,returnIntent);
            finish();
        });

    }

    public  Uri getOutputMediaFileUri(int type){
        File file = getOutputMediaFile(type);
        return file == null ? null : Uri.fromFile(file);
    }
    /** Create a File for saving an image */
    private static File getOutputMediaFile(int type){
        // Files go into a folder under the external storage root. If that folder cannot be
        // created, null is returned.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/HouseViewing");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d("Hello Camera", "Oops Failed create "
                        + "Hello Camera" + " directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator
                + "IMG_"+ timeStamp + ".jpg");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the screen without a result, the same as cancel.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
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
