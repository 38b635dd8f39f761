/*
 * Declares the video detail screen's presenter actions: loading details, posting and deleting
 * comments, liking, reporting watch progress and starting a purchase.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface VideoDetailPresenter extends BasePresenter {
    void requestHttpData(BaseActivity baseActivity, String videoId, String doctorId, String type);
    void sendCommentData(BaseActivity baseActivity, String content);
    void videoGood(BaseActivity baseActivity, String videoId);
    void sendVideoProgressData(BaseActivity baseActivity, String jsArr);
    /**
     * When deletion succeeds, number and isZhuCommentDeleted are passed back to the view
     * unchanged.
     */
    void sendDeleteComment(BaseActivity baseActivity, String commentid, int number, boolean isZhuCommentDeleted);
    void videoClickBuy(String videoId);
}
