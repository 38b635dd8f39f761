/*
 * Declares no methods of its own beyond BasePresenter's.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface SleepReportPresenter extends BasePresenter {

}
