// Stand-in for Android-Image-Cropper's CropImageView: shows the image, rotates it, crops its centre to the ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1, degrees;
    private boolean fixed;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Decodes on the calling thread and shows the image before returning, whereas the library
     * loads it in the background.
     */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        setImageBitmap(rotated());
    }

    public void setRotatedDegrees(int degrees) {
        this.degrees = degrees;
        setImageBitmap(rotated());
    }

    public Bitmap getCroppedImage() {
        Bitmap b = rotated();
        // Without a fixed ratio this returns the whole rotated image, whereas the library returns
        // the area inside its crop window.
        if (b == null || !fixed) return b;
        int w = b.getWidth(), h = b.getHeight();
        if (w * aspectY > h * aspectX) w = h * aspectX / aspectY;
        else h = w * aspectY / aspectX;
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }

    private Bitmap rotated() {
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
