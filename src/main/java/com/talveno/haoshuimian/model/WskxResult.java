/*
 * Records one answer in a card sorting game: the card's color, number and shape, the timing, the
 * correctness and progress values. It implements Parcelable so the record can be passed in Intents
 * or Bundles. One constructor builds a record without an id; the other also takes the id, which
 * fits a record read back with its key. The Parcel constructor and writeToParcel must list all
 * thirteen fields in the same order.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卡片分类游戏的一次作答 (本地数据库 WSKX_RESULT 表): cardId 为应答卡, exciteId 为选择的刺激卡,
 * result 为 "true"/"false", rule 为当前分类规则, step/stepPoint/errorPoint 为作答进度
 */
public class WskxResult implements Parcelable {
    /**
     * This is a boxed Long so a record not yet stored can have a null id; the twelve-argument
     * constructor leaves it null.
     */
    private Long id;
    private String cardId;
    private String color;
    /**
     * This is the only numeric card attribute besides id. As a primitive it reads 0 when never
     * set.
     */
    private int num;
    private String shape;
    private String startTime;
    private String endTime;
    /**
     * Correctness is a string rather than a boolean, so comparisons must use equals on the exact
     * text, and null matches neither value.
     */
    private String result;
    private String rule;
    /**
     * step, stepPoint and errorPoint are strings, so counting progress or errors requires parsing
     * them back to numbers.
     */
    private String step;
    private String stepPoint;
    private String exciteId;
    private String errorPoint;

    public WskxResult() {
    }

    public WskxResult(String cardId, String color, int num, String shape, String startTime, String endTime, String result, String rule, String step, String stepPoint, String exciteId, String errorPoint) {
        this.cardId = cardId;
        this.color = color;
        this.num = num;
        this.shape = shape;
        this.startTime = startTime;
        this.endTime = endTime;
        this.result = result;
        this.rule = rule;
        this.step = step;
        this.stepPoint = stepPoint;
        this.exciteId = exciteId;
        this.errorPoint = errorPoint;
    }

    /**
     * Takes the same values as the constructor above, plus the id in first position.
     */
    public WskxResult(Long id, String cardId, String color, int num, String shape, String startTime, String endTime, String result, String rule, String step, String stepPoint, String exciteId, String errorPoint) {
        this.id = id;
        this.cardId = cardId;
        this.color = color;
        this.num = num;
        this.shape = shape;
        this.startTime = startTime;
        this.endTime = endTime;
        this.result = result;
        this.rule = rule;
        this.step = step;
        this.stepPoint = stepPoint;
        this.exciteId = exciteId;
        this.errorPoint = errorPoint;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStepPoint() {
        return stepPoint;
    }

    public void setStepPoint(String stepPoint) {
        this.stepPoint = stepPoint;
    }

    public String getExciteId() {
        return exciteId;
    }

    public void setExciteId(String exciteId) {
        this.exciteId = exciteId;
    }

    public String getErrorPoint() {
        return errorPoint;
    }

    public void setErrorPoint(String errorPoint) {
        this.errorPoint = errorPoint;
    }

    protected WskxResult(Parcel in) {
        // readValue handles the boxed id, so a null id written by writeValue comes back as null
        // instead of failing, which a primitive readLong could not do.
        id = (Long) in.readValue(Long.class.getClassLoader());
        cardId = in.readString();
        color = in.readString();
        // num sits between color and shape in both methods. Moving it on one side only would make
        // every later string read the wrong slot.
        num = in.readInt();
        shape = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        result = in.readString();
        rule = in.readString();
        step = in.readString();
        stepPoint = in.readString();
        exciteId = in.readString();
        errorPoint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker before the value, and that marker is what lets the
        // reader restore a null Long.
        dest.writeValue(id);
        dest.writeString(cardId);
        dest.writeString(color);
        dest.writeInt(num);
        dest.writeString(shape);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(result);
        dest.writeString(rule);
        dest.writeString(step);
        dest.writeString(stepPoint);
        dest.writeString(exciteId);
        dest.writeString(errorPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name to rebuild WskxResult objects and arrays from a
     * Parcel.
     */
    public static final Creator<WskxResult> CREATOR = new Creator<WskxResult>() {
        @Override
        public WskxResult createFromParcel(Parcel in) {
            return new WskxResult(in);
        }

        @Override
        public WskxResult[] newArray(int size) {
            return new WskxResult[size];
        }
    };
}
