/*
 * Holds one question id with the user's answer and the right key, all as public strings.
 */
package com.talveno.haoshuimian.model;

public class SaveCbtiQuestionData {
    public String question_id;
    public String user_answer;
    public String right_key;

}
