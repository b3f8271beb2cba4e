/*
 * Pairs one image Bitmap with a Boolean isUrl flag, which defaults to false.
 */
package com.dravano.houseviewing.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class EditPropertyImagesBean implements Serializable {
    /**
     * Marked transient because the class is Serializable: after deserialization the bitmap is null
     * while the flag survives.
     */
    private transient Bitmap bitmap;
    private Boolean isUrl = false;

    public EditPropertyImagesBean() {
    }

    public EditPropertyImagesBean(Bitmap bitmap, Boolean isUrl) {
        this.bitmap = bitmap;
        this.isUrl = isUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Boolean getUrl() {
        return isUrl;
    }

    public void setUrl(Boolean url) {
        isUrl = url;
    }
}
