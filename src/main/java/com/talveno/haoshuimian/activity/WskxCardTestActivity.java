/*
 * Runs a card-sorting test. Response cards come from a view model and sit in a swipe stack, and
 * the player taps one of four fixed reference cards that they think matches the top card. A hidden
 * rule (colour, shape or number) decides whether the tap is right, and the rule moves on after
 * enough right answers in a row. A tap disables input, checks and stores the answer, then swipes
 * the top card away. The swipe listener then advances to the next card and re-enables input, or
 * ends the game. At the end, every stored answer is handed to the result screen.
 */
package com.talveno.haoshuimian.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.viewmodel.WskxCardTestViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.listview.WskxCardAdapter;
import com.talveno.haoshuimian.greendao.WskxResultDao;
import com.talveno.haoshuimian.model.WskxCard;
import com.talveno.haoshuimian.model.WskxResult;
import com.talveno.haoshuimian.model.WskxServerResult;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.swipecard.SwipeStack;
import com.yuyh.library.EasyGuide;
import com.yuyh.library.bean.PaddingHighLightArea;
import com.yuyh.library.bean.RelativeHighlightArea;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Progress state (step, stepPoint, errorPoint, currentCardIndex, the timestamps and gameTypeIndex)
 * is written to the saved-state bundle and read back in init, so a recreated activity resumes
 * mid-game.
 */
public class WskxCardTestActivity extends StatisticsActivity {

    private static final String TAG = WskxCardTestActivity.class.getSimpleName();

    /**
     * A rule is finished after this many right answers in a row; a wrong answer resets the run to
     * zero.
     */
    private static final int MAX_RIGHT_CHOICE_PER_RULE = 10;

    /**
     * Length in milliseconds of each right or wrong fade in showView.
     */
    private static final long ANIMATION_DURATION = 1500;

    @BindView(R.id.swipe_cards)
    SwipeStack swipe_cards;
    @BindView(R.id.excite_cards)
    View excite_cards;
    /**
     * List order follows the ids here: one, two, three, four.
     */
    @BindViews({R.id.iv_game_one, R.id.iv_game_two, R.id.iv_game_three, R.id.iv_game_four})
    List<View> exciteCardViews;

    @BindView(R.id.tv_right)
    View tv_right;
    @BindView(R.id.tv_wrong)
    View tv_wrong;

    private EasyGuide easyGuide;

    /**
     * Each row is one of the six orderings of the three rules, repeated twice, so a game has six
     * steps. The row index is gameTypeIndex, and type[step] is the rule in force.
     */
    private static final String[][] GAME_TYPES = new String[][]{
            {"color", "shape", "num", "color", "shape", "num"},
            {"shape", "color", "num", "shape", "color", "num"},
            {"num", "color", "shape", "num", "color", "shape"},
            {"color", "num", "shape", "color", "num", "shape"},
            {"shape", "num", "color", "shape", "num", "color"},
            {"num", "shape", "color", "num", "shape", "color"}
    };

    /**
     * Row of GAME_TYPES picked in startGame; it stays null until the first card data arrives.
     */
    private String[] type;

    private int step = 0;               //当前规则在规则序列中的序号
    private int stepPoint = 0;          //当前规则下连续答对的次数
    /**
     * Only logged, stored in result rows and saved; it never changes the rule or ends the game.
     */
    private int errorPoint = 0;         //连续答错的次数


    /**
     * Index into responseCards of the card being judged; only a finished swipe advances it.
     */
    private int currentCardIndex;

    private List<WskxCard> responseCards;

    /**
     * Keyed by view id, so a click handler finds the tapped reference card's attributes from
     * view.getId().
     */
    private SparseArray<WskxCard> exciteCards = new SparseArray<>();

    /**
     * Set again for each card, so each result row times a single answer.
     */
    private String startTime;
    /**
     * Time of the whole session; for a continued game it comes from the stored endResult.
     */
    private String totalStartTime;

