/*
 * Drives the expert-doctor screens under Robolectric: the doctor list and its header, a doctor's
 * info page with its services, weekly schedule and lectures, QR binding from the list, comments
 * and replies on a lecture, and doctor search. The @Before hook signs each test in. Screens are
 * opened with AppTestSupport.open, and navigation is followed by reading the next started intent
 * and opening that activity by hand. Because data arrives asynchronously, the tests wait on
 * visible text. The lecture, comment and send helpers share the path into a lecture's comment bar,
 * and the colour checks run with native graphics.
 */
package com.talveno.haoshuimian.modules.enquiry;

import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.find;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.ChangeNameActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorSearchActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.SleepClassCommentListActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The expert doctors list (reached from the main screen's goto_hospitalize), doctor info, lectures and search. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDoctorsTest {

    @Before
    public void signIn() throws Exception {
        // Some tests log in again with another account after this, which replaces the signed-in
        // user for that test.
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doctorListOpensTheDoctorsInfo() {
        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        // the header's consult and revisit entries with their notes
        waitText(list.getWindow().getDecorView(), "医生10分钟内回电");
        waitText(list.getWindow().getDecorView(), "在线开药，送药到家");
        click(waitText(list.getWindow().getDecorView(), "王明"));

        // Robolectric does not launch the started activity, so the intent is read here and opened
        // by hand with the same extras.
        Intent next = nextStarted(list);
        assertEquals("1", next.getStringExtra("doctorid"));
        DoctorInfoActivity info = open(DoctorInfoActivity.class, next);
        waitText(info.getWindow().getDecorView(), "市第一人民医院");
        waitText(info.getWindow().getDecorView(), "图文咨询");
        // the service card shows its picture from the server (it was answered an empty one)
        RecyclerView services = info.findViewById(R.id.serviceRecyclerView);
        // The picture loads asynchronously, so the poll waits until the ImageView holds a decoded
        // bitmap.
        waitFor(() -> ((ImageView) services.getChildAt(0).findViewById(R.id.iv_vip)).getDrawable() instanceof BitmapDrawable);
        // the schedule marks the doctor's own sessions, 周一上午 and 周三下午 (the grid's rows are 8 cells wide)
        RecyclerView schedule = info.findViewById(R.id.schedule_recyclerview);
        // With 8 cells per row, child 9 is row 1 column 1 and child 19 is row 2 column 3. Child 17
        // is row 2 column 1, the same column as 9 in the other row, and must stay blank; INVISIBLE
        // keeps the cell's size where GONE would not.
        assertEquals(View.VISIBLE, schedule.getChildAt(9).findViewById(R.id.iv_appoint).getVisibility());
        assertEquals(View.VISIBLE, schedule.getChildAt(19).findViewById(R.id.iv_appoint).getVisibility());
        assertEquals(View.INVISIBLE, schedule.getChildAt(17).findViewById(R.id.iv_appoint).getVisibility());
        // with a violet disc on the white cell, where the mark was the bare green placeholder square (1.9:1)
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(
                ((ImageView) schedule.getChildAt(9).findViewById(R.id.iv_appoint)).getDrawable()), Color.WHITE) >= 3);

        // the doctor's video lectures
        click(waitText(info.getWindow().getDecorView(), "失眠的常见原因"));
        // The lecture's id travels as the "videoid" extra, which lecture() below also sets when it
        // opens a page directly.
        Intent lecture = nextStarted(info);
        assertEquals("1", lecture.getStringExtra("videoid"));
        VideoDetailActivity video = open(VideoDetailActivity.class, lecture);
        waitText(video.getWindow().getDecorView(), "失眠的常见原因");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListsScanAndSearchShowTheirMarks() {
        // Only the two header icons' drawables are measured; ink reduces each to one colour, which
        // is compared with white at the 3:1 threshold.
        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        // navy marks on the white page beside the words 扫码 and 搜索, not the bare pale square
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(
                ((ImageView) list.findViewById(R.id.hospitalize_img_scan)).getDrawable()), Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(
                ((ImageView) list.findViewById(R.id.hospitalize_img_search)).getDrawable()), Color.WHITE) >= 3);
    }

    @Test
    public void aDoctorsCodeScannedOnTheListBindsHimAndAsksANewAccountToEvaluate() throws Exception {
        // Replaces the @Before account, because the awaited prompt to take the sleep evaluation is
        // meant for a new account.
        AppTestSupport.login("13700000036");
        // Granted up front so the scanner's permission checks pass without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        click(list.findViewById(R.id.hospitalize_img_scan));
        // Hands the scan result back to the list as if the camera had read a doctor's code whose
        // path ends in doctor id 1.
        AppTestSupport.scanned(list, "https://service.example/qr/doctor/1");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && AppTestSupport.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("绑定成功，立即进行睡眠测评"));
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.dismiss();

        // another screen (a VIP purchase, the settings) asks every page to reload: the alert is not shown again
        EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
        // until returns false when its condition is not met within its bound, so asserting false
        // means no second dialog with the bind text appeared. The identity check against the
        // dismissed alert keeps the old dialog from counting.
        assertFalse(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != alert && AppTestSupport.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("绑定成功"), 5000));
    }

    @Test
    public void aCommentOnALectureIsListedAndCounted() {
        VideoDetailActivity video = lecture("1");
        // Strips every non-digit from the link's text, so 查看全部12条评论 gives 12; the next wait then
        // expects exactly one more.
        int before = Integer.parseInt(waitText(video.getWindow().getDecorView(), "查看全部").getText().toString().replaceAll("\\D", ""));
        comment(video, "这节讲得很实用");
        waitText(video.getWindow().getDecorView(), "查看全部" + (before + 1) + "条评论");
        waitText(video.getWindow().getDecorView(), "这节讲得很实用");
    }

    @Test
    public void aReplyShowsUnderItsCommentOnTheLectureAndInTheFullList() {
        VideoDetailActivity video = lecture("1");
        waitText(video.getWindow().getDecorView(), "讲得很清楚，谢谢医生");
        RecyclerView comments = video.findViewById(R.id.video_detail_video_pinglun_rcy);
        // The reply target is found by its row's text, and the row's own click area opens the
        // comment bar addressed to that comment.
        click(AppTestSupport.row(comments, "讲得很清楚，谢谢医生").findViewById(R.id.item_video_click));
        send(video, "我也这么觉得");
        // The expected line puts the replier, 回复, the commented user, a colon and the reply text
        // in that order.
        waitText(video.getWindow().getDecorView(), "小睡 回复 医生建档用户: 我也这么觉得");

        click(video.findViewById(R.id.video_detail_video_all_pinglun_click));
        SleepClassCommentListActivity all = open(SleepClassCommentListActivity.class,
                nextStarted(video));
        // The full comment list is reached through the lecture's own link and must show the reply
        // in the same form.
        waitText(all.getWindow().getDecorView(), "小睡 回复 医生建档用户: 我也这么觉得");
    }

    @Test
    public void aReplyFromANicknameWithAColonShowsUnderItsComment() throws Exception {
        AppTestSupport.login("13766640081");
        ChangeNameActivity name = open(ChangeNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeNameActivity.class).putExtra("othername", ""));
        ((EditText) name.findViewById(R.id.edit_text)).setText("Mia:)");
        assertTrue(AppTestSupport.clickText(name.getWindow().getDecorView(), "保存"));
        // Waiting for the name screen to finish makes sure the save completed before the lecture
        // page reads the nickname.
        waitFor(name::isFinishing);

        VideoDetailActivity video = lecture("1");
        waitText(video.getWindow().getDecorView(), "讲得很清楚，谢谢医生");
        RecyclerView comments = video.findViewById(R.id.video_detail_video_pinglun_rcy);
        click(AppTestSupport.row(comments, "讲得很清楚，谢谢医生").findViewById(R.id.item_video_click));
        send(video, "同感");
        waitText(video.getWindow().getDecorView(), "Mia:) 回复 医生建档用户: 同感");
    }

    @Test
    public void aCommentOnAMissingLectureIsRefused() {
        // Id 99 names no lecture, so the send is refused with a toast and the comment list stays
        // empty.
        VideoDetailActivity video = lecture("99");
        comment(video, "还能看吗");
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView comments = video.findViewById(R.id.video_detail_video_pinglun_rcy);
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    /** The lecture's page as the doctor's page opens it. */
    private static VideoDetailActivity lecture(String videoid) {
        // Uses the same extras the doctor's page sets, key "0" and the video id, so a test can
        // open a lecture without going through a doctor.
        return open(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("key", "0").putExtra("videoid", videoid));
    }

    /** Writes a comment in the lecture page's comment bar and sends it. */
    private static void comment(VideoDetailActivity video, String text) {
        // Clicking the placeholder text opens the comment bar; send then fills it and sends.
        click(waitText(video.getWindow().getDecorView(), "写评论..."));
        send(video, text);
    }

    /** Types the text into the open comment bar and sends it. */
    private static void send(VideoDetailActivity video, String text) {
        // The bar is the view of the fragment in video_fl_emotionview, so it must already be open,
        // as comment() or a row's click makes it. Every focusable EditText in it receives the
        // text.
        View bar = video.getSupportFragmentManager().findFragmentById(R.id.video_fl_emotionview).getView();
        for (View v : bar.getFocusables(View.FOCUS_DOWN)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        click(waitText(video.getWindow().getDecorView(), "发送"));
    }

    @Test
    public void searchFindsDoctorsByHospital() {
        DoctorSearchActivity search = open(DoctorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorSearchActivity.class));
        // The full list must load first, so that the later disappearance of 王明 shows the filter
        // ran and not that the list was still empty.
        waitText(search.getWindow().getDecorView(), "王明");
        ((EditText) search.findViewById(R.id.et_search)).setText("中医院");
        // Typing a hospital name filters by hospital: 王明 drops out, and 张伟, matched through 中医院,
        // remains with doctor id 3.
        waitFor(() -> find(search.getWindow().getDecorView(), "王明") == null);
        click(waitText(search.getWindow().getDecorView(), "张伟"));
        Intent next = nextStarted(search);
        assertEquals(DoctorInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("doctorid"));
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        DoctorSearchActivity search = open(DoctorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorSearchActivity.class));
        waitText(search.getWindow().getDecorView(), "王明");
        ((EditText) search.findViewById(R.id.et_search)).setText("牙科");
        // With no match the empty message appears and no earlier result such as 王明 is left behind.
        waitText(search.getWindow().getDecorView(), "没有找到相关医生");
        waitFor(() -> find(search.getWindow().getDecorView(), "王明") == null);
    }
}
