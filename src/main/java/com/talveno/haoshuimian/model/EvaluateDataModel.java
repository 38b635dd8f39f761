/*
 * Serializable bean for one question, so it can be passed as a Serializable extra or stream. The
 * ids are ints, while the options, type and default are held loosely and must be interpreted by
 * callers.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

/**
 * 测评的一道题: answers 为选项 JSON, answer_type 为 radio / time 等, default_answer 为默认选中位置
 */
public class EvaluateDataModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible field
     * changes; changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int eva_id;
    private int question_id;
    private String question_title;
    private String answer_type;
    /**
     * The options are kept as an unparsed string, not as EvaluateAnswer objects, so each user must
     * decode them.
     */
    private String answers;
    /**
     * Typed Object so any value can be stored; callers must check the runtime type before casting
     * it to a position.
     */
    private Object default_answer;

    public EvaluateDataModel() {
    }

    public int getEva_id() {
        return eva_id;
    }

    public void setEva_id(int eva_id) {
        this.eva_id = eva_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(String answer_type) {
        this.answer_type = answer_type;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public Object getDefault_answer() {
        return default_answer;
    }

    public void setDefault_answer(Object default_answer) {
        this.default_answer = default_answer;
    }
}
