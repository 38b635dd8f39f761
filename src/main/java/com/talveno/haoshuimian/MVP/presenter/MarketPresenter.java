/*
 * Market presenter contract: watch the view, load data, request the next page.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MarketPresenter extends BasePresenter{
    // 获取数据,请求网络数据
    void initHttpData();

    @Override
    void initView();

    // 切换到下一页（请求网络数据）
    void nextPager();

}
