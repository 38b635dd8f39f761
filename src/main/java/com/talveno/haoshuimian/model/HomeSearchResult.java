/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.talveno.haoshuimian.model;

public class HomeSearchResult {
}
