/*
 * Declares a home screen's callbacks: setup, a top message, an ActivityListModel list, refresh
 * end, MainNewModel data, a timed gift ball, version updates, the full menu and an evaluation
 * prompt. Each into method navigates to one destination, and playVideo and closeVideo control a
 * video by URL.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.ActivityListModel;
import com.talveno.haoshuimian.MVP.model.MainNewModel;
import com.talveno.haoshuimian.model.MainVersionModel;

import java.util.List;

public interface NewMainFragmentView extends LifecycleOwner {
    void initData();

    void showTopMessage();

    void hideTopMessage();

    void showActivityList(List<ActivityListModel> data);

    void freshFinish();

    /**
     * setViewData and setViewAllData both take a MainNewModel, so an implementer handles each call
     * on its own.
     */
    void setViewData(MainNewModel data);

    void showGiftBall(long time);

    void hideGiftBall();

    void showVersionUpdata(MainVersionModel data);

    void setViewAllData(MainNewModel data);

    void showAllMenu();

    void showEvaluateView(String title, String content);

    void intoEvaluateView(String iid);

    void intoSleepDiary();

    void intoBedTime();

    void intoMyDoctorSpeak();

    void intoGift();

    void intoCBT();

    void intoMusic();

    void intoAskDoctor();

    void intoTopMessage(ActivityListModel value);

    void intoService(String serviceId);

    void playVideo(String url);

    void closeVideo();
}
