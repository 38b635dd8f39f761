/*
 * The static start method opens this page, which supplies only its layout and title and makes no
 * request, since initHttpData is empty.
 */
package com.talveno.haoshuimian.modules.order;

import android.content.Context;
import android.content.Intent;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * 类描述：安心取药 取消确认需求确认页面
 */
public class CancelTheOrderActivity extends BaseActivity {

    /**
     * No extras are put on the intent, so the page receives no data from its caller.
     */
    public static void start(Context content){
        Intent intent=new Intent(content,CancelTheOrderActivity.class);
        content.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_cancel_the_order;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("安心取药");
    }
}
