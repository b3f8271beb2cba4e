package com.dravano.houseviewing.model;

import android.graphics.Bitmap;

/**
 * An image picked for a new property.
 */
public class AddPropertyImagesBean {
    private Bitmap bitmap;

    public AddPropertyImagesBean(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
