/*
 * Stores a single plotted point: float x and y coordinates, an integer level type, a text label
 * and an int source value, set by the five-argument constructor or by the setters.
 */
package com.talveno.haoshuimian.model;

public class PointModel {

    private float x;
    private float y;
    /**
     * Nothing checks the range, so any value outside 1 to 3 is stored as given, including the
     * default 0 from the no-argument constructor.
     */
    private int pointType;//1浅，2为中，3为深
    private String pointLable;
    /**
     * pointSrc has no meaning defined in this class; like the other numbers it defaults to 0.
     */
    private int pointSrc;

    public PointModel(float x, float y, int pointType, String pointLable, int pointSrc) {
        this.x = x;
        this.y = y;
        this.pointType = pointType;
        this.pointLable = pointLable;
        this.pointSrc = pointSrc;
    }

    public PointModel() {

    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getPointLable() {
        return pointLable;
    }

    public void setPointLable(String pointLable) {
        this.pointLable = pointLable;
    }

    public int getPointSrc() {
        return pointSrc;
    }

    public void setPointSrc(int pointSrc) {
        this.pointSrc = pointSrc;
    }

    @Override
    public String toString() {
        return "PointModel{" +
                "x=" + x +
                ", y=" + y +
                ", pointType=" + pointType +
                ", pointLable='" + pointLable + '\'' +
                ", pointSrc=" + pointSrc +
                '}';
    }
}
