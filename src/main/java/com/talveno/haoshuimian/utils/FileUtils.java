/*
 * Compresses images with Luban, uploads them as multipart requests, and saves a remote image into
 * the device gallery; it also builds and creates cache directory paths. uploadImageFile drives the
 * upload path. It turns Files or LocalMedia into paths and passes them to lubanWith. Once every
 * image is compressed, it sends either one request for all files or one request per file, and
 * reports the responses through a single callback. saveThePicture downloads the image through
 * Glide on a background thread, then writes the bytes using the gallery approach that fits the
 * device's API level. Calls made through the instance from getInstance share one Gson.
 */
package com.talveno.haoshuimian.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.constant.Constant;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.ResponseBean;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FileUtils {

    private Gson mGson = new Gson();

    /**
     * Volatile so that a thread reading the field in the unlocked first check sees a fully
     * constructed object.
     */
    private static volatile FileUtils instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each constructing one.
     */
    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    private FileUtils() {
    }

    /**
     * 检查sdcard是否可用
     *
     * @return 可用返回true，否则返回false
     */
    public static boolean isHasSdcard() {
        // 用来判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取缓存文件路径
     * @param fileName
     * @return
     */
    public static String setFileDir(String fileName){
        String dir;
        if(isHasSdcard()){ //是否有sdcard
            dir=App.getInstance().getExternalCacheDir()+"/"+fileName+"";//返回的是一个应用的cache文件缓存路径
        }else{
            dir=App.getInstance().getCacheDir()+"/"+fileName+"";//返回 File，表示内部存储器缓存文件目录
        }
        File file=new File(dir);
        // mkdirs also creates any missing parent, so a nested name such as "a/b" works as well as
        // a single folder name.
        if(!file.exists()){//判断是否存在，否则创建文件夹
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 鲁班压缩
     * @param pathsList
     * @param callBack
     */
    private ArrayList<File> lubanWithFiles = new ArrayList<>();

    /**
     * Compresses each path into Constant.FileFilesDir, skipping images under 500 KB as set by
     * ignoreBy. callBack.success fires once, when the count of compressed files equals the number
     * of paths. Each failing image calls callBack.error instead.
     */
    public void lubanWith(List<String> pathsList, FileCallBack callBack) {
        // Results are collected in a list owned by this call, so overlapping calls do not mix.
        ArrayList<File> lubanWithFiles = new ArrayList<>();
        Luban.with(App.getInstance())
                .load(pathsList)                     // 传人要压缩的图片列表
                .ignoreBy(500)                   // 忽略小于500kb的图片
                .setTargetDir(Constant.FileFilesDir)                        // 保存压缩图片路径
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        lubanWithFiles.add(file);
                        // A failed image is never added to the list, so one failure keeps the
                        // count from reaching pathsList.size() and success is not called for that
                        // batch.
                        if (pathsList.size() == lubanWithFiles.size()) {
                            callBack.success(lubanWithFiles);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        callBack.error(e);
                    }
                }).launch();
    }

    /**
     * The String overload carries the raw JSON of a single combined request. The N overload
     * carries the data values gathered from per-file requests.
     */
    public interface UploadImageFileCallBack<N> {
        void success(N result);

        void success(String result);

        void error(Throwable e);
    }

    /**
     * Package-private bridge that lets lubanWith hand its compressed files back to
     * uploadImageFile.
     */
    interface FileCallBack {
        void success(List<File> result);

        void error(Throwable e);
    }

    private ArrayList<String> lubanWithFileString = new ArrayList<>();

    /**
     * Only elements that are a File or a LocalMedia give a path; other types are skipped.
     * responseAll picks between one combined request, whose raw JSON is returned, and one request
     * per file, whose data fields are collected.
     */
    public <T, N> void uploadImageFile(String url, String field_name, ArrayList<T> list, boolean responseAll, UploadImageFileCallBack<N> callBack) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof File) {
                paths.add(((File) list.get(i)).getAbsolutePath());
            }
            if (list.get(i) instanceof LocalMedia) {
                paths.add(((LocalMedia) list.get(i)).getRealPath());
            }
        }
        lubanWith(paths, new FileCallBack() {
            @Override
            public void success(List<File> result) {
                // A new list per upload, so strings from another upload do not count toward this
                // one and delivered results are not changed later.
                ArrayList<String> lubanWithFileString = new ArrayList<>();
                List<Observable<String>> file_Observable = new ArrayList<>();
                // For example, with three compressed images, responseAll sends 1 multipart request
                // and gets 1 onNext call. Otherwise it sends 3 requests and gets 3 onNext calls.
                if (responseAll) {
                    file_Observable.add(RetrofitSingleton.sendMultipart(url, new HashMap<>(), field_name, result));
                } else {
                    for (int i = 0; i < result.size(); i++) {
                        file_Observable.add(RetrofitSingleton.sendMultipart(url, new HashMap<>(), field_name, result.get(i)));
                    }
                }
                // merge subscribes to all requests together and forwards each response as it
                // arrives, so per-file data strings are collected in completion order, not list
                // order.
                Observable.merge(file_Observable)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new RequestCallBack<String>() {
                            @Override
                            public void onNext(String json) {
                                super.onNext(json);
                                if (responseAll) {
                                    // Only the success flag is read in this branch, so the raw
                                    // ResponseBean type is enough; the caller receives the JSON
                                    // string itself.
                                    ResponseBean<N> resultBean = mGson.fromJson(json, new TypeToken<ResponseBean>() {
                                    }.getType());
                                    // A response whose isSuccess is false is reported through
                                    // error.
                                    if (resultBean.isSuccess()) {
                                        callBack.success(json);
                                    } else {
                                        callBack.error(new Exception(json));
                                    }
                                } else {
                                    ResponseBean<N> resultBean = mGson.fromJson(json, new TypeToken<ResponseBean<N>>() {
                                    }.getType());
                                    if (resultBean.isSuccess()) {
                                        // Each successful reply adds its data as text through
                                        // String.valueOf. When all result.size() files have
                                        // answered, the list is handed over cast to N, so callers
                                        // use a list-of-strings type for N.
                                        lubanWithFileString.add(String.valueOf(resultBean.getData()));
                                        if (result.size() == lubanWithFileString.size()) {
                                            callBack.success((N) lubanWithFileString);
                                        }
                                    } else {
                                        // A failed reply adds nothing, so the count can no longer
                                        // reach result.size(). Success is then never delivered for
                                        // this upload, even if the other requests succeed.
                                        callBack.error(new Exception(json));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // In Rx, an error from any merged request ends the merged stream,
                                // so the remaining responses are not delivered to onNext.
                                callBack.error(e);
                            }
                        });
            }

            @Override
            public void error(Throwable e) {
                callBack.error(e);
            }
        });
    }

    /**
     * Work runs on a new single-thread executor because Glide's submit().get() blocks until the
     * download finishes. The image is saved under DCIM/<package name>.
     */
    public void saveThePicture(Context context, String imgUrl) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    // downloadOnly yields the downloaded or cached file itself without decoding it
                    // into a bitmap.
                    file = Glide.with(context).downloadOnly().load(imgUrl).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    // A failed or interrupted download is reported with the failure toast.
                    e.printStackTrace();
                    ToastUtils.showToast(context, context.getString(R.string.xpopup_saved_fail));
                    return;
                }
                if (file == null) {
                    ToastUtils.showToast(context, context.getString(R.string.xpopup_image_not_exist));
                    return;
                }
                try {
                    // 首先保存图片
                    File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The name is the current time in milliseconds plus the type XPopupUtils
                    // reports for the file. This keeps names distinct between saves and gives a
                    // matching extension.
                    String fileName = System.currentTimeMillis() + "." + XPopupUtils.getImageType(file);
                    File destFile = new File(appDir, fileName);

                    // Below Android 10, the file is written straight into public DCIM and
                    // announced to the media scanner. From Android 10, the image goes through
                    // MediaStore, and destFile only supplies its name.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // 旧的方式
                        if (destFile.exists()) {
                            // Deleting and then calling createNewFile means an existing file with
                            // the same name is replaced, not appended to.
                            destFile.delete();
                        }
                        destFile.createNewFile();
                        try (OutputStream outputStream = new FileOutputStream(destFile);) {
                            XPopupUtils.writeFileFromIS(outputStream, new FileInputStream(file));
                        }
                        // notify
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan broadcast makes the gallery index the new file; without it, the
                        // image may not show until a later scan.
                        Uri uri = Uri.parse("file://" + destFile.getAbsolutePath());
                        intent.setData(uri);
                        context.sendBroadcast(intent);

                    } else {
                        // Q新增内容
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, destFile.getName());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                        Uri external;
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                        }
                        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                        // IS_PENDING=1 hides the row from other apps while the bytes are written;
                        // setting it back to 0 below publishes the image.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        Uri insertUri = context.getContentResolver().insert(external, values);
                        // insert returns null when the provider does not create the row, and this
                        // is reported as a failed save.
                        if (insertUri == null) {
                            ToastUtils.showToast(context, context.getString(R.string.xpopup_saved_fail));
                            return;
                        }
                        ContentResolver resolver = context.getContentResolver();
                        try (OutputStream fos = resolver.openOutputStream(insertUri);) {
                            XPopupUtils.writeFileFromIS(fos, new FileInputStream(file));
                        }
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        // Clearing values first means only IS_PENDING is updated, and the name,
                        // type and relative path stay as inserted.
                        resolver.update(insertUri, values, null, null);
                    }

                    ToastUtils.showToast(context, context.getString(R.string.xpopup_saved_to_gallery));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any I/O or provider failure after the download ends here with the failure
                    // toast.
                    ToastUtils.showToast(context, context.getString(R.string.xpopup_saved_fail));

                }
            }
        });
    }
}
