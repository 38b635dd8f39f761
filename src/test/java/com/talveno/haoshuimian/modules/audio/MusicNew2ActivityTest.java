package com.talveno.haoshuimian.modules.audio;

import static com.talveno.haoshuimian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.media.universalmediaplayer.service.MusicServiceHost;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.packagelv.view.CircleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The relax-music player as the doctor's-advice train page opens it ("all music"): the server's categories,
 * one track at a time, the nature-sound mix, the sleep timer, guidance, search, and the gate to buying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MusicServiceHost.RoutedSession.class, MusicServiceHost.RoutedController.class,
        MusicServiceHost.RoutedControls.class})
public class MusicNew2ActivityTest {
    private MusicServiceHost host;

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
        host = MusicServiceHost.start();
    }

    private static MusicNew2Activity open(ActivityController<MusicNew2Activity> c) {
        MusicNew2Activity a = c.setup().get();
        assertTrue(AppTestSupport.until(() -> a.musicbean != null, 10000));
        return a;
    }

    private static MusicNew2Activity open() {
        return open(Robolectric.buildActivity(MusicNew2Activity.class));
    }

    /** Clicks row n of category page i, once the page has laid it out. */
    private static void clickItem(MusicNew2Activity a, int page, int n) {
        RecyclerView list = a.listfragment.get(page).recyclerView;
        assertTrue(AppTestSupport.until(() -> list.findViewHolderForAdapterPosition(n) != null, 5000));
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    private static int page(MusicNew2Activity a, String title) {
        for (int i = 0; i < a.musicbean.getMusicdata().size(); i++) {
            if (title.equals(a.musicbean.getMusicdata().get(i).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no category " + title);
    }

    private static void leave(MusicNew2Activity a) {
        a.findViewById(R.id.imgback).performClick();
    }

    @Test
    public void playsAndPausesATrackOfTheServersCategories() {
        MusicNew2Activity a = open();
        assertEquals("[助眠音乐][自然白噪音][冥想引导][自然音]", AppTestSupport.texts(a.findViewById(R.id.tab_music)));

        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        assertEquals("月光小夜曲", text(a, R.id.texttitle));
        // the server sends the whole track (one second) for a free one
        assertEquals("00:01", text(a, R.id.texttime_end));

        View playPause = a.findViewById(R.id.img_start_pause);
        assertTrue(playPause.isSelected());
        playPause.performClick();
        assertTrue(AppTestSupport.until(() -> !host.playing(0), 5000));
        assertFalse(playPause.isSelected());
        playPause.performClick();
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        leave(a);
        assertTrue(AppTestSupport.until(() -> !host.playing(0), 5000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playPauseShowsPauseWhilePlayingAndPlayWhilePaused() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        ImageView playPause = a.findViewById(R.id.img_start_pause);
        assertTrue(AppTestSupport.until(() -> host.playing(0) && playPause.isSelected(), 5000));
        Bitmap pause = mark(playPause);
        // the playing row's mark and the disc slid half out beside it read on the white row (each was a pale square)
        View row = a.listfragment.get(page(a, "助眠音乐")).recyclerView.findViewHolderForAdapterPosition(0).itemView;
        shows(row.findViewById(R.id.img_play));
        shows(row.findViewById(R.id.img_playdisk));
        playPause.performClick();
        assertTrue(AppTestSupport.until(() -> !host.playing(0) && !playPause.isSelected(), 5000));
        // another shape, a triangle to play where a square paused (each was a second shape on a disc)
        assertFalse(pause.sameAs(mark(playPause)));
        leave(a);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoundSeekBarShowsItsRingProgressAndThumb() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        a.findViewById(R.id.img_start_pause).performClick();
        assertTrue(AppTestSupport.until(() -> !host.playing(0), 5000));
        CircleSeekBar bar = a.circleSeekbar;
        int c = bar.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, c, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, c, 0));
        Bitmap b = Bitmap.createBitmap(2 * c, 2 * c, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        bar.draw(new Canvas(b));
        // dragged half way round from three o'clock (twelve once the player turns it): progress at the bottom, bare
        // ring up on the right, thumb on the left, on the white row (the ring was #33FFFFFF, progress and thumb white)
        int r = c - (int) (8 * bar.getResources().getDisplayMetrics().density), d = (int) Math.round(r / Math.sqrt(2));
        int progress = b.getPixel(c, c + r), ring = b.getPixel(c + d, c - d), thumb = b.getPixel(c - r, c);
        assertTrue(ColorUtils.calculateContrast(ring, Color.WHITE) >= 3 && ColorUtils.calculateContrast(thumb, Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(progress, ring) >= 3 && ColorUtils.calculateContrast(progress, Color.WHITE) >= 3);

        // drawn with the disc's picture in its frame: nothing but the bar's greys from the thumb's inner edge out
        // (the 40dp square's corners covered four arcs of the ring and the thumb as it passed)
        View frame = (View) bar.getParent();
        Bitmap f = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        f.eraseColor(Color.WHITE);
        frame.draw(new Canvas(f));
        int inner = r - (int) (8 * bar.getResources().getDisplayMetrics().density) + 1, covered = 0;
        for (int x = 0; x < f.getWidth(); x++) {
            for (int y = 0; y < f.getHeight(); y++) {
                int p = f.getPixel(x, y);
                if (Math.hypot(x - c, y - c) >= inner
                        && Math.max(Math.abs(Color.red(p) - Color.green(p)), Math.abs(Color.green(p) - Color.blue(p))) > 8) {
                    covered++;
                }
            }
        }
        assertEquals(0, covered);
        leave(a);
    }

    /** The button's current mark, drawn, after checking it reads on its ground. */
    private static Bitmap mark(ImageView button) {
        shows(button);
        return AppTestSupport.alone(button.getDrawable());
    }

    /** The colour of the mark the image shows, after checking it reads 3:1 on its ground (NATIVE graphics). */
    private static int shows(ImageView mark) {
        int ink = AppTestSupport.ink(mark.getDrawable());
        assertTrue(mark.getResources().getResourceEntryName(mark.getId()),
                ColorUtils.calculateContrast(ink, AppTestSupport.ground(mark)) >= 3);
        return ink;
    }

    @Test
    public void aTrackNotBoughtPlaysTheServersTrialClip() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 1);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        assertEquals("星空摇篮", text(a, R.id.texttitle));
        assertEquals("00:00", text(a, R.id.texttime_end));
        leave(a);
    }

    @Test
    public void natureSoundsPlayThreeAtOnceAndTheOldestMakesWay() {
        MusicNew2Activity a = open();
        int nature = page(a, "自然音");
        for (int i = 0; i < 3; i++) {
            clickItem(a, nature, i);
        }
        assertTrue(AppTestSupport.until(() -> host.playing(1) && host.playing(2) && host.playing(3), 5000));
        assertFalse(host.playing(0));
        assertEquals("溪流 鸟鸣 风声 ", text(a, R.id.texttitle));

        clickItem(a, nature, 3);
        assertEquals("鸟鸣 风声 蛙鸣 ", text(a, R.id.texttitle));
        assertTrue(AppTestSupport.until(() -> host.playing(1) && host.playing(2) && host.playing(3), 5000));
        assertEquals("0", a.musicbean.getMusicdata().get(nature).getLists().get(0).getIsshow());

        // the mix's play button pauses all three
        a.findViewById(R.id.bottom_controllernewzry).findViewById(R.id.img_start_pause).performClick();
        assertTrue(AppTestSupport.until(() -> !host.playing(1) && !host.playing(2) && !host.playing(3), 5000));
        leave(a);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void natureSoundTilesShowWhichPlayAndWhichArePaused() {
        MusicNew2Activity a = open();
        int nature = page(a, "自然音");
        clickItem(a, nature, 0);
        clickItem(a, nature, 1);
        clickItem(a, nature, 1);
        assertEquals("2", a.musicbean.getMusicdata().get(nature).getLists().get(1).getIsshow());
        int playing = frame(a, nature, 0);
        int paused = frame(a, nature, 1);
        int off = frame(a, nature, 2);
        // a sound not in the mix has none, a playing one a violet frame, a paused one a grey one around its picture
        // (the picture filled each tile alike)
        assertEquals(Color.WHITE, off);
        assertTrue(ColorUtils.calculateContrast(playing, off) >= 3 && ColorUtils.calculateContrast(paused, off) >= 3);
        assertTrue(ColorUtils.calculateContrast(playing, paused) >= 3);
        // so does the mix's disc beside the tiles (a pale square)
        shows(a.imgplay2);
        leave(a);
    }

    /** The colour at the edge of tile n's picture on category page i, once its picture has loaded. */
    private static int frame(MusicNew2Activity a, int page, int n) {
        RecyclerView list = a.listfragment.get(page).recyclerView;
        AppTestSupport.layout(list);
        ImageView tile = list.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.img_natural_sound);
        assertTrue(AppTestSupport.until(() -> !(tile.getDrawable() instanceof GradientDrawable), 5000));
        return drawn(tile).getPixel(1, 1);
    }

    @Test
    public void theSleepTimerStopsAfterTheChosenNumberOfPlays() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0) && text(a, R.id.texttime_end).equals("00:01"), 5000));

        a.findViewById(R.id.bottom_controllernew).findViewById(R.id.fr_time_stop).performClick();
        assertTrue(AppTestSupport.until(() -> a.findViewById(R.id.ll_containernew).getVisibility() == View.VISIBLE, 5000));
        RecyclerView rows = a.findViewById(R.id.count_down_fragmentnew).findViewById(R.id.rcy_count_dowm);
        assertTrue(AppTestSupport.until(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000));
        // all six choices stand in the panel
        assertTrue(rows.findViewHolderForAdapterPosition(5) != null);
        long chosen = SystemClock.uptimeMillis();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("播放1次", ShadowToast.getTextOfLatestToast());

        assertTrue(AppTestSupport.until(() -> !host.playing(0), 5000));
        assertTrue(SystemClock.uptimeMillis() - chosen <= 1200);
        assertFalse(a.findViewById(R.id.img_start_pause).isSelected());
        leave(a);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenSleepTimerIsMarkedInItsPanel() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        a.findViewById(R.id.bottom_controllernew).findViewById(R.id.fr_time_stop).performClick();
        RecyclerView rows = a.findViewById(R.id.count_down_fragmentnew).findViewById(R.id.rcy_count_dowm);
        assertTrue(AppTestSupport.until(() -> rows.findViewHolderForAdapterPosition(5) != null, 5000));
        Bitmap unchosen = drawn(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_right));
        AppTestSupport.row(rows, "播30分钟").performClick();
        AppTestSupport.layout(rows);
        // 播30分钟's mark differs from the others' (all six were the same green square)
        assertFalse(unchosen.sameAs(drawn(AppTestSupport.row(rows, "播30分钟").findViewById(R.id.img_right))));
        assertTrue(unchosen.sameAs(drawn(AppTestSupport.row(rows, "播15分钟").findViewById(R.id.img_right))));
        leave(a);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loopAndTimerMarksShowWhichIsOn() {
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0) && text(a, R.id.texttime_end).equals("00:01"), 5000));
        View bar = a.findViewById(R.id.bottom_controllernew);
        bar.findViewById(R.id.fr_loop).performClick();
        int loopOn = shownMark(bar, R.id.img_loop_gray, R.id.img_loop_purple);
        int timerOff = shownMark(bar, R.id.img_time_stop, R.id.img_time_stop_purple);
        bar.findViewById(R.id.fr_time_stop).performClick();
        RecyclerView rows = a.findViewById(R.id.count_down_fragmentnew).findViewById(R.id.rcy_count_dowm);
        assertTrue(AppTestSupport.until(() -> rows.findViewHolderForAdapterPosition(5) != null, 5000));
        AppTestSupport.row(rows, "播30分钟").performClick();
        // a chosen timer turns the loop off: each shows its other colour, grey off and violet on (all four were one
        // green square, then a circling arrow and a clock)
        assertNotEquals(loopOn, shownMark(bar, R.id.img_loop_gray, R.id.img_loop_purple));
        assertNotEquals(timerOff, shownMark(bar, R.id.img_time_stop, R.id.img_time_stop_purple));
        leave(a);
    }

    /** The colour of whichever of the two images (a control's off and on states) is shown, read on its ground. */
    private static int shownMark(View bar, int off, int on) {
        return shows(bar.findViewById(bar.findViewById(off).isShown() ? off : on));
    }

    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void guidanceOpensOnlyForAChosenTrack() {
        MusicNew2Activity a = open();
        a.findViewById(R.id.layouyonclick).performClick();
        assertEquals("请选择音乐", ShadowToast.getTextOfLatestToast());

        clickItem(a, page(a, "助眠音乐"), 0);
        assertEquals(View.GONE, a.findViewById(R.id.layout_guidance).getVisibility());
        a.findViewById(R.id.layouyonclick).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_guidance).getVisibility());
        RecyclerView steps = a.findViewById(R.id.recycler_guide);
        assertNotNull(steps.getAdapter());
        assertTrue(steps.getAdapter().getItemCount() > 0);
        leave(a);
    }

    @Test
    public void searchOpensThePlayerOnTheFoundTrack() {
        ActivityController<MusicNew2Activity> player = Robolectric.buildActivity(MusicNew2Activity.class);
        MusicNew2Activity a = open(player);
        a.findViewById(R.id.imgsearch).performClick();
        Intent toSearch = shadowOf(a).getNextStartedActivity();
        assertEquals(MusicNewSearchActivity.class.getName(), toSearch.getComponent().getClassName());

        MusicNewSearchActivity search = Robolectric.buildActivity(MusicNewSearchActivity.class, toSearch).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerviewsearchmusic);
        // the first, empty query lists the whole library
        AppTestSupport.waitText(found, "月光小夜曲");
        ((TextView) search.findViewById(R.id.edit_searchmusic)).setText("雨");
        assertTrue(AppTestSupport.until(() -> found.getAdapter().getItemCount() == 1
                && found.findViewHolderForAdapterPosition(0) != null, 10000));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals("3", back.getStringExtra("did"));
        assertEquals("N", back.getStringExtra("needvip"));

        player.newIntent(back);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        assertEquals("雨声", text(a, R.id.texttitle));
        assertTrue(AppTestSupport.until(() -> a.musicisplaying, 5000));

        // 雨声 is the first track of the second category; 海浪, the second track there, is tapped
        // (the found track's category index was kept as its position, so this tap paused 雨声 instead)
        clickItem(a, page(a, "自然白噪音"), 1);
        assertTrue(AppTestSupport.until(() -> host.playing(0) && source().contains("&id=4&"), 5000));
        assertEquals("海浪", text(a, R.id.texttitle));
        leave(a);
    }

    /** The stream the single-track player has open. */
    private String source() {
        android.media.MediaPlayer p = ReflectionHelpers.getField(host.services.get(0), "player");
        if (p == null || shadowOf(p).getDataSource() == null) {
            return "";
        }
        return String.valueOf(ReflectionHelpers.<Object>getField(shadowOf(p).getDataSource(), "dataSource"));
    }

    @Test
    public void searchOpensOnTheLibraryAndSaysSoWithoutAMatch() {
        MusicNewSearchActivity search = Robolectric.buildActivity(MusicNewSearchActivity.class).setup().get();
        TextView message = search.findViewById(R.id.textcontent);
        // before a word is typed: the library, no failure (it read 网络请求失败，请重试 over an empty list)
        RecyclerView found = search.findViewById(R.id.recyclerviewsearchmusic);
        assertTrue(AppTestSupport.until(() -> found.getAdapter().getItemCount() == 11, 10000));
        assertEquals(View.GONE, search.findViewById(R.id.layout_nomusic).getVisibility());
        ((TextView) search.findViewById(R.id.edit_searchmusic)).setText("海豚");
        // the no-match answer empties the list (every answer, the library's too, writes the message)
        assertTrue(AppTestSupport.until(() -> found.getAdapter().getItemCount() == 0, 10000));
        assertTrue(message.getText().toString().startsWith("暂无此歌曲"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_nomusic).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerviewsearchmusic).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theControlsAndTheMembersTagShowAMark() {
        MusicNew2Activity a = open();
        int members = page(a, "冥想引导");
        clickItem(a, members, 0);
        ImageView[] marks = {a.findViewById(R.id.imgback), a.findViewById(R.id.imgsearch), a.findViewById(R.id.img_guidance),
                a.listfragment.get(members).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_vip),
                ShadowDialog.getLatestDialog().findViewById(R.id.img_vip_closesearch), null, null, null};
        MusicNewSearchActivity search = Robolectric.buildActivity(MusicNewSearchActivity.class).setup().get();
        marks[5] = search.findViewById(R.id.imgback);
        marks[6] = search.findViewById(R.id.imgsearch);
        RecyclerView found = search.findViewById(R.id.recyclerviewsearchmusic);
        AppTestSupport.waitText(found, "身体扫描冥想");
        marks[7] = AppTestSupport.row(found, "身体扫描冥想").findViewById(R.id.img_vipsearch);
        for (ImageView mark : marks) {
            // each reads 3:1 on its ground (back, search, the guidance's and the buying dialog's close, the VIP tag)
            shows(mark);
        }
        leave(a);
    }

    @Test
    public void aStreamThatCannotBeOpenedAsksToCheckTheNetwork() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            throw new IllegalArgumentException("no route to the stream");
        });
        MusicNew2Activity a = open();
        clickItem(a, page(a, "助眠音乐"), 0);
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[网络连接失败]"), 5000));
        assertFalse(host.playing(0));
        leave(a);
    }

    @Test
    public void aMembersOnlyTrackLeadsToBuyingAfterLogin() {
        MusicNew2Activity a = open();
        int members = page(a, "冥想引导");
        clickItem(a, members, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.playing(0));
        Intent toLogin = buyAlbum(a);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        AppTestSupport.submitLogin(login, AppTestSupport.PHONE, true);
        assertTrue(AppTestSupport.until(login::isFinishing, 10000));

        clickItem(a, members, 0);
        Intent toBuy = buyAlbum(a);
        assertEquals(BuyMusicActivity.class.getName(), toBuy.getComponent().getClassName());
        assertEquals("3", toBuy.getStringExtra("majortype"));
        assertEquals(members, toBuy.getIntExtra("currentitem", -1));
        leave(a);
    }

    @Test
    public void aMembersAlbumThisAccountBoughtPlaysInFull() throws Exception {
        AppTestSupport.login("13800000417");
        AppTestSupport.payOrder("buytype2=VIDEO3");
        MusicNew2Activity a = open();
        clickItem(a, page(a, "冥想引导"), 0);
        assertTrue(AppTestSupport.until(() -> host.playing(0), 5000));
        assertEquals("身体扫描冥想", text(a, R.id.texttitle));
        assertEquals("00:01", text(a, R.id.texttime_end));
        leave(a);
    }

    /** Buys the album from the gate's dialog (its price comes from the server's category). */
    private static Intent buyAlbum(MusicNew2Activity a) {
        TextView buy = ShadowDialog.getLatestDialog().findViewById(R.id.img_vip_buymusic);
        assertEquals("30元购买本专辑", buy.getText().toString());
        buy.performClick();
        return AppTestSupport.nextStarted(a);
    }
}
