/*
 * Drives ArticleListNewActivity from the text of its first pager page, through the second page's
 * article list and a simulated pull-down refresh, to a tap on an article. It then builds the
 * ActivityInfoActivity that the tap started and checks the page it posts and what its 分享 hands to
 * the share shadow. The class's @Config installs PostingWebView and OpenedShare as shadows. Their
 * static posts and shared are cleared before each step that reads them, so nothing left by an
 * earlier page is counted.
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.RecommendAwardActivityTest.OpenedShare;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video class and article lists, and an article opening its page, whose 分享 shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PostingWebView.class, OpenedShare.class})
public class ArticleListNewActivityTest {

    @Test
    public void articlesAndVideosComeFromTheServerAndAnArticleOpensAndSharesItsPage() throws Exception {
        AppTestSupport.deviceStart();
        // as the task hall opens it
        ArticleListNewActivity list = Robolectric.buildActivity(ArticleListNewActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        AppTestSupport.waitText(root, "失眠的常见原因");

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestSupport.waitText(root, "为什么越想睡越睡不着？");
        // a pull to refresh shows the category's two articles once
        View rows = AppTestSupport.find(root, "为什么越想睡越睡不着？");
        // Climbs from the matched text view to its nearest RecyclerView ancestor. If there is
        // none, the climb reaches a parent that is not a View and the cast throws.
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        // The refresh container is taken to be the list's direct parent, so the drag below goes to
        // it and not to the list.
        ViewGroup pull = (ViewGroup) rows.getParent();
        // A one-element array lets the anonymous observer set a flag that the waitFor lambda
        // reads, since captured locals must be effectively final.
        boolean[] refreshed = {false};
        ((RecyclerView) rows).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // Each pair is an action and a y: down at 100, move to 600, up at 600. This is a 500-pixel
        // downward drag at x 100, built with MotionEvent.obtain(downTime, eventTime, action, x, y,
        // metaState).
        int[][] drag = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] at : drag) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, at[0], 100, at[1], 0));
        }
        // the refresh's answer has replaced the list
        AppTestSupport.waitFor(() -> refreshed[0]);
        // Lays out the list after the data change so that getChildCount counts the bound rows.
        AppTestSupport.layout(rows);
        assertEquals(2, ((RecyclerView) rows).getChildCount());
        assertTrue(AppTestSupport.clickText(root, "为什么越想睡越睡不着？"));
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), article.getComponent().getClassName());
        // Key "1" marks an article, where the discover list opens the same activity with key "0".
        assertEquals("1", article.getStringExtra("key"));

        // the activity page asks Discovery/activeShow for the article's id
        PostingWebView.posts.clear();
        ActivityInfoActivity page = Robolectric.buildActivity(ActivityInfoActivity.class, article).setup().get();
        assertTrue(PostingWebView.page(PostingWebView.first()).contains("为什么越想睡越睡不着？"));
        // its 分享 opens the board with the article's page and title
        OpenedShare.shared = null;
        AppTestSupport.click(AppTestSupport.waitText(page.findViewById(R.id.rl_base_titlebar), "分享"));
        AppTestSupport.waitFor(() -> OpenedShare.shared != null);
        // The shared page carries did=101, the same id the other ActivityInfoActivity test passes
        // with this title.
        assertEquals("https://service.example/v3/patient/Discovery/knowledgeDetail?did=101", OpenedShare.shared.toUrl());
        assertEquals("为什么越想睡越睡不着？", OpenedShare.shared.getTitle());
    }
}