    WskxCardAdapter adapter;

    private WskxResultDao wskxResultDao;

    private ValueAnimator rightAnimator;
    private ValueAnimator wrongAnimator;

    /**
     * -1 means no rule row chosen yet; startGame picks one only while it is still -1.
     */
    private int gameTypeIndex = -1;

    public WskxCardTestActivity() {
        wskxResultDao = GreenDaoDBUtil.getDaoSession().getWskxResultDao();
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Bundle values win over a fresh start; startGame skips its own setup of these fields
        // whenever the bundle is non-null.
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt("step");
            stepPoint = savedInstanceState.getInt("stepPoint");
            errorPoint = savedInstanceState.getInt("errorPoint");
            currentCardIndex = savedInstanceState.getInt("currentCardIndex");
            startTime = savedInstanceState.getString("startTime");
            totalStartTime = savedInstanceState.getString("totalStartTime");

            gameTypeIndex = savedInstanceState.getInt("gameTypeIndex");
        }

        // startGame handles "startGame" and "continueGame".
        final String gameStatus = getIntent().getStringExtra("type");

        //点击控制
        disableClick();

        WskxCardTestViewModel viewModel = ViewModelProviders.of(
                this, new WskxCardTestViewModel.Factory(gameStatus))
                .get(WskxCardTestViewModel.class);

