/*
 * Builds the deck for a card test game off the main thread and hands it to the UI through
 * getCardsLiveData. The status "startGame" wipes the saved results and deals the full deck. Any
 * other status resumes: it deals only the cards with no saved result and returns the last saved
 * result as endResult. Since the status is a constructor argument, instances come from Factory
 * through ViewModelProvider, and onCleared disposes the background work.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talveno.haoshuimian.constant.WskxCardConstant;
import com.talveno.haoshuimian.greendao.WskxResultDao;
import com.talveno.haoshuimian.model.WskxCard;
import com.talveno.haoshuimian.model.WskxResult;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WskxCardTestViewModel extends ViewModel {

    private static final String TAG = "WskxCardTestViewModel";
    /**
     * Kept private and mutable, and exposed read-only through getCardsLiveData, so only this class
     * posts values.
     */
    private MutableLiveData<Pair> cardsLiveData = new MutableLiveData<>();

    private Disposable disposable;

    /**
     * Holds the shuffled cards still to play and the last saved result, which is null for a new
     * game.
     */
    public static class Pair {

        public WskxResult endResult;//上一次的结果
        public List<WskxCard> responseCards;

        public Pair(List<WskxCard> cards, WskxResult endResult) {
            responseCards = cards;
            this.endResult = endResult;
        }
    }

    @SuppressLint("CheckResult")
    public WskxCardTestViewModel(String gameStatus) {
        // The first observeOn moves the map, and with it the database work in loadCards, onto the
        // io scheduler. The second observeOn returns to the main thread for setValue. Because this
        // runs in the constructor, the deck starts loading as soon as the factory creates the
        // model.
        disposable = Observable.just(gameStatus)
                .observeOn(Schedulers.io())
                .map(new Function<String, Pair>() {
                    @Override
                    public Pair apply(String status) throws Exception {
                        return loadCards(status);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair>() {
                    @Override
                    public void accept(Pair cards) throws Exception {
                        cardsLiveData.setValue(cards);
                    }
                });
    }

    /**
     * Runs on the io thread. The resume branch reads the last row of loadAll, so it needs at least
     * one saved result: on an empty table get(size - 1) throws before any cards are built.
     */
    private Pair loadCards(String status) {
        WskxResultDao wskxResultDao = GreenDaoDBUtil.getDaoSession().getWskxResultDao();

        List<WskxCard> responseCards;
        WskxResult resultLast = null;
        // Only the exact string "startGame" starts a new game; any other value, null included,
        // takes the resume branch.
        if ("startGame".equals(status)) {
            // 1,删除数据库之前的数据
            wskxResultDao.deleteAll();
            // 2,重新初始化卡牌数据
            responseCards = WskxCardConstant.getResponseCards();
        } else {
            //获取本地数据库的数据
            List<WskxResult> wskxResults = wskxResultDao.loadAll();
            //取出最后一条数据
            resultLast = wskxResults.get(wskxResults.size() - 1);
            // The full deck is keyed by card id, then every card id that has a saved result is
            // removed. For example, a 20-card deck with 6 saved results leaves 14 cards. Duplicate
            // ids in the deck collapse to one entry.
            List<WskxCard> dataAddType = WskxCardConstant.getResponseCards();
            Map<String, WskxCard> maps = new HashMap<>();
            for (WskxCard wskxCard : dataAddType) {
                maps.put(wskxCard.getCardId(), wskxCard);
            }
            for (WskxResult wskxResult : wskxResults) {
                maps.remove(wskxResult.getCardId());
            }

            // HashMap values come back in no fixed order, which the shuffle below makes
            // irrelevant.
            responseCards = new ArrayList<>(maps.values());// 过滤完成后剩余的数据
            Log.i("test", "继续游戏:" + responseCards.size());
        }

        // Both branches shuffle, so each new game and each resume deals the cards in a fresh
        // random order.
        Collections.shuffle(responseCards); // 随机变成不同卡牌顺序

        return new Pair(responseCards, resultLast);
    }


    public LiveData<Pair> getCardsLiveData() {
        return cardsLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposing stops a load still in flight from posting to the LiveData after the model has
        // been cleared.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Needed because the model takes a constructor argument that a default factory can't supply;
     * every instance it creates gets the status given here.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private String gameStatus;

        //startGame 新游戏，其他值继续游戏

        public Factory(String status) {
            gameStatus = status;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked first: cast throws ClassCastException if the requested
            // class is not this model or one of its supertypes.
            return modelClass.cast(new WskxCardTestViewModel(gameStatus));
        }
    }
}
