/*
 * Holds the server addresses the client calls, as String constants declared on one interface. Each
 * field is a full URL, and most begin with the same https v3 patient base path, followed by a
 * controller segment and an action segment; a few point at a different host. Interface fields are
 * implicitly public, static and final, so callers read them as RequestContstant.X or inherit them
 * by implementing the interface. Each value is a compile-time constant, so javac copies the text
 * into every class that uses it, and changing a value means recompiling those classes too. There
 * is no state, no method and no call order here.
 */
package com.talveno.haoshuimian.constant;

/**
 * Every literal spells out the whole address, host included, and no shared prefix constant exists,
 * so a change of host or base path touches every field whose text starts with it.
 */
public interface RequestContstant {
    /**
     * 	我的编辑换手机号
     */
    String ChangePhoneNumber = "https://service.example/v3/patient/Personal/savePhone";
    /**
     * 	我的原手机号认证及保存
     */
    String CheckOriPhoneNum = "https://service.example/v3/patient/Personal/checkPhone";
    /**
     * 	启动加载
     */
    String FirstLoad = "https://service.example/v3/patient/Loading/index";

    /**
     * 登录获取验证码
     */
    String GetSmSCode = "https://service.example/v3/patient/Login/sms";
    /**
     * 登录
     */
    String Login = "https://service.example/v3/patient/Login/login";
    /***
     * 登录同意声明
     */
    String UserAgreeDoc = "https://service.example/v3/patient/Login/agreedoc";

    /***
     * 常见问题类型
     */
    String CommonProblemType = "https://service.example/v3/patient/Personal/commonProblemType";
    /***
     * 常见问题常见问题
     */
    String PersonalCommonProblem = "https://service.example/v3/patient/Personal/commonProblem";
    /***
     * 客服常见问题
     */
    String PersonalcommonProblemKefu = "https://service.example/v3/patient/Personal/commonProblemKefu";
    /***
     * 查看常见问题详情
     */
    String PersonalProblemDetail = "https://service.example/v3/patient/Personal/problemDetail";
    /***
     * 我的话题
     */
    String MyTopic = "https://service.example/v3/patient/Personal/mytopic";
    /***
     * 睡眠币详情
     */
    String coinDetail = "https://service.example/v3/patient/Smb/coinDetail";
    /***
     * 睡眠币统计
     */
    String coinCensus = "https://service.example/v3/patient/Smb/coinCensus";

    /**
     * 钱包首页
     */
    String WalletIndex = "https://service.example/v3/patient/Wallet/index";
    /**
     * 钱包充值初始页
     */
    String WalletRecharge = "https://service.example/v3/patient/Wallet/rechargeinit";

    /**
     * 钱包充值支付页
     */
    String WalletPayment = "https://service.example/v3/patient/Wallet/recharge";
    /**
     * 我的钱包-收入
     */
    String WalletIn = "https://service.example/v3/patient/Wallet/ins";
    /**
     * 我的钱包-支出
     */
    String WalletSpend = "https://service.example/v3/patient/Wallet/outs";
    /**
     * 钱包明细
     */
    String walletDetail = "https://service.example/v3/patient/Wallet/walletDetail";
    /**
     * 钱包统计
     */
    String walletCensus = "https://service.example/v3/patient/Wallet/walletCensus";

    /**
     * 我的账户信息
     */
    String MyAmountInfo = "https://service.example/v3/patient/Personal/accountInfo";
    /**
     * 我的信息
     */
    String MyBaseInfo = "https://service.example/v3/patient/Personal/basicinfo";
    /**
     * 保存信息
     */
    String SaveMyInfo = "https://service.example/v3/patient/Personal/savebasic";
    /**
     * 我的-随访
     */
    String revisitIndex = "https://service.example/v3/patient/Revisit/index";
    /**
     * 了解随访 提交信息
     */
    String revisitSaveInfo = "https://service.example/v3/patient/Revisit/saveInfo";
    /**
     * 了解随访
     */
    String revisitPatientInfo = "https://service.example/v3/patient/Revisit/info";

    /***
     * 随访协议
     */
    String revisitXieyi = "https://service.example/v3/patient/Challenge/revisitXieyi";

    /**
     * 处方列表查询
     */
    String getListPrescribe = "https://service.example/v3/patient/revisit/listPrescribeFourOne";
    /**
     * 我的服务首页
     */
    String MyServiceIndex = "https://service.example/v3/patient/Vip/index";
    /**
     *  中医治疗技术详情
     */
    String WskxWskxDetail = "https://service.example/v3/patient/Wskx/wskxDetail";

    /**
     * Posts answers through the Evaluation controller's ByExtra path. It is the write half that
     * pairs with getExtraEvaData, which fetches questions and answers under the same ByExtra
     * suffix. SendEvaluateResult is the form without the suffix.
     */
    String sendExtraEvaResults = "https://service.example/v3/patient/Evaluation/addUserAnswerByExtra";
    /**
     * 主医室添加唤醒视频评论
     */
    String YiZhuAddVideoTrendComments = "https://service.example/v3/patient/Yizhu/addVideoTrendComments";

    /**
     * 主医室删除唤醒视频评论
     */
    String YiZhuDelVideoTrendComments = "https://service.example/v3/patient/Yizhu/delVideoTrendComments";
    /**
     * 主医室唤醒视频内容的获取详情
     */
    String YiZhuGetVideoTrendInfo = "https://service.example/v3/patient/Yizhu/getVideoTrendInfo";

    /**
     * 主医室获取唤醒视频评论信息
     */
    String YiZhuGetVideoTrendComments = "https://service.example/v3/patient/Yizhu/getVideoTrendComments";

    /**
     * 个人中心首页
     */
    String MySettingIndex = "https://service.example/v3/patient/Personal/index";

    /**
     * 首页 tab请求接口
     */
    String Index = "https://service.example/v3/patient/Home/index";

    /**
     * 图文保存图片
     */
    String SendImageMessage = "https://service.example/v3/patient/Imgtext/saveImg";
    /**
     * 图文保存文字
     */
    String SendTextMessage = "https://service.example/v3/patient/Imgtext/saveText";
    /**
     * 图文保存语音
     */
    String SendVoiceMessage = "https://service.example/v3/patient/Imgtext/saveVoice";
    /**
     * 中医训练层列表
     */
    String YiZhuInit = "https://service.example/v3/patient/Yizhu/init";

    /**
     * 进入聊天室
     */
    String charRoom = "https://service.example/v3/patient/Chatroom/chatroom";

    /**
     * 我的会员购买记录
     */
    String buyviphistory = "https://service.example/v3/patient/Vip/getMyVipRecord";

    /**
     * 我的图文问诊记录
     */
    String tuwen = "https://service.example/v3/patient/Imgtext/getMyImgtextRecord";

