/*
 * Shows a paid image-and-text chat with one doctor: it loads the doctor's session settings and
 * pages of chat history through a ChatPresenter, lists the messages in a RecyclerView, and plays
 * voice clips or opens an image gallery when an item is tapped. onResume sends both requests again
 * each time the page is shown. onSuccessMusic stores session fields such as the price, the send
 * flag and the tip banner, and onSuccessHistory adds a page of messages to the shared listmessage.
 * Fields like targetId, page, issend and the current MediaPlayer carry state between these
 * callbacks. init, reached from initView, creates the presenter and adapter, so it must have run
 * before any request or callback. Depending on whether sending is allowed, a stop board and the
 * RongIM input bar are swapped with slide animations.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.PayTWAskModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.chat.TrainHtmlActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.packagelv.activity.LookbigpicActivity;
import com.talveno.haoshuimian.packagelv.adapter.AdapterMessage;
import com.talveno.haoshuimian.packagelv.entity.ChatinitBean;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.ChatInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.ChatPresenter;
import com.talveno.haoshuimian.packagelv.view.CustomRefreshHeader;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文会诊会话界面
 */

public class ChatNewFragment extends BaseFragment implements ChatInterface, OnRefreshLoadmoreListener {

    LinearLayoutManager manager;
    @BindView(R.id.ll_stop_board)
    LinearLayout llStopBoard;
    @BindView(R.id.rongextension)
    RongExtension rongextension;
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;
    @BindView(R.id.layoutrongyun)
    RelativeLayout layoutrongyun;
    @BindView(R.id.recyclerview_chat)
    RecyclerView recyclerviewChat;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * The adapter is built over this same list instance in init, so each change made here must be
     * followed by a notify call for the screen to update.
     */
    List<HistoryMessageBean.ChatlistBean> listmessage = new ArrayList<HistoryMessageBean.ChatlistBean>();
    AdapterMessage adapter;
    String senduserid = "";
    /**
     * Patient avatar URL from the session data; it is copied onto each message this screen sends
     * itself.
     */
    String headrighturl = "";
    String targetId = "";
    String title = "";
    /**
     * Page value sent with the history request. It starts empty and is replaced by the page each
     * history response returns, so the next request asks for whatever page the server named last.
     */
    String page = "";
    /**
     * Holds only one player at a time; playvoice stops and releases the previous one before
     * creating a new one.
     */
    MediaPlayer mediaPlayer1;
    ChatPresenter presenter;
    List<String> imgurlpic;
    ArrayList<String> imgurl;
    Unbinder unbinder;
    View view;
    HistoryMessageBean.ChatlistBean bean;
    private static final String FILE_SEPARATOR = "/";
    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + "/voice/";
    private static final String FILE_NAME = FILE_PATH + "voice.amr";
    /**
     * Speaker-icon animation of the clip now playing, kept so a later tap or onDestroy can stop
     * it.
     */
    private AnimationDrawable animationDrawable;
    @BindView(R.id.imgback)
    ImageView imgback;
    /**
     * Set from the session data, forced to "Y" by setChat_received, then sent and updated by
     * sendmessageMyService.
     */
    String isGag = "";
    /**
     * "Y" lets the user send; any other non-empty value brings up the stop board. Empty means no
     * decision has arrived yet, and succeedView then shows the input bar.
     */
    String issend = "";
    private float mLastTouchY;
    /**
     * Set in init to 70 dp in pixels.
     */
    private float mOffsetLimit;
    private boolean mUpDirection;
    private Conversation.ConversationType mConversationType;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Price from the session data; it is shown in the price label and passed on to the payment
     * screen.
     */
    String pocket = "";
    String favour = "";
    // 充值文字描述
    String buytips = "";
    /**
     * Numeric doctor id from the session data, used only to build the payment model.
     */
    int doctorid1 = 0;
    @BindView(R.id.chat_tips)
    TextView chatTips;
    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;
    /**
     * Both tip fields come from the tagtips JSON; the maindoctor value is the id opened when the
     * banner is tapped.
     */
    String tagtips_content = "";
    String tagtips_maindoctor = "";

