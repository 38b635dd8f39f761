/*
 * Robolectric tests of posting to the community: each logs in, fills the text box of
 * CommunitySendActivity, taps the send button and waits for the screen to finish. It then opens
 * MainActivity and waits for the post in the topics feed that DiscoverTestSupport finds. The
 * second test also hands two pictures to the picture selector's result listener and sends once
 * with blank text before the real send.
 */
package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.DiscoverTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Sending a post from the topic tab's button. */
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

        // until reports whether the screen started finishing within 10 000 ms; finishing is the
        // sign the send went through, so a false here fails the test before the feed is checked.
        assertTrue(AppTestSupport.until(send::isFinishing, 10000));
        // the topic feed shows it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitText(DiscoverTestSupport.topics(main), "连续一周十一点前上床了");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostWithTwoPicturesIsPublishedWithBothAfterARefusedOne() throws Exception {
        AppTestSupport.login("13700550011");
        CommunitySendActivity send = AppTestSupport.open(CommunitySendActivity.class, null);
        ((EditText) send.findViewById(R.id.community_send_edit)).setText("   ");
        // the grid's add tile (its + at 3:1 on the tile), and two pictures picked from the gallery
        View grid = send.findViewById(R.id.community_send_rcy);
        // The grid is laid out first so that its add tile exists as a child view before first()
        // looks for the ImageView inside it.
        AppTestSupport.layout(grid);
        ImageView add = AppTestSupport.first(grid, ImageView.class);
        // Native graphics mode lets the drawn ink of the add icon be measured against its
        // background; 3:1 is the WCAG minimum for graphical objects.
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(add.getDrawable()), AppTestSupport.ground(add)) >= 3);
        // the picker takes no tap within 600 ms of the clock's start
        AppTestSupport.until(() -> false, 600);
        AppTestSupport.click(add);
        // Calls the selector's result listener directly with two temp PNGs, as a gallery pick
        // would, after the tap above on the add tile.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(
                new ArrayList<>(Arrays.asList(picture(), picture())));
        // words only spaces: the server refuses the post, its uploads go with nothing
        send.findViewById(R.id.community_send_click).performClick();
        // Waits until the latest toast reads 请输入内容, the refusal of the blank text.
        AppTestSupport.waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) send.findViewById(R.id.community_send_edit)).setText("床头换了暖光灯");
        send.findViewById(R.id.community_send_click).performClick();
        assertTrue(AppTestSupport.until(send::isFinishing, 10000));

        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        View feed = DiscoverTestSupport.topics(main);
        AppTestSupport.waitText(feed, "床头换了暖光灯");
        // The post's nine-grid holds exactly two children: the two pictures picked once, through
        // both the refused send and the accepted one.
        assertEquals(2, ((ViewGroup) DiscoverTestSupport.inRow(feed, "床头换了暖光灯", R.id.nineGrid)).getChildCount());
    }

    /**
     * Writes a blank 8 x 8 PNG to a new temp file and points both the real path and the path of a
     * LocalMedia at it, so the upload has a real file to read.
     */
    private static LocalMedia picture() throws Exception {
        File photo = File.createTempFile("post", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setPath(photo.getAbsolutePath());
        return media;
    }
}
