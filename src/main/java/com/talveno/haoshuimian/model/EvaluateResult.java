/*
 * Mutable bean for one submitted answer, linking an answer, an evaluation and a question by string
 * ids, with optional content text.
 */
package com.talveno.haoshuimian.model;

/**
 * 提交的一道测评答案
 */
public class EvaluateResult {
    private String answer_id;
    /**
     * The ids here are strings, while EvaluateDataModel holds eva_id and question_id as int, so
     * values must be converted when building a result from a question.
     */
    private String eva_id;
    private String content;
    private String question_id;

    public EvaluateResult() {
    }

    /**
     * Arguments follow field order: answer_id, eva_id, content, question_id. Because all four are
     * String, swapping two still compiles without error.
     */
    public EvaluateResult(String answer_id, String eva_id, String content, String question_id) {
        this.answer_id = answer_id;
        this.eva_id = eva_id;
        this.content = content;
        this.question_id = question_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getEva_id() {
        return eva_id;
    }

    public void setEva_id(String eva_id) {
        this.eva_id = eva_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
