/*
 * Describes one selectable evaluation entry: an id, a title, two image URLs and a selection flag.
 * isSelected starts false unless the five-argument constructor supplies it, and setSelected
 * changes it on the object itself. The class is not Parcelable and has no equality methods, so two
 * objects count as the same only by reference.
 */
package com.talveno.haoshuimian.model;

public class EvaluateDescResult {

    private String evaid;
    private String title;
    private String imgageurl;
    private String imgageurl2;
    private boolean isSelected = false;

    /**
     * The last argument, isselect, sets isSelected; every other argument maps straight to the
     * field of the same name.
     */
    public EvaluateDescResult(String evaid, String title, String imgageurl, String imgageurl2, boolean isselect) {
        this.evaid = evaid;
        this.title = title;
        this.imgageurl = imgageurl;
        this.imgageurl2 = imgageurl2;
        this.isSelected = isselect;
    }

    public EvaluateDescResult() {
    }

    public String getEvaid() {
        return evaid;
    }

    public void setEvaid(String evaid) {
        this.evaid = evaid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgageurl() {
        return imgageurl;
    }

    public void setImgageurl(String imgageurl) {
        this.imgageurl = imgageurl;
    }

    public String getImgageurl2() {
        return imgageurl2;
    }

    public void setImgageurl2(String imgageurl2) {
        this.imgageurl2 = imgageurl2;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "EvaluateDescResult{" +
                "evaid='" + evaid + '\'' +
                ", title='" + title + '\'' +
                ", imgageurl='" + imgageurl + '\'' +
                ", imgageurl2='" + imgageurl2 + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
