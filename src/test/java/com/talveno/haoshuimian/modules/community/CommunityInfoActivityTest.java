package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.discover.PartV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V2: a post's detail: its comments, writing a comment, liking, deleting one's own post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoActivityTest {

    private static CommunityInfoActivity open(String trendid, String text) {
        // as the topic feed opens it
        CommunityInfoActivity info = Robolectric.buildActivity(CommunityInfoActivity.class,
                new Intent().putExtra("trendid", trendid)).setup().get();
        assertTrue(PartV.waitText(info.getWindow().getDecorView(), text));
        return info;
    }

    private static boolean server(String path, String query, String text) {
        return AppTestSupport.until(() -> {
            try {
                return AppTestSupport.get(path, query).toString().contains(text);
            } catch (Exception e) {
                return false;
            }
        }, 10000);
    }

    private static void write(CommunityInfoActivity info, String comment) {
        View bar = info.findViewById(R.id.community_info_goods_num_emotionview);
        assertTrue(PartV.click(bar, "写评论..."));
        ((EditText) PartV.all(bar, EditText.class).get(0)).setText(comment);
        assertTrue(PartV.click(bar, "发送"));
    }

    @Test
    public void commentAndLikeGoToTheServerAndShow() throws Exception {
        AppTestSupport.login("13900000301");
        CommunityInfoActivity info = open("2", "试了睡眠限制法");
        View root = info.getWindow().getDecorView();
        assertTrue(PartV.waitText(root, "一起加油！"));

        write(info, "我也在坚持，第三天了");
        assertTrue(server("Discovery/getTrendComments", "trendid=2&page=1", "我也在坚持，第三天了"));
        assertTrue(PartV.waitText(root, "我也在坚持，第三天了"));

        String before = AppTestSupport.get("Discovery/getTrendInfo", "trendid=2").getAsJsonObject("data").get("goodnum").getAsString();
        String after = String.valueOf(Integer.parseInt(before) + 1);
        assertTrue(PartV.click(info.findViewById(R.id.community_info_goods_num_emotionview), "赞"));
        assertTrue(server("Discovery/getTrendInfo", "trendid=2", "\"goodnum\":\"" + after + "\""));
        assertTrue(PartV.waitText(info.findViewById(R.id.community_info_goods_text), after));
    }

    @Test
    public void anonymousCommentAsksForLoginAndAnEmptyOneIsNotSent() throws Exception {
        AppTestSupport.deviceStart();
        CommunityInfoActivity info = open("1", "11点前睡着了");
        View bar = info.findViewById(R.id.community_info_goods_num_emotionview);
        assertTrue(PartV.click(bar, "写评论..."));
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("14", login.getStringExtra("loginfrom"));

        AppTestSupport.login("13900000302");
        write(info, "");
        AppTestSupport.until(() -> false, 1000);
        assertFalse(AppTestSupport.get("Discovery/getTrendComments", "trendid=1&page=1").toString().contains("13900000302"));
        assertEquals("0", AppTestSupport.get("Discovery/getTrendInfo", "trendid=1").getAsJsonObject("data").get("takenum").getAsString());
    }

    @Test
    public void ownPostCanBeDeleted() throws Exception {
        AppTestSupport.login("13900000303");
        JsonObject made = AppTestSupport.get("Discovery/addTrendTopic", "content=" + java.net.URLEncoder.encode("今晚试试不看手机", "UTF-8"));
        String trendid = made.getAsJsonObject("data").get("trendid").getAsString();
        CommunityInfoActivity info = open(trendid, "今晚试试不看手机");
        View delete = info.findViewById(R.id.community_info_delete_click);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertTrue(PartV.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(server("Discovery/getTrendInfo", "trendid=" + trendid, "内容不存在或已删除"));
        assertTrue(AppTestSupport.until(info::isFinishing, 10000));
    }
}
