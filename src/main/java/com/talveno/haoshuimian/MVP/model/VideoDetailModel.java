/*
 * Gathers a SleepClassVideoInfoModel, a list of SleepClassVideoJiModel entries, a
 * VideoCommentListsModel, a goodlists string list and a SleepClassDoctorModel into one object.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.SleepClassDoctorModel;
import com.talveno.haoshuimian.model.SleepClassVideoInfoModel;
import com.talveno.haoshuimian.model.SleepClassVideoJiModel;

import java.util.List;

public class VideoDetailModel {
    public List<String> goodlists;
    public SleepClassVideoInfoModel videoinfo;
    public List<SleepClassVideoJiModel> videolists;
    public VideoCommentListsModel commentlists;
    public SleepClassDoctorModel doctorinfo;

    public VideoDetailModel() {
    }

    /**
     * Parameters come as videoinfo, videolists, commentlists, goodlists, doctorinfo, which differs
     * from the field declarations, where goodlists is first. Positional callers must follow this
     * parameter order.
     */
    public VideoDetailModel(SleepClassVideoInfoModel videoinfo, List<SleepClassVideoJiModel> videolists, VideoCommentListsModel commentlists, List<String> goodlists, SleepClassDoctorModel doctorinfo) {
        this.videoinfo = videoinfo;
        this.videolists = videolists;
        this.commentlists = commentlists;
        this.goodlists = goodlists;
        this.doctorinfo = doctorinfo;
    }
}
