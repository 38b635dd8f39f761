/*
 * Shows an advert splash between launch and the home screen, loading the advert image and running
 * a countdown. Tapping the advert opens its activity page. Finishing the countdown or tapping it
 * opens MainActivity, passing along any push payload. Each exit disables both views and finishes
 * this screen. The back key is consumed, so these three paths are the only way onward.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.AdvertModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.view.CountDownView;

public class SecondLoadingActivity extends AppCompatActivity {

    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.splshjumpView)
    CountDownView cdv;

    private AdvertModel advertModel;
    private String pushStr;

    /**
     * advertModel travels as a Parcelable extra, and pushStr may be null when there is no pending
     * push.
     */
    public static void start(Context context, AdvertModel advertModel,String pushStr) {
        Intent intent = new Intent(context, SecondLoadingActivity.class);
        intent.putExtra("advert_model", advertModel);
        intent.putExtra("pushStr",pushStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_loading);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The screen expects advert_model to be present, since the image load and the advert tap
        // both read its fields.
        advertModel = intent.getParcelableExtra("advert_model");
        pushStr = intent.getStringExtra("pushStr");
        // With no image URL, the view keeps its layout content but still accepts taps.
        if (!TextUtils.isEmpty(advertModel.imgurl)){
            Glide.with(this)
                    .load(advertModel.imgurl)
                    .into(imgAd);
        }
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling both views first stops a further tap from starting another screen
                // while this one closes.
                cdv.setEnabled(false);
                imgAd.setEnabled(false);

                Intent intent = new Intent(SecondLoadingActivity.this, ActivityInfoActivity.class);
                intent.putExtra("id", advertModel.activeid);
                intent.putExtra("model", advertModel.sharedata);
                intent.putExtra("title",advertModel.title);
                intent.putExtra("key","0");
                intent.putExtra("from", "loading_advert");
                startActivity(intent);

                // On this path the countdown is stopped, and pushStr is not passed to the opened
                // page.
                cdv.stopCountDown();
                finish();
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);


            }
        });
        cdv.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                cdv.setEnabled(false);
                imgAd.setEnabled(false);
                Intent intent = new Intent(SecondLoadingActivity.this, MainActivity.class);
                // pushStr is forwarded only when one was supplied; otherwise MainActivity gets no
                // such extra.
                if (pushStr != null){
                    intent.putExtra("pushStr",pushStr);
                }
                startActivity(intent);
                finish();

                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            }
        });
        // Tapping the countdown skips the rest of the wait and takes the same route as when it
        // finishes, except that it stops the countdown first.
        cdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgAd.setEnabled(false);
                cdv.setEnabled(false);
                Intent intent = new Intent(SecondLoadingActivity.this, MainActivity.class);
                if (pushStr != null){
                    intent.putExtra("pushStr",pushStr);
                }
                startActivity(intent);
                cdv.stopCountDown();
                finish();
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            }
        });
        // The countdown starts only after every listener is set, so its finish callback is already
        // attached.
        cdv.startCountDown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are consumed so the splash cannot be closed without moving on. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
