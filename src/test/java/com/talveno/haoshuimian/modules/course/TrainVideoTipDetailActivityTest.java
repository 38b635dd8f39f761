package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3: a comment on a course tip (the tip's detail page) shows at once, under the account's name. */
@RunWith(RobolectricTestRunner.class)
public class TrainVideoTipDetailActivityTest {

    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void aCommentShowsAtOnceUnderTheAccountsName() throws Exception {
        JsonObject account = AppTestSupport.login("13800008821");
        TrainVideoTipDetailActivity a = Robolectric.buildActivity(TrainVideoTipDetailActivity.class,
                new Intent().putExtra("trendid", "1")).setup().get();
        RecyclerView comments = a.findViewById(R.id.rcy_tip_detail);
        AppTestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        View root = a.getWindow().getDecorView();
        assertTrue(AppTestSupport.clickText(root, "写评论..."));
        edit(a.findViewById(R.id.fr_emotionview)).setText("我也试试睡眠限制");
        assertTrue(AppTestSupport.clickText(root, "发送"));
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        View row = AppTestSupport.row(comments, "我也试试睡眠限制");
        assertNotNull(row);
        assertEquals(row, AppTestSupport.row(comments, account.get("othername").getAsString()));
    }
}
