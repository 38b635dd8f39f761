package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.PartV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V2: sending a post from the topic tab's button. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySendActivityTest {

    @Test
    public void aPostWithTextIsPublishedToTheFeed() throws Exception {
        AppTestSupport.login("13900000401");
        CommunitySendActivity send = Robolectric.buildActivity(CommunitySendActivity.class).setup().get();
        // nothing to send until there is text
        assertFalse(send.findViewById(R.id.community_send_click).isEnabled());

        ((EditText) send.findViewById(R.id.community_send_edit)).setText("连续一周十一点前上床了");
        assertTrue(send.findViewById(R.id.community_send_click).isEnabled());
        send.findViewById(R.id.community_send_click).performClick();

        assertTrue(AppTestSupport.until(send::isFinishing, 10000));
        // the topic feed shows it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitText(PartV.topics(main), "连续一周十一点前上床了");
    }
}
