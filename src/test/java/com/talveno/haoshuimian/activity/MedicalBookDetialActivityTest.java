/*
 * Drives the medical record book's add flow in Robolectric and then reopens what was saved. The
 * test signs in, opens the book, starts the add screen from "添加", marks two symptoms, types a
 * description, gives each of the two picture grids one picture through pick, and saves. It then
 * reopens the book and checks that there is one row showing both symptoms and the description.
 * Last, it opens that row and checks the restored text, the chip colours and the grid sizes.
 * tearDown calls AppTestSupport.closeAll after each test.
 */
package com.talveno.haoshuimian.activity;

import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.clickText;
import static com.talveno.haoshuimian.AppTestSupport.layout;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The medical record book's add screen (添加): symptoms, a description and pictures, saved and reopened. */
@RunWith(RobolectricTestRunner.class)
public class MedicalBookDetialActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void aRecordAddedWithSymptomsAndPicturesShowsOnceInTheBookAndReopensAsSaved() throws Exception {
        // The check for exactly one row below relies on this account having no earlier records.
        AppTestSupport.login("13700000041");
        // The same intent is reused later to open a fresh copy of the book.
        Intent toBook = new Intent(RuntimeEnvironment.getApplication(), MedicalRecordBookActivity.class);
        MedicalRecordBookActivity book = open(MedicalRecordBookActivity.class, toBook);
        clickText(book.getWindow().getDecorView(), "添加");
        // nextStarted returns the intent the book's "添加" tap started, so the add screen opens as
        // the book would open it.
        MedicalBookDetialActivity add = open(MedicalBookDetialActivity.class, nextStarted(book));
        click(waitText(add.getWindow().getDecorView(), "入睡困难"));
        click(waitText(add.getWindow().getDecorView(), "早醒"));
        ((EditText) add.findViewById(R.id.editText)).setText("半夜醒来后难再入睡");
        // The grids are filled one after the other, because pick waits for each to reach two
        // cells.
        pick(add, add.findViewById(R.id.rcy_my_medical_book));
        pick(add, add.findViewById(R.id.rcy_my_chemical_list));
        clickText(add.getWindow().getDecorView(), "保存");
        // Waiting for the screen to finish ensures the save has completed before the book is read
        // again.
        waitFor(add::isFinishing);

        // A new book instance has to load the records again, so what it shows comes from the saved
        // data.
        book = open(MedicalRecordBookActivity.class, toBook);
        // The row joins the chosen symptoms in the order they were tapped, with "、" between them.
        waitText(book.getWindow().getDecorView(), "入睡困难、早醒");
        ListView rows = book.findViewById(R.id.record_list);
        assertEquals(1, rows.getAdapter().getCount());
        waitText(book.getWindow().getDecorView(), "半夜醒来后难再入睡");
        // The tap passes no view and an id of 0; position 0 is the only row.
        rows.performItemClick(null, 0, 0);
        MedicalBookDetialActivity again = open(MedicalBookDetialActivity.class, nextStarted(book));
        waitFor(() -> "半夜醒来后难再入睡".contentEquals(((EditText) again.findViewById(R.id.editText)).getText()));
        // A selected chip's word is #602DC8, while a symptom that was never tapped, such as "多梦",
        // keeps #999999.
        assertEquals(Color.parseColor("#602DC8"), waitText(again.getWindow().getDecorView(), "早醒").getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), waitText(again.getWindow().getDecorView(), "多梦").getCurrentTextColor());
        // a symptom's word sits on its own chip, the background the click marks
        assertEquals(R.id.rl_item, ((android.view.View) waitText(again.getWindow().getDecorView(), "多梦").getParent()).getId());
        // each grid: its picture and the add cell
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rcy_my_medical_book)).getAdapter().getItemCount());
        // A count of 2 is the one saved picture plus the add cell, so no picture was doubled or
        // lost.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rcy_my_chemical_list)).getAdapter().getItemCount());
    }

    /** Taps the grid's add cell and answers the picker with one picture; waits for its upload. */
    private static void pick(Activity screen, RecyclerView grid) throws Exception {
        // The grid must be laid out before it has child views; its last child is the add cell.
        layout(grid);
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The add cell's tap starts the picker for a result, so the test waits for that request
        // before answering it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // The grid id in the file name keeps the two grids' pictures in separate files.
        File file = new File(screen.getCacheDir(), "picked_" + grid.getId() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×40 PNG gives the screen a real image file to read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The screen's own request intent is answered with the picker's result code and a one-item
        // list, the same shape the picker returns.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The count rising from 1 (the add cell alone) to 2 shows the picture was added.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }
}