    /**
     * 历史图文问诊,获取最新的聊天记录
     */
    String historychatlist = "https://service.example/v3/patient/Imgtext/getChatroomContent";
    /**
     * 中医治疗 方案接口
     */
    String YiZhuTrain = "https://service.example/v3/patient/Yizhu/train";
    /***
     * 中医治疗视频详情
     */
    String YiZhuGetVideoIntroduce = "https://service.example/v3/patient/Yizhu/getVideoIntroduce";
    /***
     * 主医室 - 唤醒视频的获取列表
     */

    String YiZhuGetVideoLists = "https://service.example/v3/patient/Yizhu/getVideoLists";


    /***
     * 聊天室-点赞接口
     */
    String chatroomClickGood = "https://service.example/v3/patient/Chatroom/clickGood";

    /***
     * 中医音频视频 和上面的视频接口看地址是不一样的
     */
    String YiZhuNormalEvaluateVideo = "https://service.example/v3/patient/Yizhu/normalEvaluateVideo";

    /***
     * 中医治疗视频完结
     */
    String YiZhuVideoPlayEnding = "https://service.example/v3/patient/Yizhu/playEnding";

    /**
     * 主医室 - 朋友圈的内容获取
     */
    String YiZhuGetVideoTrend = "https://service.example/v3/patient/Yizhu/getVideoTrend";


    /**
     * 主医室添加唤醒视频动态
     */
    String YiZhuAddVideoTrend = "https://service.example/v3/patient/Yizhu/addVideoTrend";

    /**
     * 主医室购买专家服务
     */
    String YiZhuBuyProfessorService = "https://service.example/v3/patient/Yizhu/buyProfessorService";

    /**
     * 中医专家详情说明
     */
    String YizhuEvaluate = "https://service.example/v3/patient/Yizhu/evaluate";

    /**
     * 中医专家首页
     */
    String YizhuKnowledge = "https://service.example/v3/patient/Yizhu/knowledge";

    /**
     * 中医药品注意事项
     */
    String YizhuMedicine = "https://service.example/v3/patient/Yizhu/drug";

    /**
     * 服务-睡眠日记-睡眠币记录
     */
    String SleepCoinDesc = "https://service.example/v3/patient/Smb/smbDetail";

    /**
     * 服务-睡眠日记-睡眠币统计
     */
    String SleepCoinCount = "https://service.example/v3/patient/Smb/smbCount";

    /**
     * 睡眠日记--绑定床垫
     */
    String SleepDiaryBindBed = "https://service.example/v3/patient/Sleepdiary/bind";
    /**
     * 睡眠日记--解绑床垫
     */
    String UnBindBed = "https://service.example/v3/patient/Sleepdiary/cancelbind";
    /**
     * 睡眠日记--睡眠记录
     */
    String SleepDiaryDeviceDiary = "https://service.example/v3/patient/Sleepdiary/deviceDiary";
    /**
     * 睡眠日记--手工记录
     */
    String SleepDiarySave = "https://service.example/v3/patient/Sleepdiary/save";
    /**
     * 睡眠日记
     */
    String SleepDiaryIndex = "https://service.example/v3/patient/Sleepdiary/index";

    /**
     * 睡眠日记床垫数据
     */
    String SleepDiaryBedData = "https://service.example/v3/patient/Sleepdiary/devicedata";
    /**
     * 修改/保存 手工日记-用药/用药详情
     */
    String EditMedicineDiary = "https://service.example/v3/patient/Sleepmedicine/edit";
    /**
     * 修改/保存 手工日记-用药/用药详情
     */
    String SaveMedicineDiary = "https://service.example/v3/patient/Sleepmedicine/save";
    /**
     * 新增药品确认
     */
    String MedicineConfirm = "https://service.example/v3/patient/Sleepmedicine/confirm";
    /**
     * 用药日记--用药列表
     */
    String MedicineDiaryIndex = "https://service.example/v3/patient/Sleepmedicine/index";
    /**
     * 上传图片识别用药
     */
    String MedicineUploadPhoto = "https://service.example/v3/patient/Sleepmedicine/uploadpic";
    /**
     * 药品列表
     */
    String MedicineList = "https://service.example/v3/patient/Sleepmedicine/chemicals";

    /**
     * 药品分类
     */
    String MedicineTypeList = "https://service.example/v3/patient/Sleepmedicine/brands";
    /**
     * 搜索药品
     */
    String MedicineSearch = "https://service.example/v3/patient/Sleepmedicine/searchbrand";

    /**
     * 	图文问诊信息
     */
    String ChatInfo = "https://service.example/v3/patient/Imgtext/info";
    /**
     * 在线问诊接口
     */
    String conProblem = "https://service.example/v3/patient/Imgtext/problem";
    /**
     * 服务-睡眠日记-睡眠排名
     */
    String SleepRanking = "https://service.example/v3/patient/Sleepdiary/rank";


    /**
     * 保存增减睡眠
     */
    String IndexSavetime = "https://service.example/v3/patient/Index/savetime";
    /**
     * 增减睡眠的详情
     */
    String IndexSleeptime = "https://service.example/v3/patient/Index/sleeptime";

    /**
     * 床垫数据图表
     */
    String Sleepdiarydevice00001Graph = "https://service.example/v3/patient/Sleepdiary/device00001Graph";

    /**
     * 床垫数据日期
     */
    String sleepdiarydevice00001Date = "https://service.example/v3/patient/Sleepdiary/device00001Date";
    /**
     * 睡眠的记录
     */
    String sleepdiaryDeviceStatistical = "https://service.example/v3/patient/Sleepdiary/deviceData00001";
    /**
     * 手机预约身份信息获取
     */
    String GetPhonePersonInfo = "https://service.example/v3/patient/Appoint/queryUserInfo";

    /**
     * 保存手机预约人员信息
     */
    String SavePhonePersonInfo = "https://service.example/v3/patient/Appoint/saveUserInfo";
    /**
     * 手机预约创建订单
     */
    String PhoneCallConfirmOrder = "https://service.example/v3/patient/Appoint/createOrder";
    /**
     * 手机预约时间
     */
    String PhoneCallDate = "https://service.example/v3/patient/Appoint/appointList";
    /**
     * 手机预约取消订单
     */
    String PhoneCallCancel = "https://service.example/v3/patient/Appoint/cancelOrder";
    /**
     * 手机预约的详情
     */
    String PhoneCallDesc = "https://service.example/v3/patient/Appoint/orderInfo";
    /**
     * 	扫码获取医生信息
     */
    String ScanDoctorCode = "https://service.example/v3/patient/Advicemain/scan";
    /**
     * 医嘱菜单
     */
    String DoctorAdviceIndex = "https://service.example/v3/patient/DoctorAdvice/index";
    /**
     * 日历动态
     */
    String DoctorAdviceCalendar = "https://service.example/v3/patient/DoctorAdvice/calendar";
    /**
     * 手机预约上传图片
     */
    String PhoneCallUploadPhoto = "https://service.example/v3/patient/Appoint/uploadImageFile";
    /**
     * 	到诊取消订单
     */
    String VisitCallCancel = "https://service.example/v3/patient/Visit/cancelOrder";
    /**
     * 	到诊订单详情
     */
    String VisitCallDesc = "https://service.example/v3/patient/Visit/orderInfo";
    /**
     * 	到诊时间
     */
    String VisitCallDate = "https://service.example/v3/patient/Visit/appointList";
    /**
     * 	立即呼叫取消订单
     */
    String NowCancelCall = "https://service.example/v3/patient/Rcall/cancel";
    /**
     * 	立即呼叫重新创建订单
     */
    String NowCallAgain = "https://service.example/v3/patient/Rcall/again";
    /**
     * 		立即呼叫结果页
     */
    String NowCallResult = "https://service.example/v3/patient/Rcall/step4";
    /**
     * 		立即呼叫退款
     */
    String NowCallAskReturnMoney = "https://service.example/v3/patient/Rcall/refuned";
    /**
     * 	立即呼叫待接单状态
     */
    String NowCallWait = "https://service.example/v3/patient/Rcall/step3";
    /**
     * 	立即呼叫完善资料
     */
    String NowCallRightOrder = "https://service.example/v3/patient/Rcall/saveStep1";

