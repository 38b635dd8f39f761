package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.discover.PartV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V3: the video class and article lists, and an article opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListNewActivityTest {

    @Test
    public void articlesAndVideosComeFromTheServerAndAnArticleOpens() throws Exception {
        PartV.device();
        // as the task hall opens it
        ArticleListNewActivity list = Robolectric.buildActivity(ArticleListNewActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(PartV.waitText(root, "失眠的常见原因"));

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(PartV.waitText(root, "为什么越想睡越睡不着？"));
        assertTrue(PartV.click(root, "为什么越想睡越睡不着？"));
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));
        assertEquals("1", article.getStringExtra("key"));
    }
}
