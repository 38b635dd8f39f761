/*
 * Drives the video detail screen. Each action builds a string parameter map and sends it through
 * one of VideoDetailManager's four request methods. On success the result is cast and forwarded to
 * the view; the failure, no-data and finish callbacks do nothing. requestHttpData also caches the
 * video title, price and doctor name, and videoClickBuy later combines them into a payment
 * request, so a purchase relies on the details having loaded first.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.manager.VideoDetailManager;
import com.talveno.haoshuimian.MVP.model.VideoDetailModel;
import com.talveno.haoshuimian.MVP.view.VideoDetailView;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.SleepClassDoctorModel;
import com.talveno.haoshuimian.model.SleepClassVideoInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailPresenterImpl implements VideoDetailPresenter {

    public static final String TYPE_DELETE_COMMENT = "delete_comment";
    public static final String TYPE_VIDEO_PLAYING_PROGRESS = "video_plating_progress";


    private VideoDetailView videoDetailView;
    private VideoDetailManager videoDetailManager;
    /**
     * Title, doctor name and price are filled only by a successful requestHttpData and are read by
     * videoClickBuy; until then they are null.
     */
    private String videoTitle;
    private String doctorName;
    private String price;

    public VideoDetailPresenterImpl(VideoDetailView videoDetailView) {
        this.videoDetailView = videoDetailView;
        videoDetailManager = new VideoDetailManager();
    }


    @Override
    public void initView() {

    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void requestHttpData(BaseActivity baseActivity, String videoId, String doctorId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("videoid", videoId);
        params.put("doctorid", doctorId);
        params.put("type", type);
        videoDetailManager.getFirstHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                VideoDetailModel videoDetailModel = (VideoDetailModel) result;
                SleepClassVideoInfoModel videoinfo = videoDetailModel.videoinfo;
                videoTitle = videoinfo.title;
                price = videoinfo.price;
                videoDetailView.getVideoInfoSuccess(videoinfo);
                // The video list is forwarded only when it is non-empty, while the comment and
                // like lists are forwarded as received, even if null or empty.
                if (!CommentUtil.isEmpty(videoDetailModel.videolists)) {
                    videoDetailView.getVideoListsSuccess(videoDetailModel.videolists);
                }
                videoDetailView.getCommentlistsSuccess(videoDetailModel.commentlists);
                SleepClassDoctorModel doctor_info = videoDetailModel.doctorinfo;

                // A missing doctor clears the cached name to an empty string, so a later purchase
                // name starts with "()".
                if (doctor_info != null && !doctor_info.equals("")) {
                    doctorName = doctor_info.name;
                    videoDetailView.getDoctorInfoSuccess(doctor_info);
                } else {
                    doctorName = "";
                    videoDetailView.getDoctorInfoFailed();
                }
                List<String> goodlists = videoDetailModel.goodlists;
                videoDetailView.getGoodListSuccess(goodlists);


            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void sendCommentData(BaseActivity baseActivity, String commentData) {
        Map<String, String> params = new HashMap<>();
        params.put("commentdata", commentData);
        // Comments go through the second request method carrying only the comment text, and the
        // reply string is passed to the view as is.
        videoDetailManager.getSecondHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                String commentDetail = (String) result;
                videoDetailView.onCommentSuccess(commentDetail);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void videoGood(BaseActivity baseActivity, String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("videoid", videoId);
        // Likes send only the video id through the third request method and pass the reply string
        // to the view.
        videoDetailManager.getThirdHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                String goodData = (String) result;
                videoDetailView.videoGoodSuccess(goodData);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFailedWithNoData() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void sendVideoProgressData(BaseActivity baseActivity, String jsArr) {
        Map<String, String> params = new HashMap<>();
        params.put("viewdata", jsArr);
        // Progress reporting and comment deletion both call getFourthHttpData and differ only by
        // the request_url entry placed in the parameters.
        params.put("request_url", "https://service.sleepclinic.example/v3/patient/DoctorVideo/addVideoView");
        videoDetailManager.getFourthHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                String str = (String) result;
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void sendDeleteComment(BaseActivity baseActivity, String commentid, final int number, final boolean isZhuCommentDeleted) {
        Map<String, String> params = new HashMap<>();
        params.put("id", commentid);
        params.put("request_url", "https://service.sleepclinic.example/v3/patient/DoctorVideo/deleteComments");
        videoDetailManager.getFourthHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                // number and isZhuCommentDeleted are captured as final parameters and returned to
                // the view unchanged, alongside the reply string.
                videoDetailView.onDeleteCommentSuccess((String) result, number, isZhuCommentDeleted);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void videoClickBuy(String videoId) {
        // An islogin value of "N" sends the user to login; any other value proceeds to payment.
        if (App.getUserData().getIslogin().equals("N")) {
            videoDetailView.onNoLogin();
        } else {
            Map<String, String> params2 = new HashMap<>();
            // The product name is the doctor name in parentheses followed by the title. With
            // doctor X and title Y it reads "(X)Y", and before the details load it reads
            // "(null)null".
            String videoName = "(" + doctorName + ")" + videoTitle;
            params2.put("videoname", videoName);
            params2.put("videoid", videoId);
            // The name and id map is serialized to a JSON string with fastjson and passed with the
            // cached price; the other arguments are fixed for every video purchase.
            PaymentData paymentData = new PaymentData("buyvideo", price, "0", "school", "school", "0", JSONObject.toJSONString(params2));
            videoDetailView.goToBuy(paymentData);
        }
    }


}
