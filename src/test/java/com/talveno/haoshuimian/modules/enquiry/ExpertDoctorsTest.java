package com.talveno.haoshuimian.modules.enquiry;

import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.awaitText;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.click;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.awaitGone;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.nextStarted;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorSearchActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1: the expert doctors list (reached from the main screen's goto_hospitalize), doctor info, lectures and search. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDoctorsTest {

    @Before
    public void signIn() throws Exception {
        ConsultTestSupport.login();
    }

    @Test
    public void doctorListOpensTheDoctorsInfo() {
        DoctorListActivity list = start(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        click(awaitText(list, "王明"));

        Intent next = nextStarted(list, DoctorInfoActivity.class);
        assertEquals("1", next.getStringExtra("doctorid"));
        DoctorInfoActivity info = start(DoctorInfoActivity.class, next);
        awaitText(info, "市第一人民医院");
        awaitText(info, "图文咨询");

        // the doctor's video lectures
        click(awaitText(info, "失眠的常见原因"));
        Intent lecture = nextStarted(info, VideoDetailActivity.class);
        assertEquals("1", lecture.getStringExtra("videoid"));
        VideoDetailActivity video = start(VideoDetailActivity.class, lecture);
        awaitText(video, "失眠的常见原因");
    }

    @Test
    public void searchFindsDoctorsByHospital() {
        DoctorSearchActivity search = start(DoctorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorSearchActivity.class));
        awaitText(search, "王明");
        ((EditText) search.findViewById(R.id.et_search)).setText("中医院");
        awaitGone(search, "王明");
        click(awaitText(search, "张伟"));
        assertEquals("3", nextStarted(search, DoctorInfoActivity.class).getStringExtra("doctorid"));
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        DoctorSearchActivity search = start(DoctorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorSearchActivity.class));
        awaitText(search, "王明");
        ((EditText) search.findViewById(R.id.et_search)).setText("牙科");
        awaitText(search, "没有找到相关医生");
        awaitGone(search, "王明");
    }
}
