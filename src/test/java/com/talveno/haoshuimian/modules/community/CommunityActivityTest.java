/*
 * Tests the community square's hot topic tags under a device session, with no user logged in.
 * square() starts that session, opens CommunityActivity and waits for a known tag, so the flow
 * layout is filled before tests act. One test taps a tag and checks that the topic page it opens
 * lists only that topic's posts. The other checks each tag's text contrast on its background.
 */
package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community square (话题): its hot topic tags. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    /** Opens the square for a device session, once its hot tags show. */
    private static CommunityActivity square() throws Exception {
        AppTestSupport.deviceStart();
        CommunityActivity square = AppTestSupport.open(CommunityActivity.class, null);
        // 助眠好物 is one of the hot tags; once it shows, the tag answer has arrived.
        AppTestSupport.waitText(square.findViewById(R.id.flowLayout), "助眠好物");
        return square;
    }

    @Test
    public void aHotTagShowsThatTopicsPosts() throws Exception {
        CommunityActivity square = square();
        View tags = square.findViewById(R.id.flowLayout);
        assertTrue(AppTestSupport.clickText(tags, "失眠互助"));

        // Built from the intent the tag tap started, as the app would open it.
        LittleTopicListActivity topic = AppTestSupport.open(LittleTopicListActivity.class, AppTestSupport.nextStarted(square));
        View page = topic.getWindow().getDecorView();
        AppTestSupport.waitText(page, "试了睡眠限制法");
        // On failure the message lists all texts on the page.
        assertTrue(AppTestSupport.texts(page), AppTestSupport.texts(page).contains("[失眠互助]"));
        // A post of another topic must not appear on this topic's page.
        assertNull(AppTestSupport.find(page, "遮光眼罩"));
    }

    @Test
    public void theHotTagsReadOnTheirMarks() throws Exception {
        ViewGroup tags = square().findViewById(R.id.flowLayout);
        // the label and each tag, in its colour, on its mark: 4.5:1 at least
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each child of the flow layout is one tag, its background the mark and its text view
            // the label.
            View mark = tags.getChildAt(i);
            TextView tag = mark.findViewById(R.id.item_community_topic_text);
            // The background must be a plain ColorDrawable for this cast.
            double ratio = ColorUtils.calculateContrast(tag.getCurrentTextColor(), ((ColorDrawable) mark.getBackground()).getColor());
            // 4.5:1 is the WCAG AA minimum for normal text; the failure message names the tag and
            // its ratio.
            assertTrue(tag.getText() + " " + ratio, ratio >= 4.5);
        }
    }
}
