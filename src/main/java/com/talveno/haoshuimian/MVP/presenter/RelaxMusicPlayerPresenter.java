/*
 * Declares the music player screen's presenter actions on top of BasePresenter: handling play
 * events, seeking, stopping progress updates, track navigation, pausing, stopping and counting
 * plays.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;

public interface RelaxMusicPlayerPresenter extends BasePresenter {

     //处理播放音乐事件
     void handlePlayMusicEvent(PlayMusicBusModel event);

     //  进度值
     void mediaPlayerSeekPos(long pro);
     //停止更新视图
     void  stopSeekBarUpdate();
     void  clickMusicTitle();
     void  playVideo();
     //播放音乐
     void playMusic();
     //播放上一首
     void  playPrevious();
     //播放下一首
     void  playNext();
     //停止音乐管理
     void  stopMusicManager();
     //暂停音乐
     void pauseMusic();
     //增加播放次数
     void  incrementPlayCount();
}
