/*
 * Receives a list of MusicSearchBean search results or an error message; implementers are also
 * LifecycleOwners.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.MusicSearchBean;

import java.util.List;

public interface MusicNewSearchInterface extends LifecycleOwner {
    //歌曲列表获取成功
    void onSuccessMusic(List<MusicSearchBean> musicdataBeans);

    void onFailure(String errormsg);
}
