/*
 * One picture's large-image address; being Serializable, it can be put in an Intent or Bundle.
 */
package com.example.framwork.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture for the image preview.
 */
public class ImageInfo implements Serializable {
    private String bigImageUrl;

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
