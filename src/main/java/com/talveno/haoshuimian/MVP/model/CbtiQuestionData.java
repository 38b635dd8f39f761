/*
 * Holds a CBTI questionnaire: a title, a completion flag and its questions, each with its options
 * and answers.
 */
package com.talveno.haoshuimian.MVP.model;

import java.io.Serializable;
import java.util.List;

/**
 * describe：CBTI量表数据
 */
public class CbtiQuestionData {
    public String title;
    public String subtitle;
    public String isdone;
    public List<Question> lists;

    /**
     * Question and Option implement Serializable, so a question can be serialized together with
     * its options; the outer class does not.
     */
    public static class Question implements Serializable {
        public String question_id;
        public String question_title;
        public String user_answer;
        public String right_key;
        public List<Option> question_option;

        public static class Option implements Serializable {
            public String option_key;
            public String option_name;
        }
    }
}