    /**
     * 		立即呼叫
     */
    String InitNowCallAsk = "https://service.example/v3/patient/Rcall/init303";

    /**
     * 		立即呼叫介绍页
     */
    String NowCallAskDesc = "https://service.example/v3/patient/Rcall/step1";

    /**
     * 取消上传图片
     */
    String deleteImageFile = "https://service.example/v3/patient/Revisit/cancelFile";

    /**
     * 上传图片
     */
    String uploadImageFile = "https://service.example/v3/patient/Revisit/uploadImageFile";

    /**
     * 新版随访列表获取
     */
    String indexNew = "https://service.example/v3/patient/Index/indexNew";

    /**
     * 	首页
     */
    String indexNewNew = "https://service.example/v3/patient/Index/indexNewNew";

    /**
     * 删除诊断单历史记录
     */
    String delRevisitMedical = "https://service.example/v3/patient/Revisit/delRevisitMedical";

    /**
     * 医嘱菜单
     */
    String DoctorAdviceIndexByFourThree = "https://service.example/v3/patient/DoctorAdvice/indexByFourThree";

    /**
     * 预约服务 检查是否可点击
     */
    String PhoneRightOrder = "https://service.example/v3/patient/Appoint/checkIsAllow";

    /**
     * 	主页广告获取
     */
    String leadAdvert = "https://service.example/v3/patient/Loading/leadAdvert";

    /**
     * 	服务-随访-智能处方获取处方信息
     */
    String getRevisitMedical = "https://service.example/v3/patient/Revisit/getRevisitMedical";

    /**
     * 服务订单
     */
    String MySettingOrder = "https://service.example/v3/patient/Mall/myOrder";

    /**
     * 商品服务区-二级分类商品列表
     */
    String MallMallArea = "https://service.example/v3/patient/Mall/mallArea";
    /**
     * 服务订单详情
     */
    String MallOrderInfo = "https://service.example/v3/patient/Mall/orderInfo";
    /**
     * 	获取地址列表
     */
    String getAddress = "https://service.example/v3/patient/Revisit/getAddress";
    /**
     * 	  获取地区数据
     */
    String getNewAddress = "https://service.example/v3/patient/Revisit/getAreaData";
    /**
     * 	获取默认地址
     */
    String getAddressDefault = "https://service.example/v3/patient/Mall/getAddressDefault";
    /**
     * 	保存地址
     */
    String saveAddress = "https://service.example/v3/patient/Revisit/saveAddress";
    /**
     * 	 获取快递信息
     */
    String getKdInfo = "https://service.example/v3/patient/Revisit/getKdInfo";


    /**
     * 	开方页面信息获取
     */
    String getOrderInfo = "https://service.example/v3/patient/revisit/orderInfo";
    /**
     * 	 用药统计图表
     */
    String MedicineCountMedCharts = "https://service.example/v3/patient/MedicineCount/medCharts";
    /**
     * 	我的用药
     */
    String MedicineCountQueryMedList = "https://service.example/v3/patient/MedicineCount/queryMedList";

    /**
     * 	获取处方患者信息
     */
    String getPatientPrescribe = "https://service.example/v3/patient/Revisit/getMedicineDetail";

    /**
     * 	  查看处方详情
     */
    String sendPrescribeDetail = "https://service.example/v3/patient/Revisit/sendPrescribeDetail";

    /**
     * 用户基本信息
     */
    String userBasicInfo = "https://service.example/v3/patient/Personal/userBasicInfo";

    /**
     * 	健康中心手机号确认
     */
    String mobileConfirm = "https://service.example/v3/patient/HealthKit/mobileConfirm";
    /**
     * 获取token
     */
    String getUserToken = "https://service.example/v3/patient/HealthKit/getUserToken";
    /**
     * 	健康中心绑定手机号
     */
    String mobileBind = "https://service.example/v3/patient/HealthKit/mobileBind";

    /**
     *	权限获取
     */
    String healthKitPower = "https://service.example/v3/patient/HealthKit/healthKitPower";

    /**
     *	健康中心授权码
     */
    String healthKitCode = "https://service.example/v3/patient/HealthKit/healthKitCode";

    /**
     * 健康中心日记数据
     */
    String healthKitDiaryes = "https://service.example/v3/patient/HealthKit/healthKitDiaryes";

    /**
     * 	获取健康中心枚举值
     */
    String getEnums = "https://service.example/v3/patient/HealthKit/getEnums";

    /**
     * 	预约指南
     */
    String appointmentInstruction = "http://webtest.example/wap/Index/guide";
    /**
     * 费用列表
     */
    String costAccount = "http://webtest.example/wechat/cost/getcostlist?";
    /**
     * 查看预约记录页面链接
     */
    String appointmentHistory = "http://webtest.example/wechat/appoint/appointList?";
    /**
     * 预约挂号首页
     */
    String appointmentBaseUrl = "http://webtest.example/wechat/appoint/index?";
    /**
     * 检查报告列表
     */
    String inspectReport = "http://webtest.example/wechat/inspect/getinspectlist?";

    /**
     * 预约复诊挂号
     */
    String getDoctorList = "https://service.example/v3/patient/Revisit/getDoctorList";
    /**
     * This is one of three Revisit addresses built around RevisitMedical, next to
     * getRevisitMedical and delRevisitMedical. They differ only in the last path segment, so
     * choose by that segment rather than by the field name.
     */
    String doctorRevisitMedical = "https://service.example/v3/patient/Revisit/doctorRevisitMedical";

    /**
     * 上传病历文件
     */
    String MedicalRecordUploadMedicalRedcordFile = "https://service.example/v3/patient/MedicalRecord/uploadMedicalRedcordFile";

    /**
     * 	我的-电子处方单列表
     */
    String zjkyhistory = "https://service.example/v3/patient/Revisit/doctorPescribeOrderList";

    /**
     * 	我的预约复诊新版
     */
    String doctorPrescribeOrderList = "https://service.example/v3/patient/Revisit/doctorPescribeOrderList";

