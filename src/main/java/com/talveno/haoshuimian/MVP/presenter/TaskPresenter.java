/*
 * Adds a no-argument initHttpData overload beside BasePresenter's activity version.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface TaskPresenter extends BasePresenter {

    void initHttpData();
}
