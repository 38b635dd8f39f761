/*
 * Pairs a VideoInfoModel header with a list of this package's VideoClassModel, not the player
 * library's; both references are stored as given.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class VideoParentModel {
    public VideoInfoModel info;
    public List<VideoClassModel> lists;


    public VideoParentModel(VideoInfoModel info, List<VideoClassModel> lists) {
        this.info = info;
        this.lists = lists;
    }

    public VideoParentModel() {
    }
}