    /**
     * Dispatches every bound click. The retry tap requests only the history, not the session data.
     */
    @OnClick({R.id.imgback, R.id.img_right, R.id.ll_buy, R.id.tv_connect_custom,
            R.id.layout_tips, R.id.main_fr_no_data_click_base})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                TrainHtmlActivity.startFromWhere(getActivity(), "ConversationActivity");
                break;
            case R.id.main_fr_no_data_click_base:
                startDowlading();
                gethistorychatlist();
                break;
            case R.id.imgback:
                getActivity().finish();
                break;
            case R.id.tv_connect_custom:
                CommentUtil.callCustomTel(getActivity(), SPUtils.getInstance().getString("Tel"));
                break;
            // Payment uses pocket, favour, title and doctorid1 from the last session response.
            // Before that response arrives they are empty strings and 0.
            case R.id.ll_buy:
                Intent intent = new Intent(getFragmentContext(), PaymentActivity.class);
                intent.putExtra("paymentData", new PaymentData("tw_ask", pocket, favour
                        , "ZX", "ZX_4", "0", com.alibaba.fastjson.JSONObject.toJSONString(
                        new PayTWAskModel(title, String.valueOf(doctorid1)))));
                startActivity(intent);
                break;
            // Opens the main doctor's profile and hides the banner at once instead of waiting for
            // its timed exit.
            case R.id.layout_tips:
                Intent intent1 = new Intent(getActivity(), DoctorInfoActivity.class);
                intent1.putExtra("doctorid", tagtips_maindoctor);
                startActivity(intent1);
                layoutTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The doctor id becomes targetId and the name becomes title; initView reads both back from the
     * arguments.
     */
    public static ChatNewFragment newInstance(String doctorid, String doctorname) {
        Bundle args = new Bundle();
        ChatNewFragment fragment = new ChatNewFragment();
        args.putString("targetId", doctorid);
        args.putString("title", doctorname);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the view fields to the view the base class inflated; onDestroyView releases them
     * through unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Arguments are read before init so the title is known when init writes it to the header.
     */
    @Override
    protected void initView(View view) {
        hideTitleBar();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            targetId = bundle.getString("targetId");
            title = bundle.getString("title");
        }
        init();
    }

    /**
     * Both requests run on every resume. The history request reuses the current page rather than
     * starting over.
     */
    @Override
    public void onResume() {
        super.onResume();
        getinitdata();
        gethistorychatlist();
    }

    /**
     * 初始化,传参，设置数据
     */
    private void init() {
        // Request code 100 is matched in onRequestPermissionsResult, which checks only the first
        // entry, RECORD_AUDIO.
        String[] permiss = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionCheckUtil.checkPermissions(getActivity(), permiss)) {
            requestPermissions(permiss, 100);
        }
        presenter = new ChatPresenter(this);
        // Load-more is off, so pull-down refresh in onRefresh is the only paging gesture.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        manager = new LinearLayoutManager(getActivity());
        recyclerviewChat.setLayoutManager(manager);
        adapter = new AdapterMessage(getActivity(), listmessage);
        recyclerviewChat.setAdapter(adapter);
        adapter.setOnItemClickListener(MyItemClickListener);
        settingkeyboard();
        // For example, a density of 3.0 gives 210 px.
        mOffsetLimit = getActivity().getResources().getDisplayMetrics().density * 70;
        RongIM.getInstance();
        if (!TextUtils.isEmpty(title)) {
            titleName.setText(title);
        }
        recyclerviewChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This fires only when the list gets shorter, for example when the soft keyboard
                // opens. The scroll is posted so it runs after the new layout is in place.
                if (bottom < oldBottom) {
                    recyclerviewChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null && adapter.getItemCount() > 0) {
                                recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

    }

    String urlPosition = "";


