/*
 * Contract for the screen that loads live broadcasts and video lists.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface LiveAndVideoPresenter extends BasePresenter{
    void initHttpData();
}
