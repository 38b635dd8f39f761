/*
 * Shows why a prescription request was refused: the text comes from the "remark" argument, and a
 * fixed fallback message is used when that argument is missing or empty. It loads no network data.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;

/**
 * 拒绝开具用处界面
 */
public class MedicalRevisitRefuseFragment extends BaseFragment {


    @BindView(R.id.remark)
    TextView remark;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        // With no arguments bundle at all, neither branch runs and the remark view keeps the text
        // from the layout.
        if (bundle != null) {
            String content = bundle.getString("remark");
            if (!TextUtils.isEmpty(content)) {
                remark.setText(content);
            } else {
                remark.setText("根据提醒，本次无需为您提供远程取药服务。");
            }
        }
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_refuse;
    }
}
