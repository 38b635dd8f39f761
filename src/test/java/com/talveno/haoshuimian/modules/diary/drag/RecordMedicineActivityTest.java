/*
 * Robolectric tests of the medicine diary. They add a drug through AddMedicineDiaryActivity and
 * MedicineListActivity, or an own drug through MedicineUploadPhotoActivity, then mark doses taken
 * and stop drugs, and check the often-used list, the usage charts and how the dose marks look.
 * Each test starts after deviceStart, ends with closeAll and logs in its own account. Tests either
 * drive the screens by clicks or seed diaries with RetrofitSingleton calls run with execute().
 * Each screen is opened through AppTestSupport.open with the intent nextStarted takes from its
 * parent, and the native-graphics tests measure drawn pixels for contrast.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.lib.WheelView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.model.RecordMedicineItemModel;
import com.talveno.haoshuimian.adapter.recyclerview.RecordMedicineAdapter;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.MedicineActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import de.greenrobot.event.EventBus;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The medicine diary (RecordMedicineActivity): add a drug, mark it taken, stop it. */
@RunWith(RobolectricTestRunner.class)
public class RecordMedicineActivityTest {
    /**
     * The brand name that the add screen, the diary rows and the often-used list show; picker rows
     * show it followed by （片）. It is picked under the kind 唑吡坦, and the seeded tests save it as
     * brand 1.
     */
    private static final String DRUG = "思诺思 酒石酸唑吡坦片";

    @After
    public void closeScreens() {
        // Closes the screens opened through AppTestSupport after each test, so no test starts with
        // another test's screens still open.
        AppTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
    }

