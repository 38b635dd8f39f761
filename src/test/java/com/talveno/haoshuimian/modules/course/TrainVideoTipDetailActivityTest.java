/*
 * Tests of TrainVideoTipDetailActivity for tip 1. One test waits for the tip and for its author's
 * avatar to load, then writes a comment through the EditText in the emotion panel. It then finds
 * that comment in the same row as the account's name from Personal/index. The other test seeds a
 * comment through Yizhu/addVideoTrendComments, deletes it through its row's delete icon and a
 * dialog, and checks that the count drops by one.
 */
package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A comment on a course tip (the tip's detail page) shows at once under the account's name; its writer deletes it. */
@RunWith(RobolectricTestRunner.class)
public class TrainVideoTipDetailActivityTest {

    @Test
    public void aCommentShowsAtOnceUnderTheAccountsName() throws Exception {
        AppTestSupport.login("13800008821");
        TrainVideoTipDetailActivity a = Robolectric.buildActivity(TrainVideoTipDetailActivity.class,
                new Intent().putExtra("trendid", "1")).setup().get();
        RecyclerView comments = a.findViewById(R.id.rcy_tip_detail);
        // The list starts at exactly one adapter item before any comment is written, which is why
        // a count of 2 is awaited after sending.
        AppTestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // the head picture shows its completed load (Glide's request names its model) of the author's (小睡's) avatar
        ImageView head = a.findViewById(R.id.img_head);
        // Glide keeps its current request as a view tag under this id. The request's string form
        // names the loaded model, so the avatar URL is looked for in it only after the request
        // reports complete.
        int load = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        AppTestSupport.waitFor(() -> head.getTag(load) instanceof Request && ((Request) head.getTag(load)).isComplete());
        assertTrue(head.getTag(load).toString().contains("[model=https://service.example/static/avatar1.png,"));

        View root = a.getWindow().getDecorView();
        // Tapping 写评论... opens the input, and only after that is the EditText inside
        // fr_emotionview looked up.
        assertTrue(AppTestSupport.clickText(root, "写评论..."));
        AppTestSupport.first(a.findViewById(R.id.fr_emotionview), EditText.class).setText("我也试试睡眠限制");
        assertTrue(AppTestSupport.clickText(root, "发送"));
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        View row = AppTestSupport.row(comments, "我也试试睡眠限制");
        assertNotNull(row);
        // The account's display name as the server reports it. The row found by that name must be
        // the very view that holds the comment, which shows the comment carries its writer's name.
        String name = AppTestSupport.get("Personal/index", "").getAsJsonObject("data").get("othername").getAsString();
        assertEquals(row, AppTestSupport.row(comments, name));
    }

    @Test
    public void deletingOwnCommentTakesItsRowAway() throws Exception {
        AppTestSupport.login("13800008831");
        // Posts the comment straight to the server as URL-encoded JSON, with parentid and touserid
        // 0, so the screen loads it along with the rest.
        AppTestSupport.get("Yizhu/addVideoTrendComments", "commentdata=" + URLEncoder.encode(
                "{\"trendid\":\"1\",\"parentid\":\"0\",\"touserid\":\"0\",\"content\":\"明天再试一次\"}", "UTF-8"));
        TrainVideoTipDetailActivity a = Robolectric.buildActivity(TrainVideoTipDetailActivity.class,
                new Intent().putExtra("trendid", "1")).setup().get();
        RecyclerView comments = a.findViewById(R.id.rcy_tip_detail);
        AppTestSupport.waitFor(() -> AppTestSupport.row(comments, "明天再试一次") != null);
        // The count before deleting; the wait below expects exactly one row fewer.
        int count = comments.getAdapter().getItemCount();

        AppTestSupport.click(AppTestSupport.row(comments, "明天再试一次").findViewById(R.id.iv_video_comment_delete));
        // The 确定 button is found by its text in the window of the latest dialog.
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == count - 1);
        assertNull(AppTestSupport.row(comments, "明天再试一次"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
