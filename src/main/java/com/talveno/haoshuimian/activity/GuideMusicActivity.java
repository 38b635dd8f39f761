/*
 * Guide screen that shows the music hint from App.music_leader. A tap on the music area or the
 * arrow opens MusicNew2Activity with a fade and closes this screen. Views are bound in onCreate,
 * and the Unbinder kept from that call releases them in onDestroy.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;

public class GuideMusicActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_music);

        ImmersionBar.with( this )
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows( true ) //解决状态栏和布局重叠问题，任选其一,默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，建议设置为白色。
                .init();

        // Binding follows setContentView so tv_tips exists before its text is set.
        unbinder = ButterKnife.bind(this);

        tv_tips.setText(App.music_leader);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the bound view and removes the click listeners from the two clickable views.
        unbinder.unbind();
    }

    @OnClick({R.id.relax_music_layout,R.id.iv_arrow})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            // Both ids fall through to the same action.
            case R.id.relax_music_layout:
            case R.id.iv_arrow:
            {
                Intent intent = new Intent(GuideMusicActivity.this, MusicNew2Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
                // Finishing removes the guide from the back stack, so pressing back on the music
                // screen does not return here.
                finish();
                break;
            }
        }
    }
}
