/*
 * Runs a music search by name through the Retrofit service on an IO thread and delivers the result
 * on the main thread. A result list goes to onSuccessMusic, and a failure calls onFailure with an
 * empty message.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import com.talveno.haoshuimian.packagelv.entity.MusicSearchBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewSearchInterface;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;

import java.util.List;

public class MusciNewSearchPresenter {
    private MusicNewSearchInterface musiView;
    public MusciNewSearchPresenter(final MusicNewSearchInterface musicNewInterface) {
        this.musiView = musicNewInterface;

    }

    public void getmusicsearch(String name) {
        // A new subscription is made for each call, so quick repeated searches can finish out of
        // order.
        RetrofitSingleton.get().musicsearchlist(name).compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<List<MusicSearchBean>>() {
            @Override
            public void onNext(List<MusicSearchBean> musicSearchBeans) {
                super.onNext(musicSearchBeans);
                // The base callback handles the result first, then the list is passed on
                // unchanged.
                musiView.onSuccessMusic(musicSearchBeans);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                musiView.onFailure("");
            }
        });
    }
}