    /**
     * 	等待医生接电话
     */
    String waitDoctorRing = "https://service.example/v3/patient/Revisit/waitDoctorRing";
    /**
     * 	不满意重新开
     */
    String userAgain = "https://service.example/v3/patient/Advicemain/userAgain";

    /**
     * 	设备报警数据
     */
    String deviceAlarmData = "https://service.example/v3/patient/Sleepdiary/deviceAlarmData";
    /**
     * 实名认证
     */
    String realNameAuth = "https://service.example/v3/patient/Personal/realNameAuth";
    /**
     * 	会员续费界面信息获取
     */
    String privilegeInfo = "https://service.example/v3/patient/Vip/privilegeInfo";
    /**
     * 钱包支付
     */
    String payWallet = "https://service.example/v3/patient/VipPrivilege/wallet";

    /**
     * 	导入评估数据
     */
    String importEvaDataBy7y = "https://service.example/v3/patient/Yizhu/importEvaDataBy7y";

    /**
     * 	用药-停药
     */
    String MedicineStop = "https://service.example/v3/patient/Sleepmedicine/drug";
    /**
     *    音乐搜索推荐列表
     */
    String musicsearchlist = "https://service.example/v3/patient/Relaxmusic/searchRelaxMusic";

    /**
     * 	音乐列表
     */

    String musiclist = "https://service.example/v3/patient/Relaxmusic/getRelaxMusicLists";


    /**
     * 	服务-音乐
     */

    String RelaxMusic = "https://service.example/v3/patient/Index/relaxMusic";
    /**
     * 	服务-音乐新版
     */

    String RelaxMusicNew = "https://service.example/v3/patient/Index/relaxMusicNew";

    /**
     * 	服务-音乐推荐搜索
     */

    String searchRelaxMusic = "https://service.example/v3/patient/Index/searchRelaxMusic";

    /**
     *	服务-音乐-点赞
     */
    String pointRelaxMusic = "https://service.example/v3/patient/Index/pointRelaxMusic";

    /**	日记记录统计
     */
    String count01 = "https://service.example/v3/patient/DiaryCount/count01";

    /**	日记记录统计
     */
    String count02 = "https://service.example/v3/patient/DiaryCount/count02";
    /**
     *日记记录统计
     */
    String count03 = "https://service.example/v3/patient/DiaryCount/count03";
    /**
     *日记记录统计
     */
    String count04 = "https://service.example/v3/patient/DiaryCount/count04";
    /**
     *评估统计
     */
    String evaData = "https://service.example/v3/patient/EvaCount/evaData";
    /**
     *评估统计
     */
    String evaDetail = "https://service.example/v3/patient/EvaCount/evaDetail";
    /**
     *评估统计
     */
    String sleepChartMenu = "https://service.example/v3/patient/EvaCount/index";

    /**
     *日记数据统计 睡眠评估
     */
    String sleepEva = "https://service.example/v3/patient/Sleepdata/sleepEva";

    /**
     *添加日记的接口提交数据
     */
    String SleepdiarySaveDiaryes = "https://service.example/v3/patient/Sleepdiary/saveDiaryes";

    /**
     *收货地址列表
     */
    String MallAddress = "https://service.example/v3/patient/Mall/address";
    /**
     *收货地址编辑
     */
    String MallAddressEdit = "https://service.example/v3/patient/Mall/addressEdit";
    /**
     *收货地址删除
     */
    String MallAddressDelete = "https://service.example/v3/patient/Mall/addressDelete";
    /**
     *收货地址保存
     */
    String MallAddressSave = "https://service.example/v3/patient/Mall/addressSave";
    /**
     *商品信息
     */
    String MallProductInfo = "https://service.example/v3/patient/Mall/productInfo";
    /**
     *商城订单填写
     */
    String MallFillOrder = "https://service.example/v3/patient/Mall/fillOrder";
    /**
     *收货地址默认
     */
    String MallAddressDefault = "https://service.example/v3/patient/Mall/addressDefault";
    /**
     *新版预约挂号查询
     */
    String DoctorSearch = "https://service.example/v3/patient/Advicemain/search";
    /**
     *新版挂号医生详情
     */
    String DoctorDesc = "https://service.example/v3/patient/Advicemain/doctorByFourThree";

    /**
     *新版挂号医生首页
     */
    String DoctorIndex = "https://service.example/v3/patient/Advicemain/index";
    /**
     * 	新版挂号搜索
     */
    String AdvicemainSearchNew = "https://service.example/v3/patient/Advicemain/searchNew";
    /**
     *新版专家视频列表查询
     */
    String DoctorVideoSearch = "https://service.example/v3/patient/DoctorVideo/search";
    /**
     *医嘱话题接口
     */
    String bbsIndex = "https://service.example/v3/patient/Discovery/bbsIndex";
    /**
     *  保存用药提醒
     */
    String saveRemind = "https://service.example/v3/patient/Sleepmedicine/saveRemind";

    /**
     *新版专家视频详情
     */
    String DoctorVideoDetail = "https://service.example/v3/patient/DoctorVideo/detail";
    /**
     *新版专家视频添加评论
     */
    String DoctorVideoAddComments = "https://service.example/v3/patient/DoctorVideo/addComments";
    /**
     *新版专家视频评论
     */
    String DoctorVideoComments = "https://service.example/v3/patient/DoctorVideo/comments";
    /**
     *新版专家视频点赞
     */
    String DoctorVideoVideoDetailAction = "https://service.example/v3/patient/DoctorVideo/videoDetailAction";
    /**
     *新版专家视频删除评论
     */
    String DoctorVideoDeleteComments = "https://service.example/v3/patient/DoctorVideo/deleteComments";
    /**
     *新版专家视频初始化
     */
    String DoctorVideoInit = "https://service.example/v3/patient/DoctorVideo/init";
    /**
     *随访保存医生
     */
    String saveDoctorFourOne = "https://service.example/v3/patient/Revisit/saveDoctorFourOne";
    /**
     * 	中医治疗视频完结
     */
    String YizhuPlayEnding = "https://service.example/v3/patient/Yizhu/playEnding";

    /**
     *新版专家视频添加播放量
     */
    String DoctorVideoAddVideoView = "https://service.example/v3/patient/DoctorVideo/addVideoView";
    /**
     *日记图表
     */
    String diaryGraph = "https://service.example/v3/patient/Sleepdiary/diaryGraph";
    /**
     *活动比赛规则
     */
    String matchrule = "https://service.example/v3/patient/active/matchrule";
    /**
     *推荐奖励
     */
    String RecommendAward = "https://service.example/v3/patient/Personal/commend";

    /**
     *保存主治医生
     */
    String saveMainDoctor = "https://service.example/v3/patient/Revisit/saveMainDoctor";

