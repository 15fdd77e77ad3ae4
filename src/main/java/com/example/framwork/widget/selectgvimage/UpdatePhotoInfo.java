package com.example.framwork.widget.selectgvimage;

import java.io.Serializable;

/**
 * One picked picture or video: its path (local or http), and for videos the url and length in ms.
 */
public class UpdatePhotoInfo implements Serializable {
    public String localPath;
    public String videoUrl;
    public long videoTime;
}
