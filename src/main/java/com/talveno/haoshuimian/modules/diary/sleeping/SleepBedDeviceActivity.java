/*
 * Hosts one sleep bed device page that shows a detail fragment when the device is bound and an
 * unbound fragment otherwise. Its state starts from the "isbind", "equipmentid" and "mallproduct"
 * extras and changes on two paths: a "bind_device_success" event marks it bound with the event's
 * id, and a successful unbind marks it unbound. Both paths rerun replaceFragment to swap the
 * fragment and the unbind text's visibility.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.fragment.SleepBedDetailFragment;
import com.talveno.haoshuimian.MVP.fragment.SleepBedUnBindFragment;
import com.talveno.haoshuimian.MVP.presenter.SleepBedUnBindPresenter;
import com.talveno.haoshuimian.MVP.presenter.SleepBedUnBindPresenterImpl;
import com.talveno.haoshuimian.MVP.view.ActivitySleepBedDeviceView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SleepBedDeviceActivity extends BaseActivity implements ActivitySleepBedDeviceView {

    private static final String TAG = "SleepBedDeviceActivity";

    @BindView(R.id.tv_unbind)
    TextView tvUnbind;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;


    private SleepBedUnBindPresenter presenter;
    private String isbind;
    private String equipmentid;
    private String mallProduct;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_care_bed;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        setBackgroundDeep();
        isbind = getIntent().getStringExtra("isbind");
        equipmentid = getIntent().getStringExtra("equipmentid");
        mallProduct = getIntent().getStringExtra("mallproduct");
        presenter = new SleepBedUnBindPresenterImpl(this);
        replaceFragment();
    }

    private void replaceFragment() {
        // Only the exact value "Y" counts as bound; null, empty or any other value falls to the
        // unbound branch.
        if (!TextUtils.isEmpty(isbind) && isbind.equals("Y")) {  //绑定状态
            tvUnbind.setVisibility(View.VISIBLE);
            // Allowing state loss lets a swap triggered by an event or callback after state is
            // saved go through instead of throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, SleepBedDetailFragment.newInstance(equipmentid)).commitAllowingStateLoss();
        } else {   //未绑定状态
            tvUnbind.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, SleepBedUnBindFragment.newInstance(mallProduct)).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel myEvent) {
        String tag = myEvent.getCode();
        if ("bind_device_success".equals(tag)) {
            isbind = "Y";
            // The payload must be a String id, as SleepBedBindActivity posts it; any other type
            // fails this cast.
            equipmentid = (String) myEvent.getObject();
            replaceFragment();
        }
    }

    @OnClick({R.id.tv_unbind})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind:
                // Uses the current equipmentid, which a bind event may have replaced since the
                // screen opened.
                presenter.unBindDevice(this, "00001", equipmentid);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    @Override
    public void onUnBindDeviceSuccess() {
        // equipmentid is kept and only the flag changes, so replaceFragment shows the unbound
        // fragment.
        isbind = "N";
        showToast("解绑设备成功");
        replaceFragment();
    }

    @Override
    public void onUnBindDeviceFailed() {
        showToast("解绑设备失败");
    }


}
