package com.talveno.haoshuimian.constant;

import android.os.Environment;

import java.io.File;

/**
 * 公共常量
 */
public class Constant {
    /**
     * 压缩图片的保存目录
     */
    public static final String FileFilesDir = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "haoshuimian" + File.separator + "compress";
}
