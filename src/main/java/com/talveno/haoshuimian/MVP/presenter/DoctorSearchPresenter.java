/*
 * Base presenter contract plus a keyword search request for doctors.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface DoctorSearchPresenter extends BasePresenter{
    void getSearchData(String keyWord);
}
