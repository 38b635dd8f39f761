/*
 * Writes a message to the error log in consecutive 3072-character pieces under one tag, and
 * returns early if either tag or message is empty. A 7000-character message logs pieces of 3072,
 * 3072 and 856.
 */
package com.talveno.haoshuimian.utils;

import android.text.TextUtils;
import android.util.Log;

public class LongLogUtils {
	public static void e(String customTagPrefix, String msg) {
		if(TextUtils.isEmpty(customTagPrefix) || TextUtils.isEmpty(msg))
		return;
		
		int segmentSize = 3 * 1024;
		long length = msg.length();
		if (length <= segmentSize)
		{// 长度小于等于限制直接打印
		Log.e(customTagPrefix, msg);
		}else {
		while (msg.length() > segmentSize )
		{// 循环分段打印日志
		String logContent = msg.substring(0, segmentSize );
		msg = msg.substring(segmentSize);
		Log.e(customTagPrefix, logContent);
		}
		Log.e(customTagPrefix, msg);// 打印剩余日志
		}
		}
}
