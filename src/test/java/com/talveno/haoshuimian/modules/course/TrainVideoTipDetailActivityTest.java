package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3: a comment on a course tip (the tip's detail page) shows at once, under the account's name. */
@RunWith(RobolectricTestRunner.class)
public class TrainVideoTipDetailActivityTest {

    @Test
    public void aCommentShowsAtOnceUnderTheAccountsName() throws Exception {
        AppTestSupport.login("13800008821");
        TrainVideoTipDetailActivity a = Robolectric.buildActivity(TrainVideoTipDetailActivity.class,
                new Intent().putExtra("trendid", "1")).setup().get();
        RecyclerView comments = a.findViewById(R.id.rcy_tip_detail);
        AppTestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // the author's avatar loads into the head picture
        ImageView head = a.findViewById(R.id.img_head);
        AppTestSupport.waitFor(() -> head.getDrawable() != null);

        View root = a.getWindow().getDecorView();
        assertTrue(AppTestSupport.clickText(root, "写评论..."));
        AppTestSupport.first(a.findViewById(R.id.fr_emotionview), EditText.class).setText("我也试试睡眠限制");
        assertTrue(AppTestSupport.clickText(root, "发送"));
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        View row = AppTestSupport.row(comments, "我也试试睡眠限制");
        assertNotNull(row);
        String name = AppTestSupport.get("Personal/index", "").getAsJsonObject("data").get("othername").getAsString();
        assertEquals(row, AppTestSupport.row(comments, name));
    }
}