    @Test
    public void aDrugAddedToTheDiaryIsTakenAndThenStopped() throws Exception {
        AppTestSupport.login("13811110001");
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        RecyclerView list = diary.findViewById(R.id.record_medicine_rcy);
        // The add button is itself inside this list, so the test waits up to 10 000 ms for items
        // before laying out the list and looking for the button.
        assertTrue(AppTestSupport.until(() -> list.getAdapter().getItemCount() > 0, 10000));

        // add: pick the drug from its kind, a dose in the morning, save
        AppTestSupport.layout(list);
        // findViewById on the list reaches the add button among its laid-out children.
        AppTestSupport.click(list.findViewById(R.id.record_medicine_add));
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, AppTestSupport.nextStarted(diary));
        AppTestSupport.click(add.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity pick = AppTestSupport.open(MedicineListActivity.class, AppTestSupport.nextStarted(add));
        RecyclerView kinds = pick.findViewById(R.id.rcy_medicine_List);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(kinds, "唑吡坦") != null, 10000));
        AppTestSupport.click(AppTestSupport.row(kinds, "唑吡坦"));
        RecyclerView brands = pick.findViewById(R.id.rcy_medicine_detail);
        // Brand rows read the name followed by the unit in full-width brackets, here DRUG + （片）.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(brands, DRUG + "（片）") != null, 10000));
        AppTestSupport.click(AppTestSupport.row(brands, DRUG + "（片）"));
        // Picking a brand finishes the picker at once, and the add screen then shows the name
        // without the unit.
        assertTrue(pick.isFinishing());
        assertEquals(DRUG, ((TextView) add.findViewById(R.id.tv_medicine_name)).getText().toString());

        AppTestSupport.click(add.findViewById(R.id.ll_morning));
        View dose = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Selects item 2 of the wheel, which the assert below shows reads 1/6片 once confirmed.
        AppTestSupport.first(dose, WheelView.class).setCurrentItem(2);
        assertTrue(AppTestSupport.clickText(dose, "确定"));
        assertEquals("1/6片", ((TextView) add.findViewById(R.id.tv_morning_result)).getText().toString());
        AppTestSupport.click(add.findViewById(R.id.tv_confirm));
        // The add screen finishes once the save goes through; until waits up to 10 000 ms for
        // that.
        assertTrue(AppTestSupport.until(add::isFinishing, 10000));

        // the diary reloads with the drug's morning dose, which is then marked taken
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, DRUG) != null, 10000));
        assertEquals("1/6片", ((TextView) AppTestSupport.row(list, DRUG).findViewById(R.id.record_medicine_num)).getText().toString());
        AppTestSupport.click(AppTestSupport.row(list, DRUG).findViewById(R.id.record_medicine_finish));
        // The finish control stops being shown once the dose is marked taken, so its hiding is the
        // sign the tap took effect.
        assertTrue(AppTestSupport.until(() -> !AppTestSupport.row(list, DRUG).findViewById(R.id.record_medicine_finish).isShown(), 10000));
        // opened again, the diary shows the dose taken
        RecyclerView again = AppTestSupport.open(RecordMedicineActivity.class, null).findViewById(R.id.record_medicine_rcy);
        // A fresh diary screen loads from the server again, so its row's finish text reading 完成
        // shows the taken mark was saved and is not only the first screen's state.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(again, DRUG) != null && "完成".contentEquals(((TextView) AppTestSupport
                .row(again, DRUG).findViewById(R.id.record_medicine_finish_text)).getText()), 10000));

        // stop: the drug's edit page stops it from today on, and its reminders leave the reminder settings
        AppTestSupport.click(AppTestSupport.row(list, DRUG).findViewById(R.id.record_medicine_edit));
        AddMedicineDiaryActivity edit = AppTestSupport.open(AddMedicineDiaryActivity.class, AppTestSupport.nextStarted(diary));
        assertTrue(AppTestSupport.until(() -> DRUG.contentEquals(((TextView) edit.findViewById(R.id.tv_medicine_name)).getText()), 10000));
        AppTestSupport.click(edit.findViewById(R.id.tv_stop_medicine));
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppTestSupport.until(edit::isFinishing, 10000));
        AppTestSupport.click(diary.findViewById(R.id.record_medicine_setting_click));
        MedicineSettingActivity settings = AppTestSupport.open(MedicineSettingActivity.class, AppTestSupport.nextStarted(diary));
        // With the drug stopped, the settings screen hides fr_out and shows its no-data view.
        assertTrue(AppTestSupport.until(() -> settings.findViewById(R.id.fr_out).getVisibility() == View.GONE
                && settings.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void drugsOfOnesOwnUploadedFromThePickerAreSavedAndThenOftenUsedApart() throws Exception {
        AppTestSupport.login("13954540043");
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        RecyclerView list = diary.findViewById(R.id.record_medicine_rcy);
        // Own drugs are named 自定义药品 with a running number, so the first upload gives 自定义药品1 and
        // the second 自定义药品2.
        assertEquals("自定义药品1", addOwnDrug(diary, list));
        // the day lists it
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "自定义药品1") != null, 10000));

        // a second upload reads apart (both were named 自定义药品 alike), and the picker offers both among 我的常用药物
        assertEquals("自定义药品2", addOwnDrug(diary, list));
        // texts() joins the rows' texts, each in brackets; both own drugs appear with the （片）
        // unit.
        assertEquals("[自定义药品1（片）][自定义药品2（片）]", oftenUsed(diary, list));
    }

    /** 上传药品 from the picker (a picture from the gallery), a morning dose, saved: the name the add screen showed. */
    private static String addOwnDrug(RecordMedicineActivity diary, RecyclerView list) throws Exception {
        // Each call waits for the diary list and lays it out again, because the diary reloads
        // after every save and the add button must be found afresh.
        assertTrue(AppTestSupport.until(() -> list.getAdapter().getItemCount() > 0, 10000));
        AppTestSupport.layout(list);
        AppTestSupport.click(list.findViewById(R.id.record_medicine_add));
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, AppTestSupport.nextStarted(diary));
        AppTestSupport.click(add.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity pick = AppTestSupport.open(MedicineListActivity.class, AppTestSupport.nextStarted(add));
        AppTestSupport.click(pick.findViewById(R.id.tv_upload_medicine));
        MedicineUploadPhotoActivity upload = AppTestSupport.open(MedicineUploadPhotoActivity.class, AppTestSupport.nextStarted(pick));
        // the picker takes no tap within 600 ms of its last one (a static time, while each test's clock restarts)
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        AppTestSupport.click(upload.findViewById(R.id.iv_img));
        File photo = File.createTempFile("drug", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setPath(photo.getAbsolutePath());
        // Hands the one PNG straight to the selector's result listener, as a gallery pick would,
        // after the tap above opened the picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        AppTestSupport.click(upload.findViewById(R.id.tv_upload));
        TextView name = add.findViewById(R.id.tv_medicine_name);
        // The upload ends by filling in the add screen's name. The test waits only on the prefix
        // because the number depends on how many own drugs the account already has.
        assertTrue(AppTestSupport.until(() -> name.getText().toString().startsWith("自定义药品"), 10000));
        AppTestSupport.click(add.findViewById(R.id.ll_morning));
        View dose = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.first(dose, WheelView.class).setCurrentItem(2);
        assertTrue(AppTestSupport.clickText(dose, "确定"));
        AppTestSupport.click(add.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.until(add::isFinishing, 10000));
        // The name is read after the save, as the add screen last showed it.
        return name.getText().toString();
    }

    /** The rows of 我的常用药物 in the picker, reached from the diary's add button. */
    private static String oftenUsed(RecordMedicineActivity diary, RecyclerView list) throws Exception {
        AppTestSupport.layout(list);
        AppTestSupport.click(list.findViewById(R.id.record_medicine_add));
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, AppTestSupport.nextStarted(diary));
        AppTestSupport.click(add.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity often = AppTestSupport.open(MedicineListActivity.class, AppTestSupport.nextStarted(add));
        AppTestSupport.waitText(often.getWindow().getDecorView(), "我的常用药物");
        // The bracketed texts of rcy_medicine_detail, which lists 我的常用药物 when the picker opens
        // with no kind chosen.
        return AppTestSupport.texts(often.findViewById(R.id.rcy_medicine_detail));
    }

    @Test
    public void theEditScreenShowsEachSavedDoseAndSavesItAsItWas() throws Exception {
        AppTestSupport.login("13811110008");
        // Today as yyyy-MM-dd, the date format the seeded diary and the screens share.
        String today = new DateTime().toString("yyyy-MM-dd");
        // Seeds a diary for brand 1 with only the seventh argument set, 1/6|片. The asserts below
        // show that this slot is the evening dose, shown as 1/6片 with the bar dropped, and that
        // the response body is the new diary's id.
        String diaryid = RetrofitSingleton.get().saveMedicineDiary("", today, "1", "", "", "", "1/6|片", "").execute().body();
        AddMedicineDiaryActivity edit = AppTestSupport.open(AddMedicineDiaryActivity.class,
                new Intent().putExtra("diaryid", diaryid).putExtra("diarydate", today));
        TextView evening = edit.findViewById(R.id.tv_evening_result);
        // The edit screen loads the saved diary asynchronously, so the evening text is awaited
        // first and the morning text is then checked to be empty.
        assertTrue(AppTestSupport.until(() -> "1/6片".contentEquals(evening.getText()), 10000));
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_morning_result)).getText().toString());

        // Saving with no change must keep the dose: the reopened diary still lists 晚饭后 at 1/6片.
        AppTestSupport.click(edit.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.until(edit::isFinishing, 10000));
        RecyclerView list = AppTestSupport.open(RecordMedicineActivity.class, null).findViewById(R.id.record_medicine_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "晚饭后") != null, 10000));
        assertEquals("1/6片", ((TextView) AppTestSupport.row(list, "晚饭后").findViewById(R.id.record_medicine_num)).getText().toString());
    }

    @Test
    public void theDayListShowsEachDoseOfADrug() throws Exception {
        AppTestSupport.login("13811110009");
        DateTime today = new DateTime();
        // The fifth argument, 1|片, is the 早饭后 dose and the eighth, 1/2|片, the 睡前 dose, as the rows
        // below show; each filled slot becomes a row of its own.
        RetrofitSingleton.get().saveMedicineDiary("", today.toString("yyyy-MM-dd"), "1", "", "1|片", "", "", "1/2|片").execute();
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        RecyclerView list = diary.findViewById(R.id.record_medicine_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "早饭后") != null && AppTestSupport.row(list, "睡前") != null, 10000));
        assertEquals("1片", ((TextView) AppTestSupport.row(list, "早饭后").findViewById(R.id.record_medicine_num)).getText().toString());
        assertEquals("1/2片", ((TextView) AppTestSupport.row(list, "睡前").findViewById(R.id.record_medicine_num)).getText().toString());
    }

    @Test
    public void aDrugStoppedTodayStaysOnTodayWithItsTakenDoseDoneAndTheOtherStopped() throws Exception {
        AppTestSupport.login("13811110010");
        String today = new DateTime().toString("yyyy-MM-dd");
        String diaryid = RetrofitSingleton.get().saveMedicineDiary("", today, "1", "", "1|片", "", "", "1/2|片").execute().body();
        // Slot one, the 早饭后 dose, is marked finished before the drug is stopped, so the day holds
        // one dose taken and one not taken when the stop lands.
        RetrofitSingleton.get().sendRecordMedicineData(diaryid, today, "one", "finish").execute();
        RetrofitSingleton.get().medicineStop(diaryid).execute();
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        RecyclerView list = diary.findViewById(R.id.record_medicine_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "早饭后") != null && AppTestSupport.row(list, "睡前") != null, 10000));
        assertEquals("完成", ((TextView) AppTestSupport.row(list, "早饭后").findViewById(R.id.record_medicine_finish_text)).getText().toString());
        assertEquals("停药", ((TextView) AppTestSupport.row(list, "睡前").findViewById(R.id.record_medicine_finish_text)).getText().toString());
        // the stopped dose offers no swipe, no done and no undo
        String stopped = AppTestSupport.texts(AppTestSupport.row(list, "睡前"));
        // texts() brackets each text of the row, so these checks match whole labels; the message
        // argument prints the row's texts on failure.
        assertFalse(stopped, stopped.contains("[左滑完成]") || stopped.contains("[完成]") || stopped.contains("[撤销]"));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void theChartIconOpensAUsageChartForEachDrugWithItsOwnDosesAsMarked() throws Exception {
        // PostingWebView is installed as a shadow for this test; its static posts list holds each
        // chart page's post and is cleared before the diary opens, so that only this test's posts
        // count.
        AppTestSupport.login("13811110012");
        String today = new DateTime().toString("yyyy-MM-dd");
        String mine = RetrofitSingleton.get().saveMedicineDiary("", today, "1", "", "1|片", "", "", "1/2|片").execute().body();
        // A second drug, brand 3, dosed only in slot eight as 1|粒.
        String other = RetrofitSingleton.get().saveMedicineDiary("", today, "3", "", "", "", "", "1|粒").execute().body();
        RetrofitSingleton.get().sendRecordMedicineData(mine, today, "one", "finish").execute();
        // The first drug's slot four, the 睡前 dose, is marked stop while the other drug's slot four
        // is finished. The first chart must therefore read 停药 there and never 已服用.
        RetrofitSingleton.get().sendRecordMedicineData(mine, today, "four", "stop").execute();
        RetrofitSingleton.get().sendRecordMedicineData(other, today, "four", "finish").execute();
        PostingWebView.posts.clear();
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        AppTestSupport.click(diary.findViewById(R.id.img_medicine_diary_charts));
        MedicineActivity charts = AppTestSupport.open(MedicineActivity.class, AppTestSupport.nextStarted(diary));
        ViewPager pages = charts.findViewById(R.id.medicine_vp);
        // Two pages, one per drug, and two posts, one per chart page, before the first post is
        // read.
        AppTestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2
                && PostingWebView.posts.size() == 2);
        // each drug's tab posts its own chart: the first drug's doses as marked, none of the other's
        String page = PostingWebView.page(PostingWebView.posts.get(0));
        assertTrue(page, page.contains(today + " 早饭后：已服用"));
        assertTrue(page, page.contains(today + " 睡前：停药"));
        assertFalse(page, page.contains("睡前：已服用"));
    }

    @Test
    public void aDrugStoppedAndAddedAgainIsOneOftenUsedDrugAndOneChart() throws Exception {
        AppTestSupport.login("13953530011");
        String today = new DateTime().toString("yyyy-MM-dd");
        // Saves brand 1 in slot five and stops it at once, then saves brand 1 again in slot eight
        // and brand 3 in slot eight, so brand 1 has one stopped diary and one live diary.
        RetrofitSingleton.get().medicineStop(RetrofitSingleton.get().saveMedicineDiary("", today, "1", "", "1|片", "", "", "").execute().body()).execute();
        RetrofitSingleton.get().saveMedicineDiary("", today, "1", "", "", "", "", "1|片").execute();
        RetrofitSingleton.get().saveMedicineDiary("", today, "3", "", "", "", "", "1|粒").execute();
        RecordMedicineActivity diary = AppTestSupport.open(RecordMedicineActivity.class, null);
        RecyclerView list = diary.findViewById(R.id.record_medicine_rcy);
        // 褪黑素片 is the name brand 3 shows, as the often-used list below reads 褪黑素片（粒）.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "褪黑素片") != null, 10000));

        AppTestSupport.click(list.findViewById(R.id.record_medicine_add));
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, AppTestSupport.nextStarted(diary));
        AppTestSupport.click(add.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity pick = AppTestSupport.open(MedicineListActivity.class, AppTestSupport.nextStarted(add));
        RecyclerView often = pick.findViewById(R.id.rcy_medicine_detail);
        AppTestSupport.waitText(pick.getWindow().getDecorView(), "我的常用药物");
        // Brand 1 appears once despite its two diaries and is listed before brand 3.
        assertEquals("[" + DRUG + "（片）][褪黑素片（粒）]", AppTestSupport.texts(often));

        AppTestSupport.click(diary.findViewById(R.id.img_medicine_diary_charts));
        MedicineActivity charts = AppTestSupport.open(MedicineActivity.class, AppTestSupport.nextStarted(diary));
        ViewPager pages = charts.findViewById(R.id.medicine_vp);
        AppTestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        // The wait accepts any page count above zero, then the assert demands exactly two, so a
        // third page for the stopped diary fails here instead of timing out.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void aDoseSlotNeedsADrugAndSavingNeedsADose() throws Exception {
        AppTestSupport.login("13811110006");
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, new Intent().putExtra("diarydate", new DateTime().toString("yyyy-MM-dd")));
        // The latest dialog before the tap; after the tap, either no new dialog appeared or the
        // latest one is not showing.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.click(add.findViewById(R.id.ll_morning));
        assertEquals("请选择药物名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());

        // the drug as the medicine list hands it over, but no dose picked
        MedicineModel drug = new MedicineModel();
        drug.setBrandid("1");
        drug.setName(DRUG);
        drug.setUnit("片");
        // Posts the on_selected_medicine EventBus event with the drug, so a drug is chosen without
        // opening the medicine list.
        EventBus.getDefault().post(new EventBusModel("on_selected_medicine", drug));
        AppTestSupport.click(add.findViewById(R.id.tv_confirm));
        assertEquals("至少选个服药剂量", ShadowToast.getTextOfLatestToast());
        // The result is ignored: the call only lets up to 2000 ms pass, so that a late finish
        // would show in the next assert.
        AppTestSupport.until(add::isFinishing, 2000);
        assertFalse(add.isFinishing());
        RecyclerView list = AppTestSupport.open(RecordMedicineActivity.class, null).findViewById(R.id.record_medicine_rcy);
        // The diary must load before the check that no row carries the drug's name.
        assertTrue(AppTestSupport.until(() -> list.getAdapter().getItemCount() > 0, 10000));
        assertNull(AppTestSupport.row(list, DRUG));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUploadScreensPickerShowsAnAddPhotoMark() throws Exception {
        AppTestSupport.login("13811110005");
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, new Intent().putExtra("diarydate", new DateTime().toString("yyyy-MM-dd")));
        AppTestSupport.click(add.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity pick = AppTestSupport.open(MedicineListActivity.class, AppTestSupport.nextStarted(add));
        AppTestSupport.click(pick.findViewById(R.id.tv_upload_medicine));
        MedicineUploadPhotoActivity upload = AppTestSupport.open(MedicineUploadPhotoActivity.class, AppTestSupport.nextStarted(pick));
        ImageView picker = upload.findViewById(R.id.iv_img);
        // a dark mark on the page, before a picture is picked (it was one flat green square: 1:1)
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(picker.getDrawable()), AppTestSupport.ground(picker)) >= 4.5);
        assertEquals("添加照片", picker.getContentDescription().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDoseTimeWithADoseIsTickedApartFromTheOthers() throws Exception {
        AppTestSupport.login("13811110013");
        AddMedicineDiaryActivity add = AppTestSupport.open(AddMedicineDiaryActivity.class, new Intent().putExtra("diarydate", new DateTime().toString("yyyy-MM-dd")));
        MedicineModel drug = new MedicineModel();
        drug.setBrandid("1");
        drug.setName(DRUG);
        drug.setUnit("片");
        EventBus.getDefault().post(new EventBusModel("on_selected_medicine", drug));
        AppTestSupport.click(add.findViewById(R.id.ll_morning));
        View dose = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.first(dose, WheelView.class).setCurrentItem(2);
        assertTrue(AppTestSupport.clickText(dose, "确定"));
        // the morning's mark (a filled disc) against the noon's (an empty ring); they were two squares 1.1:1 apart
        ImageView morning = add.findViewById(R.id.iv_morning);
        // Both marks are drawn at 48 x 48 and compared at the same point, (24, 8), so any
        // difference comes from the drawables themselves and not from their size on screen.
        assertTrue(ColorUtils.calculateContrast(drawn(morning).getPixel(24, 8),
                drawn(add.findViewById(R.id.iv_nooning)).getPixel(24, 8)) >= 3);
        // and shows on the page
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(morning.getDrawable()), AppTestSupport.ground(morning)) >= 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDoseNotYetTakenShowsTheMarkToSwipeAndEachDoseTimeItsOwnMark() throws Exception {
        AppTestSupport.login("13811110016");
        RetrofitSingleton.get().saveMedicineDiary("", new DateTime().toString("yyyy-MM-dd"), "1", "", "1|片", "1|片", "1|片", "1|片").execute();
        RecyclerView list = AppTestSupport.open(RecordMedicineActivity.class, null).findViewById(R.id.record_medicine_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "睡前") != null, 10000));
        // darkest() is used as the relative luminance of the darkest drawn pixel of the swipe
        // control, as the formula below takes it.
        float darkest = AppTestSupport.darkest(AppTestSupport.row(list, "早饭后").findViewById(R.id.record_medicine_seek));
        // the mark in its ring against the white row (a pale pink square: 1.9:1)
        assertTrue((1 + 0.05) / (darkest + 0.05) >= 3);
        Set<Integer> marks = new HashSet<>();
        for (String time : new String[] {"早饭后", "午饭后", "晚饭后", "睡前"}) {
            // Each dose time's icon is drawn at 48 x 48 and sampled at its centre, and the set
            // gathers the four colours.
            int mark = drawn(AppTestSupport.row(list, time).findViewById(R.id.record_medicine_time_icon)).getPixel(24, 24);
            // pale squares, 2.0 to 2.5:1 against the row, the morning's and the bedtime's alike
            assertTrue(time, ColorUtils.calculateContrast(mark, Color.WHITE) >= 3);
            marks.add(mark);
        }
        // Four distinct centre colours, so no two dose times share a mark colour.
        assertEquals(4, marks.size());
    }

    @Test
    public void aStoppedDrugInTheRowADoneOneHadShowsNoUndoButton() {
        // Two rows of the same drug built directly, without a server, and a third empty model in
        // the list; only positions 0 and 1 are bound below.
        RecordMedicineItemModel done = new RecordMedicineItemModel("one", "", "1", "1", DRUG, "", "1片", "2", "");
        RecordMedicineItemModel stopped = new RecordMedicineItemModel("two", "", "2", "1", DRUG, "", "1片", "1", "");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        RecordMedicineAdapter adapter = new RecordMedicineAdapter(app, java.util.Arrays.asList(done, stopped, new RecordMedicineItemModel()));
        // One view holder is bound to position 0 and then reused for position 1, as a recycled row
        // would be. The assert holds only if binding the second row itself hides the cancel
        // button, whatever the first binding left.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.record_medicine_cancel).getVisibility());
    }

    /** The image view's drawable, drawn at 48 x 48. */
    private static Bitmap drawn(ImageView v) {
        // Sets the bounds of the drawable, which the view shares, to 48 x 48 and draws it into a
        // fresh bitmap; the pixel reads sample this bitmap, not the screen.
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        v.getDrawable().setBounds(0, 0, 48, 48);
        v.getDrawable().draw(new Canvas(b));
        return b;
    }
}
