package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one score entry: the item id, shorthand, image URL, maximum score, title and score as
 * strings, plus an EvaluateServerity object. It is Parcelable: writeToParcel writes six strings
 * and then the severity, and the protected Parcel constructor reads them in the same order. The
 * scores stay as text, so nothing here compares score with maxscore or parses either one.
 * EvaluateBackResultInfo parcels lists of these objects.
 */
public class EvaluateScore implements Parcelable{

    //病项ID
    private String eva_id;
    //病项简记
    private String medicalshorthand;
    //图片地址
    private String imageurl;
    //最大分值
    private String maxscore;
    //题目标题
    private String title;
    //题目分值
    private String score;
    //危险等级
    private EvaluateServerity severity;

    public EvaluateScore() {
    }

    public String getEva_id() {
        return eva_id;
    }

    public void setEva_id(String eva_id) {
        this.eva_id = eva_id;
    }

    public String getMedicalshorthand() {
        return medicalshorthand;
    }

    public void setMedicalshorthand(String medicalshorthand) {
        this.medicalshorthand = medicalshorthand;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getMaxscore() {
        return maxscore;
    }

    public void setMaxscore(String maxscore) {
        this.maxscore = maxscore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public EvaluateServerity getSeverity() {
        return severity;
    }

    public void setSeverity(EvaluateServerity severity) {
        this.severity = severity;
    }

    @Override
    public String toString() {
        return "EvaluateScore{" +
                "eva_id='" + eva_id + '\'' +
                ", medicalshorthand='" + medicalshorthand + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", maxscore='" + maxscore + '\'' +
                ", title='" + title + '\'' +
                ", score='" + score + '\'' +
                ", severity=" + severity +
                '}';
    }

    public static final Creator<EvaluateScore> CREATOR = new Creator<EvaluateScore>() {
        @Override
        public EvaluateScore createFromParcel(Parcel in) {
            return new EvaluateScore(in);
        }

        @Override
        public EvaluateScore[] newArray(int size) {
            return new EvaluateScore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eva_id);
        dest.writeString(this.medicalshorthand);
        dest.writeString(this.imageurl);
        dest.writeString(this.maxscore);
        dest.writeString(this.title);
        dest.writeString(this.score);
        // writeParcelable records the severity's class name, so a null severity round-trips as
        // null. EvaluateServerity must implement Parcelable for this call.
        dest.writeParcelable(this.severity, flags);
    }

    /**
     * Each read has to match the write at the same position; if a field is added in one place but
     * not the other, every later value will be misread.
     */
    protected EvaluateScore(Parcel in) {
        this.eva_id = in.readString();
        this.medicalshorthand = in.readString();
        this.imageurl = in.readString();
        this.maxscore = in.readString();
        this.title = in.readString();
        this.score = in.readString();
        // Uses EvaluateServerity's own class loader so its CREATOR can be found when the parcel is
        // unpacked.
        this.severity = in.readParcelable(EvaluateServerity.class.getClassLoader());
    }
}
