/*
 * Contract for loading sleep statistics for one bed into a fragment's view.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.fragment.app.Fragment;

public interface FragmentSleepBedDetailPresenter {
    void initView(Fragment activity, String bedId);

    void requestData(String value, String bedId);
}
