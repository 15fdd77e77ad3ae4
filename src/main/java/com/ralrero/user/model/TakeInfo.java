/*
 * Serializable holder of a log id, a result count, a file name and a list of WordsResultBean
 * entries.
 */
package com.ralrero.user.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class TakeInfo implements Serializable {
    public String log_id;
    public int words_result_num;
    public String fileName;
    public List<WordsResultBean> words_result;

    public TakeInfo() {
    }

    public TakeInfo(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads only log_id, then fileName, then words_result_num from the Parcel, in that order;
     * words_result stays null.
     */
    protected TakeInfo(Parcel in) {
        log_id = in.readString();
        fileName = in.readString();
        words_result_num = in.readInt();
    }
}
