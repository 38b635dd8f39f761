/*
 * Models one stored questionnaire question: a question id and evaluation type as longs, plus the
 * titles, description, question text, default answer, answer and answer type as strings. It can be
 * built whole through the eight-argument constructor or empty and filled through setters. It is
 * Parcelable: writeToParcel writes the two longs and then the six strings, and the protected
 * Parcel constructor must read them in that exact order. With the no-argument constructor both ids
 * start at 0 and every string starts as null.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateDbQuestion implements Parcelable{
    private long question_id;//问卷ID
    private long evaluate_type;//评测类型
    private String evaluate_title;//评测的标题
    private String evaluate_des;//评测的描述
    private String question_content;//问题的内容
    private String answer_default;//问题的默认答案
    private String answer;//问题的答案
    /**
     * Carries no comment of its own and is read nowhere in this class except toString and the
     * parcel code.
     */
    private String answer_type;

    /**
     * The arguments follow the field order: both longs first, then the strings from title through
     * answer_type.
     */
    public EvaluateDbQuestion(long question_id, long evaluate_type, String evaluate_title, String evaluate_des, String question_content, String answer_default, String answer, String answer_type) {
        this.question_id = question_id;
        this.evaluate_type = evaluate_type;
        this.evaluate_title = evaluate_title;
        this.evaluate_des = evaluate_des;
        this.question_content = question_content;
        this.answer_default = answer_default;
        this.answer = answer;
        this.answer_type = answer_type;
    }

    public EvaluateDbQuestion() {

    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    public long getEvaluate_type() {
        return evaluate_type;
    }

    public void setEvaluate_type(long evaluate_type) {
        this.evaluate_type = evaluate_type;
    }

    public String getEvaluate_title() {
        return evaluate_title;
    }

    public void setEvaluate_title(String evaluate_title) {
        this.evaluate_title = evaluate_title;
    }

    public String getEvaluate_des() {
        return evaluate_des;
    }

    public void setEvaluate_des(String evaluate_des) {
        this.evaluate_des = evaluate_des;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public String getAnswer_default() {
        return answer_default;
    }

    public void setAnswer_default(String answer_default) {
        this.answer_default = answer_default;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(String answer_type) {
        this.answer_type = answer_type;
    }

    @Override
    public String toString() {
        return "EvaluateDbQuestion{" +
                "question_id=" + question_id +
                ", evaluate_type=" + evaluate_type +
                ", evaluate_title='" + evaluate_title + '\'' +
                ", evaluate_des='" + evaluate_des + '\'' +
                ", question_content='" + question_content + '\'' +
                ", answer_default='" + answer_default + '\'' +
                ", answer='" + answer + '\'' +
                ", answer_type='" + answer_type + '\'' +
                '}';
    }

    public static final Creator<EvaluateDbQuestion> CREATOR = new Creator<EvaluateDbQuestion>() {
        @Override
        public EvaluateDbQuestion createFromParcel(Parcel in) {
            return new EvaluateDbQuestion(in);
        }

        @Override
        public EvaluateDbQuestion[] newArray(int size) {
            return new EvaluateDbQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both longs go first; reading them as ints, or in another order, would shift every string
        // that follows.
        dest.writeLong(this.question_id);
        dest.writeLong(this.evaluate_type);
        dest.writeString(this.evaluate_title);
        dest.writeString(this.evaluate_des);
        dest.writeString(this.question_content);
        dest.writeString(this.answer_default);
        dest.writeString(this.answer);
        dest.writeString(this.answer_type);
    }

    /**
     * Mirrors writeToParcel one read per write; adding a field means adding it at the same place
     * on both sides.
     */
    protected EvaluateDbQuestion(Parcel in) {
        this.question_id = in.readLong();
        this.evaluate_type = in.readLong();
        this.evaluate_title = in.readString();
        this.evaluate_des = in.readString();
        this.question_content = in.readString();
        this.answer_default = in.readString();
        this.answer = in.readString();
        this.answer_type = in.readString();
    }

}