    /**
     *精神康复通话回访
     */
    String MentalCallQueryMentalCallBack = "https://service.example/v3/patient/Mental/patientMentalCallBack";
    /**
     * 用药确认
     */
    String SleepmedicineConfirmByFourone = "https://service.example/v3/patient/Sleepmedicine/confirmByFourone";
    /**
     * 用药日记首页
     */
    String SleepmedicineIndexNewByFourone = "https://service.example/v3/patient/Sleepmedicine/indexNewByFourone";
    /**
     * 活动分享
     */
    String DiscoveryActiveShare = "https://service.example/v3/patient/Discovery/activeShare";

    /**
     *分销分享的页面
     */
    String commendH5 = "https://service.example/v3/patient/Personal/commendH5";
    /**
     * 购买会员
     */
    String BuyVip = "https://service.example/v3/patient/Vip/buyVip";
    /**
     * The controller segment is written as lower-case vip here, while BuyVip just above uses Vip.
     * The two strings are distinct values, so any code that compares addresses by their text
     * treats them as different.
     */
    String webBuyVip = "https://service.example/v3/patient/vip/webBuyVip";
    /**
     * PaymentInfo and Payment differ only in the final segment, payment versus pay, and both sit
     * under Vip. Swapping them still compiles because both are plain Strings, so check the segment
     * when wiring a screen to one of them.
     */
    String PaymentInfo = "https://service.example/v3/patient/Vip/payment";
    String Payment = "https://service.example/v3/patient/Vip/pay";
    /**
     * Sits under the Home controller, not Vip, although it is placed among the purchase addresses.
     */
    String activePoint = "https://service.example/v3/patient/Home/activePoint";
    /**
     * The field name and the path segment do not share wording here, so search for the literal
     * peck when matching this constant to a server route.
     */
    String BuyVipGift = "https://service.example/v3/patient/Vip/peck";
    String CouponsList = "https://service.example/v3/patient/Vip/coupons";
    /**
     * Uses the Vip controller for a mallpay path, while MallFillOrder and the other Mall entries
     * use the Mall controller segment.
     */
    String VipMallpay = "https://service.example/v3/patient/Vip/mallpay";
    /**
     *挑战赛
     */
    String saveBbsMatchRecord = "https://service.example/v3/patient/Discovery/saveBbsMatchRecord";
    /**
     * 聊天室
     */
    String zbroom = "https://service.example/v3/patient/Chatroom/zbroom";
    /**
     * This is the read side of the CBTI question flow. saveCbtiQuestionAnswer, further down, posts
     * to the same TrainVideo controller with a save prefix.
     */
    String getCbtiQuestion = "https://service.example/v3/patient/TrainVideo/getCbtiQuestion";
    /**
     * 学习内容
     */
    String TrainVideoCbtiTrend = "https://service.example/v3/patient/TrainVideo/getCbtiTrend";
    /**
     * Enters a chat room through the Imgtext controller, whereas charRoom and ChatroomLeaveRoom on
     * the next line go through Chatroom. Entering and leaving therefore hit different controllers.
     */
    String EnterTextAsk = "https://service.example/v3/patient/Imgtext/intoChatroom";
    String ChatroomLeaveRoom = "https://service.example/v3/patient/Chatroom/leaveRoom";
    /**
     *服务-中医睡眠-睡眠锻炼时间获取
     */
    String GetWorkrest = "https://service.example/v3/patient/Index/getWorkrest";
    /**
     * 主医室列表
     */
    String ClinicviewIndex = "https://service.example/v3/patient/Clinicview/index?";

    /**
     * 患者预约信息
     */
    String patientAppointment = "https://service.example/v3/patient/Clinic/patientInfo";
    /**
     * Plain index path for Discovery. DiscoveryIndexNew, further down, ends in indexNew, and the
     * two stay separate constants side by side.
     */
    String DiscoveryIndex = "https://service.example/v3/patient/Discovery/index";
    /**
     * 精神康复--创建订单
     */
    String MENTAL_HEALTH_CREATE_ORDER = "https://service.example/v3/patient/Mental/createOrder";

    /**
     * 	服务-中医睡眠-睡眠锻炼保存时间
     */
    String SaveWorkrest = "https://service.example/v3/patient/Index/saveWorkrest";
    /**
     * 	服务-中医睡眠-睡眠锻炼更新时间
     */
    String UpdateWorkrest = "https://service.example/v3/patient/Index/updateWorkrest";
    /**
     * 	聊天室发送礼物
     */
    String chatroomSendGift = "https://service.example/v3/patient/Chatroom/sendGift";
    /***
     * 获取CBTI动态评论
     */
    String GetCbtiTrendComments = "https://service.example/v3/patient/TrainVideo/getCbtiTrendComments";
    /**
     * Adds a CBTI trend item. GetCbtiTrendInfo and GetCbtiTrendComments read the item and its
     * comments back from the same TrainVideo controller.
     */
    String AddCbtiTrend = "https://service.example/v3/patient/TrainVideo/addCbtiTrend";
    /**
     * This is the write counterpart of GetCbtiTrendComments declared above. Both end in
     * CbtiTrendComments and differ only in the add or get prefix.
     */
    String AddCbtiTrendComments = "https://service.example/v3/patient/TrainVideo/addCbtiTrendComments";

    /**
     * Posts answers to the questions that getCbtiQuestion returns, under the same TrainVideo
     * controller.
     */
    String saveCbtiQuestionAnswer = "https://service.example/v3/patient/TrainVideo/saveCbtiQuestionAnswer";
    String GetCbtiTrendInfo = "https://service.example/v3/patient/TrainVideo/getCbtiTrendInfo";
    /**
     * Init path of the TrainVideo controller, which TrainVideoDetail, TrainVideoComments and the
     * other TrainVideo entries below also use.
     */
    String TrainVideoInit = "https://service.example/v3/patient/TrainVideo/init";
    /**
     * Trend path for Discovery. DiscoveryTrendInfo, DiscoveryDeleteTrend and DiscoveryComments
     * below address single trend items under the same controller.
     */
    String DiscoveryTrend = "https://service.example/v3/patient/Discovery/trend";
    /**
     * DiscoverySearchTopicType and DiscoveryTopicType on the next line differ only by the search
     * prefix in their paths; both use the Discovery controller.
     */
    String DiscoverySearchTopicType = "https://service.example/v3/patient/Discovery/searchTopicType";
    String DiscoveryTopicType = "https://service.example/v3/patient/Discovery/topicType";
    /**
     * Adds a trend with a topic under Discovery. This is a separate address from AddCbtiTrend,
     * which adds trends under TrainVideo.
     */
    String DiscoveryAddTrendTopic = "https://service.example/v3/patient/Discovery/addTrendTopic";
    /**
     * 获取精神康复医生列表
     */
    String MENTAL_HEALTH_DOCTOR_LIST = "https://service.example/v3/patient/Mental/mentalDotors";
    String DiscoveryTrendInfo = "https://service.example/v3/patient/Discovery/getTrendInfo";
    String DiscoveryDeleteTrend = "https://service.example/v3/patient/Discovery/deleteTrend";
    /**
     * Uses the same clickGood action name as chatroomClickGood, but under Discovery rather than
     * Chatroom, so the two are distinct addresses.
     */
    String DiscoveryClickGood = "https://service.example/v3/patient/Discovery/clickGood";
    /**
     * The field name says AddComments, but the path ends in addCommentsByTake.
     * DiscoveryDeleteComments follows the same ByTake pattern, so search by the path text, not the
     * field name, when matching server routes.
     */
    String DiscoveryAddComments = "https://service.example/v3/patient/Discovery/addCommentsByTake";
    /**
     * Reads a trend's comments through getTrendComments. It pairs with DiscoveryAddComments above
     * and DiscoveryAddCommentGood below, all under Discovery.
     */
    String DiscoveryComments = "https://service.example/v3/patient/Discovery/getTrendComments";
    /**
     * 精神康复--获取订单列表
     */
    String MENTAL_HEALTH_ORDERS = "https://service.example/v3/patient/Mental/mentalOrders";

