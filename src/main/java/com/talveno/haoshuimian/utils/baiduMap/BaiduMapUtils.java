/*
 * Declares an empty class with no fields or methods.
 */
package com.talveno.haoshuimian.utils.baiduMap;

public class BaiduMapUtils {
}
