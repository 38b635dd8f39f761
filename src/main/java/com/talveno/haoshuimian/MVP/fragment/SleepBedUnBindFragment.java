/*
 * Shows the screen for when no sleep bed device is bound. It offers a button into the bed binding
 * guide and, when a mall product id was passed in, a row that opens that product's detail page.
 * newInstance stores the id in the fragment arguments, initView reads it back to show or hide the
 * row, and the click handler passes the same id on to the product page.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepBedGuideActivity;
import com.talveno.haoshuimian.modules.mall.MarketProductInfoActivity;
import com.widget.circleprogressbar.SleepDeviceProgressBar;

public class SleepBedUnBindFragment extends BaseFragment {

    private static final String TAG = "SleepBedUnBindFragment";

    @BindView(R.id.unbind_progress)
    SleepDeviceProgressBar imgHeartRate;
    @BindView(R.id.tv_bind_device)
    TextView tvBindDevice;
    private String mallProduct;
    @BindView(R.id.ll_mattress_detail)
    LinearLayout llMattressDetail;


    /**
     * Use this factory rather than the bare constructor. initView calls getArguments() without a
     * null check, and Android returns null arguments for a fragment created without setArguments.
     */
    public static SleepBedUnBindFragment newInstance(String mallproduct) {
        SleepBedUnBindFragment fragment = new SleepBedUnBindFragment();
        Bundle args = new Bundle();
        args.putString("mallproduct", mallproduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View root) {
        hideTitleBar();
        // A null or empty id hides the row. A view set to GONE gets no clicks, so the
        // ll_mattress_detail branch below only runs once a non-empty id has been read here.
        mallProduct = getArguments().getString("mallproduct");
        if (!TextUtils.isEmpty(mallProduct)) {
            llMattressDetail.setVisibility(View.VISIBLE);
        } else {
            llMattressDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initHttpData() {

    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_device_unbind;
    }

    @OnClick({R.id.tv_bind_device, R.id.ll_mattress_detail})
    void onViewClicked(View view) {
        // One handler serves both views bound in @OnClick. It tells them apart by view id, so an
        // id added to the annotation also needs a case here.
        switch (view.getId()) {
            case R.id.tv_bind_device:
                startActivity(SleepBedGuideActivity.class);
                break;
            case R.id.ll_mattress_detail:
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                // The receiving activity reads the id under the key "productid", not the
                // "mallproduct" key used in the fragment arguments.
                intent.putExtra("productid", mallProduct);
                startActivity(intent);
                break;
        }
    }
}
