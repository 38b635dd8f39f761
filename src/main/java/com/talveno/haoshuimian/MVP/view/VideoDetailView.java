/*
 * Declares callbacks for a video detail screen: video info, doctor info or its failure, the video
 * list, comments and likes, a no-login case and a PaymentData purchase. Like, comment and delete
 * results each carry ids back to the implementer.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.VideoCommentListsModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.SleepClassDoctorModel;
import com.talveno.haoshuimian.model.SleepClassVideoInfoModel;
import com.talveno.haoshuimian.model.SleepClassVideoJiModel;

import java.util.List;

public interface VideoDetailView {
    void getVideoInfoSuccess(SleepClassVideoInfoModel data);

    void getDoctorInfoSuccess(SleepClassDoctorModel data);

    void getDoctorInfoFailed();

    void getVideoListsSuccess(List<SleepClassVideoJiModel> data);

    void getCommentlistsSuccess(VideoCommentListsModel data);

    void getGoodListSuccess(List<String> data);

    void onNoLogin();

    void goToBuy(PaymentData data);

    void videoGoodSuccess(String id);

    void onCommentSuccess(String newCommentId);

    /**
     * Besides the comment id, a delete result carries the selected position and whether a reply
     * was deleted.
     */
    void onDeleteCommentSuccess(String commentId, int selectCommentPosition, boolean isDeleteReply);
}