    /**
     * 精神康复--获取预约时间
     */
    String MENTAL_HEALTH_RESERVE_DATE = "https://service.example/v3/patient/Mental/mentalList";

    /**
     * Deletes a comment through deleteCommentsByTake, which matches the ByTake suffix of
     * DiscoveryAddComments.
     */
    String DiscoveryDeleteComments = "https://service.example/v3/patient/Discovery/deleteCommentsByTake";
    /**
     * Image upload for Discovery. uploadImageFile, PhoneCallUploadPhoto and VisitCallUploadPhoto
     * also end in uploadImageFile, but they sit under Revisit, Appoint and Visit, so each feature
     * posts to its own controller.
     */
    String DiscoveryUploadImageFile = "https://service.example/v3/patient/Discovery/uploadImageFile";
    /**
     * Purchase path for trend comments under Discovery. Like IndexBuyRelaxMusic and
     * TrainVideoBuyTrainVideo, it uses the controller segment of the feature it belongs to.
     */
    String DiscoveryBuyTrendComments = "https://service.example/v3/patient/Discovery/buyTrendComments";
    /**
     * 话题精华列表
     */
    String DiscoveryGoodLists = "https://service.example/v3/patient/Discovery/goodLists";
    /**
     * 知识
     */
    String DiscoveryKnowledge = "https://service.example/v3/patient/Discovery/knowledge";
    /**
     * Data companion to DiscoveryActiveShare. Both sit under Discovery and differ only by the Data
     * suffix.
     */
    String activeShareData = "https://service.example/v3/patient/Discovery/activeShareData";

    /**
     * Channel path under Chatroom. ChatroomFollow and getGift below, together with
     * chatroomSendGift above, round out the Chatroom group.
     */
    String ChatroomChannel = "https://service.example/v3/patient/Chatroom/channel";
    String ChatroomFollow = "https://service.example/v3/patient/Chatroom/follow";
    /**
     * The field name starts with get instead of a Chatroom prefix, but the path still reads from
     * the Chatroom controller. chatroomSendGift is the matching send path.
     */
    String getGift = "https://service.example/v3/patient/Chatroom/getGift";

    /**
     * The fields in this run start with Discover, without the y that the Discovery fields use, yet
     * their paths still go to the Discovery controller.
     */
    String DiscoverVideoCategory = "https://service.example/v3/patient/Discovery/videoCategory";
    String DiscoverVideoDetail = "https://service.example/v3/patient/Discovery/videoDetail";
    String DiscoverVideoGood = "https://service.example/v3/patient/Discovery/videoGood";
    String DiscoverVideoList = "https://service.example/v3/patient/Discovery/videoList";
    /**
     * Activity group under Discovery: the base active path, then activeEnroll, activeResult and
     * activeShow. The challenge group that follows uses the same layout with a challenge prefix.
     */
    String DiscoveryActive = "https://service.example/v3/patient/Discovery/active";
    String DiscoveryActiveEnroll = "https://service.example/v3/patient/Discovery/activeEnroll";
    String DiscoveryActiveResult = "https://service.example/v3/patient/Discovery/activeResult";
    String DiscoveryActiveShow = "https://service.example/v3/patient/Discovery/activeShow";
    String DiscoveryAddCommentGood = "https://service.example/v3/patient/Discovery/addCommentGood";
    /**
     * Challenge group under Discovery. saveBbsMatchRecord, declared earlier, and
     * DiscoveryGetBbsMatchRecordList below form the write and read pair for match records on the
     * same controller.
     */
    String DiscoveryChallenge = "https://service.example/v3/patient/Discovery/challenge";
    String DiscoveryChallengeEnroll = "https://service.example/v3/patient/Discovery/challengeEnroll";
    String DiscoveryChallengeEnrollLists = "https://service.example/v3/patient/Discovery/challengeEnrollLists";
    String DiscoveryChallengeInfo = "https://service.example/v3/patient/Discovery/challengeInfo";
    String DiscoveryGetBbsMatchRecordList = "https://service.example/v3/patient/Discovery/getBbsMatchRecordList";
    /**
     * Newer front-page path, kept next to DiscoveryIndex, which ends in plain index.
     */
    String DiscoveryIndexNew = "https://service.example/v3/patient/Discovery/indexNew";
    String DiscoveryPVideo = "https://service.example/v3/patient/Discovery/pVideo";

    /**
     * This is the third DoctorAdvice menu variant, after DoctorAdviceIndex and
     * DoctorAdviceIndexByFourThree. The three differ only in the final segment.
     */
    String DoctorAdviceIndexNew = "https://service.example/v3/patient/DoctorAdvice/indexNew";

    /**
     * Evaluation group: history, result contents, result types, init, the isextra and isevaluate
     * checks, question fetch and answer submit all share the Evaluation controller.
     */
    String EvaluateHistory = "https://service.example/v3/patient/Evaluation/getEvaluationHistory";
    /**
     * Holds exactly the same text as SleepEvaluateContent below. Java interns equal string
     * literals, so both fields refer to one String object, but editing one declaration leaves the
     * other unchanged.
     */
    String EvaluateResultContents = "https://service.example/v3/patient/Evaluation/evacontents";
    String EvaluateResultType = "https://service.example/v3/patient/Evaluation/queryEvas";
    /**
     * Second history path, with a trailing 2, next to getEvaluationHistory, which EvaluateHistory
     * uses.
     */
    String EvaluationGetEvaluationHistory2 = "https://service.example/v3/patient/Evaluation/getEvaluationHistory2";
    String EvaluationIniteva = "https://service.example/v3/patient/Evaluation/initeva";
    /**
     * The path segments isextra and isevaluate are written fully in lower case, unlike the
     * camel-case getQuestionsAndAnswers paths nearby, so copy them exactly when comparing
     * addresses.
     */
    String EvaluationIsExtra = "https://service.example/v3/patient/Evaluation/isextra";
    String EvaluationIsevaluate = "https://service.example/v3/patient/Evaluation/isevaluate";
    /**
     * Fetches questions and answers. getExtraEvaData is the ByExtra form of this same path, and
     * SendEvaluateResult posts the answers back.
     */
    String GetEvaluateData = "https://service.example/v3/patient/Evaluation/getQuestionsAndAnswers";
    String GetEvaluateTitileData = "https://service.example/v3/patient/Evaluation/getAllEvaluations";
    /**
     * Submit path that pairs with GetEvaluateData. sendExtraEvaResults, near the top of the
     * interface, is its ByExtra counterpart.
     */
    String SendEvaluateResult = "https://service.example/v3/patient/Evaluation/addUserAnswerAndCalculateBaseScore";
    String getExtraEvaData = "https://service.example/v3/patient/Evaluation/getQuestionsAndAnswersByExtra";
    String SleepEvaluateContent = "https://service.example/v3/patient/Evaluation/evacontents";

