/*
 * Serializable holder of one words string, set directly or read as one string from a Parcel.
 */
package com.ralrero.user.model;

import android.os.Parcel;

import java.io.Serializable;

public class WordsResultBean implements Serializable {
    public String words;
    public WordsResultBean(){}

    protected WordsResultBean(Parcel in) {
        words = in.readString();
    }
}
