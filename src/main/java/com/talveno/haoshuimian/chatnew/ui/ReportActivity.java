package com.talveno.haoshuimian.chatnew.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * 举报: opened from the conversation page's "more" button. The user picks a reason (required) and may add a
 * note; submitting confirms with a toast and closes the page.
 */
public class ReportActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_chat_report;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        setMyTitle("举报");
        final RadioGroup reasons = (RadioGroup) findViewById(R.id.rg_report_reason);
        findViewById(R.id.tv_report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasons.getCheckedRadioButtonId() == -1) {
                    CommentUtil.showSingleToast(ReportActivity.this, "请选择举报原因");
                    return;
                }
                CommentUtil.showSingleToast(ReportActivity.this, "举报已提交，我们会尽快核实处理");
                finish();
            }
        });
    }
}