    /**
     * The field name says SignView, but the path ends in taskReward under Index. taskRewardH5
     * below uses the same taskReward stem with an H5 suffix.
     */
    String GetSignViewData = "https://service.example/v3/patient/Index/taskReward";
    String GetVersion = "https://service.example/v3/patient/Index/getVersion";
    /**
     * Keyword search under Home, paired with HomeSearchInit on the next line, which is the init
     * path of the same Home search.
     */
    String HomeSearchDataByKeyword = "https://service.example/v3/patient/Home/searchDataByKeyword";
    String HomeSearchInit = "https://service.example/v3/patient/Home/searchInit";
    /**
     * Holds exactly the same address as ChatInfo. Both names resolve to one interned string, so
     * either can be used, but the two literals must be changed together to stay equal.
     */
    String ImgtextInfo = "https://service.example/v3/patient/Imgtext/info";
    /**
     * The buy and share paths for relax music use the Index controller, while musiclist and
     * musicsearchlist use the Relaxmusic controller.
     */
    String IndexBuyRelaxMusic = "https://service.example/v3/patient/Index/buyRelaxMusic";
    /**
     * IndexReceiveTaskStage and IndexTaskStage share the taskStage stem under Index.
     * TaskRewardTaskStage further down uses the same segment under TaskReward, which is a
     * different controller.
     */
    String IndexReceiveTaskStage = "https://service.example/v3/patient/Index/receiveTaskStage";
    String IndexShareRelaxMusic = "https://service.example/v3/patient/Index/shareRelaxMusic";
    String IndexTaskStage = "https://service.example/v3/patient/Index/taskStage";
    /**
     * Appointment path under Index, separate from the Appoint controller used by the phone booking
     * addresses.
     */
    String IndexpatientAppoint = "https://service.example/v3/patient/Index/patientAppoint";
    String RongInfo = "https://service.example/v3/patient/Index/getInfoByRongToken";
    /**
     * The controller segment is lower-case index here, while the other Index paths are
     * capitalised. Keep the literal exactly as it stands when comparing or searching.
     */
    String logOff = "https://service.example/v3/patient/index/logOff";
    /**
     * These three share the Index controller and end in Html or H5. taskStageHtml and taskDescHtml
     * sit beside the taskStage data paths above.
     */
    String taskDescHtml = "https://service.example/v3/patient/Index/taskDescHtml";
    String taskRewardH5 = "https://service.example/v3/patient/Index/taskRewardH5";
    String taskStageHtml = "https://service.example/v3/patient/Index/taskStageHtml";

    /**
     * The mental-health fields use upper-case names with underscores, unlike most fields here.
     * MENTAL_HEALTH_CREATE_ORDER, MENTAL_HEALTH_DOCTOR_LIST, MENTAL_HEALTH_ORDERS and
     * MENTAL_HEALTH_RESERVE_DATE, declared earlier, share the Mental controller with these.
     */
    String MENTAL_HEALTH_CANCEL_ORDER = "https://service.example/v3/patient/Mental/cancelOrder";
    /**
     * Uses the same checkIsAllow segment as PhoneRightOrder and VisitRightOrder, but each sits
     * under its own controller: Mental here, Appoint and Visit there.
     */
    String MENTAL_HEALTH_CHECK_IS_ALLOW = "https://service.example/v3/patient/Mental/checkIsAllow";
    String MENTAL_HEALTH_GET_LENGTH = "https://service.example/v3/patient/Mental/getMentalCallLength";
    String MENTAL_HEALTH_ORDER_DES = "https://service.example/v3/patient/Mental/orderInfo";

    /**
     * Mall product group. MallIndex points at indexNew, not index, and MallProductDetail differs
     * from MallProductInfo, declared earlier, only in the last segment.
     */
    String MallFeatureProduct = "https://service.example/v3/patient/Mall/featureProduct";
    String MallGoodProduct = "https://service.example/v3/patient/Mall/goodProduct";
    String MallIndex = "https://service.example/v3/patient/Mall/indexNew";
    String MallProductDetail = "https://service.example/v3/patient/Mall/productDetail";
    /**
     * Product list under the Mall controller with Smb in the segment. coinDetail and
     * SleepCoinDesc, declared earlier, use a controller segment named Smb itself.
     */
    String MallSmbProduct = "https://service.example/v3/patient/Mall/smbProduct";

    /**
     * Medical record group: add, delete file, index, query, save and paper upload.
     * MedicalRecordUploadMedicalRedcordFile, declared earlier, belongs to the same controller.
     */
    String MedicalRecordAddMedicalRecord = "https://service.example/v3/patient/MedicalRecord/addMedicalRecord";
    /**
     * Posts to MedicalRecord/deleteFile. deleteImageFile, declared earlier, posts to
     * Revisit/cancelFile instead.
     */
    String MedicalRecordDeleteFile = "https://service.example/v3/patient/MedicalRecord/deleteFile";
    String MedicalRecordIndex = "https://service.example/v3/patient/MedicalRecord/index";
    String MedicalRecordQueryMedicalRecord = "https://service.example/v3/patient/MedicalRecord/queryMedicalRecord";
    String MedicalRecordSaveMedicalRecord = "https://service.example/v3/patient/MedicalRecord/saveMedicalRecord";
    String MedicalRecordUploadPaperFile = "https://service.example/v3/patient/MedicalRecord/uploadPaperFile";

    /**
     * Newer medicine diary index, beside MedicineDiaryIndex (index) and
     * SleepmedicineIndexNewByFourone (indexNewByFourone). All three sit under Sleepmedicine.
     */
    String MedicineDiaryIndexNew = "https://service.example/v3/patient/Sleepmedicine/indexNew";
    /**
     * Config list, save and status paths that share the medicineConfig stem under Sleepmedicine.
     */
    String medicineConfigList = "https://service.example/v3/patient/Sleepmedicine/medicineConfigList";
    String medicineConfigSave = "https://service.example/v3/patient/Sleepmedicine/medicineConfigSave";
    String medicineConfigStatus = "https://service.example/v3/patient/Sleepmedicine/medicineConfigStatus";

