/*
 * Opens the evaluation screen and passes the evaluation ids and the from-login flag as extras.
 */
package com.talveno.haoshuimian.utils.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;

/**
 * 打开睡眠测评
 */
public class EvaluateUtil {

    /**
     * @param ids         测评 id (多个以逗号分隔)
     * @param isFromLogin "Y" 表示登录后直接进入测评, 页面上可以跳过
     */
    public static void startEvaluate(Context context, String ids, String isFromLogin) {
        Intent intent = new Intent(context, EvaluateNewActivity.class);
        intent.putExtra("evaids", ids);
        intent.putExtra("isFromLogin", isFromLogin);
        // Android requires a new task when an activity is started from a non-Activity context such
        // as the application, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
