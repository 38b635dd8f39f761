/*
 * Shows a waiting screen for a real-time consultation identified by the busid extra, then moves on
 * to NowCallResultActivity. initHttpData fetches the total and remaining wait, which set
 * maxProgress and progress. A one-second Timer then posts messages to mHandler, which advances the
 * ring and the minutes label on the main thread until progress passes maxProgress. Leaving the
 * page always starts the result page with busid and type: this happens when the countdown runs
 * out, when a confirmed cancel succeeds, or on a doctor_received or doctor_video_received event.
 * onDestroy stops the timer and releases the sound player.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.listener.NoDoubleClickListener;
import com.talveno.haoshuimian.view.progressBar.CProgressBar;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NowCallWaitActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_now_call_wait;
    }

    @BindView(R.id.iv_rotate_wait)
    ImageView iv_rotate_wait;

    @BindView(R.id.cpb_wait)
    CProgressBar cpb_wait;
    @BindView(R.id.tv_remain_min)
    TextView tv_remain_min;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_phone_show_num)
    LinearLayout ll_phone_show_num;
    /**
     * Created only in setCirclePorgressBar after a successful step3 response, so it stays null if
     * that response never arrives; it is cancelled by the handler on timeout or by onDestroy.
     */
    private Timer timer;
    /**
     * Elapsed ticks of one second. It starts at totaltime minus waittime and goes up by one on
     * each handler tick.
     */
    private int progress = 0;

    /**
     * Total wait in seconds from totaltime; it is both the ring maximum and the end point of the
     * countdown.
     */
    private int maxProgress = 0;
    private String busid;
    /**
     * When this is "video" the number row stays hidden; it is passed unchanged to the result page
     * on every exit path.
     */
    private String type;
    private MediaPlayer mediaPlayer;

    @Override
    protected void initView() {
        setMyTitle("实时咨询");
        // Both extras are read once here; the step3 and cancel requests and all three result
        // intents reuse them.
        busid = getIntent().getStringExtra("busid");
        type = getIntent().getStringExtra("type");
        // The returned player is kept so onDestroy can release it.
        mediaPlayer = CommentUtil.playMp3(this, "continue_call.mp3");


        /**
         * 进入当前页面，直接走第三步接口数据，之后进行等待页面的逻辑处理，时间到，直接前往下一页
         */
        getMyTitleBarView().setRightText("取消咨询", Color.parseColor("#333333"), 14, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The earlier player is released before the field is replaced, so onDestroy only
                // needs to handle the latest one.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = CommentUtil.playMp3(NowCallWaitActivity.this, "continue_call.mp3");
                // The dialog is not cancelable, so only its buttons close it; the positive button
                // sends the cancel request, and the negative listener adds nothing of its own.
                new AlertDialog(NowCallWaitActivity.this, 0).builder().setTitle("取消本次咨询").setMsg("您确定取消本次咨询?").
                        setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map params = new HashMap<String, String>();
        params.put("busid", busid);
        // Only busid is sent; the reply carries waittime, totaltime and, for non-video calls,
        // notice.
        httpUtils.request("https://service.example/v3/patient/Rcall/step3", params, new Callback<String>() {
            @Override
            public void onSucceed(String code, String resultCode, String result) {
                // Only a "200" resultCode starts the animation and countdown; any other code, and
                // onFailed, leave the page with no ring progress and no timer.
                if (resultCode.equals("200")) {
                    String waittime = JsonUtils.getSinglePara(result, "waittime");
                    String totaltime = JsonUtils.getSinglePara(result, "totaltime");
                    setRotateAnima();
                    String notice = null;
                    // Both values must be integer strings, since parseInt throws otherwise.
                    // Example: totaltime "600" and waittime "540" give maxProgress 600 and
                    // progress 60, so the ring opens at one tenth full.
                    maxProgress = Integer.parseInt(totaltime);
                    progress = maxProgress - Integer.parseInt(waittime);
                    // Video calls always hide the number row; other types show it only when notice
                    // is non-empty, with notice as its text.
                    if (CommentUtil.isEquals(type, "video")) {
                        ll_phone_show_num.setVisibility(View.GONE);
                    } else {
                        notice = JsonUtils.getSinglePara(result, "notice");
                        if (!TextUtils.isEmpty(notice)) {
                            ll_phone_show_num.setVisibility(View.VISIBLE);
                            tvNum.setText(notice);
                        } else {
                            ll_phone_show_num.setVisibility(View.GONE);
                        }
                    }

                    // The timer starts last so the first tick, which fires at once, already sees
                    // the maxProgress and progress set above.
                    setCirclePorgressBar();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    private void cancelOrder() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map params = new HashMap<String, String>();
        params.put("busid", busid);
        httpUtils.request("https://service.example/v3/patient/Rcall/cancel", params, new Callback<String>() {
            @Override
            public void onSucceed(String code, String resultCode, String result) {
                // On success this leaves the page exactly as a timeout does; onFailed does
                // nothing, so a failed cancel keeps the countdown running.
                if (resultCode.equals("200")) {

                    Intent intent;
                    intent = new Intent(NowCallWaitActivity.this, NowCallResultActivity.class);
                    intent.putExtra("busid", busid);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    removeActivity(NowCallWaitActivity.this);
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    /**
     * 设置转动动画
     */
    private void setRotateAnima() {
        // Pivots are half the view's own width and height, so the image spins about its centre,
        // one full turn per 5000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        //循环次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //运行完成后停留当前状态
        rotateAnimation.setFillAfter(true);
        //动画时间
        rotateAnimation.setDuration(5000);
        iv_rotate_wait.startAnimation(rotateAnimation);
    }

    /**
     * 设置环形进度条
     */
    private void setCirclePorgressBar() {
        cpb_wait.setBackgroundColor(Color.parseColor("#DBC9FE"));
        cpb_wait.setPrimaryColor(Color.parseColor("#9561FE"));
        cpb_wait.setCircleWidth(CommentUtil.dpToPx(this, 4));
        // The ring's maximum matches maxProgress, so each tick fills one part in maxProgress.
        cpb_wait.setMax(maxProgress);
        timer = new Timer();
        // TimerTask.run executes on the Timer's own thread, so it only posts a what=0 message and
        // leaves all view work to mHandler; delay 0 and period 1000 make ticks fire at once and
        // then each second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * 每秒更新进度和剩余分钟，时间到后前往结果页
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // Each tick shows the current progress, then increments it and shows whole
                    // minutes left as maxProgress/60 minus progress/60. Example: with 600 and 60,
                    // the first tick draws 60, progress becomes 61, and the label reads 10 - 1 =
                    // 9. The tick that draws 600 leaves progress at 601, and the next tick fails
                    // the test and goes to the result page.
                    if (maxProgress >= progress) {
                        cpb_wait.setProgress(progress++);
                        int hh = maxProgress / 60 - progress / 60;
                        tv_remain_min.setText(hh + "");
                    } else {
                        // Cancelling the timer stops further ticks and clearing the animation
                        // stops the spin before the page is left.
                        timer.cancel();
                        iv_rotate_wait.clearAnimation();
                        Intent intent = new Intent(NowCallWaitActivity.this, NowCallResultActivity.class);
                        intent.putExtra("busid", busid);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        removeActivity(NowCallWaitActivity.this);
                    }

            }
        }
    };


    /**
     * The two codes lead to the same result page with the same extras; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getNoticToNextNowCall(EventBusModel model) {
        String distance = model.getCode();
        if (distance.equals("doctor_received")) {
            Intent intent = new Intent(this, NowCallResultActivity.class);
            intent.putExtra("busid", busid);
            intent.putExtra("type", type);
            startActivity(intent);
            removeActivity(this);

        } else if (distance.equals("doctor_video_received")) {
            Intent intent = new Intent(this, NowCallResultActivity.class);
            intent.putExtra("busid", busid);
            intent.putExtra("type", type);
            startActivity(intent);
            removeActivity(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where step3 never succeeded and no timer was created.
        if (timer != null) {
            timer.cancel();
        }

        if (mediaPlayer != null) {
            // The player is paused, released and nulled so that nothing else uses a released
            // instance.
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
