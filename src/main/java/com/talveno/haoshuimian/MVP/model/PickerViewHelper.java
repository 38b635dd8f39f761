/*
 * Configuration for a wheel picker: a title, option lists for each wheel, unit labels, the wheel
 * count, default selections, and type and currentid strings. Callers fill the public fields after
 * construction, and toString prints every field for logging.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.ArrayList;

public class PickerViewHelper {
    //标题
    public String title;
    //第一滚轮数据
    public ArrayList<String> optionList1;
    //第二滚轮数据
    public ArrayList<ArrayList<String>> optionList2;
    //三级滚轮数据
    public ArrayList<String> option2;
    //第一滚轮单位
    public String op1Util;
    //第二滚轮单位
    public String op1Uti2;
    //滚轮数量（2or3）
    public int unitCount;
    //默认选中
    public int defaultSelection1;
    //默认选中
    public int defaultSelection2;
    //默认Jiaounum
    public int defaultCount;
    //类型
    public String type;
    //主key
    public String currentid;
    /**
     * The three lists start empty rather than null, so callers can add options directly; the int
     * fields start at 0 and the strings at null.
     */
    public PickerViewHelper() {
        optionList1 = new ArrayList<String>();
        optionList2 = new ArrayList<ArrayList<String>>();
        option2 = new ArrayList<String>();
    }

    @Override
    public String toString() {
        return "PickerViewHelper{" +
                "title='" + title + '\'' +
                ", optionList1=" + optionList1 +
                ", optionList2=" + optionList2 +
                ", option2=" + option2 +
                ", op1Util='" + op1Util + '\'' +
                ", op1Uti2='" + op1Uti2 + '\'' +
                ", unitCount=" + unitCount +
                ", defaultSelection1=" + defaultSelection1 +
                ", defaultSelection2=" + defaultSelection2 +
                ", defaultCount=" + defaultCount +
                ", type='" + type + '\'' +
                ", currentid='" + currentid + '\'' +
                '}';
    }
}
