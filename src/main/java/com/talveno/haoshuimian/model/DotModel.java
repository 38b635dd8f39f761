/*
 * Holds one plotted point: a float Y value plus two int tags, a point type and an image. Both tags
 * default to 0 when the one-argument constructor is used. Every field can be changed through its
 * setter.
 */
package com.talveno.haoshuimian.model;

public class DotModel {
    private float valueY;
    /**
     * Stays 0 unless the three-argument constructor or the setter supplies a value; pointImage
     * follows the same rule.
     */
    private int pointType=0;
    private int pointImage=0;

    public DotModel(float valueY) {
        this.valueY = valueY;
    }

    public DotModel(float valueY, int pointType, int pointImage) {
        this.valueY = valueY;
        this.pointType = pointType;
        this.pointImage = pointImage;
    }

    public float getValueY() {
        return valueY;
    }

    public void setValueY(float valueY) {
        this.valueY = valueY;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPointImage() {
        return pointImage;
    }

    public void setPointImage(int pointImage) {
        this.pointImage = pointImage;
    }

    @Override
    public String toString() {
        return "DotModel{" +
                "valueY=" + valueY +
                ", pointType=" + pointType +
                ", pointImage=" + pointImage +
                '}';
    }
}
