// Stand-in for the missing classes of ImagePicker (com.lzy.widget:imagepicker), whose GlideImageLoader stands in the tree: only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the system for up to the select limit of pictures, copies them into the app's cache and
 * returns them as ImageItems under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS. Cancelled: no result.
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike ImagePicker's own ImageGridActivity, which lists the device's pictures in its
            // own grid, this stub hands the choice to the system's document picker.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int limit = ImagePicker.getInstance().getSelectLimit();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < limit; i++) {
                    addCopy(clip.getItemAt(i).getUri(), items);
                }
            } else if (data.getData() != null) {
                addCopy(data.getData(), items);
            }
        }
        if (!items.isEmpty()) {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private void addCopy(Uri uri, ArrayList<ImageItem> items) {
        // The returned path points to a copy in the app's cache, named .jpg whatever the picture's
        // type, where ImagePicker returns the path of the picked file itself.
        File file = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        items.add(item);
    }
}
