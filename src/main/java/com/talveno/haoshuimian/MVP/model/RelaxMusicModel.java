/*
 * Pairs a ShareModel with a list of NewMusicModel from the other model package. Its constructor
 * takes the share data first, unlike RelaxMusic4Model.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.NewMusicModel;

import java.util.List;

public class RelaxMusicModel {
    public ShareModel sharedata;
    public List<NewMusicModel> musicdata;


    public RelaxMusicModel() {
    }

    public RelaxMusicModel(ShareModel sharedata, List<NewMusicModel> musicdata) {
        this.sharedata = sharedata;
        this.musicdata = musicdata;
    }
}
