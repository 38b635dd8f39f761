/*
 * Four String values, named clinic, discover, index and mine.
 */
package com.talveno.haoshuimian.MVP.model;

public class MainBubbleModel {

    public String clinic;
    public String discover;
    public String index;
    public String mine;
}
