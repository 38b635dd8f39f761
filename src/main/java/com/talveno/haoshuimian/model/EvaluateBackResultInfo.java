/*
 * Holds one evaluation item: an id, title, content, shorthand, image URL, the maximum score and
 * severity text as strings, plus a list of EvaluateScore entries. It is Parcelable, so
 * writeToParcel and the protected Parcel constructor must handle the eight fields in the same
 * order: seven strings, then the list. maxscore is kept as text, so nothing here parses it as a
 * number or checks it.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EvaluateBackResultInfo implements Parcelable{

    private String eva_id;
    private String title;
    private String content;
    private String medicalshorthand;
    private String imageurl;
    private String maxscore;
    private String severitycondition;
    private List<EvaluateScore> sumScores;

    public EvaluateBackResultInfo() {
    }

    public String getEva_id() {
        return eva_id;
    }

    public void setEva_id(String eva_id) {
        this.eva_id = eva_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getSeveritycondition() {
        return severitycondition;
    }

    public void setSeveritycondition(String severitycondition) {
        this.severitycondition = severitycondition;
    }

    public List<EvaluateScore> getSumScores() {
        return sumScores;
    }

    public void setSumScores(List<EvaluateScore> sumScores) {
        this.sumScores = sumScores;
    }

    @Override
    public String toString() {
        return "EvaluateBackResultInfo{" +
                "eva_id='" + eva_id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", medicalshorthand='" + medicalshorthand + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", maxscore='" + maxscore + '\'' +
                ", severitycondition='" + severitycondition + '\'' +
                ", sumScores=" + sumScores +
                '}';
    }

    public static final Creator<EvaluateBackResultInfo> CREATOR = new Creator<EvaluateBackResultInfo>() {
        @Override
        public EvaluateBackResultInfo createFromParcel(Parcel in) {
            return new EvaluateBackResultInfo(in);
        }

        @Override
        public EvaluateBackResultInfo[] newArray(int size) {
            return new EvaluateBackResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eva_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.medicalshorthand);
        dest.writeString(this.imageurl);
        dest.writeString(this.maxscore);
        dest.writeString(this.severitycondition);
        // writeList writes each element's type along with its data, unlike the typed-list call
        // used in EvaluateBackResult.
        dest.writeList(this.sumScores);
    }

    /**
     * The string reads must stay in the same order as the writes above; swapping two of them would
     * silently swap their values.
     */
    protected EvaluateBackResultInfo(Parcel in) {
        this.eva_id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.medicalshorthand = in.readString();
        this.imageurl = in.readString();
        this.maxscore = in.readString();
        this.severitycondition = in.readString();
        // A fresh list is always created before reading, so a list written as null comes back
        // empty rather than null.
        this.sumScores = new ArrayList<EvaluateScore>();
        in.readList(this.sumScores, EvaluateScore.class.getClassLoader());
    }
}
