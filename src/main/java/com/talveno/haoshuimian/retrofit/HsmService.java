/*
 * Declares, as Retrofit annotations, the HTTP calls the patient client makes to its backend. They
 * cover startup and SMS login, home and discovery feeds, doctor chat and live rooms, sleep diaries
 * and bed devices, training videos, medication records, the revisit and prescription flow, wallet
 * and payment, HealthKit linking and mental-health consultations. Retrofit.create turns the
 * interface into a client whose methods only build requests; nothing is sent until a Call is
 * executed or enqueued, or an Observable or Flowable is subscribed. Every method carries an
 * absolute address, so the base URL set on the Retrofit instance is not used for these calls. Most
 * calls are form-encoded POSTs; a few send JSON bodies, multipart uploads or GET queries, and the
 * interface holds no state of its own.
 */
package com.talveno.haoshuimian.retrofit;

import com.talveno.haoshuimian.MVP.medical.model.HistoryPrescribeModel;
import com.talveno.haoshuimian.MVP.medical.model.MedicalPatientAddressModel;
import com.talveno.haoshuimian.MVP.medical.model.OrderDetailModel;
import com.talveno.haoshuimian.MVP.medical.model.PatientPrescribeModel;
import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveAddressResponseModel;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.model.ArticleListMainModel;
import com.talveno.haoshuimian.MVP.model.ArticleModel;
import com.talveno.haoshuimian.MVP.model.CbtiQuestionData;
import com.talveno.haoshuimian.MVP.model.ChoiceDiarytypeModel;
import com.talveno.haoshuimian.MVP.model.ChoicenessModel;
import com.talveno.haoshuimian.MVP.model.DeviceAlarmDataModel;
import com.talveno.haoshuimian.MVP.model.DeviceDiaryModel;
import com.talveno.haoshuimian.MVP.model.DiscoverNewModel;
import com.talveno.haoshuimian.MVP.model.DoctorPrescribeListModel;
import com.talveno.haoshuimian.MVP.model.DoctorSearchModel;
import com.talveno.haoshuimian.MVP.model.EvaluateReportModel;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.MVP.model.LiveChatRoomModel;
import com.talveno.haoshuimian.MVP.model.LiveZbModel;
import com.talveno.haoshuimian.MVP.model.LiveZhiboListModel;
import com.talveno.haoshuimian.MVP.model.Main5Model;
import com.talveno.haoshuimian.MVP.model.MainActivityListModel;
import com.talveno.haoshuimian.MVP.model.MainMatchRecordModel;
import com.talveno.haoshuimian.MVP.model.MarketModel;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitDoctorModel;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitStep1Model;
import com.talveno.haoshuimian.MVP.model.MedicalStep2Model;
import com.talveno.haoshuimian.MVP.model.MedicalStep3Model;
import com.talveno.haoshuimian.MVP.model.MedicalStep4Model;
import com.talveno.haoshuimian.MVP.model.MedicalStepModel;
import com.talveno.haoshuimian.MVP.model.MedicineSettingModel;
import com.talveno.haoshuimian.MVP.model.MusicDetailModel;
import com.talveno.haoshuimian.MVP.model.MusicSearchModel;
import com.talveno.haoshuimian.MVP.model.MyWalletModel;
import com.talveno.haoshuimian.MVP.model.PatientAppointmentModel;
import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;
import com.talveno.haoshuimian.MVP.model.RecordMoreModel;
import com.talveno.haoshuimian.MVP.model.RelaxMusic4Model;
import com.talveno.haoshuimian.MVP.model.RelaxMusicModel;
import com.talveno.haoshuimian.MVP.model.SleepChartModel;
import com.talveno.haoshuimian.MVP.model.SleepCoinModel;
import com.talveno.haoshuimian.MVP.model.SleepReport4Model;
import com.talveno.haoshuimian.MVP.model.SleepStatisticsModel;
import com.talveno.haoshuimian.MVP.model.TaskModel;
import com.talveno.haoshuimian.bean.AddressBean;
import com.talveno.haoshuimian.bean.LogisticsInformationBean;
import com.talveno.haoshuimian.model.CbtiTrend;
import com.talveno.haoshuimian.model.CbtiTrendInfo;
import com.talveno.haoshuimian.model.DiscoverCommunityBean;
import com.talveno.haoshuimian.model.DoctorAdviceTrainModel;
import com.talveno.haoshuimian.model.DoctorIndexModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.model.EvaluateDescModel;
import com.talveno.haoshuimian.model.Knowledge;
import com.talveno.haoshuimian.model.LoadAdvertModel;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.model.MedicineAddData;
import com.talveno.haoshuimian.model.MedicineData;
import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.model.MedicineUploadResult;
import com.talveno.haoshuimian.model.MyBaseInfoModel;
import com.talveno.haoshuimian.model.MySettingIndexModel;
import com.talveno.haoshuimian.model.MyWalletData;
import com.talveno.haoshuimian.model.OrderData;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneAppointStateData;
import com.talveno.haoshuimian.model.PhoneAppointmentModel;
import com.talveno.haoshuimian.model.QueryMentalCallBackBean;
import com.talveno.haoshuimian.model.RevisitMedicalModel;
import com.talveno.haoshuimian.model.SaveCbtiQuestionResult;
import com.talveno.haoshuimian.model.SleepCoinData;
import com.talveno.haoshuimian.model.SleepDiaryModel;
import com.talveno.haoshuimian.model.SleepGraphModel;
import com.talveno.haoshuimian.model.UserBasicInfoModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.model.UserSleepScopeModel;
import com.talveno.haoshuimian.model.VideoMainModel;
import com.talveno.haoshuimian.model.WskxHistoryModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorModel;
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalOrderDescModel;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalOrderRes;
import com.talveno.haoshuimian.packagelv.entity.ChatinitBean;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;
import com.talveno.haoshuimian.packagelv.entity.MusicSearchBean;
import com.talveno.haoshuimian.retrofit.converter.FileConverterFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HsmService {

    /**
     * 启动广告
     */
    @POST("https://api.patientapp.example/v3/patient/Loading/leadAdvert")
    Call<LoadAdvertModel> getLoadAdvert();

    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Loading/index")
    Call<UserData> firstEnter(@Field("deviceid") String deviceid,
                              @Field("appversion") String appversion,
                              @Field("systemversion") String systemversion,
                              @Field("devicemodel") String devicemodel,
                              @Field("systemtype") String systemtype);

    /**
     * The Void type makes Retrofit discard the response body, so callers learn the outcome only
     * from the HTTP status. The Java parameter is named phone, but the form field is username; the
     * server sees only the annotation name.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Login/sms")
    Call<Void> GetSmSCode(@Field("deviceid") String deviceid,
                         @Field("username") String phone);

    /**
     * Binds a JSON array reply to a List of MusicSearchModel. The separate search musicsearchlist
     * hits another path and yields an Observable of MusicSearchBean, so the two are not
     * interchangeable when either screen changes.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Index/searchRelaxMusic")
    Call<List<MusicSearchModel>> searchRelaxMusic(@Field("content") String content);

    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Home/index")
    Call<IndexModel> homeIndex(@Field("nowappversion") String appversion);

    /**
     * Uses the same single field name, nowappversion, as homeIndex, but a different path and a
     * Main5Model result. The caller's appversion argument is sent under that field name.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Index/indexNewNew")
    Call<Main5Model> main5Data(@Field("nowappversion") String appversion);

    /**
     * As an Observable, nothing is sent until subscription, and each new subscriber triggers its
     * own request to enter the room. The reply shares the ChatinitBean type with saveText.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Imgtext/intoChatroom")
    Observable<ChatinitBean> intoChatroom(@Field("doctorid") String doctorid);

    /**
     * page travels as a String field, so callers format the page number themselves. A null page is
     * left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Imgtext/getChatroomContent")
    Observable<HistoryMessageBean> getHistorychatlist(@Field("doctorid") String doctorid,
                                                      @Field("page") String page);

    /**
     * Sends three fields, with the isGag value passed through exactly as given. Returns
     * ChatinitBean, the same type as intoChatroom, so one model parses both replies.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Imgtext/saveText")
    Observable<ChatinitBean> saveText(@Field("doctorid") String doctorid,
                                      @Field("isGag") String isGag,
                                      @Field("content") String content);

    /**
     * chatRoom and zbRoom take the same single oid field but hit different paths and bind to
     * LiveChatRoomModel and LiveZbModel respectively.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/chatroom")
    Call<LiveChatRoomModel> chatRoom(@Field("oid") String oid);

    /**
     * Counterpart of chatRoom, with the same oid field and the distinct result type LiveZbModel.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/zbroom")
    Call<LiveZbModel> zbRoom(@Field("oid") String oid);

    /**
     * 医嘱首页
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Advicemain/indexNew")
    Call<DoctorIndexModel> hospitalizeIndexNew(@Field("maxid") String maxid);

    /**
     * Same maxid field and DoctorIndexModel result as hospitalizeIndexNew, but a different path.
     * Switching callers from one to the other leaves the parsing code unchanged.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Advicemain/index")
    Call<DoctorIndexModel> hospitalizeMainData(@Field("maxid") String maxid);

    /**
     * The search text goes in a field named content, and the reply binds to DoctorSearchModel.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Advicemain/searchNew")
    Call<DoctorSearchModel> getDoctorData(@Field("content") String content);

    /**
     * Posts the scanned content as-is and returns the raw response body as a String, leaving any
     * parsing to the caller.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Advicemain/scan")
    Call<String> sendScan(@Field("content") String content);

    @POST("https://api.patientapp.example/v3/patient/Advicemain/userAgain")
    Call<String> userAgain();

    /**
     * Both memberid and type are strings chosen by the caller, and the reply comes back unparsed
     * as a String.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/follow")
    Call<String> attentionChatRoom(@Field("memberid") String memberid, @Field("type") String type);

    /**
     * 直播卡
     */
    @POST("https://api.patientapp.example/v3/patient/Chatroom/channel")
    Call<LiveZhiboListModel> getZhiboData();

    /**
     * 微视动态 列表
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/trend")
    Observable<DiscoverCommunityBean> discoveryTrend(@Field("maxid") String maxid);

    /**
     * 发现首页
     */
    @POST("https://api.patientapp.example/v3/patient/Discovery/indexNew")
    Call<DiscoverNewModel> getDiscoverData();


    /**
     * 发现 精选
     */
    @POST("https://api.patientapp.example/v3/patient/Discovery/bbsIndex")
    Call<ChoicenessModel> bbsIndex();

    /**
     * 发现 精品文章
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/knowledge")
    Call<ArticleModel> ArticleFragment(@Field("page") String page, @Field("knowledgetype") String knowledgetype);

    /**
     * 发现 精品文章
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/knowledge")
    Call<ArticleListMainModel> ArticleList(@Field("page") String page, @Field("knowledgetype") String knowledgetype);

    /**
     * 发现 保存匹配记录
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/saveBbsMatchRecord")
    Call<String> saveBbsMatchRecord(@Field("matchid") String matchid, @Field("answer") String answer);

    /**
     * 发现 热卖商城
     */
    @POST("https://api.patientapp.example/v3/patient/Mall/indexNew")
    Call<MarketModel> getMarketData();

    /**
     * 发现 活动列表
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/active")
    Call<MainActivityListModel> mainAcitivityModel(@Field("page") String page);


    /**
     * 发现 匹配记录
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/getBbsMatchRecordList")
    Call<MainMatchRecordModel> matchRecordData(@Field("page") String page);

    /**
     * 任务页面
     */
    @POST("https://api.patientapp.example/v3/patient/TaskManage/init")
    Call<TaskModel> getTaskData();

    /**
     * 微视点赞
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/clickGood")
    Call<String> discoverClickGood(@Field("type") String type, @Field("trendid") String trendid);

    /**
     * 直播点赞
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/clickGood")
    Call<String> liveClickGood(@Field("memberid") String memberid,
                               @Field("obsid") String obsid,
                               @Field("num") String num);

    /**
     * 睡眠币统计
     */
    @POST("https://api.patientapp.example/v3/patient/Smb/coinCensus")
    Call<SleepCoinModel> coinCensus();

    /**
     * 睡眠币明细
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Smb/coinDetail")
    Call<SleepCoinData> coinDetail(@Field("maxid") String maxid,
                                   @Field("type") String type);

    /**
     * 试听音乐
     */
    @POST("https://api.patientapp.example/v3/patient/Index/relaxMusic")
    Call<RelaxMusicModel> relaxMusic();

    /**
     * A parameterless POST like relaxMusic, but to a different path and bound to RelaxMusic4Model
     * instead of RelaxMusicModel.
     */
    @POST("https://api.patientapp.example/v3/patient/Index/relaxMusicNew")
    Call<RelaxMusic4Model> relaxMusicNew4();

    /**
     * 直播打赏
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/sendGift")
    Call<String> sendGift(@Field("memberid") String memberid,
                          @Field("obsid") String obsid,
                          @Field("giftid") String giftid,
                          @Field("num") String num);

    /**
     * 离开直播间
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Chatroom/leaveRoom")
    Call<String> leaveRoom(@Field("obsid") String obsid);


    /**
     * 音乐搜索
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Relaxmusic/searchRelaxMusic")
    Observable<List<MusicSearchBean>> musicsearchlist(@Field("content") String content);


    /**
     * 热门音乐播放页
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Index/pointRelaxMusic")
    Call<MusicDetailModel> pointRelaxMusic(@Field("did") String did);

    /**
     * 分享音乐成功通知
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Index/shareRelaxMusic")
    Call<String> shareMusicSuccess(@Field("did") String did);

    /**
     * The method name and the request path differ. The caller chooses the field and type values,
     * which are sent alongside videoid, and the reply is returned as a raw String.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/DoctorVideo/videoDetailAction")
    Call<String> shareVideoSuccess(@Field("videoid") String videoid,
                                   @Field("field") String field,
                                   @Field("type") String type);

    /**
     * 获取睡眠日记
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/index")
    Call<SleepDiaryModel> getSleepDiaryData(@Field("vnumber") String vnumber,
                                            @Field("diarydate") String diarydate);

    /**
     * 保存睡眠日记
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/save")
    Call<String> sendSleepDiaryToServer(@Field("diarydata") String diarydata);

    /**
     * 睡眠日记首页
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/indexNew")
    Call<RecordIndexModel> getRecordData(@Field("diarydate") String diarydate,
                                         @Field("choice") String choice,
                                         @Field("type") String type);

    /**
     * 睡眠评估
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdata/sleepEva")
    Call<EvaluateReportModel> sleepEva(@Field("time") String time);

    /**
     * 常用睡眠问卷
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/choiceDiarytype")
    Call<List<ChoiceDiarytypeModel>> myModeList(@Field("mode") String mode);

    /**
     * 更多数据
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/recordDiaryMore")
    Call<RecordMoreModel> getRecordMoreData(@Field("diarydate") String diarydate,
                                            @Field("chanagetype") String chanageType);

    /**
     * 答题验证
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/saveDiaryes")
    Call<String> sendAnswer(@Field("date") String date,
                            @Field("key") String key,
                            @Field("answer") String answer);

    /**
     * Has no parameters, so it goes out as an empty-bodied POST, and the result binds to
     * DeviceDiaryModel.
     */
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/deviceDiary")
    Call<DeviceDiaryModel> getDeviceData();

    /**
     * bindSleepBed and unBindSleepBed send the identical pair of fields, devicetype and
     * equipmentid, and differ only in path. The caller's choice of method alone decides which
     * operation the server receives.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/bind")
    Call<String> bindSleepBed(@Field("devicetype") String devicetype,
                              @Field("equipmentid") String equipmentid);

    /**
     * Mirror of bindSleepBed, sending the same two fields to the unbind path.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/cancelbind")
    Call<String> unBindSleepBed(@Field("devicetype") String devicetype,
                                @Field("equipmentid") String equipmentid);

    /**
     * Expects a JSON array in the reply. A null equipmentid would be omitted, leaving a form body
     * with no fields at all.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/deviceAlarmData")
    Call<List<DeviceAlarmDataModel>> deviceAlarmData(@Field("equipmentid") String equipmentid);

    /**
     * The reply binds to a List of String, so the converter must read a JSON array of strings.
     * Shares the devicetype and equipmentid pair with getDeviceGraph and
     * getSleepDeviceStatistical.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/device00001Date")
    Call<List<String>> getDeviceDate(@Field("devicetype") String devicetype,
                                     @Field("equipmentid") String equipmentid);

    /**
     * Adds a date field to the device pair. Retrofit sends the String unchanged, so its format is
     * whatever the caller supplies.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/device00001Graph")
    Call<SleepChartModel> getDeviceGraph(@Field("devicetype") String devicetype,
                                         @Field("equipmentid") String equipmentid,
                                         @Field("date") String date);

    /**
     * Uses the same device pair as the other device calls; the result binds to
     * SleepStatisticsModel.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/deviceData00001")
    Call<SleepStatisticsModel> getSleepDeviceStatistical(@Field("devicetype") String devicetype,
                                                         @Field("equipmentid") String equipmentid);

    /**
     * 任务模块
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/DoctorAdvice/indexByFourThree")
    Call<String> missionHaveData(@Field("doctorDate") String doctorDate);

    /**
     * 开始问问睡眠中心接口
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Rcall/init303")
    Call<String> initNowCallAsk(@Field("busid") String busid,
                                @Field("type") String type);


    /**
     * 获取我的设置首页数据
     */
    @POST("https://api.patientapp.example/v3/patient/Personal/index")
    Call<MySettingIndexModel> getMySettingData();

    /**
     * 小睡眠卡
     */
    @POST("https://api.patientapp.example/v3/patient/Sleepdiary/diaryGraph")
    Call<SleepReport4Model> diaryGraph();

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Personal/savePhone")
    Call<String> ChangePhoneNumber(@Field("deviceid") String deviceid,
                                   @Field("smscode") String smscode);

    /**
     * 用户基本信息
     */
    @POST("https://api.patientapp.example/v3/patient/Personal/userBasicInfo")
    Call<UserBasicInfoModel> userBasicInfo();

    /**
     * 评估表列表
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdata/evaluats")
    Call<EvaluateDescModel> SleepEvaluateType(@Field("evaids") String evaids);

    /**
     * 评估表详情
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepdata/evagraph")
    Call<SleepGraphModel> getEvaluateDesc(@Field("evaid") String evaid);


    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Personal/realNameAuth")
    Call<UserBasicInfoModel> realNameAuth(@Field("userid") String userid,
                                          @Field("idCard") String idCard,
                                          @Field("name") String name);

    /**
     * 注销登录
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/index/logOff")
    Call<String> logOff(@Field("userid") String userid);

    /**
     * 获取订单信息
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Vip/payment")
    Call<OrderData> getPaymentInfo(@Field("amount") String amount,
                                   @Field("favour") String favour,
                                   @Field("buytype1") String buytype1,
                                   @Field("buytype2") String buytype2,
                                   @Field("couponid") String couponid,
                                   @Field("extra") String extra);

    /**
     * 确认支付
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Vip/pay")
    Call<String> confirmPay(@Field("orderdata") String orderdata,
                            @Field("payway") String payway);

    /**
     * 我的钱包
     */
    @POST("https://api.patientapp.example/v3/patient/Wallet/walletCensus")
    Call<MyWalletModel> walletCensus();

    /**
     * 钱包明细
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Wallet/walletDetail")
    Call<MyWalletData> walletDetail
    (@Field("maxid") String maxid, @Field("type") String type);


    /**
     * 睡眠课程
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/getVideoLists")
    Call<VideoMainModel> YiZhuGetVideoLists(@Field("type") String type);

    /**
     * Belongs to the Yizhu video group: the end of playback is reported with videoid plus type,
     * whereas TrainVideoPlayEnding sends only videoid.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/playEnding")
    Call<String> YiZhuVideoPlayEnding(@Field("videoid") String videoid,
                                      @Field("type") String type);

    /**
     * Posts a new trend under a type value with its text in content. The parallel addCbtiTrend
     * takes tcode instead of type.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/addVideoTrend")
    Call<String> YiZhuAddVideoTrend(@Field("type") String type,
                                    @Field("content") String content);

    /**
     * Takes the whole comment as one string field, commentdata; any structure inside it is built
     * by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/addVideoTrendComments")
    Call<String> YiZhuAddVideoTrendComments(@Field("commentdata") String commentdata);

    /**
     * Identifies the comment by commentid alone and returns the raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/delVideoTrendComments")
    Call<String> YiZhuDelVideoTrendComments(@Field("commentid") String commentid);

    /**
     * Paged by a page string and selected by type. Shares the CbtiTrend result type with
     * getCbtiTrend, which selects by tcode instead.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/getVideoTrend")
    Call<CbtiTrend> YiZhuGetCbtiTrend(@Field("type") String type,
                                      @Field("page") String page);

    /**
     * The result type is the nested CbtiTrendInfo.CommentList, the same as getCbtiTrendComments,
     * so both comment lists bind to one model.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/getVideoTrendComments")
    Call<CbtiTrendInfo.CommentList> YiZhuGetVideoTrendComments(@Field("trendid") String trendid,
                                                               @Field("page") String page);

    /**
     * Returns the full CbtiTrendInfo for one trendid, the same type that getCbtiTrendInfo returns.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Yizhu/getVideoTrendInfo")
    Call<CbtiTrendInfo> YiZhuGetVideoTrendInfo(@Field("trendid") String trendid);

    /**
     * A parameterless, empty-bodied POST; the reply is returned as a raw String.
     */
    @POST("https://api.patientapp.example/v3/patient/Yizhu/buyProfessorService")
    Call<String> YiZhuBuyProfessorService();

    /**
     * Sends three fields, nowclass, tcode and open, and returns VideoMainModel, the same type
     * YiZhuGetVideoLists returns.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/detailNew")
    Call<VideoMainModel> TrainVideoDetail(@Field("nowclass") String nowclass,
                                          @Field("tcode") String tcode,
                                          @Field("open") String open);

    /**
     * Sends only videoid, unlike YiZhuVideoPlayEnding, which also sends type.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/playEnding")
    Call<String> TrainVideoPlayEnding(@Field("videoid") String videoid);

    /**
     * tcode groups the new trend and content carries its text; the reply is unparsed.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/addCbtiTrend")
    Call<String> addCbtiTrend(@Field("tcode") String tcode,
                              @Field("content") String content);

    /**
     * Uses the same single commentdata field as YiZhuAddVideoTrendComments, posted to the
     * TrainVideo path.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/addCbtiTrendComments")
    Call<String> addCbtiTrendComments(@Field("commentdata") String commentdata);

    /**
     * Paged trend list for one tcode, with the same result type as YiZhuGetCbtiTrend.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/getCbtiTrend")
    Call<CbtiTrend> getCbtiTrend(@Field("tcode") String tcode,
                                 @Field("page") String page);

    /**
     * Paged comments for one trend, bound to CbtiTrendInfo.CommentList like the Yizhu comment
     * call.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/getCbtiTrendComments")
    Call<CbtiTrendInfo.CommentList> getCbtiTrendComments(@Field("trendid") String trendid,
                                                         @Field("page") String page);

    /**
     * Detail for one trendid, returned as CbtiTrendInfo.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/getCbtiTrendInfo")
    Call<CbtiTrendInfo> getCbtiTrendInfo(@Field("trendid") String trendid);

    /**
     * isagain is passed through as a string and sent together with videoid; the reply binds to
     * CbtiQuestionData.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/getCbtiQuestion")
    Call<CbtiQuestionData> getCbtiQuestion(@Field("videoid") String videoid,
                                           @Field("isagain") String isagain);

    /**
     * The answer travels as one string field, and the reply is bound to SaveCbtiQuestionResult
     * rather than returned raw.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/TrainVideo/saveCbtiQuestionAnswer")
    Call<SaveCbtiQuestionResult> saveCbtiQuestionAnswer(@Field("videoid") String videoid,
                                                        @Field("answer") String answer);

    /**
     * Returns a JSON array as a List of WskxHistoryModel; page is a string chosen by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Wskx/wskxList")
    Call<List<WskxHistoryModel>> wskxHistoryModel(@Field("page") String page);


    /**
     * 睡眠医嘱成为就诊者
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/index")
    Call<String> getRevisitStep();

    /**
     * 获取最近一次随访信息
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/getRevisitMedical")
    Call<List<RevisitMedicalModel>> getRevisitMedical(@Field("userid") String userid,
                                                      @Field("revisitid") String revisitid);

    /**
     * 第一步的简介
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/info")
    Call<RevisitPatientInfo> getRevisitPatientInfo();

    /**
     * 就诊者确认开始解除医嘱
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/initFourOne")
    Call<MedicalStepModel> initFourOne(@Field("revisitid") String revisitid);

    /**
     * 保存就诊信息
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/saveInfoFourOne")
    Call<SaveInfoResponseModel> saveRevisitRecord(@Field("basicdata") String basicdata,
                                                  @Field("clinicpic") String clinicpic);

    /**
     * 获取第一步数据
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/infoFourOne")
    Observable<MedicalRevisitStep1Model> getStep1Data();

    /**
     * 获取收货地址
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/getAddress")
    Call<MedicalPatientAddressModel> getAddress();

    /**
     * Unlike getAddress, which sends no fields, this call sends userid. It binds the reply to the
     * same MedicalPatientAddressModel type, so both address lookups share one model.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mall/getAddressDefault")
    Call<MedicalPatientAddressModel> getAddressDefault(@Field("userid") String userid);

    /**
     * 商城收货地址操作接口
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mall/addressSave")
    Call<String> addMallAddressSave(@Field("addressid") String addressid,
                                    @Field("addressdata") String addressdata);

    /**
     * 保存修改地址
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/saveAddress")
    Call<SaveAddressResponseModel> saveAddress(@Field("revisitid") String revisitid,
                                               @Field("addressdata") String addressdata);

    /**
     * 医生列表
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/getDoctorList")
    Call<List<DoctorInfoModel>> getDoctorList();

    /**
     * 保存主要问诊医生
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/saveDoctorFourOne")
    Call<String> saveDoctorFourOne(@Field("doctorid") String doctorid);


    /**
     * 睡眠医嘱当前有效问诊单
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/indexFourOne")
    Call<MedicalRevisitDoctorModel> indexFourOne();

    /**
     * 就诊者等待医生回电接口
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/waitDoctorRing")
    Call<MedicalStep2Model> waitDoctorRing(@Field("revisitid") String revisitid);

    /**
     * 就诊者结束等待返回首页，按钮点击确认操作
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/doctorRevisitMedical")
    Call<String> doctorRevisitMedical(@Field("revisitid") String revisitid,
                                      @Field("userid") String userid,
                                      @Field("clinicpic") String clinicpic);

    /**
     * 修改病历主要负责医生 确认开处方
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/saveMainDoctor")
    Call<PaymentData> saveMainDoctor(@Field("revisitid") String revisitid,
                                     @Field("doctorid") String doctorid);

    /**
     * Sends only revisitid and expects a JSON array bound to a List of MedicalStep4Model.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/sendPrescribeDetail")
    Call<List<MedicalStep4Model>> sendPrescribeDetail(@Field("revisitid") String revisitid);

    /**
     * 历史处方
     */
    @POST("https://api.patientapp.example/v3/patient/revisit/historyPrescribe")
    Call<List<HistoryPrescribeModel>> getHistoryPrescribe();


    /**
     * 藥品數據
     */
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/chemicals")
    Call<MedicineData> medicineList();

    /**
     * 按照分類跳轉藥品列表
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/brands")
    Call<List<MedicineModel>> medicineTypeList(@Field("chemicalid") String chemicalid);

    /**
     * 藥品搜索
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/searchbrand")
    Call<List<MedicineModel>> medicineSearch(@Field("content") String content);

    /**
     * 上傳服藥圖片
     */
    @Multipart
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/uploadpic")
    Call<MedicineUploadResult> medicineUploadPhoto(@Part MultipartBody.Part[] file);

    /**
     * 保存服藥記錄
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/save")
    Call<String> saveMedicineDiary(@Field("diaryid") String diaryid,
                                   @Field("diarydate") String diarydate,
                                   @Field("brandid") String brandid,
                                   @Field("picid") String picid,
                                   @Field("takeone") String takeone,
                                   @Field("taketwo") String taketwo,
                                   @Field("takethree") String takethree,
                                   @Field("takefour") String takefour);

    /**
     * 記錄停藥
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/drug")
    Call<String> medicineStop(@Field("diaryid") String diaryid);

    /**
     * isremind is the only field, and the reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/saveRemind")
    Call<String> saveRemind(@Field("isremind") String isremind);

    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/delRevisitMedical")
    Observable<String> deleteImageFile(@Field("userid") String userid,
                                       @Field("pic") String pic);

    @Multipart
    @POST("https://api.patientapp.example/v3/patient/Revisit/uploadImageFile")
    Call<String> uploadImageFile(@FileConverterFactory.IsFile @Part("pic") File file);


    /**
     * 服藥總記錄數據
     */
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/medicineConfigList")
    Call<List<MedicineSettingModel>> medicineConfigList();

    /**
     * 服藥狀態
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/medicineConfigStatus")
    Call<String> medicineConfigStatus(@Field("brandid") String brandid,
                                      @Field("status") String status);

    /**
     * 保存设置
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/medicineConfigSave")
    Call<String> medicineConfigSave(@Field("brandid") String brandid,
                                    @Field("setdata") String setdata);

    /**
     * 服药日记首页
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/indexNew")
    Call<String> medicineDiaryIndexNew(@Field("diarydate") String diarydate);

    /**
     * 获取睡眠记录页面 服药选项卡数据
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/indexNewByFourone")
    Call<RecordMedicineModel> getRecordMedicineData(@Field("diarydate") String diarydate);

    /**
     * 服藥時間編輯
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/edit")
    Call<MedicineAddData> editMedicineDiary(@Field("diaryid") String diaryid,
                                            @Field("diarydate") String diarydate);

    /**
     * 首頁服藥記錄提交
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/confirmByFourone")
    Call<String> sendRecordMedicineData(@Field("diaryid") String diaryid,
                                        @Field("diarydate") String diarydate,
                                        @Field("tag") String tag,
                                        @Field("type") String type);

    /**
     * 服藥確認
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Sleepmedicine/confirm")
    Call<String> confirmMedicine(@Field("diaryid") String diaryid,
                                 @Field("diarydate") String diarydate,
                                 @Field("status") String status);

    /**
     * 我的设置 个人信息
     */
    @POST("https://api.patientapp.example/v3/patient/Personal/basicinfo")
    Call<MyBaseInfoModel> MyBaseInfo();

    /**
     * 保存设置
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Personal/savebasic")
    Call<String> saveMyInfo(@Field("key") String key,
                            @Field("val") String val);

    /**
     * 处方费用查询
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/costPrescribeFourOne")
    Call<MedicalStep3Model> costPrescribeFourOne(@Field("revisitid") String revisitid);

    /**
     * 睡眠医嘱我的开药清单
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/doctorPescribeOrderList")
    Call<List<DoctorPrescribeListModel>> doctorPrescribeOrderList();

    /**
     * 睡眠问诊就诊者提交自己的基础数据
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/saveInfo")
    Call<SaveInfoResponseModel> savePatientInfo(@Field("doctorid") String doctorid,
                                                @Field("basicdata") String basicdata);

    /**
     * 患者信息
     */
    @POST("https://api.patientapp.example/v3/patient/Clinic/patientInfo")
    Call<PatientAppointmentModel> patientAppointment();

    /**
     * 首页预约信息
     */
    @POST("https://api.patientapp.example/v3/patient/Index/patientAppoint")
    Call<List<PhoneAppointmentModel>> phoneAppointments();

    /**
     * 购买微视评论
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Discovery/buyTrendComments")
    Call<PaymentData> payComment(@Field("trendid") String trendid,
                                 @Field("commentid") String commentid);

    /**
     * 撤销预约接口
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Appoint/cancelOrder")
    Call<String> phoneCallCancel(@Field("busid") String busid);

    /**
     * Looks up an appointment by busid, the same key phoneCallCancel sends, and returns
     * PhoneAppointStateData.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Appoint/orderInfo")
    Call<PhoneAppointStateData> phoneCallDesc(@Field("busid") String busid);

    /**
     * 申请就诊码
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/revisitSendImageText")
    Call<String> revisitSendImageText(@Field("revisitid") String revisitid);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/getKdInfo")
    Call<List<LogisticsInformationBean>> getKdInfo(@Field("revisitid") String revisitid,
                                                   @Field("userid") String userid);

    /**
     * 获取处方药物详情
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Revisit/getMedicineDetail")
    Call<PatientPrescribeModel> getPatientPrescribe(@Field("revisitid") String revisitid);

    /**
     * 获取就诊者处方订单
     */
    @POST("https://api.patientapp.example/v3/patient/revisit/listPrescribeFourOne")
    Call<List<PatientPrescribeListModel>> getListPrescribe();


    /**
     * 就诊者查看处方详情或点击处方订单查看处方详情
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/revisit/orderInfo")
    Call<OrderDetailModel> getOrderInfo(@Field("revisitid") String revisitid);


    /**
     * 建议训练计划页面
     */
    @POST("https://api.patientapp.example/v3/patient/Yizhu/init")
    Observable<YiZhuInitModel> yiZhuInit();

    /**
     * 医嘱训练课程
     */
    @POST("https://api.patientapp.example/v3/patient/Yizhu/train")
    Observable<DoctorAdviceTrainModel> yiZhuTrain();

    /**
     * 医嘱知识
     */
    @POST("https://api.patientapp.example/v3/patient/Yizhu/knowledge")
    Call<Knowledge> YizhuKnowledge();

    /**
     * As an Observable of String, no request is made until subscription, and the body arrives
     * unparsed.
     */
    @POST("https://api.patientapp.example/v3/patient/Home/activePoint")
    Observable<String> activePoint();

    //根据 userid 获取 HealthKit source
    @GET("https://api.patientapp.example/v3/patient/HealthKit/getUserToken")
    Observable<UserSleepScopeModel> getUserToken(@Query("userid") String userid);

    //更新 HealthKit source
    @GET("https://api.patientapp.example/v3/patient/HealthKit/healthKitDiaryes")
    Observable<String> healthKitDiaryes(@Query("userid") String userid, @Query("diarydate") String diarydate);

    /**
     * 获取枚举数据
     */
    @GET("https://api.patientapp.example/v3/patient/HealthKit/getEnums")
    Observable<String> getEnums();

    /**
     * 获取地区数据
     */
    @POST("https://api.patientapp.example/v3/patient/Revisit/getAreaData")
    Observable<List<AddressBean.DataBean>> getNewAddress();

    /**
     * 获取健康数据授权码
     */
    @POST("https://api.patientapp.example/v3/patient/HealthKit/healthKitCode")
    Observable<LoginDataModel> getHealthkitCode(@Body HashMap<String, HashMap<String,String>> requestBody );

    /**
     * 绑定手机号
     */
    @POST("https://api.patientapp.example/v3/patient/HealthKit/mobileBind")
    Observable<LoginDataModel> mobileBind(@Body HashMap<String, HashMap<String,String>> requestBody );

    /**
     * 获取验证码
     */
    @POST("https://api.patientapp.example/v3/patient/HealthKit/mobileConfirm")
    Observable<LoginDataModel> mobileConfirm(@Body HashMap<String, HashMap<String,String>> requestBody );

    /**
     * 获取HealthKit 是否开启
     */
    @POST("https://api.patientapp.example/v3/patient/HealthKit/healthKitPower")
    Observable<String>  healthKitPower(@Body HashMap<String, HashMap<String,String>> requestBody);

    /**
     *  评测开始启动接口
     *  evaids == 问卷表 ID
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Evaluation/initeva")
    Observable<String> evaluationIniteva(@Field("evaids") String evaids);


    /**
     * Mental/checkIsAllow
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/checkIsAllow")
    Observable<MentalOrderRes> mentalCheckIsAllow(@FieldMap HashMap<String,Object> params);

    /**
     * 问诊
     *Mental/mentalDotors
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/mentalDotors")
    Observable<MentalDoctorModel> getMentalDoctors(@Field("maxid") String maxid);

    /**
     * Overloads getMentalDoctors on the same path. Retrofit treats each Java method separately, so
     * this one adds a content field while the one-argument form sends maxid alone. If content is
     * null it is omitted, and the request becomes identical to the one-argument call.
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/mentalDotors")
    Observable<MentalDoctorModel> getMentalDoctors(@Field("maxid") String maxid,
                                                   @Field("content") String content);

    /**
     * Mental/createOrder
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/createOrder")
    Observable<MentalOrderRes> mentalCreateOrder(@Field("orderdata") String orderdata);

    /**
     * Mental/orderInfo
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/orderInfo")
    Call<MentalOrderDescModel> getMentalOrderDesc(@Field("busid") String busid);

    /**
     * 请求轮询短信呼叫
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/patientMentalCallBack")
    Observable<String> queryMentalCallBack(@FieldMap HashMap<String,Object> params);

    /**
     * 云问诊取消
     * Mental/cancelOrder
     * busid == 订单ID
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/cancelOrder")
    Call<String> cancelMentalOrder(@Field("busid") String busid);


    /**
     * 获取通话时间
     */
    @FormUrlEncoded
    @POST("https://api.patientapp.example/v3/patient/Mental/getMentalCallLength")
    Flowable<QueryMentalCallBackBean> getMentalCallLength(@Field("callid") String callid);

}
