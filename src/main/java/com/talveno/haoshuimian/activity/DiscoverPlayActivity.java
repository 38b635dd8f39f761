/*
 * Plays one discovery video in the player bound from the layout, with the title bar hidden.
 * initView chooses the source. When the int extra "key" is 0, the video's name and path are
 * fetched from the server by "activeid" and then played. Otherwise the "videoname" and "videourl"
 * extras are played directly. playVideo sets up the player, makes its back control and playback
 * completion close the screen, and sets flag, which onDestroy reads to decide whether to release
 * the player.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.VideoUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import java.util.HashMap;
import java.util.Map;

public class DiscoverPlayActivity extends BaseActivity{
    @BindView(R.id.discover_player)
    JCVideoPlayerStandard discoverPlayer;
    /**
     * Sent as the only request parameter when the video must be fetched; it is read from the
     * intent even when the direct-URL path is taken.
     */
    private String activeid;
    /**
     * Becomes true once playVideo runs, so onDestroy releases videos only after playback was set
     * up; it stays false if the fetch never returns code "200".
     */
    private boolean flag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        hideTitleBar();
    }

    @Override
    protected int getContentLayoutRes()
    {
        return R.layout.activity_discover_play;
    }
    /**
     * Left empty; this screen makes its request from initView, and only on the fetch path.
     */
    @Override
    protected void initHttpData()
    {

    }

    @Override
    protected void initView()
    {
        Intent intent=getIntent();
        activeid=intent.getStringExtra("activeid");
        // getIntExtra returns 0 when "key" is absent, so a launch without it takes the fetch path.
        if(intent.getIntExtra("key",0)==0){
            haveHttpData();
        }else{
            String videourl=intent.getStringExtra("videourl");
            playVideo(intent.getStringExtra("videoname"),videourl);
        }
    }
    private void haveHttpData(){
        HttpUtils httpUtils=new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String,String> params=new HashMap<>();
        params.put("activeid",activeid);
        httpUtils.request("https://service.app-backend.example/v3/patient/Discovery/pVideo", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, String msg) {
                // Any other code is ignored, which leaves the player unconfigured and flag false.
                if(code.equals("200")){
                    String name=JsonUtils.getSinglePara(msg,"name");
                    String fpath=JsonUtils.getSinglePara(msg,"fpath");
                    playVideo(name,fpath);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Both entry paths end here; name is the title and url the source handed to VideoUtils.
     */
    private void playVideo(String name,String url){
        discoverPlayer.goneBackImage(false);
        discoverPlayer.showBuy(false);
        discoverPlayer.setHaveNum(true);
        discoverPlayer.setPlayStatu(true);
        // The player's back control closes the screen through removeActivity, the same call used
        // when playback completes.
        discoverPlayer.setOnClickBackListener(new JCVideoPlayer.OnClickBackListener() {
            @Override
            public void onClickBack() {
                DiscoverPlayActivity.this.removeActivity(DiscoverPlayActivity.this);
            }
        });
        // Set before autoplay starts, so onDestroy releases the player for any screen that reached
        // this point.
        flag=true;
        VideoUtils.autoPlayVideoAll(this, discoverPlayer, url,name, new MyVideoInterface() {
            @Override
            public void onPlayingProgress(int currentPosition, int duration) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onPlayCompleted() {
                DiscoverPlayActivity.this.removeActivity(DiscoverPlayActivity.this);
            }

            @Override
            public void onPlayPrepared() {
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // releaseAllVideos is a static call, so it is made only when flag shows this screen set up
        // playback.
        if(flag){
            JCVideoPlayer.releaseAllVideos();
        }
    }
}
