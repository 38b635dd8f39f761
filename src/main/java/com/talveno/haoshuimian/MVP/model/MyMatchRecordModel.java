/*
 * Record of one of the user's matches: result, sign, title, type, awardtype, answer and explain
 * strings, plus two MyMatchRecordPercentModel sides named left and right. Pure data with no logic.
 */
package com.talveno.haoshuimian.MVP.model;

public class MyMatchRecordModel {
    public String                    result;
    public String                    sign;
    public String                    title;
    public String                    type;
    public String                    awardtype;
    public String                    answer;
    public String                    explain;
    public MyMatchRecordPercentModel left;
    public MyMatchRecordPercentModel right;

    public MyMatchRecordModel(){

    }

    /**
     * Arguments follow field order; left and right share a type, so passing them reversed compiles
     * but swaps the two sides.
     */
    public MyMatchRecordModel(String result, String sign, String title, String type, String awardtype, String answer,String explain, MyMatchRecordPercentModel left, MyMatchRecordPercentModel right) {
        this.result = result;
        this.sign = sign;
        this.title = title;
        this.type = type;
        this.awardtype = awardtype;
        this.answer = answer;
        this.explain = explain;
        this.left = left;
        this.right = right;
    }
}
