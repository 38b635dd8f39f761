/*
 * Wraps a single int count that is passed in at construction.
 */
package com.talveno.haoshuimian.model;

public class MusicNumberModel {

    public int number;

    public MusicNumberModel(int number) {
        this.number = number;
    }
}
