package com.talveno.haoshuimian.statistics;

import android.content.Context;

import com.baidu.mobstat.StatService;

import java.util.Map;

/**
 * 页面访问和事件统计 (页面 id 如 "p003"), 交给百度统计
 */
public class StatisticsHttpUtils {

    public void pageBegin(Context context, String pageId) {
        StatService.onPageStart(context, pageId);
    }

    public void pageEnd(Context context, String pageId) {
        StatService.onPageEnd(context, pageId);
    }

    /**
     * @param eventId 事件, 如 "active"
     * @param values  事件的属性
     */
    public void Event(Context context, String eventId, Map<String, String> values) {
        StatService.onEvent(context, eventId, eventId, 1, values);
    }
}