    /**
     * Routes a tap by the id of the child view that was hit. Both image ids open the gallery. The
     * two voice layouts play the clip with the icon inside that layout, and the side string
     * decides which idle icon is restored afterwards.
     */
    private AdapterMessage.OnItemClickListener MyItemClickListener = new AdapterMessage.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.img_messageimg:
                    lookbigpic(position);
                    break;
                case R.id.img_messageimg_left:
                    lookbigpic(position);
                    break;
                case R.id.layout_left_voice:
                    ImageView iv_voice_left = (ImageView) view.findViewById(R.id.img_voice_left);
                    playvoice(position, iv_voice_left, "left");
                    break;
                case R.id.layout_right_voice:
                    ImageView iv_voice_right = (ImageView) view.findViewById(R.id.img_voice_right);
                    playvoice(position, iv_voice_right, "right");
                    break;
            }
        }
    };

    // 加载结束后显示“无数据/点击重试”的状态
    private Handler handler = new Handler() {
        // Runs 800 ms after succeedView or failedView. The null checks cover views already cleared
        // by unbinding. After a success, noDataShowBase is already hidden, so this only prepares
        // the retry state for a later failure.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase != null && loadingTextShowBase != null
                    && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 查看大图
     */
    private void lookbigpic(int poss) {
        imgurl = new ArrayList<String>();
        imgurlpic = new ArrayList<String>();
        int imgposition = 0;
        if (listmessage != null && listmessage.size() > 0) {
            urlPosition = listmessage.get(poss).getImageUrl();//图片的url，用来判断点击了哪张图片
            for (int r = 0; r < listmessage.size(); r++) {
                if ("RC:ImgMsg".equals(listmessage.get(r).getObjectName())) {
                    if (listmessage.get(r).getContent() == null) {
                        imgurl.add(listmessage.get(r).getImageUrl());//要显示图片的url
                    } else {
                        imgurl.add(listmessage.get(r).getContent());
                    }
                    imgurlpic.add(listmessage.get(r).getImageUrl());
                }
            }
        }
        // An empty list means there are no image messages, so no gallery opens.
        if (imgurl.isEmpty()) {
            return;//url为空
        }
        if (imgurlpic != null && imgurlpic.size() > 0) {
            for (int i = 0; i < imgurlpic.size(); i++) {
                if (urlPosition.equals(imgurlpic.get(i))) {
                    imgposition = i;//点击了第几张图片，对应在数组中的位置
                }
            }
        }
        //调用共同分享的查看大图的方法
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", imgurl);
        intent.putExtras(bundle);
        intent.putExtra("position", imgposition);
        intent.setClass(mActivity, LookbigpicActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activityin, R.anim.activityin1);
    }

    /**
     * 静态布局的 播放语音
     */
    private void playvoice(int position, final ImageView iv_voice, final String ssposition) {
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        String wavAudioData = listmessage.get(position).getWavAudioData();//语音是base64的编码或文件路径
        // Any value not starting with "file" is taken as base64 and decoded to FILE_NAME before
        // playback.
        if (!wavAudioData.startsWith("file")) {
            // Every base64 clip is written to the same FILE_NAME, overwriting the previous one. A
            // decode or write failure is logged, and nothing is played.
            try {
                decoderBase64File(wavAudioData);
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer1 = null;
                return;
            }
            mediaPlayer1 = new MediaPlayer();    //播放语音，使用本地的（即：（配置文件夹下FILE的路径）+（voice）.amr作为路径）
            try {
                mediaPlayer1.reset();
                mediaPlayer1.setDataSource(FILE_NAME);
                mediaPlayer1.prepare();
                mediaPlayer1.start();
                // The animation starts only after start() succeeds. If prepare throws, the icon
                // stays still.
                animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
                animationDrawable.start();
                // When the clip ends, the animation stops and the idle icon for its side comes
                // back: fromvoice on the left, tovoice on the right.
                mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        animationDrawable.stop();
                        if ("left".equals(ssposition)) {
                            iv_voice.setImageResource(R.drawable.fromvoice);
                        } else {
                            iv_voice.setImageResource(R.drawable.tovoice);
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else { //播放语音，使用文件路径
            mediaPlayer1 = new MediaPlayer();
            try {
                mediaPlayer1.reset();
                // A "file" value is given to the player unchanged as its data source.
                mediaPlayer1.setDataSource(wavAudioData);
                mediaPlayer1.prepare();
                mediaPlayer1.start();
                animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
                animationDrawable.start();
                mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        animationDrawable.stop();
                        if ("left".equals(ssposition)) {
                            iv_voice.setImageResource(R.drawable.fromvoice);
                        } else {
                            iv_voice.setImageResource(R.drawable.tovoice);
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将编码为base64的字符串写入一个文件中，通过对该文件的播放完成对流的播放
     */
    public void decoderBase64File(String base64Code) throws Exception {
        File file = new File(FILE_PATH);
        //判断是否有这个路径，没有就创建
        if (!file.exists()) {
            file.mkdirs();
        }
        //将编码转换为字节数组
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        //将字节数组内容写入到指定文件
        FileOutputStream out = new FileOutputStream(FILE_NAME);
        try {
            out.write(buffer);
        } finally {
            // Closing in finally releases the stream even when the write fails.
            out.close();
        }
    }

    /**
     * 页面销毁时，让动画和语音都停止
     */
    @Override
    public void onDestroy() {
        // The player is also set to null, so nothing later tries to stop it again.
        super.onDestroy();
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();//停止
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    /**
     * 接口请求  得到返回值
     */
    private void getinitdata() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorid", targetId);
        presenter.getdata(getActivity(), map);
    }

    /**
     * 获取历史聊天记录
     */
    private void gethistorychatlist() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorid", targetId);
        map.put("page", page);
        presenter.getchatlistdata(getActivity(), map);
    }

    /**
     * 接口回调
     */
    // 个人信息
    @Override
    public void onSuccessMusic(ChatinitBean bean) {
        if (bean != null) {
            headrighturl = bean.getPatientpic();
            isGag = bean.getIsgag();
            issend = bean.getIssend();
            pocket = bean.getPocket();
            favour = bean.getFavour();
            buytips = bean.getBuytips();
            doctorid1 = bean.getDoctorid();
            tvBuyTips.setText(buytips);
            // For a pocket of "30" this reads "3个来回/30元".
            tvTwPrice.setText("3个来回" + "/" + pocket + "元");
            // 判断是否显示 今日不允许继续聊天
            if (!TextUtils.isEmpty(issend)) {
                // Any non-empty value other than "Y" shows the stop state, and the input bar is
                // also hidden here directly.
                if (!"Y".equals(issend)) {
                    showStopChat();
                    layoutrongyun.setVisibility(View.GONE);
                } else {
                    hideStopChat();
                }
            }
            String tagtips = bean.getTagtips();
            if (!TextUtils.isEmpty(tagtips)) {
                // On a parse error the tip fields keep their earlier values, and the banner is
                // still shown.
                try {
                    JSONObject jsonObject = new JSONObject(tagtips);
                    tagtips_content = jsonObject.getString("content");
                    tagtips_maindoctor = jsonObject.getString("maindoctor");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatTips.setText(tagtips_content);
                layoutTips.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.actionsheet_dialog_in);
                layoutTips.setAnimation(animation);
                if (layoutTips != null && layoutTips.getVisibility() == View.VISIBLE) {
                    // The thread only posts a task; View.postDelayed runs it on the main thread 10
                    // s later. That task hides the banner with the exit animation.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            layoutTips.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The check covers views already cleared if the page was torn
                                    // down within the 10 s.
                                    if (layoutTips != null) {
                                        layoutTips.setVisibility(View.GONE);
                                        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                                                R.anim.actionsheet_dialog_out);
                                        layoutTips.setAnimation(animation);
                                    }
                                }
                            }, 10000);
                        }
                    }).start();
                }
            } else {
                layoutTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a matching doctor id marks this conversation as gagged.
     */
    public void setChat_received(String doctorid) {
        if (doctorid.equals(targetId)) {
            isGag = "Y";
        }
    }

    public void showStopChat() {
    }

    /**
     * Reads issend from the JSON string. "Y" hides the stop board and "N" shows it, but only when
     * docid matches this conversation. The issend field is updated even when docid does not match.
     */
    public void setdata(String data, String docid) {
        issend = JsonUtils.getSinglePara(data, "issend");
        if ("Y".equals(issend)) {
            if (docid.equals(targetId)) {
                hideStopChat();
            }
        } else if ("N".equals(issend)) {
            if (docid.equals(targetId)) {
                showStopChat();
            }

        }
    }

    /**
     * Public hooks that let the host screen close or reopen sending.
     */
    public void setclosechat() {
        showStopChat();
    }

    public void setopenchat() {
        hideStopChat();
    }


    /**
     * Uses the decor view's window token, so the keyboard closes whichever view has focus.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * Hides the keyboard, shows the board, and slides it up 125 dp into place over 300 ms.
     * fillAfter keeps it there until the end callback clears the animation. The input bar is
     * hidden both at the start and the end.
     */
    private void showStopBoard(View view) {
        hideInput();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        Animation animation = new TranslateAnimation(0, 0, CommentUtil.dpToPx(App.getInstance(), 125), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        layoutrongyun.setVisibility(View.GONE);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutrongyun.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides the board and, once the slide ends, brings the input bar back.
     */
    private void hideStopChat() {
        hideStopBoard(llStopBoard);
    }

    /**
     * Slides the board down 125 dp over 300 ms. Only in onAnimationEnd is the board hidden and the
     * input bar shown, so the input bar comes back after the slide finishes.
     */
    public void hideStopBoard(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        Animation animation = new TranslateAnimation(0, 0, 0, CommentUtil.dpToPx(App.getInstance(), 125));
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
                layoutrongyun.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onSuccessHistory(HistoryMessageBean bean) {
        succeedView();
        if (bean != null) {
            page = bean.getPage();
            ArrayList<HistoryMessageBean.ChatlistBean> list = new ArrayList<>();
            List<HistoryMessageBean.ChatlistBean> chatlist = bean.getChatlist();
            if (bean.getChatlist().size() != 0) {
                // A response with page "2" is treated as the newest batch: it is added to the end
                // and the list jumps to the last item. Any other page value is treated as older
                // history and inserted at the top.
                if ("2".equals(page)) {
                    listmessage.addAll(chatlist);
                    adapter.notifyDataSetChanged();
                    recyclerviewChat.scrollToPosition(adapter.getItemCount() - 1);
                } else {
                    // The batch size is the index of the previously topmost message, which is kept
                    // at the top; for example, 20 older messages move the old item 0 to index 20.
                    listmessage.addAll(0, chatlist);
                    adapter.notifyDataSetChanged();
                    recyclerviewChat.scrollToPosition(chatlist.size());
                    ((LinearLayoutManager) recyclerviewChat.getLayoutManager()).scrollToPositionWithOffset(chatlist.size(), 0);
                }
            }

        }
        refresh.finishRefresh(true);
    }

    /**
     * 接口请求失败
     *
     * @param message
     */
    @Override
    public void onFailure(String message) {
        failedView();
    }

    /***********************************
     * 数据成功和失败都 的布局切换
     ******************************************/
    private void succeedView() {
        if (refresh != null && noDataShowBase != null) {
            refresh.setVisibility(View.VISIBLE);
            noDataShowBase.setVisibility(View.GONE);
            if (TextUtils.isEmpty(issend)) {
                layoutrongyun.setVisibility(View.VISIBLE);
            }
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    private void failedView() {
        if (refresh != null && noDataShowBase != null) {
            refresh.setVisibility(View.GONE);
            noDataShowBase.setVisibility(View.VISIBLE);
            layoutrongyun.setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    private void settingkeyboard() {
    }

    // 为集合最新时间
    long timeStamp = 0;
    // 上一条消息时间
    long lasttimeStamp = 0;

    /**
     * Sends a RongIM private text message to targetId. On success it adds a right-side entry built
     * from the sent message. The sending time is taken before the call, not when the callback
     * runs.
     */
    private void sendtxt(final String contentxt) {
        timeStamp = System.currentTimeMillis();
        TextMessage txtmessage = TextMessage.obtain(contentxt);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, txtmessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                MessageContent messageContent = message.getContent();
                TextMessage txt = (TextMessage) messageContent;
                String objectName = message.getObjectName();
                String content = txt.getContent();
                bean = new HistoryMessageBean.ChatlistBean();
                bean.setPosition("right");
                bean.setContent(content);
                bean.setObjectName(objectName);
                bean.setUserHeaderUrl(headrighturl);
                bean.setSendTime(timeStamp);
                // The time label shows only when at least 3 whole minutes have passed since the
                // last shown label. The first message has lasttimeStamp 0, so it always gets one.
                // A message 2 minutes later gets none, and one 4 minutes after the last label gets
                // one and moves lasttimeStamp forward. Integer division truncates, so 179 s counts
                // as 2 minutes.
                long l = timeStamp - lasttimeStamp;
                int i = (int) (l / (1000 * 60));
                if (i < 3) {
                    bean.setIsShowTime("N");
                } else {
                    bean.setIsShowTime("Y");
                    lasttimeStamp = timeStamp;
                }
                listmessage.add(bean);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                recyclerviewChat
                        .smoothScrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message,
                                RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    private void sendimg(List<Uri> selectedImages) {
        loading.setVisibility(View.VISIBLE);
        timeStamp = System.currentTimeMillis();
        ImageMessage imageMessage;
        for (int i = 0; i < selectedImages.size(); i++) {
            imageMessage = ImageMessage.obtain(selectedImages.get(i), selectedImages.get(i), true);
        }
    }

    @BindView(R.id.tv_connect_custom)
    TextView tvConnectCustom;
    @BindView(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @BindView(R.id.tv_tw_price)
    TextView tvTwPrice;

    /***
     * 重新加载网络数据
     */
    private void startDowlading() {
        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        Animation loadingAnimation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (loadingAnimation != null) {
            loadingImgShowBase.startAnimation(loadingAnimation);
        }
    }

    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        gethistorychatlist();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    /**
     * 调用myService的接口
     */
    private void sendmessageMyService() {
        HttpUtils httpUtils = new HttpUtils(mActivity);
        Map<String, String> map = new HashMap<>();
        map.put("isGag", isGag);
        map.put("doctorid", targetId);
        map.put("content", "");
        httpUtils.request("https://api.example/v3/patient/Imgtext/saveText", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String json) {
                if ("200".equals(code)) {
                    isGag = JsonUtils.getSinglePara(json, "isgag");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            getActivity().finish();
        } else {
            rongextension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentnewchat;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    public void onDestroyView() {
        // ButterKnife's unbind clears the bound fields, which is why the delayed handler and the
        // layout switches check for null.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is RECORD_AUDIO in init's request. A denial
        // shows a toast and does not call super; any other result is passed up.
        if ((requestCode == 100 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showToast(getResources().getString(R.string.rc_permission_grant_needed));
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
