/*
 * Declares the search call and the result observer setup for a music search screen.
 */
package com.talveno.haoshuimian.MVP.presenter;

/**
 *  音乐搜索接口
 *
 */
public interface MusicSearchPresenter {
    void getSearchData(String key);

    void initView();
}
