/*
 * Keeps a process-wide stack of open activities behind a lazily created singleton, so that they
 * can be finished together. Callers must get the instance through getAppManager before making any
 * other call, because that is where the static stack is created.
 */
package com.talveno.haoshuimian.utils.activityUtils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理: BaseActivity 创建时入栈, 销毁时出栈
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并结束 (已结束的只出栈)
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed even when it is already finishing, so it is never left on
            // the stack.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // The loop walks a copy, so changes to the stack during the loop cannot disturb iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束 cls 以外的所有 Activity, 之后去登录
     */
    public void finishAllActivityGoLogin(Class<?> cls) {
        Stack<Activity> keep = new Stack<>();
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            // isInstance also keeps subclasses of cls, and a null cls finishes every activity.
            // Null entries are dropped, and the kept activities stay in their original order.
            if (cls != null && cls.isInstance(activity)) {
                keep.add(activity);
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        activityStack.addAll(keep);
    }

    /**
     * 退出应用
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
