package com.talveno.haoshuimian.packagelv.Countdown;

/**
 * 计时器工具类
 *
 */
public class CountDownTimerUtil {

    /** 未开始 准备 */
    public static final int PREPARE = 0;
    /** 正在计时 */
    public static final int START = 1;
    /** 计时暂停 */
    public static final int PASUSE = 2;

}
