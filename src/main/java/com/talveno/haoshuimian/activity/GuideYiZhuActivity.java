/*
 * Guide screen that shows the hint from App.eva_leader. A tap on the doctor-advice area or the
 * arrow posts two named events on the default EventBus and closes the screen. It opens nothing
 * itself; whatever subscribes to those events reacts to them. Views are bound in onCreate and
 * released through the kept Unbinder in onDestroy.
 */
package com.talveno.haoshuimian.activity;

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
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

public class GuideYiZhuActivity extends AppCompatActivity {
    private Unbinder unbinder;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_yizhu);

        ImmersionBar.with( this )
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows( true ) //解决状态栏和布局重叠问题，任选其一,默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，建议设置为白色。
                .init();
        // Binding follows setContentView so tv_tips exists before its text is set.
        unbinder = ButterKnife.bind(this);

        tv_tips.setText(App.eva_leader);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.doctor_advice_layout,R.id.iv_arrow})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            // Both ids fall through to the same action.
            case R.id.doctor_advice_layout:
            case R.id.iv_arrow:
            {
                // Posted before finish; the model carries only the name "goto_doctor_advice" and
                // no payload.
                EventBus.getDefault().post(new EventBusModel("goto_doctor_advice",null));
                finish();
                // Called right after finish so the fade applies to this screen's exit.
                overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
                // A second event, named "needguide" and with no payload, is posted after the
                // screen has started finishing.
                EventBus.getDefault().post(new EventBusModel("needguide",null));
                break;
            }

        }
    }
}
