/*
 * Keeps one process-wide StatusModel whose only state is the dead flag, which starts as true. The
 * instance is created eagerly when the class loads. Both static accessors return that same
 * instance, so a setDead call through either one is seen by every reader.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class StatusModel implements Serializable{
    /**
     * Built during class initialisation; the private constructor stops any other instance being
     * created with new.
     */
    private static final StatusModel analysissingle = new StatusModel();

    private boolean dead = true;

    private StatusModel() {

    }

    public static StatusModel getAnalysissingle() {
        return analysissingle;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    /**
     * Returns the same object as getAnalysissingle.
     */
    public static StatusModel getInstance() {
        return analysissingle;
    }
}
