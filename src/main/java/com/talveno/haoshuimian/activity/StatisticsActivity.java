/*
 * Base screen that requires every subclass to supply a page identifier string.
 */
package com.talveno.haoshuimian.activity;

public abstract class StatisticsActivity extends BaseActivity {

    /**
     * 子类需要定义当前activity的页面id
     */
    protected abstract String getPageId();
}
