// Stand-in for StepView (com.baoyachi:StepView, a modified copy): only the members this app calls.
package com.baoyachi.stepview.bean;

/** One step: its text and its state (1 done, 0 current, -1 not done). */
public class StepBean {

    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
