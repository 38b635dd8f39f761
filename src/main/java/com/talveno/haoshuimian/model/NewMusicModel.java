/*
 * Serializable group of MusicModel items under a title and a major_type. The items are
 * Serializable too, so the whole group can be serialized together.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 最新上架课程
 */

public class NewMusicModel implements Serializable {
    public String title, major_type;
    public ArrayList<MusicModel> lists;

    public NewMusicModel() {

    }

    public NewMusicModel(String title, String major_type, ArrayList<MusicModel> lists) {
        this.title = title;
        this.major_type = major_type;
        this.lists = lists;
    }


}
