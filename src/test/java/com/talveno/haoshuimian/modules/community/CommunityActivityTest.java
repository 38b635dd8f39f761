package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V2: the community square (话题): its hot topic tags. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    @Test
    public void aHotTagShowsThatTopicsPosts() throws Exception {
        AppTestSupport.deviceStart();
        CommunityActivity square = AppTestSupport.open(CommunityActivity.class, null);
        View tags = square.findViewById(R.id.flowLayout);
        AppTestSupport.waitText(tags, "失眠互助");
        assertTrue(AppTestSupport.clickText(tags, "失眠互助"));

        LittleTopicListActivity topic = AppTestSupport.open(LittleTopicListActivity.class, AppTestSupport.nextStarted(square));
        View page = topic.getWindow().getDecorView();
        AppTestSupport.waitText(page, "试了睡眠限制法");
        assertTrue(AppTestSupport.texts(page), AppTestSupport.texts(page).contains("[失眠互助]"));
        assertNull(AppTestSupport.find(page, "遮光眼罩"));
    }
}
