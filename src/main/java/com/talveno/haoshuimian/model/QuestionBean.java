/*
 * Pairs an option's label with a selected flag so a checklist can track which options the user
 * ticked. The flag is false unless set.
 */
package com.talveno.haoshuimian.model;

/**
 * 病史问卷的一个选项
 */
public class QuestionBean {
    private String name;
    private boolean select;

    public QuestionBean() {
    }

    public QuestionBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