    /**
     * Order lists for three call types, each under Advicemain: rcallOrders, appointOrders and
     * visitOrders. Creating those orders uses the Rcall, Appoint and Visit controllers instead.
     */
    String MyAskNowCall = "https://service.example/v3/patient/Advicemain/rcallOrders";
    /**
     * Points at Personal/blb, a segment whose wording is not shared with the field name.
     */
    String MyMedicineBook = "https://service.example/v3/patient/Personal/blb";
    String MyPhoneCall = "https://service.example/v3/patient/Advicemain/appointOrders";
    String MyPlaceCall = "https://service.example/v3/patient/Advicemain/visitOrders";
    String adviceDoc = "https://service.example/v3/patient/Advicemain/adviceDoc";
    /**
     * The indexNew path of Advicemain. DoctorIndex, declared earlier, uses the plain index path of
     * the same controller.
     */
    String hospitalizeIndexNew = "https://service.example/v3/patient/Advicemain/indexNew";

    /**
     * Document path under Login, next to UserAgreeDoc, which points at agreedoc on the same
     * controller.
     */
    String Privacydoc = "https://service.example/v3/patient/Login/privacydoc";
    /**
     * The commendshare path sits beside RecommendAward (commend) and commendH5, all under
     * Personal.
     */
    String RightRecommendAward = "https://service.example/v3/patient/Personal/commendshare";
    String SaveOtherName = "https://service.example/v3/patient/Personal/saveOthername";
    String UploadUserPic = "https://service.example/v3/patient/Personal/saveHeadpic";
    /**
     * Differs from PersonalcommonProblemKefu only in the case of one letter, kefu versus Kefu.
     * Java String equality is case-sensitive, so equals and switch treat the two as separate
     * values.
     */
    String getTel = "https://service.example/v3/patient/Personal/commonProblemkefu";

    /**
     * FourOne revisit group: info, save info, cost, index and init share the FourOne suffix, as do
     * getListPrescribe and saveDoctorFourOne declared earlier.
     */
    String RevisitInfoFourOne = "https://service.example/v3/patient/Revisit/infoFourOne";
    String RevisitSaveInfoFourOne = "https://service.example/v3/patient/Revisit/saveInfoFourOne";
    String costPrescribeFourOne = "https://service.example/v3/patient/Revisit/costPrescribeFourOne";
    /**
     * The controller segment here is lower-case revisit, as in getListPrescribe and getOrderInfo,
     * while most Revisit paths are capitalised.
     */
    String getHistoryPrescribe = "https://service.example/v3/patient/revisit/historyPrescribe";
    String indexFourOne = "https://service.example/v3/patient/Revisit/indexFourOne";
    String initFourOne = "https://service.example/v3/patient/Revisit/initFourOne";
    /**
     * Sends image and text under Revisit, whereas SendImageMessage and SendTextMessage post to the
     * Imgtext controller.
     */
    String revisitSendImageText = "https://service.example/v3/patient/Revisit/revisitSendImageText";

    /**
     * Sleepdata group: evaluation graph data, evaluation graph, evaluation types, diary data and
     * the APP form of the diary data path.
     */
    String SleepEvaGraphData = "https://service.example/v3/patient/Sleepdata/evagraphdata";
    String SleepEvaluateDesc = "https://service.example/v3/patient/Sleepdata/evagraph";
    String SleepEvaluateType = "https://service.example/v3/patient/Sleepdata/evaluats";
    String SleepReport = "https://service.example/v3/patient/Sleepdata/diaryesData";
    /**
     * The APP-suffixed form of SleepReport's diaryesData path. Both remain separate constants.
     */
    String SleepdataDiaryesDataForAPP = "https://service.example/v3/patient/Sleepdata/diaryesDataForAPP";
    /**
     * Sleepdiary entries for choiceDiarytype, indexNew and recordDiaryMore. SleepDiaryIndex,
     * declared earlier, keeps the plain index path.
     */
    String SleepdiaryChoiceDiarytype = "https://service.example/v3/patient/Sleepdiary/choiceDiarytype";
    String SleepdiaryIndexNew = "https://service.example/v3/patient/Sleepdiary/indexNew";
    String SleepdiaryRecordDiaryMore = "https://service.example/v3/patient/Sleepdiary/recordDiaryMore";

    /**
     * Init path for TaskManage. TaskRewardTaskStage on the next line uses the taskStage segment
     * under TaskReward rather than Index.
     */
    String TaskManageInit = "https://service.example/v3/patient/TaskManage/init";
    String TaskRewardTaskStage = "https://service.example/v3/patient/TaskReward/taskStage";

    /**
     * The TrainVideo comment paths (add, list, delete) mirror the DoctorVideo ones declared
     * earlier, which use addComments, comments and deleteComments under DoctorVideo.
     */
    String TrainVideoAddComments = "https://service.example/v3/patient/TrainVideo/addComments";
    String TrainVideoBuyTrainVideo = "https://service.example/v3/patient/TrainVideo/buyTrainVideo";
    String TrainVideoComments = "https://service.example/v3/patient/TrainVideo/comments";
    String TrainVideoDeleteComments = "https://service.example/v3/patient/TrainVideo/deleteComments";
    /**
     * The detail path ends in detailNew, while TrainVideoDetailDesc on the next line ends in
     * detailDesc.
     */
    String TrainVideoDetail = "https://service.example/v3/patient/TrainVideo/detailNew";
    String TrainVideoDetailDesc = "https://service.example/v3/patient/TrainVideo/detailDesc";
    /**
     * The playEnding path under TrainVideo. YiZhuVideoPlayEnding and YizhuPlayEnding, declared
     * earlier, both hold the same Yizhu/playEnding address.
     */
    String TrainVideoPlayEnding = "https://service.example/v3/patient/TrainVideo/playEnding";
    /**
     * Uses the TrainVideoHtml controller, not TrainVideo.
     */
    String WhatIsCbti = "https://service.example/v3/patient/TrainVideoHtml/cbtiDescription";

    /**
     * The Visit create-order, photo upload and checkIsAllow paths mirror PhoneCallConfirmOrder,
     * PhoneCallUploadPhoto and PhoneRightOrder under Appoint. VisitCallCancel, VisitCallDesc and
     * VisitCallDate complete the Visit set.
     */
    String VisitCallConfirmOrder = "https://service.example/v3/patient/Visit/createOrder";
    String VisitCallUploadPhoto = "https://service.example/v3/patient/Visit/uploadImageFile";
    String VisitRightOrder = "https://service.example/v3/patient/Visit/checkIsAllow";

    /**
     * List path under Wskx. WskxWskxDetail, declared earlier, reads wskxDetail from the same
     * controller.
     */
    String WskWxskxList = "https://service.example/v3/patient/Wskx/wskxList";
    /**
     * The path segment SaveBaseInfo starts with a capital letter, unlike the other two Wskx paths,
     * wskxList and wskxDetail.
     */
    String wskxServerResult = "https://service.example/v3/patient/Wskx/SaveBaseInfo";

    /**
     * Uses the lower-case active controller segment, which matchrule, declared earlier, also uses.
     */
    String activeCheckin = "https://service.example/v3/patient/active/checkin";


}
