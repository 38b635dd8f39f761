/*
 * Declares the user actions a training-video list screen passes to its presenter.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface TrainVideoListPresenter extends BasePresenter {
    void evaluate();

    void buySomething();

    void buySomethingAtTime();

    void login();
}
