/*
 * Adds nothing to BasePresenter; it only types the presenter for its detail screen.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface BuyVipDetailPresenter extends BasePresenter{

}
