package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.WskxPersonalInfoActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.DiscoverTestSupport;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.swipecard.SwipeStack;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The card-sorting game from the discover tab's activity list: details, a whole game, the result and history. */
@RunWith(RobolectricTestRunner.class)
public class WskxCardMenuActivityTest {

    private static void pickFirst(View row) {
        row.performClick();
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // lets the next tap through ButterKnife's double-tap guard
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWholeGameIsScoredByTheServerAndKeptInTheHistory() throws Exception {
        AppTestSupport.login("13900000601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = DiscoverTestSupport.discoverTab(main);
        AppTestSupport.waitText(discover, "睡前喝牛奶有助睡眠吗？");
        assertTrue(AppTestSupport.clickText(discover.findViewById(R.id.tab_discover), "活动"));
        AppTestSupport.waitText(discover, "威斯康星卡片分类测验");
        assertTrue(AppTestSupport.clickText(discover, "威斯康星卡片分类测验"));
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(WskxCardMenuActivity.class.getName(), toMenu.getComponent().getClassName());

        WskxCardMenuActivity menu = Robolectric.buildActivity(WskxCardMenuActivity.class, toMenu).setup().get();
        // every card is sorted onto the first reference card, right or wrong, until the deck is used up
        WskxTestResultActivity result = play(newGame(menu), false);
        String scored = ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(AppTestSupport.find(result.getWindow().getDecorView(), "姓名:李明") != null);
        assertTrue(GreenDaoDBUtil.getDaoSession().getWskxResultDao().loadAll().isEmpty());
        // a row names the key card the user chose (result_question) 所选卡, beside the dealt card
        View chosen = AppTestSupport.waitText(result.getWindow().getDecorView(), "所选卡");
        assertEquals(R.id.result_question, ((ViewGroup) chosen.getParent()).getChildAt(1).getId());

        // the history lists the server's rounds; a round opens its scored result
        menu.findViewById(R.id.history).performClick();
        WskxCardHistoryActivity history = Robolectric.buildActivity(WskxCardHistoryActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        AppTestSupport.waitText(history.getWindow().getDecorView(), "李明");
        assertTrue(AppTestSupport.clickText(history.getWindow().getDecorView(), "李明"));
        Intent past = shadowOf(history).getNextStartedActivity();
        assertEquals(1, past.getIntExtra("history", 0));
        WskxTestResultActivity round = Robolectric.buildActivity(WskxTestResultActivity.class, past).setup().get();
        // the round shows the text of the result screen, line breaks and all
        TextView text = round.findViewById(R.id.tv_result);
        AppTestSupport.waitFor(() -> scored.equals(text.getText().toString()));
    }

    /** Fills in the details on the menu's 开始游戏 and starts a new game. */
    private static WskxCardTestActivity newGame(WskxCardMenuActivity menu) {
        menu.findViewById(R.id.img_start_game).performClick();
        WskxPersonalInfoActivity info = Robolectric.buildActivity(WskxPersonalInfoActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ((TextView) info.findViewById(R.id.et_name)).setText("李明");
        pickFirst(info.findViewById(R.id.ll_sex));
        pickFirst(info.findViewById(R.id.ll_birth));
        pickFirst(info.findViewById(R.id.ll_edu));
        info.findViewById(R.id.btn_start_game).performClick();
        Intent toGame = shadowOf(info).getNextStartedActivity();
        assertEquals("startGame", toGame.getStringExtra("type"));
        return Robolectric.buildActivity(WskxCardTestActivity.class, toGame).setup().get();
    }

    /** The reference cards in order: 1 red triangle, 2 green stars, 3 yellow crosses, 4 blue points. */
    private static final int[] KEY_COLORS = {R.color.game_card_red, R.color.game_card_green, R.color.game_card_yello, R.color.game_card_blue};
    private static final List<String> KEY_SHAPES = Arrays.asList("triangle", "star", "cross", "point");
    private static final int[] KEYS = {R.id.iv_game_one, R.id.iv_game_two, R.id.iv_game_three, R.id.iv_game_four};

    /** Runs the screen's frames, one each 20 ms, for that long (with the choreographer paused). */
    private static void frames(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Plays the game to its end and waits for the verdict. A player who looks taps the reference card that matches
     * the dealt card in colour, shape or count, and after each 错误 tries the next of the three; one who doesn't
     * always taps the first reference card.
     */
    private static WskxTestResultActivity play(WskxCardTestActivity game, boolean looks) {
        View first = game.findViewById(R.id.iv_game_one);
        assertTrue(AppTestSupport.until(first::isEnabled, 5000));
        // frames come only as the clock runs, so 正确 or 错误 can be seen while it fades
        ShadowChoreographer.setPaused(true);
        int guess = 0;
        for (int i = 0; i < 100 && first.isEnabled(); i++) {
            // what the top card shows: its picture ic_<shape>_<count> in the colour of one reference card
            ImageView card = ((SwipeStack) game.findViewById(R.id.swipe_cards)).getTopView().findViewById(R.id.image_view);
            String[] picture = game.getResources().getResourceEntryName(shadowOf(card.getDrawable()).getCreatedFromResId()).split("_");
            int color = 0;
            while (!new PorterDuffColorFilter(game.getColor(KEY_COLORS[color]), PorterDuff.Mode.SRC_IN).equals(card.getColorFilter())) {
                color++;
            }
            int[] match = {color, KEY_SHAPES.indexOf(picture[1]), Integer.parseInt(picture[2]) - 1};
            game.findViewById(looks ? KEYS[match[guess]] : KEYS[0]).performClick();
            frames(700);
            if (game.findViewById(R.id.tv_wrong).getAlpha() > 0) {
                guess = (guess + 1) % 3;
            }
            // the word has faded and the next card is up
            frames(900);
        }
        ShadowChoreographer.setPaused(false);
        assertTrue(game.isFinishing());
        Intent toResult = shadowOf(game).getNextStartedActivity();
        assertEquals(WskxTestResultActivity.class.getName(), toResult.getComponent().getClassName());
        WskxTestResultActivity result = Robolectric.buildActivity(WskxTestResultActivity.class, toResult).setup().get();
        AppTestSupport.waitText(result.findViewById(R.id.tv_result), "注意力水平");
        return result;
    }

    @Test
    public void theVerdictFollowsHowTheCardsWereSorted() throws Exception {
        AppTestSupport.login("13900000603");
        WskxCardMenuActivity menu = Robolectric.buildActivity(WskxCardMenuActivity.class).setup().get();
        assertEquals("注意力水平：需要加强\n建议保证充足睡眠", AppTestSupport.text(play(newGame(menu), false), R.id.tv_result));
        WskxTestResultActivity good = play(newGame(menu), true);
        assertEquals("注意力水平：良好\n继续保持规律作息", AppTestSupport.text(good, R.id.tv_result));
        // below the 64 answers, the verdict scrolls into the window
        TextView verdict = good.findViewById(R.id.tv_result);
        verdict.requestRectangleOnScreen(new Rect(0, 0, verdict.getWidth(), verdict.getHeight()), true);
        assertTrue(verdict.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void rightOrWrongShowsOnlyForTheAnswerJustGiven() throws Exception {
        AppTestSupport.login("13900000604");
        WskxCardTestActivity game = newGame(Robolectric.buildActivity(WskxCardMenuActivity.class).setup().get());
        View first = game.findViewById(R.id.iv_game_one);
        assertTrue(AppTestSupport.until(first::isEnabled, 5000));
        View right = game.findViewById(R.id.tv_right);
        View wrong = game.findViewById(R.id.tv_wrong);
        assertEquals(0f, right.getAlpha(), 0f);
        assertEquals(0f, wrong.getAlpha(), 0f);

        ShadowChoreographer.setPaused(true);
        first.performClick();
        frames(700);
        assertTrue("正确 " + right.getAlpha() + ", 错误 " + wrong.getAlpha(), right.getAlpha() == 0 ^ wrong.getAlpha() == 0);
    }

    @Test
    public void theGameStartsOnlyWithAllDetailsAndContinueNeedsASavedGame() throws Exception {
        AppTestSupport.login("13900000602");
        GreenDaoDBUtil.getDaoSession().getWskxResultDao().deleteAll();
        WskxCardMenuActivity menu = Robolectric.buildActivity(WskxCardMenuActivity.class).setup().get();
        assertFalse(menu.findViewById(R.id.img_continue_game).isEnabled());
        // and looks it: a hollow box, where 开始测试 is a filled button
        assertTrue(fill(menu, R.id.img_continue_game) != fill(menu, R.id.img_start_game));

        WskxPersonalInfoActivity info = Robolectric.buildActivity(WskxPersonalInfoActivity.class).setup().get();
        ((TextView) info.findViewById(R.id.et_name)).setText("李明");
        pickFirst(info.findViewById(R.id.ll_sex));
        info.findViewById(R.id.btn_start_game).performClick();
        assertEquals("请把上面的信息填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFirstGamesGuideLightsUpTheReferenceCardsAndPointsWithArrows() throws Exception {
        AppTestSupport.login("13700550018");
        WskxCardTestActivity game = newGame(Robolectric.buildActivity(WskxCardMenuActivity.class).setup().get());
        ViewGroup window = (ViewGroup) game.getWindow().getDecorView();
        // the guide is laid over the game once its cards are laid out
        AppTestSupport.waitFor(() -> window.getChildAt(window.getChildCount() - 1).getClass().getSimpleName().equals("GuideLayout"));
        // the area it lights up (excite_cards) holds the four reference cards
        Rect lit = new Rect();
        game.findViewById(R.id.excite_cards).getGlobalVisibleRect(lit);
        for (int key : KEYS) {
            Rect card = new Rect();
            game.findViewById(key).getGlobalVisibleRect(card);
            assertTrue(lit + " " + card, lit.contains(card));
        }
        // and its pictures beside the cards show on the veil (a corner of the screen, drawn), where they were flat squares
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int veil = screen.getPixel(window.getWidth() - 1, window.getHeight() - 1);
        for (int picture : new int[] {R.drawable.ic_card_guide_1, R.drawable.ic_card_guide_2, R.drawable.ic_guide_arrow}) {
            assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(game.getDrawable(picture)), veil) >= 3);
        }
        // the arrow up from the dealt card (1.8 × my16dp above it) stands on the veil, below the row's lit area
        Rect dealt = new Rect();
        ((SwipeStack) game.findViewById(R.id.swipe_cards)).getTopView().getGlobalVisibleRect(dealt);
        int radius = game.getResources().getDimensionPixelSize(R.dimen.my16dp);
        int arrowTop = dealt.top - (int) (radius * 1.8) - game.getDrawable(R.drawable.ic_card_guide_2).getIntrinsicHeight();
        assertTrue(arrowTop + " under " + lit, arrowTop >= lit.bottom + radius * 3 / 4);
    }

    private static int fill(WskxCardMenuActivity menu, int button) {
        return ((GradientDrawable) ((ImageView) menu.findViewById(button)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