        viewModel.getCardsLiveData().observe(this, new Observer<WskxCardTestViewModel.Pair>() {
            @Override
            public void onChanged(WskxCardTestViewModel.Pair pair) {
                if (pair == null) {
                    return;
                }

                startGame(gameStatus, pair.responseCards, pair.endResult, savedInstanceState);
            }
        });

    }

    private void startGame(String gameStatus, List<WskxCard> responseCards, WskxResult endResult, Bundle savedInstanceState) {

        this.responseCards = responseCards;

        if (gameStatus.equals("startGame")) {

            // Only a fresh session stamps its total start; after recreation the value came from
            // the bundle.
            if (savedInstanceState == null) {
                totalStartTime = getCurrentTime();
            }

            if (gameTypeIndex == -1) {
                // Math.random() is in [0, 1), so for example 0.73 * 6 = 4.38 truncates to row 4;
                // the result is always 0 to 5.
                gameTypeIndex = (int) (Math.random() * GAME_TYPES.length);
            }

            type = GAME_TYPES[gameTypeIndex];

            // Persisted so a later "continueGame" launch reuses the same rule order.
            UserSPUtil.put("game_index", gameTypeIndex);
        }

        if (gameStatus.equals("continueGame")) {
            gameTypeIndex = UserSPUtil.getInt("game_index");

            type = GAME_TYPES[gameTypeIndex];

            // Without a bundle, progress comes from the last stored result; parseInt throws
            // NumberFormatException if a stored value is not a whole number.
            if (savedInstanceState == null) {

                totalStartTime = endResult.getStartTime();
                step = Integer.parseInt(endResult.getStep());
                stepPoint = Integer.parseInt(endResult.getStepPoint());
                errorPoint = Integer.parseInt(endResult.getErrorPoint());
            }
        }

        // Order matters: the reference cards and the adapter must exist before
        // prepareNextCard(false) checks the end conditions for the first card and enables taps.
        initExciteCards();
        initSwipeCards();

        prepareNextCard(false);

        startTime = getCurrentTime();
    }

    private void initSwipeCards() {
        // Both directions advance the game the same way; direction only reflects which reference
        // card was tapped.
        swipe_cards.setListener(new SwipeStack.SwipeStackListener() {
            @Override
            public void onViewSwipedToLeft(int position) {
                prepareNextCard(true);
            }

            @Override
            public void onViewSwipedToRight(int position) {
                prepareNextCard(true);
            }

            @Override
            public void onStackEmpty() {

            }
        });
        swipe_cards.setEnabled(false);

        adapter = new WskxCardAdapter(responseCards, 0);
        swipe_cards.setAdapter(adapter);

        // Sizes are needed, so the work waits for layout. The listener removes itself first so it
        // runs once.
        swipe_cards.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                swipe_cards.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int swipeHeight = swipe_cards.getHeight() - swipe_cards.getPaddingTop() - swipe_cards.getPaddingBottom();
                // Spacing adds half the height lost to scaling, e.g. 800 px with a scale factor of
                // 0.9 adds 800 * 0.1 / 2 = 40 px to the 8dp base.
                swipe_cards.setViewSpacing((int) (getResources().getDimension(R.dimen.my8dp) + swipeHeight * (1 - swipe_cards.getScaleFactor()) / 2));


                // Integer math: an 806 px stack gives 806 * 10 / 403 = 20 px.
                int bottomPadding = swipeHeight * 10 / 403;
                for (int i = 0; i < swipe_cards.getChildCount(); i++) {
                    View view = swipe_cards.getChildAt(i);
                    view.setPadding(0, 0, 0, bottomPadding);
                }
                // The adapter gets the same padding so card views it creates later match the ones
                // padded here.
                adapter.setPaddingBottom(bottomPadding);

                // Padding is derived from the first reference card's height, e.g. 235 px gives 10
                // px; all four get that value.
                int exciteBottomPadding = exciteCardViews.get(0).getHeight() * 10 / 235;
                for (View itemView : exciteCardViews) {
                    itemView.setPadding(0, 0, 0, exciteBottomPadding);
                }


                // The guide opens by itself only while the "wskx_card" flag is empty;
                // showRuleGuide sets it.
                if (TextUtils.isEmpty(UserSPUtil.getString("wskx_card"))) {
                    // Posted so the guide measures the views after the padding set above has been
                    // applied.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showRuleGuide();
                        }
                    });
                }
            }
        });
    }

    private void initExciteCards() {
        // The four cards differ in every attribute, so under any rule at most one of them can
        // match a given response card.
        exciteCards.put(R.id.iv_game_one, new WskxCard("r1t", "red", 1, "triangle"));
        exciteCards.put(R.id.iv_game_two, new WskxCard("g2s", "green", 2, "star"));
        exciteCards.put(R.id.iv_game_three, new WskxCard("y3c", "yellow", 3, "cross"));
        exciteCards.put(R.id.iv_game_four, new WskxCard("b4p", "blue", 4, "point"));
    }

    @Override
    protected String getPageId() {
        return "p013";
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wskx_card_test;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_game_one, R.id.iv_game_two, R.id.iv_game_three, R.id.iv_game_four})
    public void onClickExciteCard(View view) {

        // Blocks further taps until the swipe listener calls prepareNextCard, so one card gets
        // exactly one answer.
        disableClick();

        String rule = type[step];

        WskxCard excitedCard = exciteCards.get(view.getId());

        // Checked before the counters change, because the check reads type[step] and step may
        // advance below.
        boolean correct = checkSelectedResult(excitedCard);

        String choice = excitedCard.getCardId();

        LoggerUtil.v(TAG + "rule " + rule + ", step " + step + ", result " + correct + ", steppoint " + stepPoint + ", errorPoint " + errorPoint);

        if (correct) {
            stepPoint++;
            errorPoint = 0;
        } else {
            stepPoint = 0;
            shakePhone();
            errorPoint++;
        }

        String endTime = getCurrentTime();
        WskxCard card = responseCards.get(currentCardIndex);
        // The row records the counters after this answer, e.g. the third right answer in a row
        // stores stepPoint "3".
        WskxResult result = new WskxResult(
                card.getCardId(),
                card.getColor(),
                card.getNum(),
                card.getShape(),
                startTime,
                endTime,
                correct + "",
                rule,
                step + "",
                stepPoint + "",
                choice,
                errorPoint + ""
        );

        Log.i("test", result.toString());
        // Each answer is written at once, so answers already made stay stored if the test is left
        // early.
        wskxResultDao.insert(result);

        boolean swipeLeft = false;

        // E.g. in row 0, the tenth right "color" answer resets the run and moves step to 1, so the
        // next card is judged by "shape".
        if (stepPoint == MAX_RIGHT_CHOICE_PER_RULE) {
            swipeLeft = false;
            stepPoint = 0;
            step++;
        }

        // Swipe direction depends only on which card was tapped: one and three swipe left, two and
        // four right.
        switch (view.getId()) {
            case R.id.iv_game_one:
            case R.id.iv_game_three:
                swipeLeft = true;
                break;
        }

        showResultAnimation(swipeLeft, correct);
    }

    private void disableClick() {
        for (View view : exciteCardViews) {
            view.setEnabled(false);
        }
    }

    private void enableClick() {
        for (View view : exciteCardViews) {
            view.setEnabled(true);
        }
    }


    private void shakePhone() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    @OnClick({R.id.tv_game_rule, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_game_rule:
                showRuleGuide();
                break;
            case R.id.rl_back:
                if (easyGuide != null && easyGuide.isShowing()) {
                    easyGuide.dismiss();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Judges against the current rule and the top response card; a rule string other than the
     * three cases gives false.
     */
    private boolean checkSelectedResult(WskxCard excitedCard) {

        String rule = type[step];

        WskxCard card = responseCards.get(currentCardIndex);

        switch (rule) {
            case "color":
                if (excitedCard.getColor().equals(card.getColor())) {
                    return true;
                }
                break;
            case "shape":
                if (excitedCard.getShape().equals(card.getShape())) {
                    return true;
                }
                break;
            case "num":
                // Numbers are compared through their string forms, e.g. 3 and 3 both become "3".
                if ((excitedCard.getNum() + "").equals(card.getNum() + "")) {
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * swiped is true when called from the swipe listener and false for the first card in
     * startGame, so the first card is not skipped.
     */
    private void prepareNextCard(boolean swiped) {

        if (swiped) {
            currentCardIndex++;
        }

        // The game ends when the cards run out or step has moved past the last rule, e.g. after
        // the tenth right answer in step 5 step becomes 6.
        if (currentCardIndex >= responseCards.size() ||
                step >= type.length ||
                (step == type.length - 1 && stepPoint == MAX_RIGHT_CHOICE_PER_RULE)) {
            //卡片已用完或者所有规则已经测试完成
            Log.i("test", "over");
            endGame();
            return;
        }

        // Input comes back only for a card that will be judged, and that card's answer time starts
        // here.
        enableClick();

        startTime = getCurrentTime();
    }

    //结束游戏
    private void endGame() {

        String totalEndTime = getCurrentTime();

        Log.i("test", "over");
        // loadAll returns every row in the table, not only rows inserted in this session.
        List<WskxResult> results = wskxResultDao.loadAll();
        Log.i("test", "" + results.size());
        for (WskxResult result : results) {
            Log.i("test", result.toString());
        }

        Intent intent = new Intent(WskxCardTestActivity.this, WskxTestResultActivity.class);

        String utoken = UserSPUtil.getString("utoken");
        // The chosen row index is sent with the session times and all rows so the answers can be
        // read against the rule order.
        WskxServerResult serverResult = new WskxServerResult(utoken, gameTypeIndex + "", totalStartTime, totalEndTime, results);

        intent.putExtra("wskxResult", serverResult);

        startActivity(intent);

        // Finishing keeps Back from returning to a game that is over.
        WskxCardTestActivity.this.finish();
    }

    private String getCurrentTime() {
        Date date = new Date();
        // Millisecond timestamps; Locale.ENGLISH keeps the digits and format the same on every
        // device locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * Triggers the swipe, whose listener moves the game on, and starts the right or wrong fade at
     * the same time.
     */
    private void showResultAnimation(boolean swipeLeft, boolean success) {

        if (swipeLeft) {
            swipe_cards.swipeTopViewToLeft();
        } else {
            swipe_cards.swipeTopViewToRight();
        }

        if (success) {
            showView(tv_right);
        } else {
            showView(tv_wrong);
        }

    }

    private void showView(final View view) {

        // Each label has its own animator, so a new answer cancels only the fade of the same label
        // and restarts it from the current alpha.
        if (view == tv_right) {
            if (rightAnimator != null) {
                rightAnimator.cancel();
            }

            // Three values: from the current alpha up to fully shown, then down to hidden, over
            // ANIMATION_DURATION.
            rightAnimator = ValueAnimator.ofFloat(view.getAlpha(), 1, 0);
            rightAnimator.setDuration(ANIMATION_DURATION);
            rightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    view.setAlpha(value);
                }
            });
            rightAnimator.start();

        } else if (view == tv_wrong) {
            if (wrongAnimator != null) {
                wrongAnimator.cancel();
            }

            wrongAnimator = ValueAnimator.ofFloat(view.getAlpha(), 1, 0);
            wrongAnimator.setDuration(ANIMATION_DURATION);
            wrongAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    view.setAlpha(value);
                }
            });
            wrongAnimator.start();
        }

    }

    private void showRuleGuide() {
        // Set when the guide is shown, whether opened by itself or from the rule button, so it
        // never opens by itself again.
        UserSPUtil.put("wskx_card", "1");


        // Falls back to the whole stack when no top card view exists.
        View currentView = swipe_cards.getTopView();
        if (currentView == null) {
            currentView = swipe_cards;
        }

        // The highlight values subtract part or all of the bottom padding set in initSwipeCards,
        // e.g. radius 32 px and padding 20 px give 32 - 14 = 18 and 32 - 20 = 12.
        int radius = getResources().getDimensionPixelSize(R.dimen.my16dp);
        int exciteRadius = radius * 3 / 4;
        int offset = getResources().getDimensionPixelSize(R.dimen.my6dp);
        EasyGuide.Builder builder = new EasyGuide.Builder(this)
                .addHightLightArea(new PaddingHighLightArea(
                        currentView,
                        3, offset,
                        radius - currentView.getPaddingBottom() * 7 / 10,
                        radius,
                        radius - currentView.getPaddingBottom() * 7 / 10,
                        radius - currentView.getPaddingBottom()))
                .addHightLightArea(new PaddingHighLightArea(
                        excite_cards,
                        3, offset,
                        exciteRadius - exciteCardViews.get(0).getPaddingBottom() * 7 / 10,
                        exciteRadius,
                        exciteRadius - exciteCardViews.get(0).getPaddingBottom() * 7 / 10,
                        exciteRadius - exciteCardViews.get(0).getPaddingBottom()))
                .addHightLightArea(new RelativeHighlightArea(
                        currentView,
                        R.drawable.ic_card_guide_2, Gravity.TOP,
                        (int) (radius * 1.8)))
                .addHightLightArea(new RelativeHighlightArea(
                        currentView,
                        R.drawable.ic_guide_arrow, Gravity.BOTTOM,
                        radius - currentView.getPaddingBottom()))
                .addHightLightArea(new RelativeHighlightArea(
                        excite_cards,
                        R.drawable.ic_card_guide_1, Gravity.TOP,
                        (int) (exciteRadius * 1.5)));
        easyGuide = builder.build();

        easyGuide.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open guide first; only when no guide is showing does the default handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 拦截返回按钮事件
            if (easyGuide != null && easyGuide.isShowing()) {
                easyGuide.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in init.
        super.onSaveInstanceState(outState);

        outState.putInt("step", step);
        outState.putInt("stepPoint", stepPoint);
        outState.putInt("errorPoint", errorPoint);
        outState.putInt("currentCardIndex", currentCardIndex);
        outState.putString("startTime", startTime);
        outState.putString("totalStartTime", totalStartTime);
        outState.putInt("gameTypeIndex", gameTypeIndex);
    }
}
