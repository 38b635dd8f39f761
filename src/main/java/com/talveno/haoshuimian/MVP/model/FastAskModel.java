/*
 * Declares FastAskModel with no fields or methods of its own.
 */
package com.talveno.haoshuimian.MVP.model;

public class FastAskModel {
}
